/*
 * Holds the four values of one HID get request, set once by the constructor and readable by
 * subclasses and same-package code.
 */
package brasanex.shut.hid;

/**
 * A HID get request.
 */
public class HidGet {
	protected int reqType;
	protected int reqRecp;
	protected int reqValue;
	protected int len;

	public HidGet(int reqType, int reqRecp, int reqValue, int len) {
		this.reqType = reqType;
		this.reqRecp = reqRecp;
		this.reqValue = reqValue;
		this.len = len;
	}
}
