/*
 * A slow, long-range siege unit built on OttomanArcher whose constructor replaces the archer's
 * stats. getImage picks walk and dying frames by facing, and takeStep keeps the long reload
 * counter running between shots. receiveDamage scales damage by type and can start a
 * counterattack. fire launches a Ball toward the target along with muzzle and flame animations and
 * a sound.
 */
package muyo.ottomans;

public class Cannon extends OttomanArcher implements Mobile, Attacker, Attackable, MultipleImaged {
	

	float damageRadius = 120;
	
	
	public Cannon(String nam, float x, float y, int team) {
		super(nam,x,y,team);
		this.health = 200;
		this.maxHealth = 200;
		this.range = 690;
		this.agressionDistance = this.range;
		this.walkFrameCount = 16;
		this.dyingFrameCount = 8;
		this.hitFrameCount = 250;
		this.hitMomentFrame = 10;
		this.speed = 0.7f;
		this.radius = 50;
		imageWidth=150;
		imageHeight=75;
		damagePerSecond=20;
		// Per-shot damage is damagePerSecond scaled by one hit cycle, which is hitFrameCount
		// frames at GameActivity.frameRate.
		damage = damagePerSecond/ GameActivity.frameRate * hitFrameCount;
		type = 5;
	}
	
	
	/**
	 * Direction 0 uses the flipped sprites. The 16 walk frames map four at a time onto four
	 * images, and the 8 dying frames map two at a time onto four. In direction 1, the first walk
	 * group keeps the default cannon image.
	 */
	public int getImage(float zoomFactor){
		
		int imageId = R.drawable.cannon;
		
		if (direction == 0) {
			if (state==1) {
				if (atWalkFrame/4==0)
					return R.drawable.cannon_flipped;
				else if (atWalkFrame/4==1)
					return R.drawable.cannon_move2_flipped;
				else if (atWalkFrame/4==2)
					return R.drawable.cannon_move3_flipped;
				else if (atWalkFrame/4==3)
					return R.drawable.cannon_move4_flipped;
			}
			else if (state==3){
				if (atDyingFrame/2==0) {
					return R.drawable.cannon_die1_flipped;
				} else if (atDyingFrame/2==1) {
					return R.drawable.cannon_die2_flipped;
				} else  if (atDyingFrame/2==2) {
					return R.drawable.cannon_die3_flipped;				
				} else if (atDyingFrame/2==3) {
					return R.drawable.cannon_die4_flipped;
				}
			}
			else if (state==4)
				return R.drawable.cannon_die4_flipped;
			return R.drawable.cannon_flipped;
		}
		else {
			if (state==1) {
				if (atWalkFrame/4==0);
				else if (atWalkFrame/4==1)
					imageId =  R.drawable.cannon_move2;
				else if (atWalkFrame/4==2)
					imageId =  R.drawable.cannon_move3;
				else if (atWalkFrame/4==3)
					imageId =  R.drawable.cannon_move4;
			}
			else if (state==3){
				if (atDyingFrame/2==0) {
					imageId =  R.drawable.cannon_die1;
				} else if (atDyingFrame/2==1) {
					imageId =  R.drawable.cannon_die2;
				} else  if (atDyingFrame/2==2) {
					imageId =  R.drawable.cannon_die3;				
				} else if (atDyingFrame/2==3) {
					imageId =  R.drawable.cannon_die4;
				}
			}
			else if (state==4)
				imageId =  R.drawable.cannon_die4;
			return imageId;
		}
	}

