/*
 * Checks that HidDesc_Hid carries request type 3, recipient 0, value 0x21 (ShutTool.descHid) and
 * length 9.
 */
package brasanex.shut.hid;

import static org.junit.Assert.*;

import org.junit.Test;

public class HidDesc_HidTest {
	@Test
	public void requestsTheHidClassDescriptor() {
		HidDesc_Hid desc = new HidDesc_Hid();
		assertArrayEquals(new int[] { 3, 0, 0x21, 9 }, new int[] { desc.reqType, desc.reqRecp, desc.reqValue, desc.len });
	}
}
