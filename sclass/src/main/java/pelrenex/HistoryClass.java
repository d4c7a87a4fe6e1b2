/*
 * Serializable container of public file-size, interval and file-count settings plus six int arrays
 * of 245 entries each, all zero-filled by the constructor.
 */
package pelrenex;

import java.io.Serializable;

public class HistoryClass implements Serializable{
	
	public int iMaxErrorFileLength;
	public int iDataRecordInterval;
	public int iMaxDataFileLength;	
	public int iMaxEventFileLength;	
	public int iEventFileNumbers;
	public int iDataFileNumbers;
	
	/**
	 * Parallel arrays: one index picks the same slot in all six, and valid indices are 0 to 244.
	 */
	public int[] iEP_RC_Record;
	public int[] iEP_RC_Broadcast;
	public int[] iEP_RC_EMail;
	public int[] iEP_RC_SMS;
	public int[] iEP_RC_Pager;
	public int[] iEP_RC_PopupWarning;
	
	public HistoryClass()
	{
	    // array size: 245		
		iEP_RC_Record			=	new int[245];
		iEP_RC_Broadcast		=	new int[245];
		iEP_RC_EMail			=	new int[245];
		iEP_RC_SMS				=	new int[245];
		iEP_RC_Pager			=	new int[245];
		iEP_RC_PopupWarning		=	new int[245];
	}
}
