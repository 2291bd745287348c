/*
 * Exposes a healer's radius and the health it restores per second.
 */
package muyo.ottomans;

public interface Healer {
	public float getHealingRadius();
	public float getHealthRevardPerSecond();
}
