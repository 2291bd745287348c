/*
 * Holds one serializable on-screen message, with a type, its text and an age counter that starts
 * at 0.
 */
package muyo.ottomans;

import java.io.Serializable;

public class InGameMessage implements Serializable {
	public static int MESSAGE_TYPE_WARNING = 0;
	public static int MESSAGE_TYPE_INFO = 1;
	public static int MESSAGE_TYPE_GAMEEVENT = 2;
	
	public int age = 0;
	/**
	 * Defaults to info, but the constructor always overwrites both type and text.
	 */
	public int type = InGameMessage.MESSAGE_TYPE_INFO; 
	public String text = "";
	public InGameMessage(int type, String text) {
		this.type = type;
		this.text = text;
	}
}
