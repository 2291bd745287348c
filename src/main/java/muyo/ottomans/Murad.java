/*
 * Murad is a heavily armoured swordsman unit with a timed area-heal skill. The constructor scales
 * the inherited stats and derives damage per hit from damage per second. takeStep counts down two
 * timers on each step. speakTime throttles the voice lines in the say methods and receiveDamage,
 * and defneClickTime gates useDefneLeaf and drives the cooldown ratio. getImage returns only the
 * shadow, while getExtraImage picks the body frame from the state, the frame counters, the
 * direction and the zoom.
 */
package muyo.ottomans;

public class Murad extends OttomanSwordsman implements MultipleImaged, Skilled {
	
	/**
	 * The say methods play a sound only while this is zero, then set it to longestSpeechTime, so
	 * voice lines are spaced that many steps apart.
	 */
	int speakTime = 0;
	int longestSpeechTime = 50;
	
	float defneHealRadius = 220;
	float defneHealAmount = 250;
	int defneClickTime = 0;
	/**
	 * Cooldown length in steps; defneClickTime counts down from it to zero.
	 */
	final int defneClickTimeMax = 1350;
	
	public Murad(String initName, float initX, float initY, int initTeam) {
		super(initName, initX, initY, initTeam);
		
		maxHealth *= 4;			
		health *= 4;
		
		damagePerSecond = 60;
		
		dyingFrameCount = 20;
		
		speed *= 1.2f;
		
		imageWidth = 134;
		imageHeight = 134;
		
		grade = 1;
		// Starts at grade 1's threshold of 30 experience.
		experience = getRequiredExperienceForGrade(grade);
				
		type = 11;
		
		walkFrameCount = 28; 
		hitFrameCount = 24;
		// Damage per hit is damage per second times the seconds one hit animation lasts; if
		// frameRate were 30, that gives 60 / 30 * 24 = 48.
		damage = damagePerSecond / GameActivity.frameRate * hitFrameCount;
		hitMomentFrame = 15;
	}
	
	
	@Override
	public void healForOneSecond() {
		if (health < maxHealth)
			health = Math.min(health + maxHealth * (1.0f / 120), maxHealth);
	}
	
	
	@Override
	public void takeStep() {
		super.takeStep();
		
		if (speakTime > 0)
			speakTime--;
		
		if (defneClickTime > 0)
			defneClickTime--;
	}
	
	
	@Override
	public void receiveDamage(float amount, int damageType) {
		// Kept so the quarter-health crossing can be detected after the damage is applied.
		float oldHealth = health;
		
		if (!died) {
			attackedWhen = healthBarShowDuration;
			
			if (health > 0) {
				if (damageType == MyView.DAMAGETYPE_SIEGE)
					health -= amount;
				else if (damageType == MyView.DAMAGETYPE_SWORD) {
					health -= amount;
				}
				// damage type 3 only hurts him by an eighth
				else if (damageType == MyView.DAMAGETYPE_EXPLOSION) {
					health -= amount / 8;
				}
				else if (damageType == MyView.DAMAGETYPE_ARROW)
					health -= amount * 0.75f;
				else
					health -= amount;
				
				if (health < 0.1f) {
					die();
				}
			}
			
			// Fires only on the hit that crosses the threshold; with maxHealth 400, 110 to 90
			// triggers it, but 90 to 80 does not.
			if (oldHealth > maxHealth * 0.25f && health < maxHealth * 0.25f) {
				MainMenu.sounder.playHalilHelp();
				speakTime = longestSpeechTime;
			}
			
			// Only a surviving, aggressive, idle unit with no target strikes back.
			if (!died && stance == Attacker.STANCE_AGGRESSIVE && state == 0 && targetUnit == null)
				attackClosestEnemy();
		}
	}
	

	@Override
	public int getImage(float currentZoom) {
		int imageToShow = R.drawable.empty;

		// no shadow while dying or dead
		if (state == 4 || state == 3) {
			imageToShow = R.drawable.empty;
		} else {
			if (direction == 0) {
				imageToShow = R.drawable.murad_shadow_flipped;
			} else
				imageToShow = R.drawable.murad_shadow;
		}

		return imageToShow;
	}
	
