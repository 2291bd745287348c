/*
 * A contract for anything that can be hit: it tracks its attackers, takes damage and healing,
 * dies, and reports its health and time of death.
 */
package muyo.ottomans;

public interface Attackable {

	public void registerAttacker(Attacker attacker);
	public void releaseAttacker(Attacker attacker);
	public void releaseAllAttackers();
	public void receiveDamage(float damage,int damageType);
	public void receiveHealing(float amount);
	public void die();
	public float getHealth();
	public float getMaxHealth();
	public boolean isAttackedLately();
	public MyTime getTimeOfDeath();
	
}
