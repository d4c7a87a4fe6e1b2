package upsshare;

public class sutil {
	//non-zero when the bit is set in the status
	public static int sCheckUPSStatus(int status, int bit) {
		return status & bit;
	}
}
