/*
 * Runs one polling thread per HID device, picked by vendor id and serial number, that opens the
 * device, reads runtime values and alarms, and writes them into the shared UPS info store through
 * util under this thread's port index and upsCounter. run loops until stopThread clears polling:
 * it opens the port while portOpen is 0, calls reDraw while it is 1, then sleeps for the redraw
 * interval and bumps the cycle counter. reDraw first drains queued immediate commands and turns
 * each into HID set calls, then reads runtime data and, when due, the parameter block. Read
 * failures advance lost_count, which marks communication lost after enough misses; a complete
 * runtime read resets it. Every read goes through the single data buffer, so each value must be
 * used before the next i_Get call.
 */
package monitor1;

import java.util.HashMap;
import java.util.Map;

import monitor1.log.Debug;

import brasanex.hid.HidApi;
import brasanex.hid.HidApiWrapper;
import brasanex.hid.HidConst2XcpPath;
import brasanex.serial.xcp.XCPData;

import pelrenex.OutputClass;

import upsshare.sutil;

/**
 * hid thread, polls one HID device.
 * 1 thread for 1 device
 * @see ThreadCom1
 */
public class ThreadHID extends ThreadCom1 {
	/**
	 * lost_count++ compares the old value with this limit, so old values 0 to 4 pass and the sixth
	 * consecutive miss (old value 5) triggers setCommLost.
	 */
	private static final int LOSTCOUNT=4;
	private int vendorId;
	private String serialNumber; //for open
	/**
	 * Volatile because stopThread and getRunning are called from other threads while run reads and
	 * writes these flags.
	 */
	private volatile boolean polling=true;
	private volatile boolean running;
	private HidApi serial = new HidApiWrapper();
	/**
	 * Shared result buffer that every i_Get overwrites, including reads made inside isUpsFail,
	 * isAcFail and isAvr.
	 */
	private XCPData data = new XCPData();
	/**
	 * Set every fifth cycle by checkReadParam and after any setting command; cleared only when
	 * refreshHIDParam gets past its comm-lost check.
	 */
	private boolean readParam=true; //flag to refresh hid param. first run should be true
	private int counter = 0; //for thread counter
	private int lost_count=0;
	/**
	 * Command index to HID id, filled once in the constructor and looked up by getHIDId for the
	 * generic setting commands.
	 */
	private Map cmdToHIDId = new HashMap();
	public ThreadHID(int vendorId, String serialNumber, int upsIndex) {
		super(0L,LOSTCOUNT,upsIndex);
		this.vendorId = vendorId;
		this.serialNumber = serialNumber;
		// Built once from superclass fields as they are at construction time and used as the
		// prefix of setValue log lines.
		debugInfo = "PortName=" + sPortName + " PortIndex=" + cclportIndex
				+ " upsCounter=" + upsCounter + " SerialNumber=" + this.serialNumber + " ";
		initCmdToHIDId();
	}
	public int getUpsCounter(){
		return upsCounter;
	}
	/**
	 * Only clears the flag, so the loop ends after its current cycle, sleep included; getRunning
	 * turns false once the device has been closed.
	 */
	public void stopThread() {
		polling=false;
	}
	public boolean getRunning(){
		return running;
	}
	@Override
	public void run() {
		Debug.out("ThreadHid start, threadid="+Thread.currentThread().getId());
		// Forces polling back to true, so a stopThread call made before run starts has no effect.
		polling=true;
		running=true;
		readParam=true;
		while (polling) {
			try {
				// openPort leaves portOpen at 0 on failure, so the else branch below counts that
				// attempt as a miss.
				if (portOpen == 0) {
					openPort();
				}
				if (portOpen == 1) {
					reDraw();
				}else if(lost_count++>LOSTCOUNT){
					setCommLost();
				}
				Thread.sleep(getRedrawInterval());
				increaseCounter();
			} catch (Exception e) {
				Debug.out("ThreadHid run Exception=" + e.toString());
			}
		}
		// Runs only after the loop exits; it releases the device and resets the flags that
		// getRunning and the next run rely on.
		serial.close();
		portOpen=0;
		running=false;
		Debug.out("ThreadHid stopped, threadid="+Thread.currentThread().getId());
	}
	/**
	 * try to openport
	 */
	private void openPort(){
		try {
			// Closes any earlier handle first so a retry after lost contact starts from a fresh
			// open; a return code of 0 is the only success.
			portOpen=0;
			serial.close();
			Debug.out("open:vendorId="+vendorId+",serial="+serialNumber+",upsCounter="+upsCounter);
			int rcode=serial.openOneDevice(vendorId, 0, serialNumber);
			Debug.out("HID open result :"+rcode);
			if(rcode==0){
				portOpen=1;
			}
			serial.setDelay(50);
		} catch (Exception e) {
			Debug.out("Open HID error:"+e.toString());
		}

	}
	/**
	 * one polling cycle: immediate commands, runtime data and, when due, parameters
	 */
	void reDraw(){
		//check immediate command
		if(!isCommLost()){
			sendImmediateCommand();
		}
		serial.expiredAllData();
		try {
			refreshHIDData();
			// counter is still 0 on the first cycle, so 0 % 5 == 0 also requests parameters then,
			// and again on cycles 5, 10 and so on.
			checkReadParam();
			if (readParam) {
				// If comm is lost, refreshHIDParam returns before clearing readParam, so the
				// parameter read is retried next cycle.
				refreshHIDParam(); //set readParam to false
			}
		} catch (Exception e) {
			Debug.out("refreshHIDData error:"+e.toString());
		}

	}
	/**
	 * get runtime data
	 * @throws Exception 
	 */
	void refreshHIDData() throws Exception{

		int rcode;
		//phase type
		rcode = serial.i_Get(83, data);
		Debug.out("HID i_Get POWERCONVERTER_CONVERTERTYPE result="+rcode+",value="+data.getLongValue());
		if (rcode == 0) {
			int lineType = 0;
			// Converter type 1 gives lineType 1 and any other value gives 0; the same value
			// chooses the model name written next.
			if (data.getLongValue() == 1) {
				lineType = 1;
			}
			util.cclsetUPSInfoData(Monitor1.osName, 712,
					lineType, "", -1, cclportIndex, upsCounter, -1, 0);
			
			util.cclsetUPSInfoData(Monitor1.osName, 502, -1, getModelName(lineType), -1, cclportIndex, upsCounter, -1, 0);

		}
		// Counts failures among the six checked reads (ids 95, 27, 82, 48, 107 and 64); four or
		// more end the cycle early.
		int errorCount=0;//for lost connection
		//input phase number
		int inPhase = 1;// inputPhaseNr
		rcode=getIntData(95,902);
		if(rcode!=0){
			errorCount++;
		}
		rcode=getIntData(96,909);
		if (rcode==0) {
			inPhase = 2;
		}
		rcode=getIntData(97,910);
		if (rcode==0) {
			inPhase = 3;
		}
		util.cclsetUPSInfoData(Monitor1.osName, 911, inPhase, "", -1, cclportIndex, upsCounter, -1, 0);
		//input line data
		rcode=getIntData(27,901);
		if(rcode!=0){
			errorCount++;
		}
		// The return code of the first read in each pair is overwritten unchecked, so only the
		// second counts toward errorCount.
		rcode=getIntData(81,803);
		rcode=getIntData(82,802);
		if(rcode!=0){
			errorCount++;
		}
		rcode=getIntData(79,806);
		rcode=getIntData(80,805);
		rcode=getIntData(48,1002);
		if(rcode!=0){
			errorCount++;
		}
		rcode=getIntData(107,1003);
		if(rcode!=0){
			errorCount++;
		}
		//output phases
		int outPhase = 1;
		rcode=getIntData(108,1007);
		if(rcode==0){
			outPhase=2;
		}
		rcode=getIntData(109,1008);
		if(rcode==0){
			outPhase=3;
		}
		util.cclsetUPSInfoData(Monitor1.osName, 1020, outPhase, "", -1, cclportIndex, upsCounter, -1, 0);
		//output
		getIntData(104,1009);
		getIntData(105,1010);
		getIntData(106,1011);
		rcode=getIntData(64,1004);
		if(rcode!=0){
			errorCount++;
		}
		// Returning here skips alarms and clearCommLost, so lost_count is not reset; below the
		// limit the port is reopened next cycle, otherwise comm is marked lost.
		if(errorCount>=4){//too many read errors
			if(lost_count++>LOSTCOUNT){
				setCommLost();
			}else{
				portOpen=0;
			}
			return;
		}
		getIntData(113,1015);
		getIntData(114,1016);
		getIntData(115,1017);
		
		getIntData(110,1012);
		getIntData(111,1013);
		getIntData(112,1014);
		
		getIntData(5,826);
		//battery test status
		rcode=serial.i_Get(3,data);
		Debug.out("HID i_Get BATTERY_TEST result="+rcode+",value="+data.getLongValue());
		if(rcode==0){
			if(data.getLongValue()==5){
				setTesting();
			}else{
				clearTesting((int)data.getLongValue());
			}
			if(data.getLongValue()==3 || data.getLongValue()==2){
				setTestFail();
			}else{
				clearTestFail();
			}
		}else{
			setInt(-1, BATTERY_TEST);
		}
		
		// ups fail
		if (isUpsFail()) {
			setStatus(1);
		} else {
	      	clearStatus(1);
	    }
		//ac fail
		if (isAcFail()) {
			setStatus(32);
		} else {
			// Unlike the other clears, passes true for the event flag.
			clearStatus(32,true);
		}
		// These use alarmInTrue true, so the bit is set when the device reports true; ids 73 and 1
		// below pass false and alarm on a false reading. A failed read leaves the bit as it was.
		rcode=getAlarm(36, 262144);
		rcode=getAlarm(76, 4);
		getAlarm(72, 134217728);
		getAlarm(66, 2);
		getAlarm(73, 8,false,false);
		getAlarm(7, 268435456);
		getAlarm(2, 33554432);
		getAlarm(1, 2048,false,false);
		
		// Same rules as getAlarm but against the extended status bits.
		getExtendAlarm(77, 32);
		getExtendAlarm(54, 2048);
		getExtendAlarm(75, 4096);
		getExtendAlarm(43, 8192);
		getExtendAlarm(44, 16384);
	
		rcode=getAlarm(94,1048576);
		if(isAvr()){
			setStatus(256);
		}else{
			clearStatus(256);
		}
		
		// Two reads fill elements 0 and 1 of the load segment status array.
		getIntData(18,OutputClass.INDEX_LoadSegmentStatus, 1,0);
		getIntData(23, OutputClass.INDEX_LoadSegmentStatus, 1, 1);
		// Reached only when no read threw and fewer than four checked reads failed.
		clearCommLost(upsCounter);
	}
	private int getIntData(int id,int rmiIndex) throws Exception{
		return getIntData(id,rmiIndex,1,-1);
	}
	private int getIntData(int id,int rmiIndex,int div) throws Exception{
		return getIntData(id,rmiIndex,div,-1);
	}
	/**
	 * The cast binds before the division, so the long is narrowed to int first; with div 10 a
	 * reading of 2305 stores 230. Not-supported codes store -1, and any other failure leaves the
	 * stored value unchanged.
	 */
	private int getIntData(int id,int rmiIndex,int div,int arrayIndex) throws Exception{
		int rcode = serial.i_Get(id, data);
		if(rcode==0){
			util.cclsetUPSInfoData(Monitor1.osName, rmiIndex, (int)data.getLongValue()/div, "",-1, cclportIndex, upsCounter, arrayIndex, 0);
			restoreComm(upsCounter);
		}else{
			if(isNotSupported(rcode)){
				util.cclsetUPSInfoData(Monitor1.osName, rmiIndex, -1, "",-1, cclportIndex, upsCounter, arrayIndex, 0);
			}
		}
		Debug.out("HID get " + getXcpPathKey(id) + ", result=" + rcode+ ",rmi index=" + rmiIndex + ",array index=" + arrayIndex+ ",value=" + data.getLongValue());
		return rcode;
	}
	private int getData(int id) throws Exception{
		int rcode = serial.i_Get(id, data);
		Debug.out("HID get " + getXcpPathKey(id) + " result=" + rcode + ",value=" + data.getLongValue());
		return rcode;
	}
	private boolean isNotSupported(int rcode){
		if(rcode==32||rcode==31||rcode==25){
			return true;
		}
		return false;
	}
	/**
	 * get alarm 
	 * @param id
	 * @param alarmId
	 * @param hasEvent
	 * @param alarmInTrue alarm status is true or false?
	 * @return
	 * @throws Exception
	 */
	private int getAlarm(int id,int alarmId,boolean hasEvent,boolean alarmInTrue) throws Exception{
		int rcode = serial.i_Get(id, data);
		if(rcode==0){
			if(isAlarm(data.getBooleanValue(),alarmInTrue)){
				setStatus(alarmId);
			}else{
				clearStatus(alarmId,hasEvent);
			}
		}
		Debug.out("HID getAlarm  " + getXcpPathKey(id) + " result=" + rcode+ ",value=" + data.getLongValue());
		return rcode;
	}
	private int getAlarm(int id,int alarmId,boolean hasEvent) throws Exception{
		return getAlarm(id, alarmId, hasEvent,true);
	}
	private int getAlarm(int id,int alarmId) throws Exception{
		return getAlarm(id, alarmId, false);
	}
	/**
	 * Returns value when alarmInTrue is true and its negation otherwise.
	 */
	private boolean isAlarm(boolean value,boolean alarmInTrue){
		if(alarmInTrue){
			return value;
		}
		return !value;
	}
	/**
	 * Reports failure if AC present reads false or either out-of-range flag reads true; failed
	 * reads never count as a failure.
	 */
	private boolean isAcFail() throws Exception {
		int rcode = serial.i_Get(65, data);
		Debug.out("HID_GET POWERSUMMARY_ACPRESENT result=" + rcode + ",value=" + data.getLongValue());
		if (rcode == 0) {
			if (data.getBooleanValue() == false) {
				return true;
			}
		}
		rcode = serial.i_Get(33, data);
		Debug.out("HID_GET POWERCONVERTER_INPUT1_VOLTAGEOUTOFRANGE result=" + rcode + ",value=" + data.getLongValue());
		if(rcode==0){
			if(data.getBooleanValue()){
				return true;
			}
		}
		rcode = serial.i_Get(30, data);
		Debug.out("HID_GET POWERCONVERTER_INPUT1_FREQUENCYOUTOFRANGE result=" + rcode + ",value=" + data.getLongValue());
		if(rcode==0){
			if(data.getBooleanValue()){
				return true;
			}
		}
		return false;
	}
	/**
	 * True when either the boost or the buck flag reads true.
	 */
	private boolean isAvr() throws Exception{
		int rcode = serial.i_Get(28, data);
		Debug.out("HID_GET POWERCONVERTER_INPUT1_BOOST result=" + rcode + ",value=" + data.getLongValue());
		if (rcode == 0) {
			if (data.getBooleanValue() == true) {
				return true;
			}
		}
		rcode = serial.i_Get(29, data);
		Debug.out("HID_GET POWERCONVERTER_INPUT1_BUCK result=" + rcode+ ",value=" + data.getLongValue());
		if (rcode == 0) {
			if (data.getBooleanValue() == true) {
				return true;
			}
		}
		return false;
	}

