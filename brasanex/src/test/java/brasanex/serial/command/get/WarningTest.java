/*
 * Tests the flag strings of Warning.table1 and Warning.table3 on a CDataBuffer: each call sets the
 * warnings at '1' positions and clears those at '0' positions. It also tests the getFaultCode
 * formats.
 */
package brasanex.serial.command.get;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import brasanex.serial.imp.CDataBuffer;

public class WarningTest {
	@Test
	public void table1SetsThenClearsEachWarning() {
		CDataBuffer buffer = new CDataBuffer("P01");
		// The '1' flags are at positions 1, 2, 3, 9, 10 and 11. Position 1 sets battery bit 2, 2
		// sets AC fail, 3 adds event 33 and 9 adds event 51. Positions 10 and 11 have no entry in
		// table1.
		Warning.table1().processWarning(buffer, "011100000111");
		assertEquals(2, buffer.getBatstatus());
		assertEquals(1, buffer.getACFail());
		assertEquals(new HashSet(Arrays.asList(new Integer[] { new Integer(33), new Integer(51) })), buffer.getEvents());

		buffer.setBatstatus(4);
		// Status is 2|4 = 6 before this call. Position 0 sets bit 1, and the '0' at position 1
		// clears bit 2. Bit 4 has no table entry, so it stays, giving 5. AC fail and events 33 and
		// 51 are cleared.
		Warning.table1().processWarning(buffer, "100000000000");
		assertEquals(5, buffer.getBatstatus());
		assertEquals(0, buffer.getACFail());
		assertTrue(buffer.getEvents().isEmpty());
	}

	@Test
	public void table3AddsThePhaseWarnings() {
		CDataBuffer buffer = new CDataBuffer("P31");
		// Positions 3, 10 and 11 give events 33, 35 and 36. The next string leaves only position
		// 11, so only 36 remains.
		Warning.table3().processWarning(buffer, "000100000011");
		assertEquals(new HashSet(Arrays.asList(new Integer[] { new Integer(33), new Integer(35), new Integer(36) })), buffer.getEvents());
		Warning.table3().processWarning(buffer, "000000000001");
		assertEquals(new HashSet(Arrays.asList(new Integer[] { new Integer(36) })), buffer.getEvents());
	}

	@Test
	public void faultCode() {
		// From index 1, the test expects "00" and "--" entries to drop out and the rest to be
		// joined with a space. When every entry is "00" or "--", the expected result is "00".
		assertEquals("12 3A", Warning.table1().getFaultCode(new String[] { "x", "00", "12", "--", "3A" }, 1));
		assertEquals("00", Warning.table1().getFaultCode(new String[] { "00", "--", "00", "--" }, 0));
		// The expectation is that the single-string form removes spaces and pads to eight
		// characters with '0' ("12 3A" becomes "123A0000"), but does not cut a longer result
		// ("1234 56789" becomes nine characters).
		assertEquals("123A0000", Warning.table3().getFaultCode("12 3A"));
		assertEquals("123456789", Warning.table3().getFaultCode("1234 56789"));
	}
}
