package muyo.ottomans;

/**
 * A falling snowflake at map position x, y with radius r.
 */
public class Snowflake {

	public float x, y, r;

	public Snowflake(float x, float y, float r) {
		this.x = x;
		this.y = y;
		this.r = r;
	}
}