	private boolean isUpsFail() throws Exception {
		// getIntData also stores this reading at 743; value 6 means failure. If the read fails,
		// getWorkingMode derives and writes 743 from other flags instead.
		int rcode = getIntData(87, 743);
		if (rcode == 0) {
			if (data.getLongValue() == 6) {
				return true;
			}
		} else {
			getWorkingMode();
		}
		rcode = serial.i_Get(74, data);
		Debug.out("HID_GET POWERSUMMARY_INTERNALFAILURE result=" + rcode+ ",value=" + data.getLongValue());
		if (rcode == 0) {
			if (data.getBooleanValue() == true) {
				return true;
			}
		}
		return false;
	}
	private int getExtendAlarm(int id, int alarmId, boolean hasEvent,boolean alarmInTrue)
			throws Exception {
		int rcode = serial.i_Get(id, data);
		Debug.out("HID get  " + getXcpPathKey(id) + ", result=" + rcode+ ",value=" + data.getLongValue());
		if (rcode == 0) {
			if(isAlarm(data.getBooleanValue(),alarmInTrue)){
				setExtendStatus(alarmId);
			}else{
				clearExtendStatus(alarmId,hasEvent);
			}
		}
		return rcode;
	}
	private int getExtendAlarm(int id, int alarmId, boolean hasEvent) throws Exception{
		return getExtendAlarm(id, alarmId, hasEvent,true);
		
	}
	private int getExtendAlarm(int id, int alarmId) throws Exception{
		return getExtendAlarm(id, alarmId, false);
		
	}
	void refreshHIDParam() throws Exception{
		if(isCommLost()){
			return;
		}
		// Cleared before the reads, so an exception partway waits for the next trigger instead of
		// retrying every cycle.
		readParam=false;
		//ups protocol
		int rcode;
		rcode = serial.i_Get(88, data);
		if (rcode == 0) {
			cclProtocol = (int) data.getLongValue();
		} else {
			// 0xFF marks an unreadable protocol; this value is stored and also passed by
			// setCommLost.
			cclProtocol = 0xFF;
		}
		util.cclsetDataIntExt(Monitor1.osName, 2205, cclportIndex, cclProtocol, upsCounter,0);
		Debug.out("HID_GET POWERSUMMARY_PROTOCOL result=" + rcode + ",value=" + data.getLongValue());
		
		//auto_beep
		rcode = serial.i_Get(56, data);
		if (rcode == 0) {
			// Device value 1 is stored as 0 and any other value as 1; case 160 in sendOneCommand
			// writes the reverse, 2 for parameter 1 and 1 for parameter 0.
			if (data.getLongValue() == 1) {
				setInt(0, 750);
			} else {
				setInt(1, 750);
			}
		}else{
			setInt(-1, 750);
		}
		Debug.out("HID_GET POWERSUMMARY_AUDIBLEALARMCONTROL result=" + rcode+ ",value=" + data.getLongValue());
		
		rcode = serial.i_Get(116, data);
		if (rcode == 0) {
			if (data.getLongValue() == 1) {
				setInt(0, 720);
			} else {
				setInt(1, 720);
			}
		}else{
			setInt(-1, 720);
		}
		Debug.out("HID_GET BATTERY_AUDIBLEALARMCONTROL result=" + rcode+ ",value=" + data.getLongValue());
		getIntData(39,728);
		getIntData(84,722);
		getIntData(86,729);
		getIntData(85,912);
		
		// Divides by 10 before storing, as getIntData with div explains.
		getIntData(15,504,10);
		getIntData(19, OutputClass.INDEX_AutoOffDelay,1,0);
		getIntData(24, OutputClass.INDEX_AutoOffDelay,1,1);
		getIntData(20, OutputClass.INDEX_AutoOnDelay,1,0);
		getIntData(25, OutputClass.INDEX_AutoOnDelay,1,1);
	}

