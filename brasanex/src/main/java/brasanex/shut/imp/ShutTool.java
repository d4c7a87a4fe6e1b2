package brasanex.shut.imp;

public class ShutTool {
	//HID class descriptor type
	public final static int descHid = 0x21;
}
