package brasanex.serial.imp;

import java.util.HashSet;
import java.util.Set;

/**
 * The data of one serially connected UPS that the warning handlers change.
 */
public class CDataBuffer {
	private String pi;
	private int batstatus;
	private int acFail;
	//active warning event ids
	private Set events = new HashSet();

	public CDataBuffer(String pi) {
		this.pi = pi;
	}
	public String getPi() {
		return pi;
	}
	public void setBatstatus(int bit) {
		batstatus |= bit;
	}
	public void clearBatstatus(int bit) {
		batstatus &= ~bit;
	}
	public int getBatstatus() {
		return batstatus;
	}
	public void setACFail(int acFail) {
		this.acFail = acFail;
	}
	public int getACFail() {
		return acFail;
	}
	public void addEvent(Integer eventId) {
		events.add(eventId);
	}
	public void removeEvent(Integer eventId) {
		events.remove(eventId);
	}
	public Set getEvents() {
		return events;
	}
}
