/*
 * Serializable float coordinate pair, which Producer buildings use as rally points.
 */
package muyo.ottomans;

import java.io.Serializable;

public class Position implements Serializable{
	
	public float x = -1, y = -1;
	
	public Position(float x, float y){
		this.x = x;
		this.y = y;
	}
}
