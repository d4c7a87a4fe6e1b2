/*
 * Maps a few HID data ids to fixed upper-case key names, held in one static map that is filled
 * once when the class loads and is only read afterwards. getXcpPathKey looks an id up and, when
 * the id is absent, returns the id's decimal text, so every id yields a non-null string.
 */
package brasanex.hid;

import java.util.HashMap;

/**
 * Names of the HID data ids.
 */
public class HidConst2XcpPath {
	/**
	 * Raw map from Integer id to String name; only the static block below adds entries.
	 */
	private static final HashMap xcpPathKeys = new HashMap();
	static {
		xcpPathKeys.put(new Integer(3), "BATTERY_TEST");
		xcpPathKeys.put(new Integer(28), "POWERCONVERTER_INPUT1_BOOST");
		xcpPathKeys.put(new Integer(29), "POWERCONVERTER_INPUT1_BUCK");
		xcpPathKeys.put(new Integer(30), "POWERCONVERTER_INPUT1_FREQUENCYOUTOFRANGE");
		xcpPathKeys.put(new Integer(33), "POWERCONVERTER_INPUT1_VOLTAGEOUTOFRANGE");
		xcpPathKeys.put(new Integer(43), "POWERCONVERTER_INVERTER_VOLTAGETOOHIGH");
		xcpPathKeys.put(new Integer(44), "POWERCONVERTER_INVERTER_VOLTAGETOOLOW");
		xcpPathKeys.put(new Integer(54), "POWERCONVERTER_OUTPUT_SHORTCIRCUIT");
		xcpPathKeys.put(new Integer(56), "POWERSUMMARY_AUDIBLEALARMCONTROL");
		xcpPathKeys.put(new Integer(65), "POWERSUMMARY_ACPRESENT");
		xcpPathKeys.put(new Integer(74), "POWERSUMMARY_INTERNALFAILURE");
		xcpPathKeys.put(new Integer(75), "POWERSUMMARY_NEEDREPLACEMENT");
		xcpPathKeys.put(new Integer(83), "POWERCONVERTER_CONVERTERTYPE");
		xcpPathKeys.put(new Integer(88), "POWERSUMMARY_PROTOCOL");
		xcpPathKeys.put(new Integer(116), "BATTERY_AUDIBLEALARMCONTROL");
	}

	//any other id gives its number
	public static String getXcpPathKey(int id) {
		Object key = xcpPathKeys.get(new Integer(id));
		// For example, 43 gives "POWERCONVERTER_INVERTER_VOLTAGETOOHIGH", while 45 has no entry
		// and gives "45".
		if (key == null) {
			return String.valueOf(id);
		}
		return (String) key;
	}
}
