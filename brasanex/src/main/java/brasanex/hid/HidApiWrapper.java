package brasanex.hid;

import brasanex.lib.WinLibUsb;
import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;

/**
 * HidApi on the natives of WinLibUsb.
 */
public class HidApiWrapper extends WinLibUsb implements HidApi {
	private long handle = 0;

	/**
	 * Fills deviceDatas, each slot holding an object, with the USB UPSs found and returns how many.
	 */
	public int findUsb(XCPDeviceData[] deviceDatas) {
		return findUsb(deviceDatas, deviceDatas.length, matchers, matchers.length / 2);
	}
	public int openOneDevice(int vendorId, int flag, String serialNumber) {
		handle = createHandle();
		return connect(vendorId, flag, serialNumber, handle);
	}
	public void close() {
		disconnect(handle);
		handle = 0;
	}
	public void setDelay(int t) {
		super.setDelay(t);
	}
	public void expiredAllData() {
		expiredAllData(handle);
	}
	public int i_Get(int id, XCPData data) {
		return getValue(handle, id, data);
	}
	public int i_Set(int id, int value) {
		return setValue(handle, id, value);
	}
}