	public void takeStep() {
		
		super.takeStep();
		// This applies only while alive, outside state 2, and after the firing moment. The modulo
		// turns 249 into 0, which ends the 250-frame cycle.
		if (!died && state != 2 &&
				atHitFrame>hitMomentFrame &&
				atHitFrame<hitFrameCount){
			//keep the reload cycle running after a shot, even when not attacking:
			atHitFrame = (atHitFrame+1)%hitFrameCount;
		}
	}

@Override
	public void receiveDamage(float damage, int damageType) {
		if (!died){
			
			attackedWhen=healthBarShowDuration;
			if (health > 0){
				// Siege and sword hits apply in full, while explosions and other types apply a
				// fifth, so 50 explosion damage removes 10.
				if (damageType == MyView.DAMAGETYPE_SIEGE) {
					health -= damage;
				}
				else if (damageType == MyView.DAMAGETYPE_SWORD) {
					health -= damage;
				}
				else if (damageType == MyView.DAMAGETYPE_EXPLOSION) {
					health -= damage/5;
				}
				else {
					health -= damage/5;
				}
				if (health < 0.1f){
					die();
				}
			}
			// An idle, aggressive cannon with no target reacts to being hit by attacking the
			// closest enemy.
			if (!died &&
					stance == Attacker.STANCE_AGGRESSIVE && 
					state == 0 &&
					this.targetUnit == null){
				
				attackClosestEnemy();
				
			}
		}

	}

	/**
	 * Thresholds are 0, 20, 60 and 120 for grades 0 to 3, then 120 times the grade, so grade 4
	 * needs 480.
	 */
	@Override
	public int getRequiredExperienceForGrade(int grade) {
		if (grade==0) return 0;
		else if (grade==1) return 20;
		else if (grade==2) return 60;
		else if (grade==3) return 120;
		else return 120*grade;
	}


	/**
	 * Empty bodies: the cannon plays no voice line for these events.
	 */
	public void sayReady() {
	}

	public void sayOk() {
	}

	public void sayAttack() {
	}

	public void sayDie() {
	}	
	

	/**
	 * targetUnit is cast to Unit, so the target must be a Unit. The ball flies from the cannon's
	 * mid-height to the target's mid-height.
	 */
	@Override
	public void fire() {
		MyView.theGame.registerBall(new Ball(x,y-imageHeight/2,((Unit)this.targetUnit).x,((Unit)this.targetUnit).y - ((Unit)this.targetUnit).imageHeight/2,
				this.targetUnit,damage,damageRadius));
		
		MainMenu.sounder.playCannonFire();
		float fireAnimX = x;
		float flameAnimX = x;
		// For a width of 150, the offset is about 42.9. The smoke goes ahead of the facing side
		// and the flame behind it, both 52.5 above y.
		if (this.direction == 1) {
			fireAnimX += this.imageWidth/3.5f;
			flameAnimX -= this.imageWidth/3.5f;
		}
		else {
			fireAnimX -= this.imageWidth/3.5f;
			flameAnimX += this.imageWidth/3.5f;
		}
		Anim cannonfire = new Anim(fireAnimX,y-this.imageWidth*0.35f);
		cannonfire.width = 120;
		cannonfire.height = 120;
		MyView.theGame.registerAnim(cannonfire);
		Anim flame = new SlowFlame(flameAnimX,y-this.imageWidth*0.35f);
		MyView.theGame.registerAnim(flame);
		
		// In hold-ground stance, chasing stops after each shot, so the cannon fires from where it
		// stands.
		if (this.stance == Attacker.STANCE_HOLD_GROUND) {
			this.chasingTarget=false;
		} 
	}


	@Override
	public int getExtraImageCount() {
		return 1;
	}


	/**
	 * Only index 0 of a living cannon gets a team flag matching its facing. Any other case returns
	 * the empty image.
	 */
	@Override
	public int getExtraImage(int extraImageNumber) {
		if (extraImageNumber == 0 && !died) { 
			if (team == MyView.TEAM_PLAYER){
				return direction==1 ? R.drawable.cannonflag_player : R.drawable.cannonflag_player_flipped;
			}
			else if (team == MyView.TEAM_ENEMY){
				return direction==1 ? R.drawable.cannonflag_enemy : R.drawable.cannonflag_enemy_flipped;
			}
		} 
			return R.drawable.empty;
	}

		

}
