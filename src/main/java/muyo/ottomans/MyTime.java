package muyo.ottomans;

import java.io.Serializable;

/**
 * Game time as seconds, minutes and hours. Serializable, so it can be saved with the game.
 */
public class MyTime implements Serializable {

	public int seconds, minutes, hours;

	public MyTime(int seconds, int minutes, int hours) {
		this.seconds = seconds;
		this.minutes = minutes;
		this.hours = hours;
	}
}
