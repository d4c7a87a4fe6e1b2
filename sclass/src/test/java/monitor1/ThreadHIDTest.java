/*
 * Runs ThreadHID and Monitor1 against the device files named in HIDPD_DEVICE. It checks the values
 * the polling threads store in util's shared static data and the lines they write back to the
 * files. Before each test two devices are reset, both with vendor 0x6DA: serial 100 with id 107 =
 * 230 and serial 101 with id 107 = 231, plus the same READINGS. After each test every thread that
 * was started is stopped and must end within 5 seconds. Tests that call start each use their own
 * UPS index (2 to 4), so the static data they leave behind stays apart.
 */
package monitor1;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pelrenex.OutputClass;

/**
 * ThreadHID on the device stand-in: the device files are those HIDPD_DEVICE names.
 */
public class ThreadHIDTest {
	private static final String[] PATHS = System.getenv("HIDPD_DEVICE").split(":");
	/**
	 * Id/value lines shared by both devices. The alarm test flips 65 1 to 0 and 77 0 to 1.
	 */
	private static final String READINGS = "83 1\n95 230\n27 50\n82 27\n48 50\n64 25\n3 6\n87 3\n65 1\n73 1\n1 1\n77 0\n";
	private List threads = new ArrayList();

	static void write(String path, String text) throws Exception {
		File tmp = new File(path + ".tmp");
		FileWriter w = new FileWriter(tmp);
		w.write(text);
		w.close();
		tmp.renameTo(new File(path));
	}
	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()));
	}
	static int info(int index, int ups) {
		return util.cclgetUPSInfoInt(0, index, ThreadCom1.USB_PORT_INDEX, ups, -1, 0);
	}
	//waits until the masked value of the index is expected
	static void waitInfo(int index, int ups, int mask, int expected) throws Exception {
		// Polls up to 150 times, 100 ms apart (about 15 seconds), then asserts, so a timeout
		// reports the last value seen.
		for (int i = 0; i < 150 && (info(index, ups) & mask) != expected; i++)
			Thread.sleep(100);
		assertEquals(expected, info(index, ups) & mask);
	}
	static void waitFile(String path, String line) throws Exception {
		// Matches a whole line between newlines, so the header line, which has no newline before
		// it, never matches.
		for (int i = 0; i < 150 && read(path).indexOf("\n" + line + "\n") < 0; i++)
			Thread.sleep(100);
		assertTrue(read(path), read(path).contains("\n" + line + "\n"));
	}
	private ThreadHID start(String serial, int upsIndex, int outputVolt) throws Exception {
		ThreadHID thread = new ThreadHID(0x6DA, serial, upsIndex);
		thread.start();
		threads.add(thread);
		// Returns only after the thread has written the device's id 107 value to index 1003, which
		// util keeps in output.iOutputVolt (1001 plus field 2).
		waitInfo(1003, upsIndex, -1, outputVolt);
		return thread;
	}

	@Before
	public void devices() throws Exception {
		// Only device 100 has id 85 = 1, which the monitor test later reads back at index 912.
		write(PATHS[0], "0x6DA 100\n107 230\n85 1\n" + READINGS);
		write(PATHS[1], "0x6DA 101\n107 231\n" + READINGS);
	}

	@After
	public void stop() throws Exception {
		for (Iterator it = threads.iterator(); it.hasNext();)
			((ThreadHID) it.next()).stopThread();
		for (Iterator it = threads.iterator(); it.hasNext();) {
			ThreadHID thread = (ThreadHID) it.next();
			// join waits at most 5 seconds. getRunning false then shows the thread has left its
			// loop.
			thread.join(5000);
			assertFalse(thread.getRunning());
		}
	}

	@Test
	public void monitorPollsEachUpsAndTakesCommandsUntilQuit() throws Exception {
		PipedOutputStream typed = new PipedOutputStream();
		InputStream stdin = System.in;
		// Monitor1 reads standard input through this pipe, so bytes written to typed arrive as
		// typed lines.
		System.setIn(new PipedInputStream(typed));
		Thread monitor = new Thread() {
			public void run() {
				try {
					Monitor1.main(new String[0]);
				} catch (Exception e) {
				}
			}
		};
		monitor.start();
		// The expected volts show device 100 as UPS 0 and device 101 as UPS 1.
		waitInfo(1003, 0, -1, 230);
		waitInfo(1003, 1, -1, 231);
		assertEquals(230, util.output.iOutputVolt[ThreadCom1.USB_PORT_INDEX][0]);
		// Index 802 of UPS 1 holds 27, the value of id 82 in READINGS.
		assertEquals(27, info(802, 1));
		assertEquals(1, info(912, 0));

		// Changes id 107 to 229 and id 85 to 2, and both changes must appear after later polls.
		write(PATHS[0], "0x6DA 100\n107 229\n85 2\n" + READINGS);
		waitInfo(1003, 0, -1, 229);
		waitInfo(912, 0, -1, 2);

		// Three lines: command 11 with "Sx", an unparsable line that is logged and skipped, and
		// command 8 with empty text. The wait expects "3 1" in the file, and the check after it
		// expects no id 58 line.
		typed.write("0 11 Sx\nnot a command\n0 8\n".getBytes());
		typed.flush();
		waitFile(PATHS[0], "3 1");
		assertFalse(read(PATHS[0]).contains("\n58 "));
		typed.write("quit\n".getBytes());
		typed.flush();
		// "quit" must stop both threads and end main within 10 seconds.
		monitor.join(10000);
		System.setIn(stdin);
		assertFalse(monitor.isAlive());
	}

	@Test
	public void alarmsSetAndClearTheStatusWords() throws Exception {
		start("100", 2, 230);
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// The log stream flushes on each line. The finally block restores System.out even when a
		// wait fails.
		System.setOut(new PrintStream(log, true));
		try {
			// Setting id 65 to 0 and id 77 to 1 must set bit 32 in both status words, and
			// restoring READINGS must clear it again.
			write(PATHS[0], "0x6DA 100\n107 230\n" + READINGS.replaceAll("65 1", "65 0").replaceAll("77 0", "77 1"));
			waitInfo(ThreadCom1.STATUS, 2, 32, 32);
			waitInfo(ThreadCom1.EXTEND_STATUS, 2, 32, 32);
			write(PATHS[0], "0x6DA 100\n107 230\n" + READINGS);
			waitInfo(ThreadCom1.STATUS, 2, 32, 0);
			waitInfo(ThreadCom1.EXTEND_STATUS, 2, 32, 0);
		} finally {
			System.setOut(stdout);
		}
		assertTrue(log.toString().contains("event Warning_TempHigh"));
	}

	@Test
	public void commLostWhileTheDeviceIsGoneAndRestored() throws Exception {
		start("101", 3, 231);
		String device = read(PATHS[1]);
		// While the file is gone, reads fail and the COMM_LOST bit (16) must be set. Writing back
		// the saved content must clear it.
		new File(PATHS[1]).delete();
		waitInfo(ThreadCom1.STATUS, 3, ThreadCom1.COMM_LOST, ThreadCom1.COMM_LOST);
		write(PATHS[1], device);
		waitInfo(ThreadCom1.STATUS, 3, ThreadCom1.COMM_LOST, 0);
	}

	@Test
	public void settingCommandsWriteTheirHidIds() throws Exception {
		ThreadHID thread = start("100", 4, 230);
		// Per the expected lines, "S3" writes 58 180 and 59 190, and "S2R0005" writes 58 120 and
		// 59 420.
		thread.putImmediateCommand(11, "S3");
		waitFile(PATHS[0], "59 190");
		assertTrue(read(PATHS[0]).contains("\n58 180\n"));
		thread.putImmediateCommand(12, "S2R0005");
		waitFile(PATHS[0], "59 420");
		assertTrue(read(PATHS[0]).contains("\n58 120\n"));

		// The queue is first in, first out, so waiting for "17 30" from the last command means the
		// earlier five have run. The check then expects "Sx" to have left 58 and 59 unchanged, 116
		// 2 and 56 2 right after them, 85 2 and 15 240.
		thread.putImmediateCommand(11, "Sx");
		thread.putImmediateCommand(16, "PEB");
		thread.putImmediateCommand(160, "BZ1");
		thread.putImmediateCommand(34, "S34=G");
		thread.putImmediateCommand(35, "S35=240");
		thread.putImmediateCommand(187, "S187=30");
		waitFile(PATHS[0], "17 30");
		String device = read(PATHS[0]);
		assertTrue(device, device.contains("\n58 120\n59 420\n116 2\n56 2\n") && device.contains("\n85 2\n") && device.contains("\n15 240\n"));
	}

	@Test
	public void outputIndicesGoToOutputClass() {
		// Port 1, UPS 7. Index 1002 lands in iOutputFreq, OUTPUT_VOLT_FLAG in iOutputVoltFlag, and
		// INDEX_LoadSegmentStatus with array index 1 in iLoadSegmentStatus[1][7][1]. Index 1027 is
		// outside the output range, so it goes to the map, where UPS 6 reads 0 because it was
		// never set.
		util.cclsetUPSInfoData(0, 1002, 50, "", -1, 1, 7, -1, 0);
		util.cclsetUPSInfoData(0, OutputClass.OUTPUT_VOLT_FLAG, 3, "", -1, 1, 7, -1, 0);
		util.cclsetUPSInfoData(0, OutputClass.INDEX_LoadSegmentStatus, OutputClass.SEGMENT_PENDINGON, "", -1, 1, 7, 1, 0);
		util.cclsetUPSInfoData(0, 1027, 9, "", -1, 1, 7, -1, 0);
		assertEquals(50, util.output.iOutputFreq[1][7]);
		assertEquals(3, util.output.iOutputVoltFlag[1][7]);
		assertEquals(OutputClass.SEGMENT_PENDINGON, util.output.iLoadSegmentStatus[1][7][1]);
		assertEquals(OutputClass.SEGMENT_PENDINGON, util.cclgetUPSInfoInt(0, 1026, 1, 7, 1, 0));
		assertEquals(9, util.cclgetUPSInfoInt(0, 1027, 1, 7, -1, 0));
		assertEquals(0, util.cclgetUPSInfoInt(0, 1027, 1, 6, -1, 0));
	}
}
