/*
 * Declares HID device operations: open via CommMessage, search, close, descriptor/report/string
 * buffer transfers.
 */
package brasanex.shut.parser;

import brasanex.serial.CommMessage;

public interface HidInterface{
	boolean open(CommMessage comm);
	void close();
	boolean search();
	boolean getDescriptor(byte[] pDesc, int dataSize);
	boolean getReport(byte[] pValue, int dataSize);
	boolean getString(byte[] pValue, int dataSize);
	boolean putReport(byte[] data , int dataSize);
}