	private void setInt(int value,int rmiIndex) {
		util.cclsetUPSInfoData(Monitor1.osName, rmiIndex, value, "", -1,
				cclportIndex, upsCounter, -1, 0);
	}
	private void increaseCounter(){
		// Wraps to 0 past Integer.MAX_VALUE so counter % 5 in checkReadParam never goes negative.
		counter++;
		if(counter<0){
			counter=0;
		}
	}
	/**
	 * reread param every 5 polling cycles
	 */
	private void checkReadParam(){
		if((counter%5)==0){
			readParam=true;
		}
	}
	private void setCommLost() {
		// Acts only when the COMM_LOST bit is not yet set and autoSearch is not 1; it also sets
		// portOpen to 0 so the next cycle reopens.
		int oldstatus = util.cclgetUPSInfoInt(Monitor1.osName,STATUS, cclportIndex, upsCounter, -1, 0);
		if (sutil.sCheckUPSStatus(oldstatus, COMM_LOST) == 0) {
			if (autoSearch != 1) {
				util.setUPSStatusInfo(COMM_LOST, cclProtocol,
						cclportIndex, upsCounter);
				portOpen=0;
				Debug.out("ThreadHid setCommLost.");
			}
		}
	}
	private void clearCommLost(int upsIndex) {
		// Takes the current status into old_ups_status before restoreComm changes it.
		old_ups_status = util.cclgetUPSInfoInt(Monitor1.osName,STATUS, cclportIndex, upsCounter, -1, 0);
		restoreComm(upsIndex);
		lost_count=0;
	}
	/**
	 * send immediate command
	 */
	private void sendImmediateCommand(){
		cclIndex = getImmediateCommand();
		// Drains the whole queue, waiting 500 ms after each command.
		while (cclIndex != -1) {	
			sendOneCommand(cclIndex);
			cclIndex = getImmediateCommand();
			try{
				Thread.sleep(500);
			}catch (Exception e) {				
			}
		}
		// When a setting command has requested a parameter reread and osName is 6, the port is
		// closed and reopened next cycle.
		if(readParam && 6==Monitor1.osName){
			portOpen=0;
		}
	}
	private void sendOneCommand(int cmdIndex){
		int first,second,param,hidDataId,offDelay;
		String sParam;
		switch (cmdIndex) {
			case 8:
				messageString = getCmdString();
				setValue(3, 1);
				break;
			case 9:
				messageString = getCmdString();
				setValue(3, 2);
				break;
			// Text after S, up to R or the end, is minutes: "S0.5" gives 30 seconds, written to id
			// 58, then 40 to id 59.
			case 11: //H9H20L0C9PT10000000S0
				messageString = getCmdString();
				first = messageString.indexOf("S");
				second = messageString.indexOf("R");
				if (first != -1) {// set shutdown timer
					if (second == -1) { // no start timer commands
						messageString = messageString.substring(first + 1,messageString.length());
					} else { // include start time commands
						messageString = messageString.substring(first + 1,second);
					}
					offDelay=1;
					try {
						offDelay = (int) Math.rint(Double.parseDouble(messageString) * 60);
						setValue(58, offDelay);
						try {
							Thread.sleep(100);// sleep 100ms between set command
						} catch (Exception e) {
						}
						//shutdown with restart
						setValue(59, offDelay+10);
					} catch (Exception e) {
						Debug.out("SET_SHUTDOWN error:"+e.toString()+" offDelay:"+offDelay);
					}
				}
				break;
			case 12: // H9H20L0C6PT10001000S20
				// set restart timer immediately
				messageString = getCmdString();
				// restart timerdelay in minute format
				first = messageString.indexOf("S");
				second = messageString.indexOf("R");
				// Needs both S and R. Without ';', "S2R3" gives delay 2 and delayOn 3, so 120 goes
				// to id 58 and (3+2)*60 = 300 to id 59; with ';' only the four characters after R
				// are read as delayOn.
				if (first != -1 && second != -1) {
					int delay = 1;
					String timeString = messageString.substring(first + 1,second);
					try {
						int delayOn=0;
						delay=(int)Math.rint(Double.parseDouble(timeString));
						int outletIndex=255;
						int index=messageString.indexOf(';');
						if(index!=-1){
							timeString = messageString.substring(second + 1,second+5);
							delayOn = (int) Math.rint(Double.parseDouble(timeString));
							outletIndex=Integer.parseInt(messageString.substring(second+6, index));
						}else{
							timeString = messageString.substring(second + 1,messageString.length());
							delayOn = (int) Math.rint(Double.parseDouble(timeString));
						}
						setValue(58, delay*60);
						try {
							Thread.sleep(100);// sleep 100ms between set command
						} catch (Exception e) {
						}
						//set restart time
						setValue(59, (delayOn+delay)*60);
					} catch (Exception e) {
						Debug.out("SET_SHUTDOWN_RESTART error:"+e.toString()+" messageString:"+messageString);
					}
				}
				break;
			case 14:
				messageString = getCmdString();
				setValue(3, 3);
				break;
			case 16:
				    messageString = getCmdString();
					sParam = getParamFromCommand(messageString,cmdIndex);
					// Only parameter "B" is acted on; readParam is set either way so the stored
					// values are read back.
					if ("B".equals(sParam)) {
						setValue(116,2);
					}
					readParam=true;
					break;
			case 17:
					messageString = getCmdString();
					sParam = getParamFromCommand(messageString,cmdIndex);
					if ("B".equals(sParam)) {
						setValue(116,1);
					}
					readParam = true;
					break;
			case 31:
			case 32:
			case 33:
			case 35:
			case 187:
			case 189:
			case 191:
			case 193:
			case 195:
			case 197:
			case 199:
			case 201:
					// getHIDId maps the command to its HID id, and commands with no entry are
					// skipped.
					messageString=getCmdString();
					param=getIntFromCommand(messageString,cmdIndex);
					hidDataId=getHIDId(cmdIndex);
					if(hidDataId!=-1){
						setValue(hidDataId,param);
					}
					readParam=true;
					break;
			case 34:
					messageString=getCmdString();
					sParam = getParamFromCommand(messageString,cmdIndex);
					// G, W and N map to 2, 1 and 0; any other letter sends nothing.
					if ("G".equals(sParam)) {
						param=2;
					} else if ("W".equals(sParam)) {
						param=1;
					} else if ("N".equals(sParam)) {
						param=0;
					}else{
						param=-1;
					}
					hidDataId=getHIDId(cmdIndex);
					if(hidDataId!=-1 && param!=-1){
						setValue(hidDataId,param);
					}
					readParam=true;
					break;
			case 160:
					messageString=getCmdString();
					param=getIntFromCommand(messageString,cmdIndex);
					if(param==1){
						setValue(56, 2);
					}else if(param==0){
						setValue(56, 1);
					}
					readParam=true;
					break;
			default:
					break;
			}
	}
	/**
	 * Failures are only logged and the return code is not checked, so callers keep going after a
	 * rejected set.
	 */
	private void setValue(int id,int value){
		try{
		  int rcode=serial.i_Set(id,value);
		  Debug.out(debugInfo+"HID set " + getXcpPathKey(id)+" value="+value+" result="+rcode);
		}catch (Exception e) {
			Debug.out(debugInfo+"setValue error:"+e.toString());
		}
	}
	private int getIntFromCommand(String cmdString,int cmdIndex){
		String sParam=getParamFromCommand(cmdString,cmdIndex);
		try{
			return Integer.parseInt(sParam);
		}catch (Exception e) {
			return -1;
		}
	}
	/**
	 * Returns the text after the first occurrence of this command's prefix in UpsProt.command;
	 * empty on null or empty input, a missing prefix or any exception such as an index out of
	 * range.
	 */
	private String getParamFromCommand(String cmdString, int cmdIndex) {
		if (cmdString == null || cmdString.length() == 0) {
			return "";
		}
		try {
			String cmd = UpsProt.command[cmdIndex];
			int first = cmdString.indexOf(cmd);
			if (first == -1) {// no command found;
				return "";
			} else {
				return cmdString.substring(first + cmd.length());
			}
		} catch (Exception e) {
			return "";
		}
	}
	private void addCmd(int cmd,int hidId){
		cmdToHIDId.put(new Integer(cmd), new Integer(hidId));
	}
	/**
	 * Most targets (39, 84, 86, 85, 15, 19, 24, 20, 25, 56) are ids read back in refreshHIDParam,
	 * so each set is followed by a reread.
	 */
	private void initCmdToHIDId(){
		addCmd(160, 56);
		addCmd(31, 39);
		addCmd(32, 84);
		addCmd(33, 86);
		addCmd(34, 85);
		addCmd(35, 15);
		addCmd(187,17);
		addCmd(195,22);
		addCmd(189,16);
		addCmd(197,21);
		addCmd(191,19);
		addCmd(199,24);
		addCmd(193,20);
		addCmd(201,25);
	}
	private int getHIDId(int cmd){
		Integer id= (Integer)cmdToHIDId.get(new Integer(cmd));
		if(id==null){
			return -1;
		}
		return id.intValue();
	}
	//get UPS working mode
	private void getWorkingMode() throws Exception {
		// Stays -1 unless a flag matches; id 90 true gives 2 and sets status bit 64, id 89 value 2
		// gives 7, id 93 true gives 8, and later matches override earlier ones.
		int workMode = -1;
		int rcode = getData(90);
		if(rcode==0){
			if (data.getBooleanValue()) {
				workMode =2;
				setStatus(64);
			}else{
				clearStatus(64);
			}
		}
		rcode = getData(89);
		if (rcode==0 && data.getLongValue() == 2) {
			workMode = 7;
		}
		rcode = getData(93);
		if(rcode==0 && data.getBooleanValue() == true){
			workMode = 8;
		}
		util.cclsetUPSInfoData(Monitor1.osName, 743, workMode,
				"", -1, cclportIndex, upsCounter, -1, 0);
	}
	private String getXcpPathKey(int id){
		return HidConst2XcpPath.getXcpPathKey(id);
	}
}
