/*
 * Tests HidApiWrapper against device files whose paths come from the HIDPD_DEVICE environment
 * variable, split on ':'. Each file starts with a line holding a vendor id and a serial number,
 * then has one "id value" line per HID value, and the @Before method rewrites both files before
 * each test. The tests cover finding, opening, setting and reading values, reads that keep old
 * data until expiredAllData, an unsupported id, a removed device, and WinLibUsb.main when no
 * device exists.
 */
package brasanex.hid;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

import brasanex.lib.WinLibUsb;
import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;

public class HidApiWrapperTest {
	/**
	 * Throws NullPointerException when HIDPD_DEVICE is unset, and the tests index two paths.
	 */
	private String[] paths = System.getenv("HIDPD_DEVICE").split(":");
	private HidApiWrapper hid = new HidApiWrapper();
	private XCPData data = new XCPData();

	/**
	 * Writes to path.tmp and then renames it onto path, so the device file is replaced in one step
	 * rather than rewritten in place.
	 */
	static void write(String path, String text) throws Exception {
		File tmp = new File(path + ".tmp");
		FileWriter w = new FileWriter(tmp);
		w.write(text);
		w.close();
		tmp.renameTo(new File(path));
	}

	@Before
	public void devices() throws Exception {
		// First device: vendor 0x6DA, serial 3000123, id 43 = 0 and id 85 = 1. Second device:
		// vendor 0x592, serial 77, id 43 = 1.
		write(paths[0], "0x6DA 3000123\n43 0\n85 1\n");
		write(paths[1], "0x592 77\n43 1\n");
	}

	@Test
	public void findsOpensReadsAndWritesTheDevice() throws Exception {
		XCPDeviceData[] found = { new XCPDeviceData(), new XCPDeviceData(), new XCPDeviceData() };
		// The array has three slots but only two device files exist, so the count is 2.
		assertEquals(2, hid.findUsb(found));
		assertEquals(0x6DA, found[0].vendorId);
		assertEquals("77", found[1].serialNumber);

		assertEquals(0, hid.openOneDevice(found[0].vendorId, 0, found[0].serialNumber));
		// The check below expects i_Set to rewrite an existing id's line in place (85 1 becomes 85
		// 3) and to append an absent id (3 1) at the end of the file.
		assertEquals(0, hid.i_Set(85, 3));
		assertEquals(0, hid.i_Set(3, 1));
		String text = new String(Files.readAllBytes(new File(paths[0]).toPath()));
		assertTrue(text, text.contains("\n85 3\n") && text.endsWith("\n3 1\n"));
		assertEquals(0, hid.i_Get(85, data));
		assertEquals(3, data.getLongValue());

		write(paths[0], "0x6DA 3000123\n43 1\n");
		// The file now says 43 1, yet the read still gives 0, the value read earlier. Only after
		// expiredAllData does 43 read as 1.
		assertEquals(0, hid.i_Get(43, data));
		assertFalse(data.getBooleanValue());
		hid.expiredAllData();
		assertEquals(0, hid.i_Get(43, data));
		assertTrue(data.getBooleanValue());
		hid.close();
	}

	@Test
	public void unsupportedIdUnpluggedAndUnknownDevice() throws Exception {
		// Serial 77 belongs to vendor 0x592, so vendor 0x6DA with serial 77 matches no device and
		// the open returns non-zero.
		assertTrue(hid.openOneDevice(0x6DA, 0, "77") != 0);
		assertEquals(0, hid.openOneDevice(0x592, 0, "77"));
		// The second file has no id 44, so the read returns 32, one of the unsupported-id codes.
		assertEquals(32, hid.i_Get(44, data));
		new File(paths[1]).delete();
		hid.expiredAllData();
		int rcode = hid.i_Get(43, data);
		// After the file is deleted and the data expired, the read fails with a code outside the
		// unsupported set. The set also fails, and the file is not recreated.
		assertTrue(rcode != 0 && rcode != 25 && rcode != 31 && rcode != 32);
		assertTrue(hid.i_Set(43, 0) != 0);
		assertFalse(new File(paths[1]).exists());
		hid.close();
		// A second close, made on a handle already reset to 0, must not throw.
		hid.close();
		XCPDeviceData[] found = { new XCPDeviceData(), new XCPDeviceData() };
		// Only the first device file remains, so one device is found.
		assertEquals(1, hid.findUsb(found));
	}

	@Test
	public void winLibUsbEndsWhenNoDeviceIsFound() {
		new File(paths[0]).delete();
		new File(paths[1]).delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		WinLibUsb.main(new String[0]);
		System.setOut(stdout);
		// With both files deleted, main's entire output is this single line.
		assertEquals("readFromUsb,number=0", out.toString().trim());
	}
}
