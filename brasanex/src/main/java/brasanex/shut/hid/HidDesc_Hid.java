/*
 * Issues a HidGet request with type 3, recipient 0, value ShutTool.descHid, length 9.
 */
package brasanex.shut.hid;

import brasanex.shut.imp.ShutTool;
import brasanex.shut.parser.ConstDescriptor;

public class HidDesc_Hid extends HidGet implements ConstDescriptor {
	/**
	 * HidDesc_Hid's Constructor.
	 */
	public HidDesc_Hid() {
		super(         // reqType , reqRecp , reqValue ,       len
				         3,         0,        ShutTool.descHid, 9);
	}
	
}
