/*
 * Finds up to 32 HID UPSs and starts one ThreadHID for each, waiting until each reports running
 * before starting the next. It then reads standard input line by line until "quit" or end of
 * input. "quit" stops every thread and waits for each one to end. Any other line is parsed as a
 * UPS number, a command index and optional text, and is queued on that UPS's thread; a line that
 * does not parse is logged and skipped.
 */
package monitor1;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import monitor1.log.Debug;

import brasanex.hid.HidApiWrapper;
import brasanex.serial.xcp.XCPDeviceData;

/**
 * Starts one ThreadHID per HID UPS found, then reads commands from standard input, one a line:
 * "ups command-index command-text", or "quit".
 */
public class Monitor1 {
	private static final int MAX_USBDEVICE = 32;
	public static int osName;

	public static void main(String[] args) throws Exception {
		XCPDeviceData[] deviceDatas = new XCPDeviceData[MAX_USBDEVICE];
		for (int i = 0; i < MAX_USBDEVICE; i++)
			deviceDatas[i] = new XCPDeviceData();
		// findUsb writes into the existing objects, so every slot is filled with one first.
		int number = new HidApiWrapper().findUsb(deviceDatas);
		if (number == 0) {
			Debug.out("No HID UPS found.");
			return;
		}
		ThreadHID[] threads = new ThreadHID[number];
		for (int i = 0; i < number; i++) {
			threads[i] = new ThreadHID(deviceDatas[i].vendorId, deviceDatas[i].serialNumber, i);
			threads[i].start();
			// a stopThread before run starts would be lost
			while (!threads[i].getRunning())
				Thread.sleep(10);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.equals("quit")) {
				for (int i = 0; i < number; i++)
					threads[i].stopThread();
				for (int i = 0; i < number; i++) {
					while (threads[i].getRunning())
						Thread.sleep(100);
				}
				Debug.out("Monitor1 stopped.");
				return;
			}
			try {
				// The limit of 3 keeps spaces inside the command text: "0 11 S x" splits into "0",
				// "11" and "S x".
				String[] words = line.split("\\s+", 3);
				int cmdIndex = Integer.parseInt(words[1]);
				// A missing index, a non-numeric word or a UPS number outside 0..number-1 throws,
				// and the catch reports it. "0 8" queues index 8 with empty text.
				threads[Integer.parseInt(words[0])].putImmediateCommand(cmdIndex, words.length > 2 ? words[2] : "");
			} catch (Exception e) {
				Debug.out("Not a command: \"" + line + "\"; give: ups command-index command-text, or quit");
			}
		}
	}
}
