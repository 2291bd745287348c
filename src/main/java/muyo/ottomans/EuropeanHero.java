/*
 * A hero unit built on the archer, with five times the archer's health, its own damage, speed,
 * image size and grade, and one skill that boosts archers nearby. getImage picks a drawable from
 * direction, zoom, state and the animation counters, using the hero-marked art. The skill goes
 * through skillButtonPressed to boostArchersAroundYou, which sets the cooldown counter
 * boostingClickTime. takeStep counts that counter down once per step, and
 * getSkillButtonCooldownRatio reads it so the button can show how much cooldown is left.
 */
package muyo.ottomans;

public class EuropeanHero extends EuropeanArcher implements Skilled
{
	
	/**
	 * Radius checked against MyView.distanceOfUnits; a living archer of the same team closer than
	 * this gets boosted.
	 */
	float boostingRadius;
	/**
	 * Steps of cooldown still left; 0 means the skill can be used, and takeStep never lets it go
	 * below 0.
	 */
	int boostingClickTime;
	/**
	 * Full cooldown length in steps, set on each use and used as the divisor of the cooldown
	 * ratio.
	 */
	int boostingClickTimeMax;
			
	public EuropeanHero(String nam, float x, float y, int team){
		super(nam, x, y, team);
		
		boostingRadius = 220;
		boostingClickTime = 0;
		boostingClickTimeMax = 1350;
		
		
		// These run after super so they scale the values the archer constructor set, giving the
		// hero five times the archer's health while keeping the current-to-max ratio.
		maxHealth *= 5f;
		health *= 5f;
		
		damagePerSecond = 20;
		// Damage per hit is derived from damagePerSecond, so it must follow that assignment:
		// per-frame damage times the frames a hit takes.
		damage = (damagePerSecond/GameActivity.frameRate)*hitFrameCount;
		speed = 1.8f;
		imageWidth = 110;
		imageHeight = 110;
		

		
		grade = 1;
		// Experience starts at exactly the grade 1 threshold (30), matching grade = 1, so progress
		// to grade 2 counts from there.
		experience = getRequiredExperienceForGrade(1);
		
		type = 11;
	}
	

	
	/**
	 * Picks one of four image sets: direction 0 uses the flipped art, any other direction the
	 * unflipped art, and zoomFactor below 1 picks the "_l" variant. Within each set, state 1
	 * walks, 2 fires, 3 dies and 4 stays dead. Any other state, or a counter past the frames
	 * listed, falls through to the standing image, e.g. atWalkFrame 24 gives 24/4 = 6, which
	 * matches no branch.
	 */
	@Override
	public int getImage(float zoomFactor){
		
		
		if(direction == 0){
			
			// Zoom below 1 selects the "_l" images, so the same frame logic is written out twice
			// per direction.
			if(zoomFactor < 1){
				
				if(state == 1){
					// Each walk image lasts four counter values: atWalkFrame 0-3 shows move0 and
					// 20-23 shows move5.
					if(atWalkFrame/4 == 0){return R.drawable.european_archer_move0_l_flipped_heroed;}
					else if(atWalkFrame/4 == 1){return R.drawable.european_archer_move1_l_flipped_heroed;}
					else if(atWalkFrame/4 == 2){return R.drawable.european_archer_move2_l_flipped_heroed;}
					else if(atWalkFrame/4 == 3){return R.drawable.european_archer_move3_l_flipped_heroed;}
					else if(atWalkFrame/4 == 4){return R.drawable.european_archer_move4_l_flipped_heroed;}
					else if(atWalkFrame/4 == 5){return R.drawable.european_archer_move5_l_flipped_heroed;}
				}
				else if(state == 2){
					// Each firing image lasts two counter values, covering atHitFrame 0-35. Values
					// 2-11 hold firing1, 12-17 hold firing2, and the sequence runs up to firing7
					// and back down to firing3. Only firing1 and firing2 have raised versions,
					// chosen when enemyIsUp is set.
					if(atHitFrame/2 == 0){return R.drawable.european_archer_firing3_l_flipped_heroed;}
					else if(atHitFrame/2 == 1 || atHitFrame/2 == 2 || atHitFrame/2 == 3 || atHitFrame/2 == 4 || atHitFrame/2 == 5){return (enemyIsUp)? R.drawable.european_archer_firing1_up_l_flipped_heroed: R.drawable.european_archer_firing1_l_flipped_heroed;}
					else if(atHitFrame/2 == 6 || atHitFrame/2 == 7 || atHitFrame/2 == 8){return (enemyIsUp)? R.drawable.european_archer_firing2_up_l_flipped_heroed: R.drawable.european_archer_firing2_l_flipped_heroed;}
					else if(atHitFrame/2 == 9){return R.drawable.european_archer_firing3_l_flipped_heroed;}
					else if(atHitFrame/2 == 10){return R.drawable.european_archer_firing4_l_flipped_heroed;}
					else if(atHitFrame/2 == 11){return R.drawable.european_archer_firing5_l_flipped_heroed;}
					else if(atHitFrame/2 == 12){return R.drawable.european_archer_firing6_l_flipped_heroed;}
					else if(atHitFrame/2 == 13){return R.drawable.european_archer_firing7_l_flipped_heroed;}
					else if(atHitFrame/2 == 14){return R.drawable.european_archer_firing6_l_flipped_heroed;}
					else if(atHitFrame/2 == 15){return R.drawable.european_archer_firing5_l_flipped_heroed;}
					else if(atHitFrame/2 == 16){return R.drawable.european_archer_firing4_l_flipped_heroed;}
					else if(atHitFrame/2 == 17){return R.drawable.european_archer_firing3_l_flipped_heroed;}
				}
				else if(state == 3){
					// Each dying image lasts three counter values; atDyingFrame 9-11 already shows
					// the dead image.
					if(atDyingFrame/3 == 0){return R.drawable.european_archer_dying0_l_flipped_heroed;}
					else if(atDyingFrame/3 == 1){return R.drawable.european_archer_dying1_l_flipped_heroed;}
					else if(atDyingFrame/3 == 2){return R.drawable.european_archer_dying2_l_flipped_heroed;}
					else if(atDyingFrame/3 == 3){return R.drawable.european_archer_dead_l_flipped_heroed;}
				}
				else if(state == 4){
					// Once dead, the image stays the same whatever the counters hold.
					return R.drawable.european_archer_dead_l_flipped_heroed;
				}
				
				// Reached for states with no branch and for counters beyond the listed frames.
				return R.drawable.european_archer_l_flipped_heroed;
			}
			else{
				if(state == 1){
					if(atWalkFrame/4 == 0){return R.drawable.european_archer_move0_flipped_heroed;}
					else if(atWalkFrame/4 == 1){return R.drawable.european_archer_move1_flipped_heroed;}
					else if(atWalkFrame/4 == 2){return R.drawable.european_archer_move2_flipped_heroed;}
					else if(atWalkFrame/4 == 3){return R.drawable.european_archer_move3_flipped_heroed;}
					else if(atWalkFrame/4 == 4){return R.drawable.european_archer_move4_flipped_heroed;}
					else if(atWalkFrame/4 == 5){return R.drawable.european_archer_move5_flipped_heroed;}
				}
				else if(state == 2){
					if(atHitFrame/2 == 0){return R.drawable.european_archer_firing3_flipped_heroed;}
					else if(atHitFrame/2 == 1 || atHitFrame/2 == 2 || atHitFrame/2 == 3 || atHitFrame/2 == 4 || atHitFrame/2 == 5){return (enemyIsUp)? R.drawable.european_archer_firing1_up_flipped_heroed: R.drawable.european_archer_firing1_flipped_heroed;}
					else if(atHitFrame/2 == 6 || atHitFrame/2 == 7 || atHitFrame/2 == 8){return (enemyIsUp)? R.drawable.european_archer_firing2_up_flipped_heroed: R.drawable.european_archer_firing2_flipped_heroed;}
					else if(atHitFrame/2 == 9){return R.drawable.european_archer_firing3_flipped_heroed;}
					else if(atHitFrame/2 == 10){return R.drawable.european_archer_firing4_flipped_heroed;}
					else if(atHitFrame/2 == 11){return R.drawable.european_archer_firing5_flipped_heroed;}
					else if(atHitFrame/2 == 12){return R.drawable.european_archer_firing6_flipped_heroed;}
					else if(atHitFrame/2 == 13){return R.drawable.european_archer_firing7_flipped_heroed;}
					else if(atHitFrame/2 == 14){return R.drawable.european_archer_firing6_flipped_heroed;}
					else if(atHitFrame/2 == 15){return R.drawable.european_archer_firing5_flipped_heroed;}
					else if(atHitFrame/2 == 16){return R.drawable.european_archer_firing4_flipped_heroed;}
					else if(atHitFrame/2 == 17){return R.drawable.european_archer_firing3_flipped_heroed;}
				}
				else if(state == 3){
					if(atDyingFrame/3 == 0){return R.drawable.european_archer_dying0_flipped_heroed;}
					else if(atDyingFrame/3 == 1){return R.drawable.european_archer_dying1_flipped_heroed;}
					else if(atDyingFrame/3 == 2){return R.drawable.european_archer_dying2_flipped_heroed;}
					else if(atDyingFrame/3 == 3){return R.drawable.european_archer_dead_flipped_heroed;}
				}
				else if(state == 4){
					return R.drawable.european_archer_dead_flipped_heroed;
				}
				
				return R.drawable.european_archer_flipped_heroed;
			}	
		}
		else{
			// Same layout as the flipped branch above, using the unflipped image set.
			if(zoomFactor < 1){
				
				if(state == 1){
					if(atWalkFrame/4 == 0){return R.drawable.european_archer_move0_l_heroed;}
					else if(atWalkFrame/4 == 1){return R.drawable.european_archer_move1_l_heroed;}
					else if(atWalkFrame/4 == 2){return R.drawable.european_archer_move2_l_heroed;}
					else if(atWalkFrame/4 == 3){return R.drawable.european_archer_move3_l_heroed;}
					else if(atWalkFrame/4 == 4){return R.drawable.european_archer_move4_l_heroed;}
					else if(atWalkFrame/4 == 5){return R.drawable.european_archer_move5_l_heroed;}
				}
				else if(state == 2){
					if(atHitFrame/2 == 0){return R.drawable.european_archer_firing3_l_heroed;}
					else if(atHitFrame/2 == 1 || atHitFrame/2 == 2 || atHitFrame/2 == 3 || atHitFrame/2 == 4 || atHitFrame/2 == 5){return (enemyIsUp)? R.drawable.european_archer_firing1_up_l_heroed: R.drawable.european_archer_firing1_l_heroed;}
					else if(atHitFrame/2 == 6 || atHitFrame/2 == 7 || atHitFrame/2 == 8){return (enemyIsUp)? R.drawable.european_archer_firing2_up_l_heroed: R.drawable.european_archer_firing2_l_heroed;}
					else if(atHitFrame/2 == 9){return R.drawable.european_archer_firing3_l_heroed;}
					else if(atHitFrame/2 == 10){return R.drawable.european_archer_firing4_l_heroed;}
					else if(atHitFrame/2 == 11){return R.drawable.european_archer_firing5_l_heroed;}
					else if(atHitFrame/2 == 12){return R.drawable.european_archer_firing6_l_heroed;}
					else if(atHitFrame/2 == 13){return R.drawable.european_archer_firing7_l_heroed;}
					else if(atHitFrame/2 == 14){return R.drawable.european_archer_firing6_l_heroed;}
					else if(atHitFrame/2 == 15){return R.drawable.european_archer_firing5_l_heroed;}
					else if(atHitFrame/2 == 16){return R.drawable.european_archer_firing4_l_heroed;}
					else if(atHitFrame/2 == 17){return R.drawable.european_archer_firing3_l_heroed;}
				}
				else if(state == 3){
					if(atDyingFrame/3 == 0){return R.drawable.european_archer_dying0_l_heroed;}
					else if(atDyingFrame/3 == 1){return R.drawable.european_archer_dying1_l_heroed;}
					else if(atDyingFrame/3 == 2){return R.drawable.european_archer_dying2_l_heroed;}
					else if(atDyingFrame/3 == 3){return R.drawable.european_archer_dead_l_heroed;}
				}
				else if(state == 4){
					return R.drawable.european_archer_dead_l_heroed;
				}
				
				return R.drawable.european_archer_l_heroed;
			}
			else{
				if(state == 1){
					if(atWalkFrame/4 == 0){return R.drawable.european_archer_move0_heroed;}
					else if(atWalkFrame/4 == 1){return R.drawable.european_archer_move1_heroed;}
					else if(atWalkFrame/4 == 2){return R.drawable.european_archer_move2_heroed;}
					else if(atWalkFrame/4 == 3){return R.drawable.european_archer_move3_heroed;}
					else if(atWalkFrame/4 == 4){return R.drawable.european_archer_move4_heroed;}
					else if(atWalkFrame/4 == 5){return R.drawable.european_archer_move5_heroed;}
				}
				else if(state == 2){
					if(atHitFrame/2 == 0){return R.drawable.european_archer_firing3_heroed;}
					else if(atHitFrame/2 == 1 || atHitFrame/2 == 2 || atHitFrame/2 == 3 || atHitFrame/2 == 4 || atHitFrame/2 == 5){return (enemyIsUp)? R.drawable.european_archer_firing1_up_heroed: R.drawable.european_archer_firing1_heroed;}
					else if(atHitFrame/2 == 6 || atHitFrame/2 == 7 || atHitFrame/2 == 8){return (enemyIsUp)? R.drawable.european_archer_firing2_up_heroed: R.drawable.european_archer_firing2_heroed;}
					else if(atHitFrame/2 == 9){return R.drawable.european_archer_firing3_heroed;}
					else if(atHitFrame/2 == 10){return R.drawable.european_archer_firing4_heroed;}
					else if(atHitFrame/2 == 11){return R.drawable.european_archer_firing5_heroed;}
					else if(atHitFrame/2 == 12){return R.drawable.european_archer_firing6_heroed;}
					else if(atHitFrame/2 == 13){return R.drawable.european_archer_firing7_heroed;}
					else if(atHitFrame/2 == 14){return R.drawable.european_archer_firing6_heroed;}
					else if(atHitFrame/2 == 15){return R.drawable.european_archer_firing5_heroed;}
					else if(atHitFrame/2 == 16){return R.drawable.european_archer_firing4_heroed;}
					else if(atHitFrame/2 == 17){return R.drawable.european_archer_firing3_heroed;}
				}
				else if(state == 3){
					if(atDyingFrame/3 == 0){return R.drawable.european_archer_dying0_heroed;}
					else if(atDyingFrame/3 == 1){return R.drawable.european_archer_dying1_heroed;}
					else if(atDyingFrame/3 == 2){return R.drawable.european_archer_dying2_heroed;}
					else if(atDyingFrame/3 == 3){return R.drawable.european_archer_dead_heroed;}
				}
				else if(state == 4){
					return R.drawable.european_archer_dead_heroed;
				}
				
				return R.drawable.european_archer_heroed;
			}
		}
		
		
	}
	

