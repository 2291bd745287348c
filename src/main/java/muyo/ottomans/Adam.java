/*
 * A mobile, attackable unit that walks toward a target point, takes damage and healing, keeps a
 * list of its attackers and plays a two-frame dying sequence. setTargetPosition starts or stops
 * movement, and each takeStep then moves it one speed-length along the straight line, asking the
 * shared game for a detour on collision. When health falls below 0.1, die releases the attackers
 * and sets state 3, and later takeStep calls advance that to state 4. attackedWhen counts down
 * once per step and keeps the health bar visible after a hit or a heal.
 */
package muyo.ottomans;

import java.util.ArrayList;

public class Adam extends Unit implements Mobile,Attackable {

	public Position targetPos = new Position(-1,-1);
	//Add or reduce speed:
	public float speed=1.4f;
	public boolean isMoving=false;
	public float health = 100;
	public ArrayList<Attacker> attackers = new ArrayList<Attacker>();
	
	public int dyingFrameCount = 2;
	public int atDyingFrame = 0;
	public float maxHealth = 100;
	public int healthBarShowDuration = 8;
	public int attackedWhen=0;
	public MyTime timeOfDeath = new MyTime(-1,-1,-1);

	
	public Adam(String nam,float x,float y,int team){
		super(nam,x,y);	
		this.team = team;
		this.imageWidth = 100;
		this.imageHeight = 100;
		this.radius = 30;
		this.type = 4;
	}
	
	
	/**
	 * State 3 picks a dying frame by atDyingFrame and state 4 the dead sprite. Any other state, or
	 * a dying frame outside 0 and 1, falls through to the default sprite.
	 */
	public int getImage(float zoomFactor){
		
		
		if (state==3){
			if (atDyingFrame==0){
				return R.drawable.adam_die0;
			}
			else if (atDyingFrame==1)
				return R.drawable.adam_die1;
		}
		else if (state==4){
			return R.drawable.adam_dead;
		}
		
		return R.drawable.roman_swordsman;
	}
	

	
	/**
	 * Dead units ignore new targets. With speed 1.4, a target 1 unit away is already close enough,
	 * so the unit stays idle in state 0 instead of taking a step past it.
	 */
	public void setTargetPosition(float x,float y) {
		
		if (!died){
			targetPos.x=x;targetPos.y=y;
			if (distanceToTarget()>speed) {
				isMoving=true;
				state=1;
			}
			else {
				isMoving=false;
				state = 0;
			}
		}
	}

	
	float distanceToTarget() {
		float xDist = targetPos.x - x;
		float yDist = targetPos.y - y;
		float totalDist = (float)Math.sqrt((xDist*xDist+yDist*yDist));
		return totalDist;
	}


	@Override
	public Position getTargetPosition() {
		return targetPos;
	}


	@Override
	public boolean isMoving() {
		return isMoving;
	}


	@Override
	public float getSpeed() {
		return speed;
	}

	/**
	 * Moves by speed times the unit vector to the target. For example, distances (3, 4) give a
	 * total of 5 and a move of (0.84, 1.12). direction is 1 when the target lies to the right and
	 * 0 otherwise.
	 */
	@Override
	public void takeStep() {
		
		if (isMoving) {
			
			float xDist = targetPos.x-x;
			float yDist = targetPos.y-y;
			
			if (xDist>0) this.direction=1;
			else this.direction=0;
			
			float totalDist = (float)Math.sqrt((xDist*xDist+yDist*yDist));
			float xMovement =  speed * (xDist/totalDist);
			float yMovement = speed * (yDist/totalDist);
			float newX = this.x + xMovement;
			float newY = this.y + yMovement;
			
			//check colision:
			
			Unit collidedUnit = MyView.theGame.collidedWithSomeoneOtherThan(newX, newY, this);
			if (collidedUnit==null){
				this.x = newX;
				this.y = newY;
			}
			else {
				//If collided with someone, find an alternate path:
				Position alternatePosition = MyView.theGame.getAlternatePositionForCollidedUnit(this, collidedUnit,newX, newY);
				this.x=alternatePosition.x;
				this.y=alternatePosition.y;
			}
			
			
			// totalDist is measured before the step, so under 2*speed (2.8) the remaining distance
			// is already below speed, and the unit stops instead of overshooting.
			if (totalDist<speed*2) {
				this.isMoving=false;
				state = 0;
			}
			else {
				state=1;
			}
			
		}

		else if (state == 3){
			if (atDyingFrame == dyingFrameCount-1)
				state = 4;
			else
				atDyingFrame++;
		}
		
		if (attackedWhen > 0)
			attackedWhen--;
		
		
	}



	/**
	 * Records the death time from the view's clock and moves the target off the map to (-1,-1). It
	 * frees attackers before entering state 3.
	 */
	@Override
	public void die(){

		died = true;
		timeOfDeath = new MyTime(MyView.seconds,MyView.minutes,MyView.hours);
		isMoving = false;
		targetPos.x = -1;
		targetPos.y = -1;
		releaseAllAttackers();
		state = 3;		
	}

	


	/**
	 * damageType does not change the amount here. Health 5 hit for 5 drops to 0, which is under
	 * 0.1, so die runs at once.
	 */
	@Override
	public void receiveDamage(float damage, int damageType) {

		if (!died){
			
			attackedWhen=healthBarShowDuration;
			
			if (health > 0){
				health -= damage;	
				if (health<0.1f){
					die();
				}
			}				
		}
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



	@Override
	public MyTime getTimeOfDeath() {
		return this.timeOfDeath;
	}



	/**
	 * Notifies each attacker through stopAttacking() before emptying the list.
	 */
	@Override
	public void releaseAllAttackers() {
		for (int i=0; i<attackers.size(); i++) {
			attackers.get(i).stopAttacking();
		}
		attackers.clear();
	}


	/**
	 * Healing happens only below maxHealth and is clamped afterwards, so health 95 healed by 10
	 * ends at 100. The heal animation is placed half an image width above the unit.
	 */
	@Override
	public void receiveHealing(float amount) {
		
		if (this.health<maxHealth) {
			this.health += amount;
			attackedWhen=healthBarShowDuration;
			Anim healAnim = new HealAnim(x,y - this.imageWidth/2);
			healAnim.width = (int)this.imageWidth;
			healAnim.height = (int)this.imageHeight;
			MyView.theGame.registerAnim(healAnim);
			if (health > maxHealth){
				health = maxHealth;
			}
		}
		
	}
	
	

	
}
