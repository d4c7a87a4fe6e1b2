package brasanex.serial.command.get;

/**
 * Warnings of a three-phase UPS: the positions of WarningTable1, then
 * 10 IPN loss (35), 11 line phase error (36).
 */
class WarningTable3 extends WarningTable1 {
	public WarningTable3() {
		table.put(new Integer(10), new GenWarning(new Integer(35)));
		table.put(new Integer(11), new GenWarning(new Integer(36)));
	}
}
