/*
 * Stationary building that shoots flaming arrows at one target. attack() accepts a target only
 * while the tower is alive and the target is in range, and registers the tower as that target's
 * attacker. Each takeStep drops the target if it has left gameUnits, joined this team, moved out
 * of range or fallen below 0.1 health. Both stopAttacking methods undo the registration and set
 * state back to 0.
 */
package muyo.ottomans;

/**
 * Represents the tower made by the Ottomans, which can hurt incoming enemies.
 * 
 */
public class OttomanTower extends Building implements Attackable, Attacker{
	public int stance ;
	public Attackable targetUnit = null;
	public float range = 600;
	
	public int hitFrameCount = 20, atHitFrame = 0, hitMomentFrame = 9;
	public float damagePerSecond = 10;
	/**
	 * Damage per arrow is computed once at construction, because one arrow fires per hitFrameCount
	 * steps. If frameRate were 30, each arrow would deal 10/30*20 ≈ 6.67. Changing damagePerSecond
	 * later does not update it.
	 */
	public float damage = (damagePerSecond/GameActivity.frameRate)*hitFrameCount;
	public OttomanTower(String name, float x, float y, int team){
		super(name,x,y,team);
		health = 2000;
		maxHealth = health;
		direction = 1;
		radius = 40;
		type = 7;
	}
	
	public void takeStep() {
		
		if(targetUnit != null && !MyView.theGame.gameUnits.contains(targetUnit)){
			stopAttacking(targetUnit);
		}
		else if(targetUnit != null && ((Unit)targetUnit).team == team)
			stopAttacking();
		else{
			if(!(targetUnit == null || died)){
				float xDist = ((Unit)targetUnit).x - x;
				float yDist = ((Unit)targetUnit).y - y;
				float totalDist = (float)Math.sqrt((xDist*xDist) + (yDist*yDist));
				if(totalDist < range){
					state = 2;
					// Only one step of each 20-step cycle fires, so an in-range target gets one
					// arrow every 20 steps.
					if(atHitFrame == hitMomentFrame){
						Arrow a = new Arrow(x,y-imageHeight/2,((Unit)targetUnit).x,((Unit)targetUnit).y - ((Unit)targetUnit).imageHeight/2,targetUnit,damage);
						a.flaming = true;
						MyView.theGame.registerArrow(a);
					}
				}
				else{
					stopAttacking(targetUnit);
				}
			}
			// The hit counter advances only while attacking, and stopping does not reset it.
			if(state == 2){
				atHitFrame = (atHitFrame+1)%hitFrameCount;
			}
			if(attackedWhen > 0)
				attackedWhen--;
			if(targetUnit != null && targetUnit.getHealth() < 0.1f){
				stopAttacking(targetUnit);
			}				
		}
	}

	public float getDamage() {
		return damage;
	}


	public int getImage(float zoomFactor) {
		int i = R.drawable.ottoman_tower_destroyed;
	
		
		if(zoomFactor < 1)
		{
			if(!died)
			{
				if(health > maxHealth/3)
					i = R.drawable.ottoman_tower_l;
				else if(health > 0)
					i = R.drawable.ottoman_tower_damaged_l;
				
			}
		}
		else
		{
			if(!died)
			{
				
				if(health > maxHealth/3)
					i = R.drawable.ottoman_tower;
				else if(health > 0)
					i = R.drawable.ottoman_tower_damaged;
				
			}
		}
		
		return i;
	}
	public void attack(Attackable tu) {
		// Requests for a dead tower or an out-of-range target are ignored without effect.
		if(!died && !(health < 0) && !(MyView.distanceOfUnits(this,(Unit)tu)> range)){
			if(targetUnit != null){
				stopAttacking(targetUnit);
			}
			tu.registerAttacker(this);
			targetUnit = tu;
		}
		
	}
	public void stopAttacking(Attackable vic) {
		// Even when vic is not the current target, the call still reaches stopAttacking(), which
		// clears whatever target remains.
		if(vic == (this.targetUnit)){
			targetUnit.releaseAttacker(this);
			targetUnit = null;
			state = 0;
		}
		stopAttacking();
	}

	public void stopAttacking() {
		if(targetUnit != null){
			targetUnit.releaseAttacker(this);
			targetUnit = null;
		}
		state = 0;
	}

	public void setTargetChasing(boolean b) {
		// non-mobile unit
	}

	public float getAggressionDistance() {
		return range;
	}

	public boolean hasTarget() {
		return (targetUnit != null);
	}

	public void setStance(int stance) {
		this.stance = stance;
	}
	public int getStance(){
		return stance;
	}

	public float getDefensiveAggressionDistance() {
		return range;
	}

	


}
