/*
 * Capitol variant that keeps the parent's behaviour, sets type 6 and picks its sprite from zoom
 * and health.
 */
package muyo.ottomans;

public class EuropeanCapitol extends OttomanCapitol {
	
	public EuropeanCapitol(String n, float x, float y, int team) {

		super(n, x, y, team);
		type = 6;
		
	}
	
	@Override
	public int getImage(float zoom) {
		if (zoom < 1) {
			if (!died) {
				// Intact above a third of maxHealth (above 100 of 300), damaged above zero,
				// otherwise destroyed; died always forces destroyed.
				if (health > maxHealth/3.0F) {
					return (R.drawable.european_capitol_2_l);
				} else if (health > 0)
					return (R.drawable.european_capitol_2_damaged_l);
			}
			return (R.drawable.european_capitol_2_destroyed_l);
		} else {
			if (died)
				return (R.drawable.european_capitol_2_destroyed);
			if (health > maxHealth/3.0F)
				return (R.drawable.european_capitol_2);
			else if (health > 0)
				return (R.drawable.european_capitol_2_damaged);
			else return (R.drawable.european_capitol_2_destroyed);
		}
	
	}
}
