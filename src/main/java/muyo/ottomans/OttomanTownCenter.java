/*
 * Gives the Ottoman capitol its own drawables and inherits all behaviour from EuropeanTownCenter.
 */
package muyo.ottomans;

/**
 * Ottoman TownCenter is the same as EuropeanTownCenter but with a different picture.
 * 
 */
public class OttomanTownCenter extends EuropeanTownCenter {
	
	public OttomanTownCenter(String name, float x, float y, int team) {
		super(name, x, y, team);
	}
	
	public int getImage(float zoomFactor) {
		int i = R.drawable.ottoman_capitol_destroyed_l;
	
		
		// A zoom below 1 uses the _l drawables. For example, with maxHealth 3000, health 1000
		// shows damaged, and died or health ≤ 0 shows destroyed.
		if(zoomFactor < 1)
			if(!died)
			{
				if(health > maxHealth/3)
					i = R.drawable.ottoman_capitol_l;
				else if(health > 0)
					i = R.drawable.ottoman_capitol_damaged_l;
				
			}
			else
				i = R.drawable.ottoman_capitol_destroyed_l;
		else
			if(died)
				i = R.drawable.ottoman_capitol_destroyed;
			else if(health > maxHealth/3)
				i = R.drawable.ottoman_capitol;
			else if(health > 0)
				i = R.drawable.ottoman_capitol_damaged;
			else
				i = R.drawable.ottoman_capitol_destroyed;
		
		return i;
	}

}