	@Override
	public int getCurrentGrade() {
		return grade;
	}
	
	@Override
	public int getMaxGrade() {
		return 5;
	}

	@Override
	public int getExperience() {
		return experience;
	}
	
	@Override
	public int getRequiredExperienceForGrade(int grade) {
		return grade == 0 ? 0 : grade == 1 ? 30 : grade == 2 ? 90 : 
			grade == 3 ? 180 : grade == 4 ? 360 : grade == 5 ? 600 : 50000;
	}
	
	@Override
	public void upGrade() {
		grade++;
		
		// Scaling both values keeps the current health ratio unchanged.
		maxHealth *= 1.25f;
		health *= 1.25f;
		
		damage *= 1.2f;
		speed *= 1.1f;
		
		MyView.theGame.registerAnim(new UpgradeAnimPurple(x, y - imageHeight / 2));
	}
	
	@Override
	public void sayReady() {
		if (speakTime == 0) {
			speakTime = longestSpeechTime;
			
			if (state == 2)
				MainMenu.sounder.playHalilFighting();
			else
				MainMenu.sounder.playHalilSelect();	
		}
	}
	
	@Override
	public void sayOk() {
		if (speakTime == 0) {
			speakTime = longestSpeechTime;
			
			MainMenu.sounder.playHalilMove();
		}
	}
	
	@Override
	public void sayAttack() {
		if (speakTime == 0) {
			speakTime = longestSpeechTime;
			MainMenu.sounder.playHalilAttack();
		}
	}
	
	@Override
	public void sayDie() {
		MainMenu.sounder.playHalilDie();
	}


	@Override
	public int getExtraImageCount() {
		return 1;
	}


	@Override
	public int getExtraImage(int number) {
		int imageToShow = R.drawable.empty;
		
		if (number == 0) {
			// each animation frame has 4 image variants: normal, flipped, small flipped, small
			if (state == 4)
				imageToShow = R.drawable.murad_dying_04;
			else if (state == 1)
				imageToShow = R.drawable.murad_moving_01 + (atWalkFrame / 4) * 4;
			else if (state == 3)
				imageToShow = R.drawable.murad_dying_00 + (atDyingFrame / 4) * 4;
			else if (state == 2)
				imageToShow = R.drawable.murad_hitting_00 + (atHitFrame / 3) * 4;
			else
				imageToShow = R.drawable.murad_standing_00;
			
			// pick the variant for direction and zoom
			if (direction == 0) {
				// Direction 0 uses +1 at normal zoom and +2 when zoomed out; the other direction
				// uses +0 or +3.
				if (MyView.theGame.zoomFactor < 1)
					imageToShow += 2;
				else
					imageToShow++;
			} else {
				if (MyView.theGame.zoomFactor < 1)
					imageToShow += 3;
			}
		}
		
		return imageToShow;
	}


	@Override
	public int getSkillButtonCount() {
		return 1;
	}


	@Override
	public int getSkillButtonImage(int number) {
		return R.drawable.murad_heal_button;
	}


	@Override
	public void skillButtonPressed(int number) {		
		// Only button 0 is counted, but numbers 1 to 3 still trigger voice lines.
		if (number == 0)
			useDefneLeaf();
		else if (number == 1)
			sayOk();
		
		if (number == 2)
			sayReady();
		if (number == 3)
			sayDie();
	}
	
	
	
	public void useDefneLeaf() {
		// heals the team around him and himself, then starts the cooldown
		if (defneClickTime == 0) {
			MyView.theGame.healPeopleInsideArea(x, y, defneHealRadius, team, defneHealAmount, false, false);
			// Adds maxHealth / 3 minus defneHealAmount; for example, maxHealth 1200 adds 150.
			receiveHealing(maxHealth / 3 - defneHealAmount);
			
			defneClickTime = defneClickTimeMax;
		}
	}
	
	@Override
	public float getSkillButtonCooldownRatio(int number) {		
		// Falls from 1 right after use to 0 when ready; 675 steps left gives 0.5.
		return (number == 0) ? defneClickTime / (float) defneClickTimeMax : 0;
	}

}
