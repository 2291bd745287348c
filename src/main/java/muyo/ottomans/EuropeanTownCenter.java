/*
 * Reuses EuropeanCapitol behaviour but resets its health, size, footprint and healing values. It
 * picks capitol images by zoom and by remaining health.
 */
package muyo.ottomans;

public class EuropeanTownCenter extends EuropeanCapitol {

	
	public EuropeanTownCenter(String name, float x, float y, int team) {
		super(name, x, y, team);
		this.type = 10;
		// maxHealth is copied from the new health, so the building starts at full health (4000).
		this.health = 4000f;
		this.maxHealth = this.health;
		this.imageWidth = 246f;
		this.imageHeight = 194f;
		this.radius = 80f;
		this.placementFactorY = 30;
		this.healingRadius = 400f;
		this.healthRewardPerSecond = 5f; 
	}
	
	
	@Override
	public int getImage(float zoom) {
		// At zoom below 1, a dead building or one with health at or below 0 keeps this destroyed
		// _l default.
		int toReturn = R.drawable.european_capitol_destroyed_l;
		if (zoom < 1) {
			if (!this.died) {
				if (health > maxHealth/3) {
					toReturn = R.drawable.european_capitol_l;
				} else if (health > 0) {
					toReturn = R.drawable.european_capitol_damaged_l;
				}
			}
		} else {
				// At full zoom each case is set explicitly: dead, above one third (above about
				// 1333 of 4000), above 0, or destroyed otherwise.
				if (this.died) {
					toReturn = R.drawable.european_capitol_destroyed;
				} else if (health > maxHealth/3) {
					toReturn = R.drawable.european_capitol;
				} else if (health > 0) {
					toReturn = R.drawable.european_capitol_damaged;
				} else {
					toReturn = R.drawable.european_capitol_destroyed;
				}
			
		}
		return toReturn;
	}
}