	@Override
	public void healForOneSecond(){
		// At or above full health nothing changes, so repeated calls leave health capped.
		if(health < maxHealth){
			// Each call restores 1/60 of maxHealth, up to maxHealth, so going from empty to full
			// takes 60 calls.
			health = Math.min(health + maxHealth*(1f/60f), maxHealth);
		}
	}
	
	@Override
	public int getMaxGrade(){
		return 5;
	}
	
	/**
	 * Thresholds grow with grade: reaching grade 3 needs 180, and grade 5 needs 600. Any grade not
	 * listed, including negative values, gets 50000.
	 */
	@Override
	public int getRequiredExperienceForGrade(int grade){
		
		
		if(grade == 0)
			return 0;
		 else if(grade == 1)
			return 30;
		else if(grade == 2)
			return 90;
		else if(grade == 3)
			return 180;
		else if(grade == 4)
			return 360;
		else if(grade == 5)
			return 600; //max level
		else
			return 50000; //grades above 5, never achievable
		
	}
	
	
	/**
	 * The archer's own step runs first, and then the skill cooldown goes down by one. Starting
	 * from 1350, the skill is ready again after 1350 steps.
	 */
	@Override
	public void takeStep(){

		super.takeStep();
		
		if(boostingClickTime>0){boostingClickTime--;}
	}
	
	
	@Override
	public int getSkillButtonCount(){
		// One button, which matches the only index (0) that the image, press and cooldown methods
		// handle.
		return 1;
	}
	

