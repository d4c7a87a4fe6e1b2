package monitor1;

import java.util.LinkedList;

import monitor1.log.Debug;
import sclass.ConvertEpID;
import sclass.ResConstants;

/**
 * Base of the polling threads, one thread for one UPS. The status words are kept in util:
 * 701 the UPS status, 702 the extended status.
 */
public class ThreadCom1 extends Thread {
	//the USB port within OutputClass's first dimension
	public static final int USB_PORT_INDEX = 4;
	public static final int STATUS = 701;
	public static final int EXTEND_STATUS = 702;
	public static final int BATTERY_TEST = 601;
	public static final int COMM_LOST = 16;
	public static final int TESTING = 512;
	//extended status bit of EP_SelfTestFail in ConvertEpID
	public static final int TEST_FAIL = 1024;

	protected String sPortName = "USB";
	protected int cclportIndex = USB_PORT_INDEX;
	protected int upsCounter;
	protected String debugInfo = "";
	protected int portOpen = 0;
	protected int cclProtocol;
	protected int autoSearch;
	protected int old_ups_status;
	protected int cclIndex;
	protected String messageString;
	//immediate commands: {Integer index, String text}
	private LinkedList commands = new LinkedList();
	private String cmdString;

	/**
	 * The handle and the lost count are not used by the USB thread, which keeps its own count.
	 */
	public ThreadCom1(long handle, int lostCount, int upsIndex) {
		upsCounter = upsIndex;
	}

	public long getRedrawInterval() {
		return 1000;
	}

	private int getInfo(int index) {
		return util.cclgetUPSInfoInt(Monitor1.osName, index, cclportIndex, upsCounter, -1, 0);
	}
	private void setInfo(int index, int value) {
		util.cclsetUPSInfoData(Monitor1.osName, index, value, "", -1, cclportIndex, upsCounter, -1, 0);
	}

	public boolean isCommLost() {
		return (getInfo(STATUS) & COMM_LOST) != 0;
	}
	public void restoreComm(int upsIndex) {
		if (isCommLost()) {
			clearStatus(COMM_LOST);
		}
	}

	public String getModelName(int lineType) {
		return lineType == 1 ? "On-Line UPS" : "Line-Interactive UPS";
	}

	public void setTesting() {
		setInfo(BATTERY_TEST, 5);
		setStatus(TESTING);
	}
	public void clearTesting(int result) {
		setInfo(BATTERY_TEST, result);
		clearStatus(TESTING);
	}
	public void setTestFail() {
		setExtendStatus(TEST_FAIL);
	}
	public void clearTestFail() {
		clearExtendStatus(TEST_FAIL, false);
	}

	public void setStatus(int bit) {
		changeStatus(STATUS, bit, true, false);
	}
	public void clearStatus(int bit) {
		changeStatus(STATUS, bit, false, false);
	}
	public void clearStatus(int bit, boolean hasEvent) {
		changeStatus(STATUS, bit, false, hasEvent);
	}
	public void setExtendStatus(int bit) {
		changeStatus(EXTEND_STATUS, bit, true, true);
	}
	public void clearExtendStatus(int bit, boolean hasEvent) {
		changeStatus(EXTEND_STATUS, bit, false, hasEvent);
	}
	/**
	 * Logs each change; an event names the extended bit's event, or the status bit.
	 */
	private void changeStatus(int index, int bit, boolean set, boolean hasEvent) {
		int old = getInfo(index);
		int status = set ? old | bit : old & ~bit;
		if (status == old) {
			return;
		}
		setInfo(index, status);
		Debug.out(debugInfo + (index == STATUS ? "status=" : "extend status=") + status + " (bit " + bit + (set ? " set)" : " cleared)"));
		if (hasEvent) {
			String event = index == STATUS ? "status bit " + bit
					: ResConstants.getEPEventResID(ConvertEpID.getEpIdFromExtendStatus(bit));
			Debug.out(debugInfo + "event " + event + (set ? "" : " cleared"));
		}
	}

	//puts a command into the queue of this thread
	public synchronized void putImmediateCommand(int cmdIndex, String cmd) {
		commands.add(new Object[] { new Integer(cmdIndex), cmd });
	}
	//the index of the next command, -1 when none waits
	public synchronized int getImmediateCommand() {
		if (commands.isEmpty()) {
			return -1;
		}
		Object[] command = (Object[]) commands.removeFirst();
		cmdString = (String) command[1];
		return ((Integer) command[0]).intValue();
	}
	public synchronized String getCmdString() {
		return cmdString;
	}
}
