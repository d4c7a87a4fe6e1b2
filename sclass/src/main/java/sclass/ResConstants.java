/*
 * Holds three static lookup tables from integer event IDs to strings, each filled by its own
 * static block when the class loads, plus lookup methods over them. getEPEventResID and getEpIds
 * read EPEventStrings and getEmailTitle reads EmailTitles, while lastEventStrings is only filled
 * here. EPEventStrings maps IDs to identifier-style names, whereas EmailTitles holds short English
 * phrases. The same number can mean different things in different tables, so an ID must be looked
 * up in the table it came from.
 */
package sclass;

import java.util.HashMap;
import java.util.Set;

public class ResConstants
{
    /**
     * This table has its own numbering: its keys 57 to 66 carry names that EPEventStrings files
     * under 49 to 58; for example, Warning_TempLow is 61 here but 49 there.
     */
    public static final HashMap lastEventStrings = new HashMap ();

    /**
     * The map is declared above this block because static initializers run in textual order, and
     * it must already exist when put is called.
     */
    static
    {
		lastEventStrings.put(new Integer(57), "Warning_ModuleHotSwapActive");
		lastEventStrings.put(new Integer(58), "Warning_BatteryInform");
		lastEventStrings.put(new Integer(59), "Warning_InspectionInform");
		lastEventStrings.put(new Integer(60), "Warning_GuaranteeInform");
		lastEventStrings.put(new Integer(61), "Warning_TempLow");
		lastEventStrings.put(new Integer(62), "Warning_TempHigh");
		lastEventStrings.put(new Integer(63), "Warning_BatOverTemp");
		lastEventStrings.put(new Integer(64), "Warning_FanMaintInform");
		lastEventStrings.put(new Integer(65), "Warning_BusCapMainInform");
		lastEventStrings.put(new Integer(66), "Warning_SysOverCapacity");

		// Here each EMD event and its opposite sit ten apart (120 and 130), whereas in
		// EPEventStrings 130 is EP_EMDTempHigh and its opposite is 136.
		lastEventStrings.put(new Integer(120), "EP_EMDTempHigh");
		lastEventStrings.put(new Integer(130), "EP_EMDTempNotHigh");
		lastEventStrings.put(new Integer(121), "EP_EMDTempLow");
		lastEventStrings.put(new Integer(131), "EP_EMDTempNotLow");
		lastEventStrings.put(new Integer(122), "EP_EMDHumHigh");
		lastEventStrings.put(new Integer(132), "EP_EMDHumNotHigh");
		lastEventStrings.put(new Integer(123), "EP_EMDHumLow");
		lastEventStrings.put(new Integer(133), "EP_EMDHumNotLow");
		lastEventStrings.put(new Integer(124), "EP_EMDAlarm1Active");
		lastEventStrings.put(new Integer(134), "EP_EMDAlarm1Inactive");
		lastEventStrings.put(new Integer(125), "EP_EMDAlarm2Active");
		lastEventStrings.put(new Integer(135), "EP_EMDAlarm2Inactive");

		lastEventStrings.put(new Integer(136), "EP_RC_LoadOverLimit");
		lastEventStrings.put(new Integer(137), "EP_RC_LoadNotOverLimit");
		lastEventStrings.put(new Integer(138), "EP_RC_TempOverLimit");
		lastEventStrings.put(new Integer(139), "EP_RC_TempNotOverLimit");

		// Keys 300 to 303 hold the names that EPEventStrings files under 225, 244, 217 and 218, in
		// that order.
		lastEventStrings.put(new Integer(300), "MSG_SHORTCIRCUIT");
		lastEventStrings.put(new Integer(301), "EP_RC_ReplaceBattery");
		lastEventStrings.put(new Integer(302), "MSG_INVERTEROVERVOLTAGE");
		lastEventStrings.put(new Integer(303), "MSG_INVERTERUNDERVOLTAGE");
    }

    /**
     * Main table from event ID to name; every value ConvertEpID.getEpIdFromExtendStatus can
     * return, other than -1, is a key here. IDs 45 to 48, 59 to 129 and 142 have no entry.
     */
    public static final HashMap EPEventStrings = new HashMap ();
    
