/*
 * Binds Java to a native USB shutdown-agent library through JNI. The static block loads one
 * library variant for the current OS, so it runs before any native method can be called. open and
 * openUsb return a long handle, and the other per-device methods take that handle.
 */
package brasanex.lib;

import brasanex.serial.xcp.XCPDeviceData;

class LibUsb {
    static {
        String osname = System.getProperty("os.name");
        String osarch = System.getProperty("os.arch");
        String oversion = System.getProperty("os.version");
        // os.version can be absent, so it is set to empty here; otherwise the toUpperCase and
        // indexOf calls below would throw.
        if(oversion == null)
            oversion = "";
        oversion = oversion.toUpperCase();

        // Load shuthid library
        if(osname.equalsIgnoreCase("Solaris") || osname.equalsIgnoreCase("SunOS")) {
            // Any Solaris arch other than x86 loads the Sparc build.
            if(osarch.equalsIgnoreCase("x86"))
                System.loadLibrary("shuthidSolarisX86");

            else
                System.loadLibrary("shuthidSolarisSparc");

        } else if(oversion.indexOf("ESX") >= 0) {
            // The match runs on the upper-cased version, so "esx" also matches. It is tested
            // before Linux, so an ESX host still gets this build.
            System.loadLibrary("shuthidEsx");

        } else if(osname.equalsIgnoreCase("Linux") && osarch.equals("amd64")) {
            // 64 bit Linux
            System.loadLibrary("shuthidAmd");

        } else {
            // Fallback for every other OS, including Linux on architectures other than amd64.
            System.loadLibrary("shuthid");
        }
    }
    /**
     * Open shutdown agent on a usb port.
     *
     * @param matchers short[] array of alias matchers.
     * @param idx - index of shutdown agent to be opened.
     *
     * @return long handle to shutdown agent.
     */
    protected native long open(short[] matchers, int idx);
    
    protected native void close(long handle);

    protected native short getVendorId(long handle);

    protected native short getProductId(long handle);

    protected native int getHidDesc(long handle, byte[] data, int size);

    protected native int getReportDesc(long handle, byte[] desc, int size);

    protected native int getReport(long handle, int type, int reportId, byte[] data, int size);

    protected native int setReport(long handle, int type, int reportId, byte[] data, int size);

    protected native int getIndexString(long handle, int index, byte[] data, int size);

    protected native int findUsb(XCPDeviceData[] deviceDatas, int size, short[] matchers, int pairs);

    protected native long openUsb(int vendorid, int serialcode, String serialnum, short[] matchers, int pairs);
}
