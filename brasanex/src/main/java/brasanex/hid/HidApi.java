package brasanex.hid;

import brasanex.serial.xcp.XCPData;

/**
 * Access to one HID UPS. openOneDevice returns 0 when the device is open; i_Get returns 0 when the
 * value is read, and 25, 31 or 32 when the device does not support the id.
 */
public interface HidApi {
	int openOneDevice(int vendorId, int flag, String serialNumber);
	void setDelay(int t);
	void close();
	void expiredAllData();
	int i_Get(int id, XCPData data);
	int i_Set(int id, int value);
}
