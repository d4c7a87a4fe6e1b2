package brasanex.serial.xcp;

/**
 * One USB device found by the native findUsb.
 */
public class XCPDeviceData {
	public int vendorId;
	public String serialNumber;
}
