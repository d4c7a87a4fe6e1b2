package sclass;

public class SVersionClass {
	/**
	 * Several names repeat text: UPS_SAVE_PLUS_NAME equals PRODUCT_NAME_UPS_SAVE_PLUS, and
	 * PRODUCT_NAME1 equals PRODUCT_NAME_BORRI.
	 */
	public final static String PRODUCT_NAME_SMARTPOWER = "Smart Power";
	public final static String PRODUCT_NAME1 = "Winpower";
	public final static String UPS_SAVE_PLUS_NAME ="UPS SAVE PLUS";
	public final static String PRODUCT_NAME_GXTMT = "GXTMT-monitoring";
	public final static String PRODUCT_NAME_INFOSEC="UPSurf-Control";
	public final static String PRODUCT_NAME_PK = "POWERSOFT PRO";
	public final static String PRODUCT_NAME_UPS_SAVE_PLUS = "UPS SAVE PLUS";
	public final static String PRODUCT_NAME_POWERTRACK = "PowerTrack";
	public final static String PRODUCT_NAME_BESTIT="iBall Nirantar Power Manager";
	public final static String PRODUCT_NAME_RIELLO= "PowerShield\u00b3 GMT";
	public final static String PRODUCT_NAME_BORRI="Winpower";
	public final static String PRODUCT_NAME_POWERWALKER="PowerWalker-WinPower";
	public final static String PRODUCT_NAME_BELKIN = "Belkin Automatic Power Management Software";
	
	/**
	 * Ids run 0 to 19 with no gaps or repeats, and a PRODUCT_IDENTIFY value outside that range
	 * takes both defaults.
	 */
	public final static int PRODUCT_IDENTIFY_CTL = 0;
	public final static int PRODUCT_IDENTIFY_INFOSEC = 1;
	public final static int PRODUCT_IDENTIFY_PK = 2;
	public final static int PRODUCT_IDENTIFY_SPAIN = 3;
	public final static int PRODUCT_IDENTIFY_ITALIAN =4;
	public final static int PRODUCT_IDENTIFY_FORZA = 5;
	public final static int PRODUCT_IDENTIFY_UPS_SAVE_PLUS = 6;
	public final static int PRODUCT_IDENTIFY_GXTMT = 7;
	public final static int PRODUCT_IDENTIFY_POWERTRACK = 8;
	public final static int PRODUCT_IDENTIFY_RUSSIAN= 9;
	public final static int PRODUCT_IDENTIFY_TRUST = 10;
	public final static int PRODUCT_IDENTIFY_SMART = 11;
	public final static int PRODUCT_IDENTIFY_BESTIT = 12;
	public final static int PRODUCT_IDENTIFY_RIELLO = 13;
	public final static int PRODUCT_IDENTIFY_EVERCONQUER = 14;
	public final static int PRODUCT_IDENTIFY_BORRI=15;
	public final static int PRODUCT_IDENTIFY_DELL=16;
	public final static int PRODUCT_IDENTIFY_POWERWALKER=17;
	public final static int PRODUCT_IDENTIFY_BELKIN=18;
	public final static int PRODUCT_IDENTIFY_BRASANEX = 19;
	

	public final static int PRODUCT_IDENTIFY = PRODUCT_IDENTIFY_POWERWALKER; 
	
	public final static int TRANSFORMER = 0;
	
	
	/**
	 * These are bare file names with no directory part.
	 */
	public final static String CFG_FILE_NAME = "UPSPILOT.CFG";
	public final static String EVENT_FILE_NAME = "UPSEVENT.CSV";
	public final static String DATA_FILE_NAME = "PELRENEX.CSV";
	public final static String TRAP_FILE_NAME = "UPSPILOT.TRA";
	public final static String ERROR_FILE_NAME = "UPSPILOT.ERR";
	public final static String TMP_FILE_NAME = "UPSPILOT.TMP";
	public final static String TSF_FILE_NAME = "UPSPILOT.TSF";
	public final static String BESTIT_OFFLINE_UPSNAME_FORMER = "iBall Nirantar Autosave UPS 630";
	public final static String BESTIT_OFFLINE_UPSNAME_LATTER = " - No Loss Boss!";
	
	
	public final static int LINUX_VERSION_LIMIT = 4;
	public final static String SNMPCFG_FILE_NAME = "SNMPCFG.CSV";
	public final static String SNMPEvent_FILE_NAME = "SNMPEVENT.CSV";
	
	
	/**
	 *  Product name of the configured build.
	 */
	 
