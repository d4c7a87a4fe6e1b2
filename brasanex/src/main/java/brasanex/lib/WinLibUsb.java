/*
 * Binds Java to the native Windows HID library "hidpd". main runs the call order the native side
 * expects. findUsb fills device records, then createHandle makes a handle and connect attaches it
 * by vendor id and serial number. After expiredAllData and setValue, main reads values with
 * getValue once a second.
 */
package brasanex.lib;

import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;

public class WinLibUsb{
	/**
	 * Zero marks a failed createHandle; main skips connecting when it sees it.
	 */
	private final static long INVALID_HANDLE=0;
	static
	{
		System.loadLibrary("hidpd"); 
	}

	//pairs of vendor id and mask used to match usb devices.
	protected final static short[] matchers = new short[]{0x6DA,-1,0x592,-1,0x463,-1};

	/**
	 * Fills at most size entries of deviceDatas and returns how many were found; pairs is the
	 * number of vendor/mask pairs in matchers.
	 */
	protected native int findUsb(XCPDeviceData[] deviceDatas, int size, short[] matchers, int pairs);

	protected native long createHandle();
	protected native int connect(int vendorId, int flag, String serialnum, long handle);
	protected native int disconnect(long handle);
	protected native int getValue(long handle, int id, XCPData xcpData);
	protected native boolean expiredAllData(long handle);
	protected native int setValue(long handle, int id, int value);
	protected native int getString(long handle, int index, byte[] data, int size);
	protected native int getReportDesc(long handle, byte[] desc, int size);
	protected native int getEntry(long handle, byte[] data, int size);
	protected native int getDelay();
	protected native void setDelay(int t);
	
	public static void main(String[] args)
	{
		try
		{
			WinLibUsb serial=new WinLibUsb();
			{
				// All 32 records are created before the call, so no element passed to findUsb is
				// null.
				int MAX_USBDEVICE=32;
				XCPDeviceData[] deviceDatas=new XCPDeviceData[MAX_USBDEVICE];
				for(int i=0;i<MAX_USBDEVICE;i++)
					deviceDatas[i]=new XCPDeviceData();
				// With six shorts in matchers, pairs is 6/2 = 3.
				int number = serial.findUsb(deviceDatas, MAX_USBDEVICE, matchers, matchers.length/2);
	            System.out.println("readFromUsb,number=" + number);
	            // Only the first number entries are read, as reported by findUsb.
	            for(int i = 0; i < number; i++)
				{
	            	System.out.println("readFromUsb read, vendorId=" + deviceDatas[i].vendorId + ",serialNo=" + deviceDatas[i].serialNumber);
	            	long handle=INVALID_HANDLE;
	            	{
	            		handle = serial.createHandle();
						System.out.println("handle=" + handle);
	            		if(handle!=INVALID_HANDLE)
	            		{
	            			// The flag argument is 0; the result code is only printed, and the
	            			// code goes on whatever it returns.
	            			int rcode= serial.connect(deviceDatas[i].vendorId, 0,deviceDatas[i].serialNumber, handle);
	    					System.out.println("rcode=" + rcode);
	    					boolean bRet = serial.expiredAllData(handle);
	    					System.out.println("expiredAllData " + bRet);
	    					// A single XCPData is reused for all four reads in each pass, so each
	    					// println reports the value left by the getValue just before it.
	    					XCPData data = new XCPData();
	    					data.varType = 2;
	    					rcode = serial.setValue(handle, 85, 3);
	    					System.out.println("setValue:" + rcode);
	    					boolean run = true;
	    					while(run){
	    						// expiredAllData is called at the start of every pass, before the
	    						// four reads.
	    						serial.expiredAllData(handle);
	    						rcode = serial.getValue(handle, 43, data);
	    						System.out.println("POWERCONVERTER_INVERTER_VOLTAGETOOHIGH:" + rcode + ":" + data.getLongValue());
	    						
	    						rcode = serial.getValue(handle, 44, data);
	    						System.out.println("POWERCONVERTER_INVERTER_VOLTAGETOOLOW:" + rcode + ":" + data.getLongValue());
	    						
	    						rcode = serial.getValue(handle, 54, data);
	    						System.out.println("POWERCONVERTER_OUTPUT_SHORTCIRCUIT:" + rcode + ":" + data.getLongValue());
	    						
	    						rcode = serial.getValue(handle, 75, data);
	    						System.out.println("POWERSUMMARY_NEEDREPLACEMENT:" + rcode + ":" + data.getLongValue());
	    						// The one-second pause sets the poll rate, and an interrupt is
	    						// ignored so polling goes on.
	    						try {Thread.sleep(1000);} catch (Exception e) {
	    						}
	    					}
	    					serial.disconnect(handle);
	            			handle=INVALID_HANDLE;
	            		}
	            	}
				}
			}
		}
		catch(Exception e)
		{
			// Any exception from discovery, connect or polling ends main after the stack trace is
			// printed.
			e.printStackTrace();
		}
	}
}
