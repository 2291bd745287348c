package muyo.ottomans;

import java.io.Serializable;

/**
 * Base of every unit, building, rock and tree on the map. Serializable, so gameUnits can be
 * saved. Units sort by map y, so the ones further up are drawn first and the nearer ones over
 * them.
 */
public abstract class Unit implements Serializable, Comparable<Unit> {

	public String name = "";
	public float x = 0, y = 0;
	public float radius = 40;
	public float imageWidth = 100, imageHeight = 100;
	public float placementFactorY = 0;
	public int state = 0;
	public int team = 0;
	public int type = 0;
	public int direction = 0;
	public int squad = 0;
	public boolean died = false;

	public Unit() {
	}

	public Unit(String name, float x, float y) {
		this.name = name;
		this.x = x;
		this.y = y;
	}

	/**
	 * Returns the drawable id for this zoom.
	 */
	public abstract int getImage(float zoomFactor);

	/**
	 * Called once every step. A unit that does not act does nothing.
	 */
	public void takeStep() {
	}

	@Override
	public int compareTo(Unit other) {
		return Float.compare(y, other.y);
	}
}
