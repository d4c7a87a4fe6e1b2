package monitor1;

import java.util.HashMap;

import pelrenex.OutputClass;

/**
 * The data of every UPS, shared by all polling threads, keyed by port index, UPS counter and
 * array index (-1 for none). Indices 1002 to 1026 are the output readings, kept in output: the
 * index is 1001 plus the field's number in OutputClass. The osName argument is not used for
 * storing.
 */
public class util {
	public static final OutputClass output = new OutputClass();
	private static final int[][][] outputFields = { output.iOutputFreq, output.iOutputVolt,
			output.iOutputLoad, output.iOutputCurrent, output.iOutputVoltR, output.iOutputVoltS,
			output.iOutputVoltT, output.iOutputCurrentR, output.iOutputCurrentS,
			output.iOutputCurrentT, output.iOutputWR, output.iOutputWS, output.iOutputWT,
			output.iOutputVAR, output.iOutputVAS, output.iOutputVAT, output.iOutputTotalKW,
			output.iOutputTotalKVA, output.iOutputPhase, output.iOutputVoltRating,
			output.isSuportOutputFreq, output.iOutputVoltFlag };
	//from OutputClass.INDEX_AutoOnDelay on, with an array index
	private static final int[][][][] outputArrayFields = { output.iAutoOnDelay,
			output.iAutoOffDelay, output.iLoadSegmentStatus };
	private static final HashMap intValues = new HashMap();
	private static final HashMap strValues = new HashMap();

	private static boolean isOutput(int index) {
		return index > 1001 && index <= OutputClass.INDEX_LoadSegmentStatus;
	}
	//the row of output that holds the reading, at outputPos
	private static int[] outputRow(int index, int portIndex, int upsCounter) {
		if (index < OutputClass.INDEX_AutoOnDelay)
			return outputFields[index - 1002][portIndex];
		return outputArrayFields[index - OutputClass.INDEX_AutoOnDelay][portIndex][upsCounter];
	}
	private static int outputPos(int index, int upsCounter, int arrayIndex) {
		return index < OutputClass.INDEX_AutoOnDelay ? upsCounter : arrayIndex;
	}
	private static String key(int index, int portIndex, int upsCounter, int arrayIndex) {
		return portIndex + "," + upsCounter + "," + index + "," + arrayIndex;
	}

	/**
	 * Keeps iValue and, where one is given, sValue; lValue and flag are not used for storing.
	 */
	public static synchronized void cclsetUPSInfoData(int osName, int index, int iValue,
			String sValue, int lValue, int portIndex, int upsCounter, int arrayIndex, int flag) {
		if (isOutput(index)) {
			outputRow(index, portIndex, upsCounter)[outputPos(index, upsCounter, arrayIndex)] = iValue;
			return;
		}
		String key = key(index, portIndex, upsCounter, arrayIndex);
		intValues.put(key, new Integer(iValue));
		if (sValue != null && sValue.length() > 0)
			strValues.put(key, sValue);
	}

	//0 when never set
	public static synchronized int cclgetUPSInfoInt(int osName, int index, int portIndex,
			int upsCounter, int arrayIndex, int flag) {
		if (isOutput(index))
			return outputRow(index, portIndex, upsCounter)[outputPos(index, upsCounter, arrayIndex)];
		Integer value = (Integer) intValues.get(key(index, portIndex, upsCounter, arrayIndex));
		return value == null ? 0 : value.intValue();
	}

	public static void cclsetDataIntExt(int osName, int index, int portIndex, int iValue,
			int upsCounter, int flag) {
		cclsetUPSInfoData(osName, index, iValue, "", -1, portIndex, upsCounter, -1, flag);
	}

	//sets the bit in the UPS status word 701
	public static synchronized void setUPSStatusInfo(int bit, int protocol, int portIndex,
			int upsCounter) {
		int status = cclgetUPSInfoInt(Monitor1.osName, ThreadCom1.STATUS, portIndex, upsCounter, -1, 0);
		cclsetUPSInfoData(Monitor1.osName, ThreadCom1.STATUS, status | bit, "", -1, portIndex, upsCounter, -1, 0);
	}
}
