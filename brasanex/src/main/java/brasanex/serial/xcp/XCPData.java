package brasanex.serial.xcp;

/**
 * One value read from the UPS; the native getValue writes longValue.
 */
public class XCPData {
	public int varType;
	public long longValue;

	public long getLongValue() {
		return longValue;
	}

	//non-zero is true
	public boolean getBooleanValue() {
		return longValue != 0;
	}
}