    static
    {
    	EPEventStrings.put(new Integer(0), "EP_BatteryLow");
        EPEventStrings.put(new Integer(1), "EP_BatteryExhaust");
        EPEventStrings.put(new Integer(2), "EP_UPSFail");
        EPEventStrings.put(new Integer(3), "EP_OutputOverload");
        EPEventStrings.put(new Integer(4), "EP_CommLost");
        EPEventStrings.put(new Integer(5), "EP_ACFail");
        EPEventStrings.put(new Integer(6), "EP_OnBypass");
        EPEventStrings.put(new Integer(7), "EP_RC_BYPASS_NO_OUTPUT");
        EPEventStrings.put(new Integer(8), "EP_SelfTestFail");
        EPEventStrings.put(new Integer(9), "EP_PhaseWrong");
        EPEventStrings.put(new Integer(10), "EP_BatNotEngaged");
        EPEventStrings.put(new Integer(12), "EP_LoadUnbalance");
        EPEventStrings.put(new Integer(13), "EP_LoadTooHigh");
        // The order of puts does not matter: 11 is added after 12 and 13, and HashMap keeps no
        // order, so the order written here says nothing about iteration order.
        EPEventStrings.put(new Integer(11), "EP_InternalWarn");
        EPEventStrings.put(new Integer(14), "EP_RC_COVER_OPEN");
        EPEventStrings.put(new Integer(15), "EP_BypassAbnormal");
        
        EPEventStrings.put(new Integer(33), "Warning_EpoActive");
        EPEventStrings.put(new Integer(34), "Warning_ModuleUnLock");
        EPEventStrings.put(new Integer(35), "Warning_IPNLoss");
        EPEventStrings.put(new Integer(36), "Warning_LinePhaseErr");
        EPEventStrings.put(new Integer(44), "EP_Contrary");
        
        EPEventStrings.put(new Integer(37), "Warning_OverChg");
        EPEventStrings.put(new Integer(38), "Warning_BatReverse");
        EPEventStrings.put(new Integer(39), "Warning_FanLock");
        EPEventStrings.put(new Integer(40), "Warning_ChgFail");
        EPEventStrings.put(new Integer(41), "Warning_ErrorLocation");
        EPEventStrings.put(new Integer(42), "Warning_TurnOnAbnormal");
        EPEventStrings.put(new Integer(43), "Warning_RedundantLoss");

        // Keys 49 to 58 are exactly the IDs ConvertEpID assigns to the ten lowest status bits, and
        // each of them also has an EmailTitles entry.
        EPEventStrings.put(new Integer(52), "Warning_ModuleHotSwapActive");
        EPEventStrings.put(new Integer(53), "Warning_BatteryInform");
        EPEventStrings.put(new Integer(54), "Warning_InspectionInform");
        EPEventStrings.put(new Integer(57), "Warning_GuaranteeInform");
        EPEventStrings.put(new Integer(49), "Warning_TempLow");
        EPEventStrings.put(new Integer(50), "Warning_TempHigh");
        EPEventStrings.put(new Integer(51), "Warning_BatOverTemp");
        
        EPEventStrings.put(new Integer(58), "Warning_FanMaintInform");
        EPEventStrings.put(new Integer(55), "Warning_BusCapMainInform");
        EPEventStrings.put(new Integer(56), "Warning_SysOverCapacity");
        
        // ConvertEpID maps status bits 0x000200000000 to 0x004000000000 onto IDs 130 to 135, and
        // their opposites follow at 136 to 141.
        EPEventStrings.put(new Integer(130), "EP_EMDTempHigh");
        EPEventStrings.put(new Integer(131), "EP_EMDTempLow");
        EPEventStrings.put(new Integer(132), "EP_EMDHumHigh");
        EPEventStrings.put(new Integer(133), "EP_EMDHumLow");
        EPEventStrings.put(new Integer(134), "EP_EMDAlarm1Active");
        EPEventStrings.put(new Integer(135), "EP_EMDAlarm2Active");
        
        EPEventStrings.put(new Integer(16), "EP_ACRestore");
        EPEventStrings.put(new Integer(17), "EVENT_COMM_NORMAL");
        
        EPEventStrings.put(new Integer(18), "EP_AgentStart");
        EPEventStrings.put(new Integer(19), "EP_AgentStop");
        EPEventStrings.put(new Integer(20), "EP_SystemBeShutdown");
        EPEventStrings.put(new Integer(21), "EP_SystemBeShutdownByOtherAgent");
        EPEventStrings.put(new Integer(22), "EP_DayClose");
        EPEventStrings.put(new Integer(23), "EP_WeekClose");

        EPEventStrings.put(new Integer(24), "EP_SelfTestStart");
        EPEventStrings.put(new Integer(25), "EP_SelfTestCancel");
        EPEventStrings.put(new Integer(26), "EP_SelfTestEnd");
        EPEventStrings.put(new Integer(27), "EP_DayTestStart");
        EPEventStrings.put(new Integer(28), "EP_DayTestCancel");
        EPEventStrings.put(new Integer(29), "EP_DayTestEnd");
        EPEventStrings.put(new Integer(30), "EP_MonthTestStart");
        EPEventStrings.put(new Integer(31), "EP_MonthTestCancel");
        EPEventStrings.put(new Integer(32), "EP_MonthTestEnd");
        
        EPEventStrings.put(new Integer(136), "EP_EMDTempNotHigh");
        EPEventStrings.put(new Integer(137), "EP_EMDTempNotLow");
        EPEventStrings.put(new Integer(138), "EP_EMDHumNotHigh");
        EPEventStrings.put(new Integer(139), "EP_EMDHumNotLow");
        EPEventStrings.put(new Integer(140), "EP_EMDAlarm1Inactive");
        EPEventStrings.put(new Integer(141), "EP_EMDAlarm2Inactive");
        
        // ConvertEpID can produce 143 and 145 from status bits 0x008000000000 and 0x010000000000,
        // but it produces neither 144 nor 146.
        EPEventStrings.put(new Integer(143), "EP_RC_LoadOverLimit");
		EPEventStrings.put(new Integer(144), "EP_RC_LoadNotOverLimit");
		EPEventStrings.put(new Integer(145), "EP_RC_TempOverLimit");
		EPEventStrings.put(new Integer(146), "EP_RC_TempNotOverLimit");

		EPEventStrings.put(new Integer(225), "MSG_SHORTCIRCUIT");
		EPEventStrings.put(new Integer(244), "EP_RC_ReplaceBattery");
		EPEventStrings.put(new Integer(217), "MSG_INVERTEROVERVOLTAGE");
		EPEventStrings.put(new Integer(218), "MSG_INVERTERUNDERVOLTAGE");
    }

