/*
 * Answers static feature and threshold queries for the running product. supportSnmpDevice switches
 * on SVersionClass.PRODUCT_IDENTIFY, and its default case falls back to a JVM check that reads the
 * java.version system property and parses out its major version. The other methods return fixed
 * values.
 */
package sclass;

public class Products
{
    private static int OVEROAD_ALARM_POINT = 110;
    private static int OVERLOAD_RELEASE_POINT = 100;
    
    public static boolean supportSnmpDevice ()
    {
        // PRODUCT_IDENTIFY (POWERWALKER) matches none of the cases, so this always returns
        // isOverJvm15().
        switch(SVersionClass.PRODUCT_IDENTIFY)
        {
            case SVersionClass.PRODUCT_IDENTIFY_INFOSEC:
            case SVersionClass.PRODUCT_IDENTIFY_PK:
            case SVersionClass.PRODUCT_IDENTIFY_SPAIN:
            case SVersionClass.PRODUCT_IDENTIFY_ITALIAN:
            case SVersionClass.PRODUCT_IDENTIFY_FORZA:
            case SVersionClass.PRODUCT_IDENTIFY_UPS_SAVE_PLUS:
            case SVersionClass.PRODUCT_IDENTIFY_GXTMT:
            case SVersionClass.PRODUCT_IDENTIFY_POWERTRACK:
            case SVersionClass.PRODUCT_IDENTIFY_TRUST:
            case SVersionClass.PRODUCT_IDENTIFY_SMART:
            case SVersionClass.PRODUCT_IDENTIFY_BESTIT:
            case SVersionClass.PRODUCT_IDENTIFY_DELL:
            case SVersionClass.PRODUCT_IDENTIFY_BELKIN:
            case SVersionClass.PRODUCT_IDENTIFY_BRASANEX:
                return false;
            default:
                return isOverJvm15();
        }
    }

    /**
     * Example: "1.8.0_292" yields "8" and returns true, and "17.0.2" yields 17 and returns true. A
     * major part that is not a number becomes 0, so the check returns false instead of throwing.
     */
    static public boolean isOverJvm15(){
    	String jvmVersion = System.getProperty("java.version");
    	int versionTag = 0;
		try {
			// "1.x..." up to Java 8, "x..." from Java 9 on
			String versionPart = jvmVersion.startsWith("1.")
					? jvmVersion.substring(2, 3) : jvmVersion.split("[.\\-+]")[0];
			versionTag = Integer.parseInt(versionPart);
		} catch (NumberFormatException e) {
			versionTag = 0;
		}
		
		return versionTag >= 5;
    }

    /**
     * Uses the same parsing as isOverJvm15 but takes the threshold as a parameter, so
     * isOverJvm15() equals isOverJvmVersion(5); on "11.0.1", version 11 passes and 17 fails.
     */
    public static boolean isOverJvmVersion(int version){
    	String jvmVersion = System.getProperty("java.version");
    	int versionTag = 0;
		try {
			// "1.x..." up to Java 8, "x..." from Java 9 on
			String versionPart = jvmVersion.startsWith("1.")
					? jvmVersion.substring(2, 3) : jvmVersion.split("[.\\-+]")[0];
			versionTag = Integer.parseInt(versionPart);
		} catch (NumberFormatException e) {
			versionTag = 0;
		}
		
		return versionTag >= version;
    }
    
    
    public static boolean supportSMR()
  	{
    	return true;
  	}
    
    
    /**
     * The body is empty, so calling it sets nothing up, and none of the methods in this class
     * depend on it having run.
     */
    public static void init ()
    {
    }
    
    /**
     * Returns the private static field, as getOverloadReleasePoint does for its own field, so the
     * alarm point (110) stays above the release point (100).
     */
    public static int getOverloadAlarmPoint ()
    {
        return OVEROAD_ALARM_POINT;
    }
    
    public static int getOverloadReleasePoint ()
    {
        return OVERLOAD_RELEASE_POINT;
    }
    
    public static boolean showTreeLogo ()
    {
		return true;
	}
    
    public static boolean supportChinese()
    {
		return false;
    }
}
