package sclass;

public class Products
{
    private static int OVEROAD_ALARM_POINT = 110;
    private static int OVERLOAD_RELEASE_POINT = 100;
    
    public static boolean supportSnmpDevice ()
    {
        // 17 matches none of the cases, so this always returns isOverJvm15().
        switch(17)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 16:
            case 18:
            case 19:
                return false;
            default:
                return isOverJvm15();
        }
    }

    /**
     * True when the running JVM's major version is 5 or higher. For example "1.8.0_292" gives 8,
     * "17-ea" gives 17, and "1.4.2" gives 4 and so false.
     */
    static public boolean isOverJvm15(){
    	boolean result =  false;
    	String jvmVersion = System.getProperty("java.version");
    	int versionTag = 0;
		try {
			// "1.x..." up to Java 8, "x..." from Java 9 on
			String versionPart = jvmVersion.startsWith("1.")
					? jvmVersion.substring(2, 3) : jvmVersion.split("[.\\-+]")[0];
			// An unparsable version part counts as 0, which gives false instead of an exception.
			versionTag = Integer.parseInt(versionPart);
		} catch (NumberFormatException e) {
			versionTag = 0;
		}
		
		if(versionTag >= 5){
			result = true;
		}
    	
    	return result;
    }

    /**
     * Uses the same parsing as isOverJvm15 but compares against the given major version, so
     * isOverJvmVersion(5) equals isOverJvm15().
     */
    public static boolean isOverJvmVersion(int version){
    	boolean result =  false;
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
		
		if(versionTag >= version){
			result = true;
		}
    	
    	return result;
    }
    
    
    public static boolean supportSMR()
  	{
    	return true;
  	}
    
    
    public static void init ()
    {
    }
    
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