    /**
     * Only IDs 49 to 58 get a title, and each title is readable text rather than an identifier
     * name.
     */
    public static final HashMap EmailTitles = new HashMap ();
	static{
		EmailTitles.put(new Integer(52), "Module plug-in incomplete");
		EmailTitles.put(new Integer(53), "Battery maintenance inform");
		EmailTitles.put(new Integer(54), "Inspection maintenance inform");
		EmailTitles.put(new Integer(57), "Guarantee maintenance inform");
		EmailTitles.put(new Integer(49), "Temperature low");
		EmailTitles.put(new Integer(50), "Temperature high");
		EmailTitles.put(new Integer(51), "Battery over Temperature");
		
		EmailTitles.put(new Integer(58), "Fan maintenance inform");
		EmailTitles.put(new Integer(55), "Bus capacitance maintenance inform");
		EmailTitles.put(new Integer(56), "System over capacity");
	}		
	
	/**
	 * Returns "" rather than null for an unknown ID, so a caller must check for the empty string;
	 * for example, 3 gives EP_OutputOverload and 45 gives "".
	 */
	public static String getEPEventResID (int epID)
    {
        Object res = ResConstants.EPEventStrings.get(new Integer(epID));
        if(res == null)
        {
            return "";
        }
        else
        {
            return (String)res;
        }
    }
	
	
	/**
	 * Follows the same miss rule as getEPEventResID: 50 gives "Temperature high", while 8 gives ""
	 * even though 8 is a valid EPEventStrings key.
	 */
	public static String getEmailTitle (int epID){
		Object title = ResConstants.EmailTitles.get(new Integer(epID));
        if(title == null){
            return "";
        }else{
            return (String)title;
        }
	}
	
	/**
	 * Returns the map's live key view, not a copy, so removing a key from it removes that entry
	 * from EPEventStrings, and iteration follows HashMap order, not ID order.
	 */
	public static Set getEpIds(){
		return ResConstants.EPEventStrings.keySet();
	}
}