	public static String getProductName()
	{
		// Ids with no case here (CTL, SPAIN, ITALIAN, FORZA, RUSSIAN, TRUST, EVERCONQUER, DELL,
		// BRASANEX) get the default "Winpower".
		switch ( PRODUCT_IDENTIFY )
		{
			// PK has a name case but no version case, so it reports the default version.
			case  PRODUCT_IDENTIFY_PK:
				return PRODUCT_NAME_PK;
			case PRODUCT_IDENTIFY_UPS_SAVE_PLUS:
				return UPS_SAVE_PLUS_NAME;
			
			case PRODUCT_IDENTIFY_INFOSEC:
				return PRODUCT_NAME_INFOSEC;
			case PRODUCT_IDENTIFY_GXTMT:
				return PRODUCT_NAME_GXTMT;
			case PRODUCT_IDENTIFY_POWERTRACK:
				return PRODUCT_NAME_POWERTRACK;
			case PRODUCT_IDENTIFY_SMART:
				return PRODUCT_NAME_SMARTPOWER;
				
			case PRODUCT_IDENTIFY_BESTIT:
				return PRODUCT_NAME_BESTIT;
				
			case PRODUCT_IDENTIFY_RIELLO:
				return PRODUCT_NAME_RIELLO;
				
			case PRODUCT_IDENTIFY_BORRI:
				return PRODUCT_NAME_BORRI;
				
			case PRODUCT_IDENTIFY_POWERWALKER:
				return PRODUCT_NAME_POWERWALKER;
			
			case PRODUCT_IDENTIFY_BELKIN:
				return PRODUCT_NAME_BELKIN;
			default :
				return PRODUCT_NAME1;
			
		}
	}

	/**
	 * Version string of the configured build. CTL, PK, ITALIAN, TRUST, DELL and BRASANEX have no
	 * case and get the default.
	 */
	public static String getVersionNumber()
	{
		// Every path assigns this, because default covers every id that has no case.
		String versionNo = "";
		switch ( PRODUCT_IDENTIFY )
		{
			// Default is listed first, but Java takes it only when no case matches, so its
			// position does not change the result.
			default:
				versionNo = "4.5.0.0";
				break;
				
			case PRODUCT_IDENTIFY_RUSSIAN:
				versionNo = "2.7.0.4";
				break;
			case PRODUCT_IDENTIFY_SPAIN:
				versionNo = "2.3.0.2";
				break;
			case PRODUCT_IDENTIFY_FORZA:
				versionNo = "2.4.0.1";
				break;
			case PRODUCT_IDENTIFY_UPS_SAVE_PLUS:
				versionNo = "1.1.0.2";
				break;
			case PRODUCT_IDENTIFY_INFOSEC:
				versionNo = "2.2.0.2";
				break;
			case PRODUCT_IDENTIFY_GXTMT:
				versionNo = "1.0.0.2";
				break;
			case PRODUCT_IDENTIFY_POWERTRACK:
				versionNo = "1.1.0.0";
				break;
			case PRODUCT_IDENTIFY_SMART:
				versionNo = "1.5.0.1";
				break;
			case PRODUCT_IDENTIFY_BESTIT:
				versionNo = "1.0.1.3";
				break;
			case PRODUCT_IDENTIFY_RIELLO:
				versionNo = "1.1.0.3";
				break;
			case PRODUCT_IDENTIFY_EVERCONQUER:
				versionNo = "1.1.0.2";
				break;
			case PRODUCT_IDENTIFY_BORRI:
				versionNo = "4.3.0.4";
				break;
			// This is the branch taken with the current PRODUCT_IDENTIFY.
			case PRODUCT_IDENTIFY_POWERWALKER:
				versionNo = "4.5.0.2";
				break;
			case PRODUCT_IDENTIFY_BELKIN:
				versionNo = "2.6.0.4";
				break;
			
		}
		return versionNo;
	}
}
