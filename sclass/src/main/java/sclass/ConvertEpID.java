/*
 * Translates a single-bit extended status flag into an event ID, using a static lookup table
 * filled once when the class loads. getEpIdFromExtendStatus boxes the long into a Long for an
 * exact key match and returns -1 when the flag has no entry. Every ID stored here is also a key of
 * ResConstants.EPEventStrings, so any result other than -1 can be passed to getEPEventResID.
 */
package sclass;

import java.util.HashMap;

public class ConvertEpID {

    /**
     * Each key is a Long with exactly one bit set, so a value with several bits set, such as 0x3,
     * matches no key and yields -1.
     */
    public static final HashMap extendStatusToEpId = new HashMap();
    static
    {
    	extendStatusToEpId.put(new Long(0x000000000001l), new Integer(52));
    	extendStatusToEpId.put(new Long(0x000000000002l), new Integer(53));
    	extendStatusToEpId.put(new Long(0x000000000004l), new Integer(54));
    	extendStatusToEpId.put(new Long(0x000000000008l), new Integer(57));
    	extendStatusToEpId.put(new Long(0x000000000010l), new Integer(49));
    	extendStatusToEpId.put(new Long(0x000000000020l), new Integer(50));    	
    	extendStatusToEpId.put(new Long(0x000000000040l), new Integer(51));
    	extendStatusToEpId.put(new Long(0x000000000080l), new Integer(58));
    	extendStatusToEpId.put(new Long(0x000000000100l), new Integer(55));
    	extendStatusToEpId.put(new Long(0x000000000200l), new Integer(56));
    	extendStatusToEpId.put(new Long(0x000200000000l), new Integer(130));
    	extendStatusToEpId.put(new Long(0x000400000000l), new Integer(131));
    	extendStatusToEpId.put(new Long(0x000800000000l), new Integer(132));
    	extendStatusToEpId.put(new Long(0x001000000000l), new Integer(133));
    	extendStatusToEpId.put(new Long(0x002000000000l), new Integer(134));
    	extendStatusToEpId.put(new Long(0x004000000000l), new Integer(135));
    	extendStatusToEpId.put(new Long(0x008000000000l), new Integer(143));
    	extendStatusToEpId.put(new Long(0x010000000000l), new Integer(145));
    	
        extendStatusToEpId.put(new Long(0x000000000400l), new Integer(8));
        extendStatusToEpId.put(new Long(0x000000000800l), new Integer(225));
        extendStatusToEpId.put(new Long(0x000000001000l), new Integer(244));
        extendStatusToEpId.put(new Long(0x000000002000l), new Integer(217));
        extendStatusToEpId.put(new Long(0x000000004000l), new Integer(218));
    }
        
    public static int getEpIdFromExtendStatus(long statusId)
    {
        // The key must be a Long, because an Integer of the same value is not equal to it and the
        // lookup would miss; for example, 0x10 gives 49.
        Object epId = ConvertEpID.extendStatusToEpId.get(new Long(statusId));
        
        if(epId == null)
        {
            return -1;
        }
        else
        {
            return ((Integer)epId).intValue();
        }
    }

 
}
