package brasanex.serial.command.get;

import java.util.HashSet;
import java.util.Set;

/**
 * Warnings of a single-phase UPS. The UPS sends one flag character per position, '1' for active:
 * 0 battery low (battery status bit 1), 1 battery not connected (battery status bit 2),
 * 2 line fail (AC fail), 3 EPO active (33), 4 over charge (37), 5 battery reverse (38),
 * 6 fan lock (39), 7 charger fail (40), 8 temperature high (50), 9 battery over temperature (51).
 */
class WarningTable1 extends Warning {
	public WarningTable1() {
		table.put(new Integer(0), new BatStatus(1));
		table.put(new Integer(1), new BatStatus(2));
		table.put(new Integer(2), new ACFail());
		table.put(new Integer(3), new GenWarning(new Integer(33)));
		table.put(new Integer(4), new GenWarning(new Integer(37)));
		table.put(new Integer(5), new GenWarning(new Integer(38)));
		table.put(new Integer(6), new GenWarning(new Integer(39)));
		table.put(new Integer(7), new GenWarning(new Integer(40)));
		table.put(new Integer(8), new GenWarning(new Integer(50)));
		table.put(new Integer(9), new GenWarning(new Integer(51)));
	}

	//the keys are the positions of the '1' flags
	protected Set getWarning(String strWarning, String pi) {
		Set warns = new HashSet();
		for (int i = 0; i < strWarning.length(); i++) {
			if (strWarning.charAt(i) == '1')
				warns.add(new Integer(i));
		}
		return warns;
	}
}
