/*
 * A stationary attackable structure with 1000 health that scales incoming damage by its type and
 * cannot move. takeStep only counts down the health-bar timer set by hits and heals. die releases
 * attackers and sets state 3 but records no death time.
 */
package muyo.ottomans;

import java.util.ArrayList;

public class Building extends Unit implements Attackable  {	
	
	public float health = 1000;
	public ArrayList<Attacker> attackers = new ArrayList<Attacker>();
	public int dyingFrameCount = 2;
	public int atDyingFrame = 0;
	public float maxHealth = 1000;
	public int healthBarShowDuration = 8;
	public int attackedWhen=0;

	public Building(String name,float x,float y, int team) {
		super(name,x,y);
		this.radius=80;
		this.imageWidth=250;
		this.imageHeight=250;
		this.team=team;
		state=0;
		this.type=8;
	}

	@Override
	public int getImage(float zoomFactor) {
		
		return R.drawable.ottoman_capitol;
	}

	
	@Override
	public void receiveDamage(float damage, int damageType) {
		if (!died){
			
			attackedWhen=healthBarShowDuration;
			if (health > 0){
				// buildings take reduced damage from everything but damage type 1
				if (damageType == MyView.DAMAGETYPE_SIEGE) {
					health -= damage;
				}
				else if (damageType == MyView.DAMAGETYPE_SWORD) {
					// Sword hits are divided by 8, so 40 sword damage removes 5 health. Explosions
					// remove a quarter of the damage and other types a sixteenth.
					health -= damage/8;
				}
				else if (damageType == MyView.DAMAGETYPE_EXPLOSION) {
					health -= damage/4;	
				}
				else {
					health -= damage/16;
				}
				if (health < 0.1f){
					die();
				}
			}			
		}
	}
	public void die(){

		died = true;
		releaseAllAttackers();
		state = 3;		
	}

	@Override
	public float getHealth() {
		return health;
	}

	@Override
	public void registerAttacker(Attacker attacker) {
		attackers.add(attacker);	
	}

	@Override
	public void releaseAttacker(Attacker attacker) {
		attackers.remove(attacker);
	}

	@Override
	public float getMaxHealth() {
		return maxHealth;
	}

	@Override
	public boolean isAttackedLately() {
		return attackedWhen>0;
	}

	public void takeStep() {
		
		
		if (attackedWhen > 0)
			attackedWhen--;
		
	}

	/**
	 * A new (-1,-1,-1) time is returned on every call, since buildings keep no time of death.
	 */
	@Override
	public MyTime getTimeOfDeath() {
		return new MyTime(-1,-1,-1);
	}

	@Override
	public void releaseAllAttackers() {
		for (int i=0; i<attackers.size(); i++) {
			attackers.get(i).stopAttacking();
		}
		attackers.clear();
	}

	/**
	 * There is no died check here. The health bar timer is restarted only when the result does not
	 * exceed maxHealth, so a heal that has to be clamped shows no bar.
	 */
	@Override
	public void receiveHealing(float amount) {
		this.health += amount;
		if (this.health > this.maxHealth){
			this.health = this.maxHealth;
		}
		else {
			attackedWhen = healthBarShowDuration;
		}
	}
	
	
	
}
