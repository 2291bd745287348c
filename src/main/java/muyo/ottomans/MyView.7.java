package muyo.ottomans;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

@TargetApi(11)
public class MyView extends View implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, Serializable {
	public static int frameOfSecond = 0, seconds = 0, minutes = 0, hours = 0;
	public static int scenario = 0;
	public static int difficulty = 0;
	
	public transient MediaPlayer cokertmePlayer;
	
	int singleTapWaitedFor;
	float singleTapXreg;
	float singleTapYreg;
	boolean singleTapWaiting;
	float minimapBottomMargin;
	float minimapLeftMargin;
	float minimapWidth;
	float minimapHeight;
	float skillButtonWidth;
	float skillButtonHeight;
	float stanceButtonTop;
	float stanceButtonBottom;
	float stanceButtonLeft;
	float stanceButtonRight;
	boolean selectedAggressiveUnit;
	boolean selectedDefensiveUnit;
	boolean selectedHoldingUnit;
	float myHeight;
	public boolean isRunning;
	float veryLeft;
	float veryTop;
	float zoomFactor;
	boolean squareSelectHappening;
	float squareSelectStartX;
	float squareSelectStartY;
	float squareSelectEndX;
	float squareSelectEndY;
	public boolean weatherIsSnowy;
	ArrayList<Snowflake> snowflakes;
	public float snowGravity;
	public float snowWind;
	public int snowDensity;
	ArrayList<Unit> gameUnits;
	ArrayList<Unit> selectedUnits;
	boolean tut_doubleclick_selected_yet;
	int retreatCount;
	float baseRadius;
	float baseDefenseRadius;
	float myImageWidth;
	float myImageHeight;
	float playerBaseX;
	float playerBaseY;
	float enemyBaseX;
	float enemyBaseY;
	float aiMoveStepSize;
	float retreatTresholdAI;
	float attackTresholdAI;
	boolean retreatingAI;
	boolean playerLost;
	boolean playerWon;
	OttomanCapitol skirmishEnemyBase;


	public void run (){
		if (isRunning) {
			handleInGameMessages();
			selectedDefensiveUnit = false;
			selectedAggressiveUnit = false;
			selectedHoldingUnit = false;
			for (int i = 0; i<selectedUnits.size(); i++) {
				Unit u = selectedUnits.get(i);
				if (u instanceof Attacker && !u.died) {
					Attacker a = (Attacker) u;
					int stn = a.getStance();
					if (stn == 0) selectedAggressiveUnit = true;
					else if (stn == 2) selectedHoldingUnit = true;
				}
			}
			//----handle the single tap pending for double tap opportunity----
			if (singleTapWaiting){
				// A single tap is held back for 8*speedRate frames so a double tap can cancel it;
				// only if none arrives does it act on the stored position.
				if (singleTapWaitedFor >= 8*GameActivity.speedRate){
					singleTapForGame(singleTapXreg,singleTapYreg);
					singleTapWaiting = false;
					singleTapWaitedFor = 0;
				} else {
					singleTapWaitedFor++;
				}
			}
			//----Weather----
			if (weatherIsSnowy){
				for (int i = 0; i < snowflakes.size(); i++){
					Snowflake s = snowflakes.get(i);
					s.x += snowWind;
					s.y += snowGravity;
					// Radius shrinks 1% per frame, so a flake born at 20 drops below 2 and is
					// removed after 230 frames (20*0.99^230 ≈ 1.98).
					s.r *= 0.99f;
				}
				// Removal runs as a separate iterator pass so it doesn't disturb the index loop
				// that moves the flakes.
				Iterator<Snowflake> itr = snowflakes.iterator();
			    while (itr.hasNext()) {
			    	Snowflake s = itr.next();
			        if (s.r < 2) itr.remove();
			    }
			    // New flakes are added every third frame, snowDensity at a time, at random spots
			    // over the whole image.
			    if (frameOfSecond%3 ==0){
			    	for (int i = 0; i<snowDensity; i++){
			    		snowflakes.add(new Snowflake((float) Math.random()*myImageWidth, (float) Math.random()*myImageHeight, 20f));
			    	}
			    }
			}
			//----First step all Units----
			frameOfSecond = (frameOfSecond + 1) % (int) GameActivity.frameRate;
			for (int i = 0; i<gameUnits.size(); i++){
				Unit u = gameUnits.get(i);
				u.takeStep();
			}
			//----Grading up all Graded Unis----
			for (int i = 0; i<gameUnits.size(); i++){
				Unit u = gameUnits.get(i);
				if (u instanceof Graded && !u.died){
					Graded gu = (Graded) u;
					int currentGrade = gu.getCurrentGrade();
					// At most one grade is gained per frame, and only once experience strictly
					// exceeds the next grade's requirement.
					if (currentGrade<gu.getMaxGrade() && gu.getExperience()>gu.getRequiredExperienceForGrade(currentGrade+1)) gu.upGrade();
				}
			}
			//----Every Second----
			if (frameOfSecond==0) {
				// Seconds and minutes wrap at 60, while hours keep growing, so the clock never
				// wraps as a whole.
				seconds = (seconds+1)%60;
				if (seconds==0) {
					minutes = (minutes+1)%60;
					if (minutes==0) hours++;
				}
				intuitiveActions();
				gameEvents();
				// AI decisions run only every third game second.
				if (seconds%3==0) aiActions();
				if (seconds == 15) {}
			}
			//----Periodic cleanup of the dead----
			if (frameOfSecond == GameActivity.frameRate/2f && seconds%1==0) {
				clearDead();
			}
			//-----------------------------------
			handleArrows();
			handleAnimations();
			// Above normal speed only odd frames are redrawn, halving draw work.
			if (GameActivity.speedRate < 1.05f || frameOfSecond%2==1) invalidate();
		}
	}
	
