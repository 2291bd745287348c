/*
 * A contract for units that attack an Attackable. It covers target, chasing and stance control
 * plus damage and aggression ranges, with the two stance values defined below.
 */
package muyo.ottomans;

public interface Attacker {
	
	public static int STANCE_AGGRESSIVE = 0; 
	public static int STANCE_HOLD_GROUND = 2; 

	public void setTargetChasing(boolean tc);
	public boolean hasTarget();
	public void attack(Attackable target);
	public float getDamage();
	public void stopAttacking(Attackable target);
	public void stopAttacking();
	public float getAggressionDistance();
	public void setStance(int stance);
	public int getStance();
	public float getDefensiveAggressionDistance();
	
	
}
