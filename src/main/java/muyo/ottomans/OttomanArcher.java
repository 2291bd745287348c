/*
 * Ranged soldier that replaces its parent's per-frame behaviour with shooting arrows instead of
 * closing to melee. takeStep runs one frame of behaviour: it drops invalid targets, turns toward
 * the target, fires while in reach or steps toward it, or walks toward a move target, then
 * advances the walk, firing or dying counter. getImage only reads direction, state, enemyIsUp and
 * those counters, so the sprite follows whatever takeStep last set. fire hands an Arrow to the
 * game at the firing frame, while receiveDamage, upGrade and the experience table adjust health,
 * stats and grade.
 */
package muyo.ottomans;

public class OttomanArcher 
	extends OttomanSwordsman
	implements Mobile, Attacker, Attackable
{
	/**
	 * Shooting distance in world units; takeStep fires below it, upGrade grows it by 10% per grade
	 * and getDefensiveAggressionDistance reports it.
	 */
	public float range = 500;
	
	public OttomanArcher(String _title, float _x, float _y, int _team)
	{
		super(_title, _x, _y, _team);
		
		// Set 50 above the starting range of 500; upGrade then keeps adding 10% of the current
		// range to it.
		agressionDistance = 550;
		
		// These counts must agree with getImage: 24 walk frames shown three at a time give 8
		// images, 30 firing frames two at a time give 15, and 12 dying frames three at a time give
		// 4.
		walkFrameCount = 24;
		speed = 1.4f;
		hitFrameCount = 30;
		// takeStep calls fire when atHitFrame equals 14, which getImage draws as slot 14/2 = 7,
		// the first image after the slots that depend on enemyIsUp.
		hitMomentFrame = 14;
		// Half of imageHeight is subtracted from y to launch arrows and to place the upgrade anim.
		imageHeight = 105;
		dyingFrameCount = 12;
		
		health = 180f;
		maxHealth = 180f;
		damagePerSecond = 5f;
		// Converts the per-second rate into damage per arrow, since one arrow leaves every
		// hitFrameCount frames: at a frame rate of 30 this is 5/30*30 = 5 per arrow.
		damage = damagePerSecond/GameActivity.frameRate * hitFrameCount;
		
		type = 3;
	}
	
	@Override
	public int getImage(float zoomFactor)
	{
		int resultImage;
		
		// Direction 0 selects the flipped images and zoom below 1 the _l images; each of the four
		// branches has the same layout of states and counters.
		if(direction == 0)
		{
	    	if(zoomFactor<1)
	    	{
	    		// frames that match no case fall back to the standing image
	    		resultImage = R.drawable.ottoman_archer_l_flipped;
	    		// State 1 is walking: atWalkFrame/3 turns the 0 to 23 counter into image slots 0
	    		// to 7, e.g. frame 10 gives slot 3.
	    		if(state == 1)
		    	{
		    		if(atWalkFrame/3 == 0)
		    			resultImage = R.drawable.ottoman_archer_move1_l_flipped;
		    		else if(atWalkFrame/3 == 1)
		    			resultImage = R.drawable.ottoman_archer_move2_l_flipped;
		    		else if(atWalkFrame/3 == 2)
		    			resultImage = R.drawable.ottoman_archer_move3_l_flipped;
		    		else if(atWalkFrame/3 == 3)
		    			resultImage = R.drawable.ottoman_archer_move5_l_flipped;
		    		
		    		else if(atWalkFrame/3 == 4)
		    			resultImage = R.drawable.ottoman_archer_move6_l_flipped;
		    		else if(atWalkFrame/3 == 5)
		    			resultImage = R.drawable.ottoman_archer_move7_l_flipped;
		    		else if(atWalkFrame/3 == 6)
		    			resultImage = R.drawable.ottoman_archer_move8_l_flipped;
		    		else if(atWalkFrame/3 == 7)
		    			resultImage = R.drawable.ottoman_archer_move9_l_flipped;
		    	}
		    	else if(state == 3)
		    	{
		    		// State 3 is dying; takeStep switches to state 4 once atDyingFrame reaches
		    		// dyingFrameCount-1 = 11, so 11/3 = 3 is the last slot drawn.
		    		if(atDyingFrame/3 == 0)
		    			resultImage = R.drawable.ottoman_archer_dying0_l_flipped;
		    		else if(atDyingFrame/3 == 1)
		    			resultImage = R.drawable.ottoman_archer_dying1_l_flipped;
		    		else if(atDyingFrame/3 == 2)
		    			resultImage = R.drawable.ottoman_archer_dying2_l_flipped;
		    		else if(atDyingFrame/3 == 3)
		    			resultImage = R.drawable.ottoman_archer_dying2_l_flipped;
		    	}
		    	else if(state == 4)
		    		resultImage = R.drawable.ottoman_archer_dead_l_flipped;
	    		else if(state == 2)
		    	{
		    		// State 2 is firing: atHitFrame/2 maps 0 to 29 onto slots 0 to 14, and slots 2
		    		// to 6 (frames 4 to 13) choose between two images by enemyIsUp, which takeStep
		    		// sets from the target's y.
		    		if(atHitFrame/2 == 0)
		    			resultImage = R.drawable.ottoman_archer_firing0_l_flipped;
		    		else if(atHitFrame/2 == 1)
		    			resultImage = R.drawable.ottoman_archer_firing1_l_flipped;
		    		else if(atHitFrame/2 == 2)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_l_flipped;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_l_flipped;
		    		}
		    		else if(atHitFrame/2 == 3)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_l_flipped;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_l_flipped;
		    		}
		    		else if(atHitFrame/2 == 4)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_l_flipped;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_l_flipped;
		    		}
		    		else if(atHitFrame/2 == 5)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_l_flipped;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_l_flipped;
		    		}
		    		else if(atHitFrame/2 == 6)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_l_flipped;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_l_flipped;
		    		}
		    		else if(atHitFrame/2 == 7)
		    			resultImage = R.drawable.ottoman_archer_firing3_l_flipped;
		    		else if(atHitFrame/2 == 8)
		    			resultImage = R.drawable.ottoman_archer_firing4_l_flipped;
		    		else if(atHitFrame/2 == 9)
		    			resultImage = R.drawable.ottoman_archer_firing5_l_flipped;
		    		else if(atHitFrame/2 == 10)
		    			resultImage = R.drawable.ottoman_archer_firing5_l_flipped;
		    		else if(atHitFrame/2 == 11)
		    			resultImage = R.drawable.ottoman_archer_firing5_l_flipped;
		    		else if(atHitFrame/2 == 12)
		    			resultImage = R.drawable.ottoman_archer_firing6_l_flipped;
		    		else if(atHitFrame/2 == 13)
		    			resultImage = R.drawable.ottoman_archer_firing7_l_flipped;
		    		else if(atHitFrame/2 == 14)
		    			resultImage = R.drawable.ottoman_archer_firing8_l_flipped;
		    	}
	    	}
	    	else
	    	{
	    		// Same mapping as the branch above, using the non-_l images.
	    		resultImage = R.drawable.ottoman_archer_flipped;
	    		if(state == 1)
		    	{
		    		if(atWalkFrame/3 == 0)
		    			resultImage = R.drawable.ottoman_archer_move1_flipped;
		    		else if(atWalkFrame/3 == 1)
		    			resultImage = R.drawable.ottoman_archer_move2_flipped;
		    		else if(atWalkFrame/3 == 2)
		    			resultImage = R.drawable.ottoman_archer_move3_flipped;
		    		else if(atWalkFrame/3 == 3)
		    			resultImage = R.drawable.ottoman_archer_move5_flipped;
		    		
		    		else if(atWalkFrame/3 == 4)
		    			resultImage = R.drawable.ottoman_archer_move6_flipped;
		    		else if(atWalkFrame/3 == 5)
		    			resultImage = R.drawable.ottoman_archer_move7_flipped;
		    		else if(atWalkFrame/3 == 6)
		    			resultImage = R.drawable.ottoman_archer_move8_flipped;
		    		else if(atWalkFrame/3 == 7)
		    			resultImage = R.drawable.ottoman_archer_move9_flipped;
		    	}
		    	else if(state == 3)
		    	{
		    		if(atDyingFrame/3 == 0)
		    			resultImage = R.drawable.ottoman_archer_dying0_flipped;
		    		else if(atDyingFrame/3 == 1)
		    			resultImage = R.drawable.ottoman_archer_dying1_flipped;
		    		else if(atDyingFrame/3 == 2)
		    			resultImage = R.drawable.ottoman_archer_dying2_flipped;
		    		else if(atDyingFrame/3 == 3)
		    			resultImage = R.drawable.ottoman_archer_dying2_flipped;
		    	}
		    	else if(state == 4)
		    		resultImage = R.drawable.ottoman_archer_dead_l_flipped;
	    		else if(state == 2)
		    	{
	    			if(atHitFrame/2 == 0)
		    			resultImage = R.drawable.ottoman_archer_firing0_flipped;
		    		else if(atHitFrame/2 == 1)
		    			resultImage = R.drawable.ottoman_archer_firing1_flipped;
		    		else if(atHitFrame/2 == 2)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_flipped;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_flipped;
		    		}
		    		else if(atHitFrame/2 == 3)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_flipped;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_flipped;
		    		}
		    		else if(atHitFrame/2 == 4)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_flipped;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_flipped;
		    		}
		    		else if(atHitFrame/2 == 5)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_flipped;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_flipped;
		    		}
		    		else if(atHitFrame/2 == 6)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_flipped;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_flipped;
		    		}
		    		else if(atHitFrame/2 == 7)
		    			resultImage = R.drawable.ottoman_archer_firing3_flipped;
		    		else if(atHitFrame/2 == 8)
		    			resultImage = R.drawable.ottoman_archer_firing4_flipped;
		    		else if(atHitFrame/2 == 9)
		    			resultImage = R.drawable.ottoman_archer_firing5_flipped;
		    		else if(atHitFrame/2 == 10)
		    			resultImage = R.drawable.ottoman_archer_firing5_flipped;
		    		else if(atHitFrame/2 == 11)
		    			resultImage = R.drawable.ottoman_archer_firing5_flipped;
		    		else if(atHitFrame/2 == 12)
		    			resultImage = R.drawable.ottoman_archer_firing6_flipped;
		    		else if(atHitFrame/2 == 13)
		    			resultImage = R.drawable.ottoman_archer_firing7_flipped;
		    		else if(atHitFrame/2 == 14)
		    			resultImage = R.drawable.ottoman_archer_firing8_flipped;
		    	}
	    	}
		}
		
		else
		{
	    	// Unflipped counterpart of the direction 0 branches; takeStep sets direction 1 when
	    	// the target or move position lies at larger x.
	    	if(zoomFactor<1)
	    	{
	    		resultImage = R.drawable.ottoman_archer_l;
	    		if(state == 1)
		    	{
		    		if(atWalkFrame/3 == 0)
		    			resultImage = R.drawable.ottoman_archer_move1_l;
		    		else if(atWalkFrame/3 == 1)
		    			resultImage = R.drawable.ottoman_archer_move2_l;
		    		else if(atWalkFrame/3 == 2)
		    			resultImage = R.drawable.ottoman_archer_move3_l;
		    		else if(atWalkFrame/3 == 3)
		    			resultImage = R.drawable.ottoman_archer_move5_l;
		    		
		    		else if(atWalkFrame/3 == 4)
		    			resultImage = R.drawable.ottoman_archer_move6_l;
		    		else if(atWalkFrame/3 == 5)
		    			resultImage = R.drawable.ottoman_archer_move7_l;
		    		else if(atWalkFrame/3 == 6)
		    			resultImage = R.drawable.ottoman_archer_move8_l;
		    		else if(atWalkFrame/3 == 7)
		    			resultImage = R.drawable.ottoman_archer_move9_l;
		    	}
		    	else if(state == 3)
		    	{
		    		if(atDyingFrame/3 == 0)
		    			resultImage = R.drawable.ottoman_archer_dying0_l;
		    		else if(atDyingFrame/3 == 1)
		    			resultImage = R.drawable.ottoman_archer_dying1_l;
		    		else if(atDyingFrame/3 == 2)
		    			resultImage = R.drawable.ottoman_archer_dying2_l;
		    		else if(atDyingFrame/3 == 3)
		    			resultImage = R.drawable.ottoman_archer_dying2_l;
		    	}
		    	else if(state == 4)
		    		resultImage = R.drawable.ottoman_archer_dead_l;
	    		else if(state == 2)
		    	{
	    			 if(atHitFrame/2 == 0)
		    			resultImage = R.drawable.ottoman_archer_firing0_l;
		    		else if(atHitFrame/2 == 1)
		    			resultImage = R.drawable.ottoman_archer_firing1_l;
		    		else if(atHitFrame/2 == 2)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_l;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_l;
		    		}
		    		else if(atHitFrame/2 == 3)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_l;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_l;
		    		}
		    		else if(atHitFrame/2 == 4)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_l;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_l;
		    		}
		    		else if(atHitFrame/2 == 5)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_l;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_l;
		    		}
		    		else if(atHitFrame/2 == 6)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up_l;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2_l;
		    		}
		    		else if(atHitFrame/2 == 7)
		    			resultImage = R.drawable.ottoman_archer_firing3_l;
		    		else if(atHitFrame/2 == 8)
		    			resultImage = R.drawable.ottoman_archer_firing4_l;
		    		else if(atHitFrame/2 == 9)
		    			resultImage = R.drawable.ottoman_archer_firing5_l;
		    		else if(atHitFrame/2 == 10)
		    			resultImage = R.drawable.ottoman_archer_firing5_l;
		    		else if(atHitFrame/2 == 11)
		    			resultImage = R.drawable.ottoman_archer_firing5_l;
		    		else if(atHitFrame/2 == 12)
		    			resultImage = R.drawable.ottoman_archer_firing6_l;
		    		else if(atHitFrame/2 == 13)
		    			resultImage = R.drawable.ottoman_archer_firing7_l;
		    		else if(atHitFrame/2 == 14)
		    			resultImage = R.drawable.ottoman_archer_firing8_l;
		    	}
	    	}
	    	else
	    	{
	    		resultImage = R.drawable.ottoman_archer;
	    		if(state == 1)
		    	{
		    		if(atWalkFrame/3 == 0)
		    			resultImage = R.drawable.ottoman_archer_move1;
		    		else if(atWalkFrame/3 == 1)
		    			resultImage = R.drawable.ottoman_archer_move2;
		    		else if(atWalkFrame/3 == 2)
		    			resultImage = R.drawable.ottoman_archer_move3;
		    		else if(atWalkFrame/3 == 3)
		    			resultImage = R.drawable.ottoman_archer_move5;
		    		
		    		else if(atWalkFrame/3 == 4)
		    			resultImage = R.drawable.ottoman_archer_move6;
		    		else if(atWalkFrame/3 == 5)
		    			resultImage = R.drawable.ottoman_archer_move7;
		    		else if(atWalkFrame/3 == 6)
		    			resultImage = R.drawable.ottoman_archer_move8;
		    		else if(atWalkFrame/3 == 7)
		    			resultImage = R.drawable.ottoman_archer_move9;
		    	}
		    	else if(state == 3)
		    	{
		    		if(atDyingFrame/3 == 0)
		    			resultImage = R.drawable.ottoman_archer_dying0;
		    		else if(atDyingFrame/3 == 1)
		    			resultImage = R.drawable.ottoman_archer_dying1;
		    		else if(atDyingFrame/3 == 2)
		    			resultImage = R.drawable.ottoman_archer_dying2;
		    		else if(atDyingFrame/3 == 3)
		    			resultImage = R.drawable.ottoman_archer_dying2;
		    	}
		    	else if(state == 4)
		    		resultImage = R.drawable.ottoman_archer_dead_l;
	    		else if(state == 2)
		    	{
	    			if(atHitFrame/2 == 0)
		    			resultImage = R.drawable.ottoman_archer_firing0;
		    		else if(atHitFrame/2 == 1)
		    			resultImage = R.drawable.ottoman_archer_firing1;
		    		else if(atHitFrame/2 == 2)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2;
		    		}
		    		else if(atHitFrame/2 == 3)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2;
		    		}
		    		else if(atHitFrame/2 == 4)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2;
		    		}
		    		else if(atHitFrame/2 == 5)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2;
		    		}
		    		else if(atHitFrame/2 == 6)
		    		{
		    			if(enemyIsUp)
		    				resultImage = R.drawable.ottoman_archer_firing_up;
		    			else
		    				resultImage = R.drawable.ottoman_archer_firing2;
		    		}
		    		else if(atHitFrame/2 == 7)
		    			resultImage = R.drawable.ottoman_archer_firing3;
		    		else if(atHitFrame/2 == 8)
		    			resultImage = R.drawable.ottoman_archer_firing4;
		    		else if(atHitFrame/2 == 9)
		    			resultImage = R.drawable.ottoman_archer_firing5;
		    		else if(atHitFrame/2 == 10)
		    			resultImage = R.drawable.ottoman_archer_firing5;
		    		else if(atHitFrame/2 == 11)
		    			resultImage = R.drawable.ottoman_archer_firing5;
		    		else if(atHitFrame/2 == 12)
		    			resultImage = R.drawable.ottoman_archer_firing6;
		    		else if(atHitFrame/2 == 13)
		    			resultImage = R.drawable.ottoman_archer_firing7;
		    		else if(atHitFrame/2 == 14)
		    			resultImage = R.drawable.ottoman_archer_firing8;
		    	}
	    	}
		}
		
    	// Every path has assigned resultImage by here, because each branch sets a standing default
    	// before testing the state.
    	return(resultImage);
	}

	/**
	 * Advances the archer by one frame of behaviour; the counters it steps and the state it sets
	 * are what getImage draws.
	 */
	@Override
	public void takeStep()
	{
		
		// A target no longer in gameUnits, or now on this archer's team, is dropped first; in
		// those cases nothing else runs this frame, not even the counter updates.
		if(targetUnit!=null && !MyView.theGame.gameUnits.contains(targetUnit))
		{
			stopAttacking();
		}
		else if(targetUnit!=null && ((Unit)targetUnit).team == team)
		{
			stopAttacking();
		}
		else
		{
			// Dying or dead archers skip target handling even with a target still set.
			if(targetUnit!=null && state!=3 && state!=4 && !died)
			{
				float xDist = ((Unit)targetUnit).x-x;
				float yDist = ((Unit)targetUnit).y-y;
				// Straight-line distance, e.g. offsets 300 and 400 give 500, just outside the
				// starting range.
				float totalDist = (float) Math.sqrt(xDist*xDist + yDist*yDist);
				
				// A target with exactly the same x (xDist 0) makes the archer face direction 0.
				if(xDist>0)
					direction = 1;
				else
					direction = 0;
				
				// enemyIsUp holds when the target's y is not greater than the archer's, including
				// equal y.
				if(yDist>0)
					enemyIsUp = false;
				else
					enemyIsUp = true;
				
				// Inside range the archer stands in state 2; the arrow leaves only on the frame
				// where atHitFrame equals hitMomentFrame, once per 30-frame cycle.
				if(totalDist<range)
				{
					state = 2;
					if(atHitFrame == hitMomentFrame)
					{
						fire();
					}
					
					// Clearing chasingTarget under hold-ground lets the out-of-reach branch below
					// drop the target once it leaves range, unless the stance is aggressive.
					if(stance==Attacker.STANCE_HOLD_GROUND)
						chasingTarget = false;
				} 
				else if(totalDist < swordDistance + range && state==2)
				{
					// A target just beyond range, up to swordDistance farther, is still shot if
					// the archer was already firing, so a target at the edge does not switch it
					// between walking and firing each frame.
					if(atHitFrame == hitMomentFrame)
					{
						fire();
					}
					
					if(stance==Attacker.STANCE_HOLD_GROUND)
						chasingTarget = false;
				}
				else
				{
					// Out of reach: a non-aggressive archer that is not chasing drops the target;
					// otherwise it steps speed units toward it and shows walking.
					if(stance!=Attacker.STANCE_AGGRESSIVE && !chasingTarget)
						stopAttacking(targetUnit);
					else
					{
						// Unit vector scaled by speed, e.g. offsets 600 and 800 at speed 1.4 give
						// moves of 0.84 and 1.12.
						float xMovement = speed * (xDist/totalDist);
						float yMovement = speed * (yDist/totalDist);
						float newX = x + xMovement;
						float newY = y + yMovement;
						
						// On a collision the game supplies the position to use instead of the
						// blocked one.
						Unit collidedUnit = MyView.theGame.collidedWithSomeoneOtherThan(newX, newY, this);
						if(collidedUnit==null)
						{
							x = newX;
							y = newY;
						} 
						else
						{
							Position alternatePosition = MyView.theGame.getAlternatePositionForCollidedUnit(this, collidedUnit, newX, newY);
							x = alternatePosition.x;
							y = alternatePosition.y;
						}
						
						state = 1;
					}
				}
			}
			else if(isMoving)
			{
				// Reached with no target, or while dying with a target set, when a move order is
				// active; it walks toward targetPos with the same collision handling.
				float xDist = targetPos.x - x;
				float yDist = targetPos.y - y;
				
				if(xDist>0)
					direction = 1;
				else
					direction = 0;
				
				float totalDist = (float) Math.sqrt(xDist*xDist + yDist*yDist);
				
				float xMovement = speed * (xDist/totalDist);
				float yMovement = speed * (yDist/totalDist);
				float newX = x + xMovement;
				float newY = y + yMovement;
		
				Unit collidedUnit = MyView.theGame.collidedWithSomeoneOtherThan(newX, newY, this);
				if(collidedUnit==null)
				{
					x = newX;
					y = newY;
				} 
				else
				{
					Position alternatePosition = MyView.theGame.getAlternatePositionForCollidedUnit(this, collidedUnit, newX, newY);
					x = alternatePosition.x;
					y = alternatePosition.y;
				}
				
				// Arrival is declared once the distance measured before this step is under two
				// steps, 2.8 units at speed 1.4, and the archer then stands in state 0.
				if(totalDist < speed*2)
				{
					
					isMoving = false;
					state = 0;
				}
				else
					state = 1;
			}
			else if(state == 3)
			{
				// Dying runs one frame per step until the last frame, then state 4 holds the dead
				// image.
				if(atDyingFrame == dyingFrameCount-1)
					state = 4;
				else
					atDyingFrame++;
			}
			
			// Modulo wraps the counters, e.g. atHitFrame 29 returns to 0, so firing repeats every
			// hitFrameCount steps; the dying counter is advanced above instead.
			if(state == 1)
				atWalkFrame = (atWalkFrame+1)%walkFrameCount;
			else if(state == 2)
				atHitFrame = (atHitFrame+1)%hitFrameCount;
			
			// Counts down from healthBarShowDuration, which receiveDamage sets on each hit.
			if(attackedWhen>0)
			{
				attackedWhen--;
			}	
			
			// A target that died is released at the end of the step, after any arrow fired this
			// frame.
			if(targetUnit!=null && ((Unit)targetUnit).died)
			{
				stopAttacking(targetUnit);
			}
		}
	}

	/**
	 * Raises grade and scales stats: health and maxHealth both by 1.25 so the health fraction is
	 * kept, and damage, speed and range by 1.1.
	 */
	@Override
	public void upGrade()
	{
			grade++;
			maxHealth = maxHealth * 1.25f;
			health = health * 1.25f;
			
			damage = damage * 1.1f;
			speed = speed * 1.1f;
			// Uses range before it grows: from 500 this adds 50, then range becomes 550.
			agressionDistance += range*0.1f;
			
			range = range * 1.1f;
			
			MyView.theGame.registerAnim(new UpgradeAnimPurple(x, y-imageHeight/2));
	}

	/**
	 * Experience totals per grade are 0, 60, 180, 360, then grade*360, so grade 4 jumps to 1440
	 * and grade 5 needs 1800.
	 */
	@Override
	public int getRequiredExperienceForGrade(int grade)
	{
		int neededExp;
		
		if(grade==0)
			neededExp = 0;
		else if(grade==1)
			neededExp = 60;
		else if(grade==2)
			neededExp = 180;
		else if(grade==3)
			neededExp = 360;
		else
			neededExp = grade * 360;
		
		return(neededExp);
	}

	@Override
	public boolean hasTarget()
	{
		return(targetUnit!=null);
	}

	/**
	 * Ignored once died; otherwise shows the health bar, subtracts the same damage for every
	 * damage type, and calls die() once health falls below 0.1, so small float remainders still
	 * count as dead.
	 */
	@Override
	public void receiveDamage(float damage, int damageType)
	{
		if(!died)
		{
			attackedWhen = healthBarShowDuration;
			if(health>0)
			{
				
					if(damageType == MyView.DAMAGETYPE_SIEGE)
					{
						health -= damage;
					}
					else if(damageType == MyView.DAMAGETYPE_SWORD)
					{
						health -= damage;
					}
					else if(damageType == MyView.DAMAGETYPE_EXPLOSION)
					{
						health -= damage;
					}
					else if(damageType == MyView.DAMAGETYPE_ARROW)
					{
						health -= damage;
					}
					else
						health -= damage;
				
				if(health<0.1f)
				{
					die();
					
				}
			}
			
		
			
			// An idle aggressive archer with no target answers a hit by attacking the closest
			// enemy; died is tested again because die() may just have run.
			if(!died && stance==Attacker.STANCE_AGGRESSIVE && state==0 && targetUnit==null)
				attackClosestEnemy();
			
		}
	}

	/**
	 * Tied to range, so each upgrade widens it too.
	 */
	@Override
	public float getDefensiveAggressionDistance()
	{
		return(range);
	}
	
	/**
	 * Launches an arrow from the archer's mid-height to the target's mid-height, carrying the
	 * current damage and the target reference; targetUnit must be non-null, which holds at both
	 * calls in takeStep.
	 */
	public void fire()
	{
		MyView.theGame.registerArrow(new Arrow(x, y-imageHeight/2, 
				((Unit)targetUnit).x, ((Unit)targetUnit).y-((Unit)targetUnit).imageHeight/2, targetUnit, damage));

		// One experience per arrow aimed at a non-Building target, counted when firing, not on
		// hit.
		if(!(targetUnit instanceof Building))
			experience++;
		if(stance==Attacker.STANCE_HOLD_GROUND)
			chasingTarget = false;
	}
}
