package monitor1.log;

public class Debug {
	//writes one log line to standard output
	public static void out(String s) {
		System.out.println(s);
	}
}
