/*
 * Contract for objects that move toward a settable target at a speed.
 */
package muyo.ottomans;

public interface Mobile {
	public boolean isMoving();
	public float getSpeed();
	public void setTargetPosition(float x,float y);
	public Position getTargetPosition();
}
