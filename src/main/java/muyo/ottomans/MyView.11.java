package muyo.ottomans;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Toast;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MyView extends View implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, Serializable {
    
    /**
     * Static, so it is shared by every view and not saved with serialization.
     */
    public static int scenario = 0;
    
    float minimapBottomMargin;
    
    float minimapLeftMargin;
    float minimapWidth;

    float skillButtonWidth;
    float skillButtonHeight;

    float stanceButtonTop;
    float stanceButtonBottom;
    float stanceButtonLeft;
    float stanceButtonRight;
    
    boolean selectedAggressiveUnit;
    boolean selectedDefensiveUnit;
    boolean selectedHoldingUnit;
    
    float myWidth;
    float myHeight;
    
    int pointerDuration;
    int pointerFrame;
    float pointerX;
    float pointerY;
    
    int attackPointerDuration;
    int attackPointerFrame;
    float attackPointerX;
    float attackPointerY;
    Unit attackPointerUnit;
    
    float veryLeft;
    float veryTop;
    int margin;
    
    float centerOfImageX;
    float centerOfImageY;
    
    float zoomFactor;
    
    ArrayList<Unit> gameUnits;
    ArrayList<Unit> selectedUnits;
    
    boolean tut_moved_yet;
    boolean tut_selected_yet;
    boolean tut_attacked_yet;
    
    float conquer_cannon_range;
    
    int playerSoldierLimit;
    
    int playerSoldierCount;
    
    float myImageWidth;
    float myImageHeight;
    
    float saluteStep;
    
    /**
     * Transient fields are not serialized, so they must be set again after deserialization.
     */
    transient Context myContext;
    transient Resources mRes;
    
    public ArrayList<Unit> townGuardTwelveForUnit(Unit u, int army){
    	ArrayList<Unit> guardian = new ArrayList<Unit>();
    	
    	float tpX = u.x;
    	float tpY = u.y;
    	
    	// Archers stand 200 out on each side in rows at y -50, 0 and +50. Swordsmen stand inside
    	// them, with the middle one at 140 and the others at 120.
    	guardian.add(newArcherForArmy(army,tpX+200,tpY,u.team));
    	guardian.add(newArcherForArmy(army,tpX+200,tpY+50,u.team));
    	guardian.add(newArcherForArmy(army,tpX+200,tpY-50,u.team));
    	
    	guardian.add(newArcherForArmy(army,tpX-200,tpY,u.team));
    	guardian.add(newArcherForArmy(army,tpX-200,tpY+50,u.team));
    	guardian.add(newArcherForArmy(army,tpX-200,tpY-50,u.team));
    	
    	guardian.add(newSwordsmanForArmy(army,tpX+140,tpY,u.team));
    	guardian.add(newSwordsmanForArmy(army,tpX+120,tpY+50,u.team));
    	guardian.add(newSwordsmanForArmy(army,tpX+120,tpY-50,u.team));
    	
    	guardian.add(newSwordsmanForArmy(army,tpX-140,tpY,u.team));
    	guardian.add(newSwordsmanForArmy(army,tpX-120,tpY+50,u.team));
    	guardian.add(newSwordsmanForArmy(army,tpX-120,tpY-50,u.team));
    
    	return guardian;
    }
    
    public ArrayList<Unit> townGuardArcherSixForUnit(Unit u, int army){
    	ArrayList<Unit> guardian = new ArrayList<Unit>();
    	
    	float tpX = u.x;
    	float tpY = u.y;
    	
    	guardian.add(newArcherForArmy(army,tpX+200,tpY,u.team));
    	guardian.add(newArcherForArmy(army,tpX+200,tpY+50,u.team));
    	guardian.add(newArcherForArmy(army,tpX+200,tpY-50,u.team));
    	
    	guardian.add(newArcherForArmy(army,tpX-200,tpY,u.team));
    	guardian.add(newArcherForArmy(army,tpX-200,tpY+50,u.team));
    	guardian.add(newArcherForArmy(army,tpX-200,tpY-50,u.team));
    
    	return guardian;
    }
    
    boolean unitInsideRectangle(Unit u, Position topLeftMap, Position bottomRightMap){
      boolean result = false;
      // The bounds are strict, so units exactly on an edge are outside. This assumes topLeftMap
      // lies above and left of bottomRightMap.
      if(u.x > topLeftMap.x && u.x < bottomRightMap.x && u.y > topLeftMap.y && u.y < bottomRightMap.y){
        result = true;
      }
      return result;
    }
    
    public void heroSelectedFirst(){
    	if(selectedUnits.size()>1){
    	    for(int i=0;i<selectedUnits.size();i++){
    	    	Unit u = selectedUnits.get(i);
    	    	
    		    if(u.type == 11){
    			// The break is required because remove shifts later indices. Only the first type
    			// 11 unit is moved to the front, and only when more than one unit is selected.
    			Unit her = selectedUnits.remove(i);
    			selectedUnits.add(0, her);
    			break;
    		    }
    		}
    	}
    }
    
    public void healPeopleInsideArea(float x, float y, float radius, int team, float amount, boolean riseDead, boolean healMechanics){
		for(int i=0; i<gameUnits.size(); i++){
		Unit u = gameUnits.get(i);
		// Only types 2, 3, 4 and 11 on the given team are healed.
		if(u instanceof Attackable && u.team == team){
			if(u.type == 3 
				|| u.type == 4
				|| u.type == 2 
				|| u.type == 11){
			    if(unitInsideArea(u, x, y, radius)){
				((Attackable)u).receiveHealing(amount);
			    }
			}
		}
	    }
	}
    
    public void allEnemyDefendersToClosestCenter(){
	float stepSizeForDefence = 200;
	float defenceRadius = 400;
	for(int i=0; i<gameUnits.size(); i++){
		Unit u = gameUnits.get(i);
		if(!u.died && u.team == 2 && u instanceof Attacker && u instanceof Attackable && u instanceof Mobile
			&& u.squad == 1){
		    // Cannot-be-ignored cases: types 3 and 5 always return. Other squad 1 defenders return
		    // only below 95% of max health.
		    if(u.type == 3 || u.type == 5 || ((Attackable)u).getHealth() < ((Attackable)u).getMaxHealth() * 0.95f){
			// Centres farther than 10000 are never chosen.
			float distanceOfClosestCenter = 10000;
			Building closestCenter = null;
			for(int j=0; j< gameUnits.size(); j++ ){
				Unit b = gameUnits.get(j);

				if(b.team == 2 && !b.died && (b.type == 6 || b.type == 10)){
				    float dist = MyView.distanceOfUnits(u, b);
				    if(dist < distanceOfClosestCenter){
					distanceOfClosestCenter = dist;
					// Every team 2 unit of type 6 or 10 must be a Building, or this cast throws.
					closestCenter = (Building)b;
				    }
				}
			}
			// A unit only moves back when it is beyond 400 from its nearest centre. It advances in
			// steps of 200.
			if(closestCenter != null && distanceOfClosestCenter > defenceRadius){
			    orderUnitToApproachPosition((Mobile)u,closestCenter.x,closestCenter.y, stepSizeForDefence);
			}
		    }
		}
	    }
    }
    
    /**
     * Squad 1 is the group that allEnemyDefendersToClosestCenter pulls back.
     */
    public void makeDefenders(ArrayList<Unit> people){
    	for(int i=0; i<people.size(); i++){
    	    people.get(i).squad = 1;
    	}
        }
   
    public void fillMapWithSnowyTrees(){
	// Positions are fractions of the image size, so the layout scales with the map.
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.20f,myImageHeight * 0.20f));
	
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.24f,myImageHeight * 0.42f));
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.17f,myImageHeight * 0.59f));
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.19f,myImageHeight * 0.81f));
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.35f,myImageHeight * 0.59f));
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.39f,myImageHeight * 0.81f));
	
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.40f,myImageHeight * 0.20f));
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.44f,myImageHeight * 0.45f));
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.59f,myImageHeight * 0.81f));
	
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.63f,myImageHeight * 0.23f));
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.55f,myImageHeight * 0.56f));
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.62f,myImageHeight * 0.42f));
	
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.75f,myImageHeight * 0.57f));
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.85f,myImageHeight * 0.46f));
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.79f,myImageHeight * 0.81f));
	gameUnits.add(new TreeSnowPine(myImageWidth * 0.80f,myImageHeight * 0.20f));
    }
    
    public void singleTapForGame(float xClicked, float yClicked){
    	
    	// convert to image coordinates
    	float imagesClickedPositionX = (xClicked - veryLeft)/zoomFactor;
    	float imagesClickedPositionY = (yClicked - veryTop)/zoomFactor;
    	
    	// check to see if I've clicked on any skill button of the selected unit
    	if(selectedUnits.size()>0 && selectedUnits.get(0) instanceof Skilled){
    	    Skilled her = (Skilled)selectedUnits.get(0);
    	    int skillButtonLeft = (int)(minimapLeftMargin + minimapWidth);
    	    int skillButtonTop = (int)(myHeight - minimapBottomMargin - skillButtonHeight);
    	    for(int i=0;i<her.getSkillButtonCount();i++){
        	if(xClicked > skillButtonLeft && xClicked < skillButtonLeft + skillButtonWidth
        		&& yClicked > skillButtonTop && yClicked < skillButtonTop + skillButtonWidth){
        	    her.skillButtonPressed(i);
        	    return;
        	}
        	skillButtonLeft+=skillButtonWidth;
    	    }
    	}
    	
    	if((selectedDefensiveUnit || selectedAggressiveUnit || selectedHoldingUnit) && xClicked > stanceButtonLeft && xClicked < stanceButtonRight
    			&& yClicked > stanceButtonTop && yClicked < stanceButtonBottom){ // toggle stance
    	    // Holding takes priority over aggressive when both kinds are selected.
    	    if(selectedHoldingUnit){
    		setStanceForAllSelected(0);
    	    }else if(selectedAggressiveUnit){
    		setStanceForAllSelected(2);
    	    }

    	    
    	}else{
    	    
    	    Unit clickedUnit = null;
    	    
    	    // first check for unit clicked
    	    for(int i=0;i<gameUnits.size();i++){
    		Unit u = (Unit)gameUnits.get(i);
    		// Dead units, team 0 and states 3 and 4 cannot be clicked.
    		if(!u.died && u.team != 0 && u.state != 3 && u.state != 4){
    		    // The hit box spans the radius horizontally, and vertically from 80% of the image
    		    // height above the anchor to 20% below it. There is no break, so when units
    		    // overlap, the last one in gameUnits wins.
    		    if(imagesClickedPositionX < u.x + u.radius && imagesClickedPositionX > u.x - u.radius
    			    && imagesClickedPositionY < u.y + u.placementFactorY + (u.imageHeight * 0.19999999f) && imagesClickedPositionY > u.y + u.placementFactorY - (u.imageHeight * 0.80f) ){
    			clickedUnit = u;
    		    }
    		    
    		}
    	    }
    	    
    	    if(clickedUnit == null){
    		
    		if(selectedUnits.size()!=0){

    		    // The move pointer is skipped only when the single selected unit is not Mobile.
    		    if(selectedUnits.size()!=1 || selectedUnits.get(0) instanceof Mobile){
        		pointerX = imagesClickedPositionX;
        		pointerY = imagesClickedPositionY;
        		pointerFrame = pointerDuration;
    		    	tut_moved_yet = true;
    		    }
    		    
    			moveGroupToMapPosition(selectedUnits,imagesClickedPositionX,imagesClickedPositionY,true);
    			
    		    if(selectedUnits.size() >0 && selectedUnits.get(0) instanceof Speaker){
    		    	((Speaker)selectedUnits.get(0)).sayOk();
    		    }
    		    
    		}
    		
    		// A lone selected Producer also takes the click as its rally point, whether or not it
    		// moved.
    		if(selectedUnits.size() == 1){
    		    Unit u = (Unit)selectedUnits.get(0);
    		    if(u instanceof Producer){
    		    	((Producer)u).setRallyPoint(screenToMap(xClicked,yClicked));
    		    }
    		}

    	    }else{ // clickedUnit != null
    		
    		if(selectedUnits.size() > 0){

    			// Clicking an enemy orders an attack. Clicking any other unit replaces the
    			// selection.
    			if(clickedUnit.team == 2){
    			    for(int i=0;i < selectedUnits.size();i++){
    				Unit u = selectedUnits.get(i);
    				// Dead attackers are skipped. Attackers that are not Attackable are always
    				// ordered.
    				if(u instanceof Attacker && clickedUnit instanceof Attackable && (!(u instanceof Attackable) || !u.died)){
    				    Attacker a = (Attacker)u;
    				    a.attack((Attackable)clickedUnit);
    				    a.setTargetChasing(true);
    				    
    	    			    attackPointerX = imagesClickedPositionX;
    	    			    attackPointerY = imagesClickedPositionY;
    	    			    attackPointerFrame = attackPointerDuration;
    	    			    attackPointerUnit = clickedUnit;

    	    			    tut_attacked_yet = true;
    				    
    				}
    			    }
    			    
    			    if(selectedUnits.size() > 0 && selectedUnits.get(0) instanceof Speaker){
    				((Speaker)selectedUnits.get(0)).sayAttack();
    			    }
    			    
    			} else {
    			    selectedUnits.clear();
    			    selectedUnits.add(clickedUnit);
    				if(clickedUnit instanceof Speaker){
    				    ((Speaker)clickedUnit).sayReady();
    				    tut_selected_yet = true;
    				}
    			    
    			}
    		   
    		} else{  // so selectedUnits is empty
    		    
    		    // With nothing selected, only team 1 units can be selected.
    		    if(clickedUnit.team == 1){
    			selectedUnits.add(clickedUnit);
    			if(clickedUnit instanceof Speaker){
    			    ((Speaker)clickedUnit).sayReady();
    			    tut_selected_yet = true;
    			}
    		    }

    		}
    	    }

    	    
    	}
    	
        }

	public void setStanceForAllSelected(int stance) {
	    for(int i=0; i<selectedUnits.size(); i++){
		Unit u = selectedUnits.get(i);
		if(u instanceof Attacker && !u.died){
		    Attacker a = (Attacker)u;
		    a.setStance(stance);
		}
	    }
	    
	    // Stance 0 shows the aggressive message and stance 2 shows the defensive one.
	    if(stance == 0){
		MainMenu.sounder.playDrawSword();
		insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_WARNING, mRes.getString(R.string.aggressive_stance)));
	    }else if(stance == 2){
		MainMenu.sounder.playHoldSword();
		insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.defensive_stance)));
	    }
		
	}

    public void giveShortMessage(String s) {

	    Toast.makeText(myContext, s, Toast.LENGTH_SHORT).show();
	
    }

    public void moveGroupToMapPosition(ArrayList<Unit> unitsToMove, float x, float y, boolean playerOnly){
    	// Works on a copy, so filtering out dead, immobile or non-player units never removes them
    	// from the caller's list, which is usually selectedUnits.
    	ArrayList<Unit> units = new  ArrayList<Unit>();
    	units.addAll(unitsToMove);
    	
    	Iterator<Unit> itr = units.iterator();
    	while(itr.hasNext()){
    	    Unit u = itr.next();
    	    if(u.died || !(u instanceof Mobile) || (u.team != 1 && playerOnly) ){
    	        itr.remove();
    	    }
    	}
    	
    	// arrange the remaining units in a square formation around the target
        int manCount = units.size();
    
            // Smallest side whose square holds every unit, i.e. ceil(sqrt(manCount)): 5 units give
            // 3, 9 give 3, 10 give 4. With no units it stays 0, and the loop below does not run,
            // so no division by zero happens.
            int smallestSquareSide = 0;
            while(smallestSquareSide*smallestSquareSide<manCount){
        	smallestSquareSide++;
            }
            
            for (int i = 0; i < units.size(); i++) {
        	Unit selectedUnit = (Unit) units.get(i);
        
        	if (!selectedUnit.died && selectedUnit instanceof Mobile) {
        	    
        	    int guysRow = i/smallestSquareSide;
        	    int guysCol = i%smallestSquareSide;
        	    
        	    // Integer division, so side 3 and side 2 both offset by one margin. Rows advance
        	    // along x and columns along y. Odd columns shift half a margin in x to stagger the
        	    // formation.
        	    int cornerDist = margin * (smallestSquareSide/2);
        	    
        	    ((Mobile) selectedUnit).setTargetPosition(x - cornerDist + (margin * guysRow) +  ((guysCol)%2) * (margin/2), y - cornerDist + (margin * guysCol));
        	}
            }
    }
    
    public void allCapitolsProduceYourUnitsAsAttackers(){
    	
    	int nowSec = nowInSeconds();

    	for(int i=0; i<gameUnits.size(); i++){
    		Unit u = (Unit)gameUnits.get(i);
    		if(u instanceof OttomanCapitol && !u.died){
    		    OttomanCapitol p = (OttomanCapitol)u;
    		    
    		    float salutePointX = u.x;
    		    float salutePointY = u.y;
    		    
    		    // The spawn point is offset by saluteStep on each axis toward the rally point.
    		    // When a coordinate equals the rally point, the offset goes negative.
    		    if(p.rallyPoint.x > u.x){
    			salutePointX += saluteStep;
    		    }else{
    			salutePointX -= saluteStep;
    		    }
    		    if(p.rallyPoint.y > u.y){
    			salutePointY += saluteStep;
    		    }else{
    			salutePointY -= saluteStep;
    		    }
    		    
    		    int armyOfThisOne;
    		    
    		    if(u instanceof OttomanTownCenter){
    			armyOfThisOne = 0;
    		    }else if(u instanceof EuropeanTownCenter){
    			armyOfThisOne = 1;
        	    }else if(u instanceof EuropeanCapitol){
        		armyOfThisOne = 1;
        	    }else{
        		armyOfThisOne = 0;
        	    }
    		    
    		    // The > 0 guard is required because a modulo by zero throws ArithmeticException. A
    		    // zero or negative time disables that unit type.
    		    if(p.produceTimeArcher > 0 && nowSec%p.produceTimeArcher==0){
    			OttomanArcher a = newArcherForArmy(armyOfThisOne,salutePointX,salutePointY,p.team);
    			// Produced units use squad 2, so the defender logic leaves them alone.
    			a.squad = 2;
    			a.setTargetPosition(p.rallyPoint.x, p.rallyPoint.y);
        		// The soldier limit applies only to team 1. Other teams always get the unit.
        		if(a.team != 1 || playerSoldierCount < playerSoldierLimit){
        		    gameUnits.add(a);
        		}
    		    }
    		    if(p.produceTimeSwordy > 0 && nowSec%p.produceTimeSwordy==0){
    			OttomanSwordsman a = newSwordsmanForArmy(armyOfThisOne,salutePointX,salutePointY,p.team);
    			a.squad = 2;
    			a.setTargetPosition(p.rallyPoint.x, p.rallyPoint.y);
        		if(a.team != 1 || playerSoldierCount < playerSoldierLimit){
        		    gameUnits.add(a);
        		}
    		    }
    		    if(p.produceTimeCannon > 0 && nowSec%p.produceTimeCannon==0){
    			Cannon a = new Cannon("",salutePointX,salutePointY,p.team);
    			a.squad = 2;
    			a.setTargetPosition(p.rallyPoint.x, p.rallyPoint.y);
    			// Only scenario 2 overrides cannon range and aggression distance.
    			if(scenario == 2){
    			    a.range = conquer_cannon_range;
    			    a.agressionDistance = conquer_cannon_range;
    			}
        		if(a.team != 1 || playerSoldierCount < playerSoldierLimit){
        		    gameUnits.add(a);
        		}
    		    }
    		    if(p.produceTimeHero > 0 && nowSec%p.produceTimeHero==0){
    			OttomanSwordsman a = newHeroForArmy(armyOfThisOne,salutePointX,salutePointY,p.team);
    			a.squad = 2;
    			a.setTargetPosition(p.rallyPoint.x, p.rallyPoint.y);
        		if(a.team != 1 || playerSoldierCount < playerSoldierLimit){
        		    gameUnits.add(a);
        		}
    		    }
    		}
    	}
    	
    }
    
    /**
     * Clamps the view centre so the visible window stays inside the image, then recomputes the
     * screen offsets. With myWidth 800 and zoomFactor 2, half the screen covers 200 image units,
     * so centerOfImageX stays within 200..myImageWidth-200. If the image is narrower than the
     * view, max is below min and the max check, done last, wins.
     */
    void correctCenterOfImageAtStart(){
    	float minCenterOfImageX = (myWidth/2)/zoomFactor;
    	float minCenterOfImageY = (myHeight/2)/zoomFactor;
    	float maxCenterOfImageX = myImageWidth - (myWidth/2)/zoomFactor;
    	float maxCenterOfImageY = myImageHeight - (myHeight/2)/zoomFactor;
    	
    	if(centerOfImageX < minCenterOfImageX){
    		centerOfImageX = minCenterOfImageX;
    	}
    	if(centerOfImageY < minCenterOfImageY){
    		centerOfImageY = minCenterOfImageY;
    	}
    	if(centerOfImageX > maxCenterOfImageX){
    		centerOfImageX = maxCenterOfImageX;
    	}
    	if(centerOfImageY > maxCenterOfImageY){
    		centerOfImageY = maxCenterOfImageY;
    	}
    	
    	// Inverse of the click conversion in singleTapForGame, where image x = (screen x -
    	// veryLeft) / zoomFactor. With myWidth 800, zoomFactor 2 and centerOfImageX 300, veryLeft
    	// = 400 - 600 = -200, so screen x 400 maps back to image x 300.
    	veryLeft = (myWidth/2) - centerOfImageX * zoomFactor;
    	veryTop = (myHeight/2) - centerOfImageY * zoomFactor;
    }
    
}
