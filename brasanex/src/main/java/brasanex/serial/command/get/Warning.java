package brasanex.serial.command.get;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import brasanex.serial.imp.CDataBuffer;

/**
 * table1 and table3 are shared single instances; subclasses fill table with keys mapped to
 * IWarning handlers.
 */
abstract class Warning {
	//map for the warning conntrol.
	protected Map table=new HashMap();
	static private Warning table1=new WarningTable1();
	static private Warning table3=new WarningTable3();
	
	public static Warning table1(){
		return table1;
	}
	public static Warning table3(){
		return table3;
	}
	//interface entry for diff warning method.
	protected abstract Set getWarning(String strWarning,String pi);
	//set or clear each warning of the table according to the warning string.
	public void processWarning(CDataBuffer deviceData,String strWarning){
		//get the current warning key
		Set curWarns = getWarning(strWarning,deviceData.getPi());
		//dump all the warning according to table.
		//search each warning and call it 's own method to process
		Set constKeys= table.keySet();
		// Every key in table is visited on each call and is either set or cleared. Keys returned
		// by getWarning that are not in table are ignored. HashMap order is unspecified, so
		// handlers must not depend on one another.
		Iterator it= constKeys.iterator();
		while(it.hasNext()){
			Object constKey= it.next();
			IWarning warning = (IWarning)table.get(constKey);
			if(curWarns.contains(constKey))//if there is the warning then process it
				warning.processWarning(deviceData,true);
			else
				warning.processWarning(deviceData,false);
		}
	}
	
	/**
	 * Needs words to hold at least startIndex+4 entries. For example, {"00","12","--","3A"} gives
	 * "12 3A", and four skipped words give "00".
	 */
	public String getFaultCode(String[] words,int startIndex)
	{
		String fault="";
		//get the fault code.
		for(int i=0;i<4;i++)
		{
			String temp=words[startIndex+i];
			if(temp.equals("00"))
				continue;
			if(temp.equals("--"))
				continue;
			if(fault.length()>0)//seperate the values
				fault+=" ";
			fault +=temp;
		}
		//if has no valid fault then set to "00"
		if(fault.length()==0)
			fault="00";
		return fault;
	}

	public String getFaultCode(String strFault)
	{
		String faultCode;

		// Removes spaces and pads on the right with '0' to at least 8 characters, so "12 3A" gives
		// "123A0000"; longer codes are kept whole.
		faultCode = strFault.replaceAll(" ", ""); 

		while (faultCode.length() < 8)
		{
			faultCode += "0";
		}
		return faultCode;
	}

	//the interface of deal with one Warning
	protected interface IWarning{
		void processWarning(CDataBuffer deviceData,boolean addEvent);//add one event according to warning
	}
	//process the battery warning
	protected class BatStatus implements IWarning{
		private int batstatus;
		public BatStatus(int batstatus){
			this.batstatus = batstatus;
		}
		public void processWarning(CDataBuffer deviceData,boolean addEvent){
			if(addEvent){
				deviceData.setBatstatus(batstatus);
			}else{
				deviceData.clearBatstatus(batstatus);
			}
		}
	}
	
	//process the ACFail
	protected class ACFail implements IWarning{
		public void processWarning(CDataBuffer deviceData,boolean addEvent){
			if(addEvent){
				// Both branches write the flag, so each call fully sets the AC-fail state to 1 or
				// 0.
				deviceData.setACFail(1);
			}else{
				deviceData.setACFail(0);
			}
		}
	}
	
	//process the general warning
	protected class GenWarning implements IWarning{
		private Integer warningIndex;
		public GenWarning(Integer warningIndex){
			this.warningIndex = warningIndex;
		}
		public void processWarning(CDataBuffer deviceData,boolean addEvent){
			if(addEvent){
				deviceData.addEvent(warningIndex);
			}else{
				deviceData.removeEvent(warningIndex);
			}
		}
	}
}