	public void aiActions(){
		// The AI stops once the game is decided.
		if (playerWon || playerLost) return;
		if (scenario == 1){
			Iterator<Unit> itr = gameUnits.iterator();
			while (itr.hasNext()) {
		    	Unit u = itr.next();
		    	if (!u.died && u.team==2 && u instanceof Mobile && u instanceof Attacker && !((Attacker)u).hasTarget()){
		    		float xDist = playerBaseX-u.x, yDist = playerBaseY-u.y;
					float totalDist = (float) Math.sqrt(xDist*xDist + yDist*yDist);
					// The unit vector toward the player base is scaled by aiMoveStepSize; each
					// axis then gets its own random factor, so the chosen spot scatters around
					// that line.
					float stepSizeX = aiMoveStepSize*(xDist/totalDist), stepSizeY = aiMoveStepSize*(yDist/totalDist);
					Position newTargetPos = new Position(u.x+(float) Math.random()*stepSizeX,u.y+ (float) Math.random()*stepSizeY);
					if (!isOccupied(newTargetPos)) ((Mobile) u).setTargetPosition(newTargetPos.x, newTargetPos.y);
		    	}
			}
			if (difficulty>1) enemyAttackClosestOnSight();
			if (difficulty>2){
				//----for enemy tactical retreats----
				if (retreatingAI){
					// The two thresholds give hysteresis: retreat starts when enemy attackers fall
					// below the player's count times retreatTresholdAI and ends only when they
					// exceed it times attackTresholdAI.
					if (teamAttackerCount(2) > teamAttackerCount(1)*attackTresholdAI) retreatingAI = false;
				} else {
					if (teamAttackerCount(2) < teamAttackerCount(1)*retreatTresholdAI) {
						retreatingAI = true;
						retreatCount++;
						cokertmePlayer.start();
					}
				}
				if (retreatingAI) fallBackEveryLivingEnemyAttacker();
				//-----------------------------------------
				boolean cannonApproaching = false;
				Cannon approachingCannon = null;
				for (int i = 0; i<gameUnits.size(); i++){
					Unit u = gameUnits.get(i);
					// If several cannons are inside the defense radius, the last one in the list
					// becomes the target.
					if (u.team==1 && !u.died && u instanceof Cannon && unitInsideArea(u,skirmishEnemyBase.x,skirmishEnemyBase.y,baseDefenseRadius)){
						cannonApproaching = true;
						approachingCannon = (Cannon) u;
					}
				}
				if (cannonApproaching){
					for (int i = 0; i<gameUnits.size(); i++){
						Unit u = gameUnits.get(i);
						if (u.team==2 && !u.died && (u.type==2||u.type==5) && u instanceof Attacker){
							((Attacker)u).attack(approachingCannon);
						}
						if (u.team==2 && !u.died && u.type==3 && u instanceof Attacker && u instanceof Mobile){
							// The approach step is the distance the unit covers in 1.5 seconds.
							if (!((Attacker)u).hasTarget()) orderUnitToApproachPosition((Mobile) u,approachingCannon.x,approachingCannon.y,((Mobile)u).getSpeed()*GameActivity.frameRate*1.5f);
						}
					}
				}
			}
			if (difficulty>3){
				for (int i = 0; i<gameUnits.size(); i++){
					Unit u = gameUnits.get(i);
					if (u.team==2 && !u.died && u instanceof Mobile && u instanceof Attacker && u instanceof Graded && u instanceof Attackable){
						// Graded enemies below half health withdraw toward their own base.
						if (((Graded)u).getCurrentGrade()>0 && ((Attackable)u).getHealth()<((Attackable)u).getMaxHealth()/2f){
							orderUnitToApproachPosition((Mobile) u, enemyBaseX,enemyBaseY,aiMoveStepSize);
							if (u instanceof Murad && ((Attackable)u).getHealth()<((Attackable)u).getMaxHealth()/4f) ((Murad)u).useDefneLeaf();
						}
						if (u instanceof EuropeanHero && ((EuropeanHero)u).hasTarget() && ((EuropeanHero)u).targetUnit instanceof OttomanSwordsman){
							((EuropeanHero)u).boostArchersAroundYou();
						}
					}
				}
			}
		} else if (scenario == 2){
			enemyAttackClosestOnSight();
			allEnemyDefendersToClosestCenter();
			enemyAttackSquadAttackClosestOnMap();
			for (int i = 0; i<gameUnits.size(); i++){
				Unit u = gameUnits.get(i);
				if (u.team==2 && !u.died && u instanceof Mobile && u instanceof Attacker && u instanceof Graded && u instanceof Attackable){
					if (((Graded)u).getCurrentGrade()>0 && ((Attackable)u).getHealth()<((Attackable)u).getMaxHealth()/2f){
						if (u instanceof Murad && ((Attackable)u).getHealth()<((Attackable)u).getMaxHealth()/4f) ((Murad)u).useDefneLeaf();
					}
					if (u instanceof EuropeanHero && ((EuropeanHero)u).hasTarget() && ((EuropeanHero)u).targetUnit instanceof OttomanSwordsman){
						((EuropeanHero)u).boostArchersAroundYou();
					}
				}
			}
		}
	}
	public void fallBackEveryLivingEnemyAttacker(){
		for (int i = 0; i<gameUnits.size(); i++){
			Unit u = gameUnits.get(i);
			if (u.team==2 && !u.died && u instanceof Mobile && u instanceof Attacker) {
				// Units already within baseRadius of their base are left alone; the rest move 300
				// toward it.
				if (distanceOfUnits(skirmishEnemyBase,u)>baseRadius) orderUnitToApproachPosition((Mobile) u, enemyBaseX, enemyBaseY,300);
			}
		}
	}
	public void orderUnitToApproachPosition(Mobile m, float x, float y, float stepsize){
		if (((Unit)m).died) return;
		float differenceX = ((Unit)m).x-x,differenceY = ((Unit)m).y-y;
		float totalDifference = (float) Math.sqrt(differenceX*differenceX + differenceY*differenceY);
		// The target lies stepsize along the line toward (x,y), and may pass it if closer; from
		// (0,0) toward (30,40) with stepsize 10 the target is (6,8).
		float targetX =((Unit)m).x-(differenceX/totalDifference)*stepsize, targetY = ((Unit)m).y-(differenceY/totalDifference)*stepsize;
		m.setTargetPosition(targetX, targetY);
	}
	public void clearDead(){
		Iterator<Unit> itr = gameUnits.iterator();
		while (itr.hasNext()) {
	    	Unit u = itr.next();
	    	if (u instanceof Attackable && !(u instanceof Building) && u.died){
	    		MyTime tod = ((Attackable)u).getTimeOfDeath();
	    		int nowSeconds = hours*60*60 + minutes*60 + seconds;
	    		int todSeconds = tod.hours*60*60 + tod.minutes*60 + tod.seconds;
	    		// Dead units stay in the list for over 60 game seconds after death before removal.
	    		if (nowSeconds-todSeconds>60) itr.remove();
	    	}
		}
	}
	public void healGradedUnits(){
		for (int i = 0; i<gameUnits.size(); i++){
			Unit u = gameUnits.get(i);
			if (!u.died && u instanceof Graded){
				Graded gu = (Graded) u;
				if (gu.getCurrentGrade()>0) gu.healForOneSecond();
			}
		}
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// A double tap cancels the pending single tap.
		singleTapWaiting = false;
		singleTapWaitedFor = 0;
		//----
		float x2 = e.getX(), y2 = e.getY();
		// Screen to image coordinates: with veryLeft -100, zoomFactor 2 and a tap at x 300, the
		// image x is 200.
		float imagesClickedPositionX = (x2-veryLeft)/zoomFactor,imagesClickedPositionY = (y2-veryTop)/zoomFactor;
		//----
		if (selectedUnits.size()>0 && selectedUnits.get(0) instanceof Skilled){
			Skilled her = (Skilled) selectedUnits.get(0);
			// Skill buttons sit in a row starting at the minimap's right edge, one
			// skillButtonWidth apart.
			int left = (int) (minimapLeftMargin+minimapWidth), top = (int) (myHeight-minimapBottomMargin-skillButtonHeight);
			for (int i = 0; i<her.getSkillButtonCount(); i++){
				if (x2 > left && x2 < left+skillButtonWidth && y2 > top && y2 < top+skillButtonWidth) {
					her.skillButtonPressed(i);
					return false;
				}
				left += skillButtonWidth;
			}
		} 
		if ((selectedDefensiveUnit || selectedAggressiveUnit || selectedHoldingUnit) && x2 > stanceButtonLeft && x2 < stanceButtonRight && y2 > stanceButtonTop && y2 < stanceButtonBottom){
			// The stance button toggles stance 0 to 2 and 2 back to 0; when both are selected,
			// stance 0 units take precedence.
			if (selectedAggressiveUnit) setStanceForAllSelected(2);
			else if (selectedHoldingUnit) setStanceForAllSelected(0);
		} else if (x2 > minimapLeftMargin && x2 < minimapLeftMargin+minimapWidth && y2 < myHeight-minimapBottomMargin && y2 > myHeight-minimapBottomMargin-minimapHeight){
			// double taps on the minimap do nothing
		}else {
			Unit clickedUnit = null;
			for (int i = 0; i<gameUnits.size(); i++){
				Unit u = gameUnits.get(i);
				if (u.died || u.state==3 || u.state==4) continue;
				// The hit box spans radius sideways and from 0.8 image heights above the anchor to
				// 0.2 below; the last matching unit in the list wins.
				if (imagesClickedPositionX < u.x + u.radius && imagesClickedPositionX > u.x - u.radius && imagesClickedPositionY < u.y + u.placementFactorY + u.imageHeight*0.19999999f && imagesClickedPositionY > u.y + u.placementFactorY - u.imageHeight*0.8f){
					clickedUnit = u;
				}
			}
			// A tap on empty ground clears the selection and starts a drag box in screen
			// coordinates.
			if (clickedUnit==null){
				selectedUnits.clear();
				squareSelectHappening = true;
				squareSelectStartX = e.getX();
				squareSelectStartY = e.getY();
				squareSelectEndX = e.getX();
				squareSelectEndY = e.getY();
				
			} else if (clickedUnit.team==1){
				selectedUnits.clear();
				for (int i = 0; i<gameUnits.size(); i++) {
					Unit u = gameUnits.get(i);
					// Every visible, living team 1 unit of the same class as the tapped unit is
					// selected.
					if (!u.died && u.team==1 && u.getClass().getSimpleName().equals(clickedUnit.getClass().getSimpleName()) && u.state != 4 && u.state != 3 && isOnScreen(u)){
						selectedUnits.add(u);
					}
				}
				if (selectedUnits.size()>0 && selectedUnits.get(0) instanceof Speaker) ((Speaker)selectedUnits.get(0)).sayReady();
				if (selectedUnits.size()>1) tut_doubleclick_selected_yet = true;
			}
			invalidate();
		}
		return false;
	}
	
}
