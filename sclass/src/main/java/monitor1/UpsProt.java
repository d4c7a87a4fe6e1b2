package monitor1;

/**
 * The command prefix of each command index; the parameter follows the prefix.
 */
public class UpsProt {
	public static final String[] command = new String[202];
	static {
		command[16] = "PE"; //enable a flag, B the battery alarm beeper
		command[17] = "PD"; //disable a flag
		command[160] = "BZ"; //beeper 1 or 0
		for (int i = 31; i <= 35; i++)
			command[i] = "S" + i + "=";
		for (int i = 187; i <= 201; i++)
			command[i] = "S" + i + "=";
	}
}