	@Override
	public int getSkillButtonImage(int buttonNumber){
		// Any index other than 0 gets the empty image instead of failing.
		if(buttonNumber==0){return R.drawable.european_hero_booster_image;}
		
		return R.drawable.empty;
		
	}

	
	
	@Override
	public void skillButtonPressed(int buttonNumber){
		
		// Other indices do nothing.
		if(buttonNumber==0){boostArchersAroundYou();}
		
	}
	
	
	/**
	 * Does nothing while the cooldown is running. Otherwise it boosts every living unit that is an
	 * EuropeanArcher on this hero's team and closer than boostingRadius, then starts the full
	 * cooldown.
	 */
	public void boostArchersAroundYou(){
		
		// skill is still cooling down
		if(boostingClickTime != 0){return;}
		
		// The list size is read again on every pass, and units are fetched by index.
		for(int i=0;i<MyView.theGame.gameUnits.size();i++){
			
			Unit u = MyView.theGame.gameUnits.get(i);
			
			// Because this class extends EuropeanArcher, the hero itself also passes the type and
			// team tests here.
			if(u.died != true && u instanceof EuropeanArcher && u.team == this.team){
				if(MyView.distanceOfUnits(this, u) < boostingRadius){
					((EuropeanArcher)u).boost();	
				}
			}
		}
		
		// The cooldown is set after the loop even when no archer was in range, so a use with no
		// targets still costs the full wait.
		boostingClickTime = boostingClickTimeMax;
	}
	
	
	
	/**
	 * Gives 1 right after use and falls toward 0 as takeStep counts down: with 675 steps left the
	 * ratio is 675/1350 = 0.5. Any other index reports 0.
	 */
	@Override
	public float getSkillButtonCooldownRatio(int buttonNumber){
		if(buttonNumber==0){return (float)boostingClickTime/(float)boostingClickTimeMax;}
		
		return 0;
	}
	
	
}
