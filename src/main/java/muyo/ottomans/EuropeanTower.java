/*
 * Reuses the tower behaviour from OttomanTower, sets its own type code, and picks an intact,
 * damaged or destroyed image from health, death state and zoom.
 */
package muyo.ottomans;

public class EuropeanTower extends OttomanTower {

	public EuropeanTower(String name, float x, float y, int team) {
		super(name, x, y, team);
		this.type = 7;
	}
	
	@Override
	public int getImage(float zoom) {
		// Starts from the destroyed image, so a dead tower or one with health at or below 0 keeps
		// it; note that this default has no _l variant for low zoom.
		int toReturn = R.drawable.european_tower_destroyed;
		if (zoom < 1) {
			if (!this.died) {
				// Above one third of max health shows the intact image, e.g. above 1000 when the
				// maximum is 3000.
				if (health > maxHealth/3) {
					toReturn = R.drawable.european_tower_l;
				} else if (health > 0) {
					toReturn = R.drawable.european_tower_damaged_l;
				}
			}
		} else {
			if (!this.died) {
				if (health > maxHealth/3) {
					toReturn = R.drawable.european_tower;
				} else if (health > 0) {
					toReturn = R.drawable.european_tower_damaged;
				}
			}
		}
		return toReturn;
	}
}
