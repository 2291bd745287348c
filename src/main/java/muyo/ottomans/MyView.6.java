package muyo.ottomans;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import java.io.Serializable;
import java.util.ArrayList;

@TargetApi(11)
public class MyView extends View implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, Serializable {

	/**
	 * Static, so it is shared by every MyView and is not part of its serialized state.
	 */
	public static boolean showQuitDialog = false;
	public static int playerArmy = 0;
	public static int enemyArmy = 1;
	public transient GameActivity myFatherActivity;
	
	float myWidth, myHeight;
	
	float myImageWidth;
	float myImageHeight;
	int pointerDuration;
	int pointerFrame;
	float pointerX;
	float pointerY;
	float veryLeft;
	float veryTop;
	float centerOfImageX, centerOfImageY;
	/**
	 * Transient fields are null after deserialization and must be set again before touch events
	 * arrive.
	 */
	transient GestureDetector mDetector;
	transient Resources mRes;
	float previousEventX;
	float previousEventY;
	Boolean progress;
	float zoomFactor;
	float zoomFactorMin;
	float zoomFactorMax;
	boolean secondFingerInvolved;
	boolean longPressed;
	float longPressX;
	float longPressY;
	float longPressSelectionRadius;
	boolean squareSelectHappening;
	float squareSelectStartX;
	float squareSelectStartY;
	float squareSelectEndX;
	float squareSelectEndY;
	float previousDistance;
	ArrayList<Unit> gameUnits;
	ArrayList<Unit> selectedUnits;
	boolean tut_scroll_selected_yet;
	boolean tut_zoomed_yet;
	boolean tut_field_scrolled_yet;
	boolean tut_minimap_used_yet;
	boolean tut_called_all_yet;
	boolean tut_longselected_all_yet;
	
	// cheats
	OttomanArcher tempArcher;
	OttomanSwordsman tempSwordsman;

	float minimapBottomMargin;
	float minimapLeftMargin;
	float minimapWidth;
	float minimapHeight;

	//double tap waiting ->
		int singleTapWaitedFor;
		float singleTapXreg;
		float singleTapYreg;
		boolean singleTapWaiting;
	// <-

	float resumeButtonLeft;
	float resumeButtonRight;
	float resumeButtonTop;
	float resumeButtonBottom;
	float saveButtonTop;
	float saveButtonBottom;
	float exitButtonTop;
	float exitButtonBottom;
	float loadButtonTop;
	float loadButtonBottom;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

        boolean eventConsumed = mDetector.onTouchEvent(event);

        if (!eventConsumed) {
        	// Three fingers start a sweep selection. The selection is emptied, later moves add
        	// every own unit the finger passes over, and ACTION_UP ends it.
        	if (event.getPointerCount() == 3) {
        		longPressed = true;
        		longPressX = event.getX();
        		longPressY = event.getY();

        		selectedUnits.clear();
        	}
        	// Resets pan and pinch state so the next gesture starts fresh. With progress false and
        	// previousEventX zero, the first two moves of the next drag only record a position, so
        	// the view never jumps by the distance from the previous drag.
        	if(event.getAction() == MotionEvent.ACTION_UP){
        		previousDistance = 0;
        		previousEventX = 0;
        		previousEventY = 0;
        		progress = false;
            	secondFingerInvolved = false;
        		eventConsumed = true;
        		
        		longPressed = false;

        		if (squareSelectHappening) {

    	    		// Orders the corners so pTX2/pTY2 hold the smaller and pFX2/pFY2 the larger
    	    		// screen value, whatever the drag direction. Start (300,200) and end (100,50)
    	    		// give top-left (100,50) and bottom-right (300,200).
    	    		float pFX2, pFY2, pTX2, pTY2;
    	    		if (squareSelectStartX > squareSelectEndX) {
    	    			pFX2 = squareSelectStartX;
    	    			pTX2 = squareSelectEndX;
    	    		} else {
    	    			pFX2 = squareSelectEndX;
    	    			pTX2 = squareSelectStartX;
    	    		}
    	    		if (squareSelectStartY > squareSelectEndY) {
    	    			pFY2 = squareSelectStartY;
    	    			pTY2 = squareSelectEndY;
    	    		} else {
    	    			pFY2 = squareSelectEndY;
    	    			pTY2 = squareSelectStartY;
    	    		}
    	    		Position pTopLeft = screenToMap(pTX2, pTY2);
    	    		Position pRightBottom = screenToMap(pFX2, pFY2);


        			selectedUnits.clear();
        			Unit u;
        			for (int i = 0; i < gameUnits.size(); i++) {
        				u = gameUnits.get(i);
        				if (!u.died) {
	        				if (u.team == 1) {
	        					if (unitInsideRectangle(u, pTopLeft, pRightBottom)) {
	        						selectedUnits.add(u);
	        					}
	        				}
        				}
    				}
        			// Runs before the Speaker check below, which only looks at the unit at index
        			// 0.
        			heroSelectedFirst();
        			
        			if (selectedUnits.size() > 0 && selectedUnits.get(0) instanceof Speaker) {
        				((Speaker) selectedUnits.get(0)).sayReady();
        			}
        			
        			if (selectedUnits.size() > 0) {
        				tut_scroll_selected_yet = true;
        			}
        		}
        		
        		squareSelectHappening = false;
        	} else {
        		if(event.getAction() == MotionEvent.ACTION_DOWN){
        			eventConsumed = true;
        		} else if(event.getAction() == MotionEvent.ACTION_POINTER_DOWN){
        			eventConsumed = true;
        		} else if(event.getAction() == MotionEvent.ACTION_POINTER_UP){
        			eventConsumed = true;
        		} else if(event.getAction() == MotionEvent.ACTION_CANCEL){
        			eventConsumed = true;
        		} else if(event.getAction() == MotionEvent.ACTION_MOVE){
        			if (event.getPointerCount() == 1) {
        				
        				Unit u;
        				Position imClp;
        				
        				if (squareSelectHappening) {
        					squareSelectEndX = event.getX();
        					squareSelectEndY = event.getY();
        				}
        				if (longPressed) {
            				longPressX = event.getX();
            				longPressY = event.getY();

            				imClp = this.screenToMap(longPressX, longPressY);
		    				for (int i = 0; i < gameUnits.size(); i++) {
		    					u = gameUnits.get(i);
		    					// The hit box spans from 80% of imageHeight above the unit's
		    					// placement line to 20% below it. With imageHeight 100 and u.y +
		    					// placementFactorY = 500, a touch counts for map y between 420 and
		    					// 520. Horizontally it reaches radius/2 to the left and a full
		    					// radius to the right.
		    					if (u.team == 1 && u.state != 3 && u.state != 4) {
		        					if (imClp.x < u.x + u.radius &&
		        							imClp.x > u.x - u.radius/2 &&
		        							imClp.y < u.y + u.placementFactorY + u.imageHeight*0.19999999f &&
		        							imClp.y > u.y + u.placementFactorY - u.imageHeight*0.80f) { 
		        						if (!selectedUnits.contains(u)) {
		        							selectedUnits.add(u);
		        							if (u instanceof Speaker) {
		        								((Speaker) u).sayReady();
		        								tut_scroll_selected_yet = true;
		        							}
		        						}
		        					}
		    					}
		    				}
        				} else {
	        				if(progress == false) {
	        					progress = true;
	        					
	        				} else {
	    	        			if (!squareSelectHappening) {
			        				float differenceX = previousEventX - event.getX();
			        				float differenceY = previousEventY - event.getY();
			        				float distance = (float) Math.sqrt(differenceX*differenceX + differenceY*differenceY);
			        				// A zero previousEventX means no previous sample yet, so this
			        				// move only records the position.
			        				if ((Math.abs(previousEventX)) > 0.01f){
			        					if (!squareSelectHappening) {			        						
			        						// Dividing by zoom turns screen pixels into map units,
			        						// so a 50 px drag at zoom 2 moves the center by 25.
			        						centerOfImageX += (differenceX/zoomFactor);
			        						centerOfImageY += (differenceY/zoomFactor);
			        						
			        						// The map is placed so that centerOfImage lands at the
			        						// screen center. Width 800, center 1000 and zoom 0.5
			        						// give veryLeft = 400 - 500 = -100.
			        						veryLeft = myWidth/2 - (centerOfImageX)*zoomFactor;
			        						veryTop = myHeight/2 - (centerOfImageY)*zoomFactor;
			        						tut_field_scrolled_yet = true;
			        					}
			        				}
			        				previousEventX = event.getX();
			        				previousEventY = event.getY();
	    	        			}
	        				}

		    				if (longPressed) {
	            				longPressX = event.getX();
	            				longPressY = event.getY();

	            				imClp = this.screenToMap(longPressX, longPressY);
			    				for (int i = 0; i < gameUnits.size(); i++) {
			    					u = gameUnits.get(i);
			    					if (u.team == 1 && u.state != 3 && u.state != 4) {
			        					// Here the box is symmetric at plus or minus radius, and
			        					// each side is widened by half of
			        					// longPressSelectionRadius.
			        					if (imClp.x - longPressSelectionRadius/2 < u.x + u.radius &&
			        							imClp.x + longPressSelectionRadius/2 > u.x - u.radius &&
			        							imClp.y - longPressSelectionRadius/2 < u.y + u.placementFactorY + u.imageHeight*0.19999999f &&
			        							imClp.y + longPressSelectionRadius/2 > u.y + u.placementFactorY  - u.imageHeight*0.80f) {
			        						if (!selectedUnits.contains(u)) {
			        							selectedUnits.add(u);
			        							if (u instanceof Speaker) {
			        								((Speaker) u).sayReady();
			        								tut_scroll_selected_yet = true;
			        							}
			        						}
			        					}
			    					}
			    				}
		    				}
	        			}
        			} else if (event.getPointerCount() == 2) {
        				secondFingerInvolved = true;

        				float distance = (float) Math.sqrt(((event.getX(0) - event.getX(1))*
        						(event.getX(0) - event.getX(1)) +
        						(event.getY(0) - event.getY(1)) * 
        						(event.getY(0) - event.getY(1))));
        				// A previousDistance below 0.1 marks the first two-finger sample, so this
        				// step only stores the spread. ACTION_UP sets it back to 0.
        				if (previousDistance < 0.1f) {
        					previousDistance = distance;
        				} else {
        					// Zoom scales with finger spread. Fingers moving from 200 to 300 px
        					// apart turn a zoom of 1.0 into 1.5, which is then clamped to
        					// zoomFactorMin..zoomFactorMax.
        					float distanceRatio = previousDistance/distance;
	        				zoomFactor = zoomFactor/distanceRatio;
	        				tut_zoomed_yet = true;
	        				if(zoomFactor < zoomFactorMin) {
	        					zoomFactor = zoomFactorMin;
	        				} else if(zoomFactor > zoomFactorMax) {
	        					zoomFactor = zoomFactorMax;
	        				}
	        				previousDistance = distance;
	        				// Offsets are recomputed from the center, so zooming keeps the same
	        				// map point in the middle of the screen.
	        				veryLeft = myWidth/2 - (centerOfImageX)*zoomFactor;
	        				veryTop = myHeight/2 - (centerOfImageY)*zoomFactor;
        				}

	    				if (longPressed) {
            				longPressX = event.getX();
            				longPressY = event.getY();

            				Position imClp = this.screenToMap(longPressX, longPressY);
		    				for (int i = 0; i < gameUnits.size(); i++) {
		    					Unit u = gameUnits.get(i);
		    					if (u.team == 1 && u.state != 3 && u.state != 4) {
		        					if (imClp.x - longPressSelectionRadius/2 < u.x + u.radius &&
		        							imClp.x + longPressSelectionRadius/2 > u.x - u.radius &&
		        							imClp.y - longPressSelectionRadius/2 < u.y + u.placementFactorY + u.imageHeight*0.19999999f &&
		        							imClp.y + longPressSelectionRadius/2 > u.y + u.placementFactorY  - u.imageHeight*0.80f) {
		        						if (!selectedUnits.contains(u)) {
		        							selectedUnits.add(u);
		        							if (u instanceof Speaker) {
		        								((Speaker) u).sayReady();
		        								tut_scroll_selected_yet = true;
		        							}
		        						}
		        					}
		    					}
		    				}
	    				}
        			} else if (event.getPointerCount() == 3) {

        				// This runs on every three-finger move event, so one gesture can add many
        				// boosted unit pairs.
        				if (MainMenuView.cheating) {

		        			Position p0 = this.screenToMap(event.getX(0), event.getY(0));
		        			Position p1 = this.screenToMap(event.getX(1), event.getY(1));
		        			
		        			tempArcher = newArcherForArmy(playerArmy, p1.x+10, p1.y + 10, 1);
		        			tempSwordsman = newSwordsmanForArmy(playerArmy, p0.x, p0.y, 1);
		        			tempArcher.speed = 20;
		        			tempArcher.health *= 20;
		        			tempArcher.maxHealth = tempArcher.health;
		        			tempArcher.hitFrameCount = tempArcher.hitMomentFrame + 2;
		        			tempArcher.range = tempArcher.range * 4;
		        			tempSwordsman.speed = 20;
		        			tempSwordsman.health *= 20;
		        			tempSwordsman.maxHealth = tempSwordsman.health;
		        			tempSwordsman.damage *= 20;
		        			
		        			gameUnits.add(tempArcher);
		        			gameUnits.add(tempSwordsman);
        				}
        			} else if (event.getPointerCount() == 4) {
        				
        				if (MainMenuView.cheating) {

		        			Position p0 = this.screenToMap(event.getX(0), event.getY(0));
		        			Position p1 = this.screenToMap(event.getX(1), event.getY(1));
		        			Position p2 = this.screenToMap(event.getX(2), event.getY(2));
		        			Position p3 = this.screenToMap(event.getX(3), event.getY(3));

		        			// Team 2 units are spawned for enemyArmy; team 1 goes with playerArmy.
		        			gameUnits.add(newArcherForArmy(enemyArmy, p3.x+10, p3.y + 10, 2));
		        			gameUnits.add(newSwordsmanForArmy(enemyArmy, p3.x, p3.y, 2));
        				}
        			} else if (event.getPointerCount() == 5) {
        				
        				if (MainMenuView.cheating) {

		        			Position p0 = this.screenToMap(event.getX(0), event.getY(0));
		        			Position p1 = this.screenToMap(event.getX(1), event.getY(1));
		        			Position p2 = this.screenToMap(event.getX(2), event.getY(2));
		        			Position p3 = this.screenToMap(event.getX(3), event.getY(3));
		        			Position p4 = this.screenToMap(event.getX(4), event.getY(4));

		        			gameUnits.add(newArcherForArmy(playerArmy, p4.x, p4.y, 1));
		        			gameUnits.add(newSwordsmanForArmy(playerArmy, p4.x + 10, p4.y + 10, 1));

        				}
        			}
        			
        			eventConsumed = true;
        		} else if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
	    			eventConsumed = true;
	    		} else if(event.getAction() == MotionEvent.ACTION_SCROLL){
	    			eventConsumed = true;
	    		}
        	}
        }

        // Runs after every touch event, consumed or not, before the redraw.
        correctCenterOfImageAtStart();
        invalidate();
        
        return eventConsumed;
	}


    @Override
    public boolean onDown(MotionEvent e) {
      	if(e.getX() > minimapLeftMargin && e.getX() < minimapLeftMargin + minimapWidth && e.getY() < myHeight - minimapBottomMargin && e.getY() > myHeight - minimapBottomMargin - minimapHeight) {
            // Maps the tap proportionally onto the map. A tap halfway across the minimap centers
            // the view on half of myImageWidth.
            float minimapXRatio = (e.getX() - minimapLeftMargin)/minimapWidth;
            float minimapYRatio = (e.getY() - (myHeight - minimapBottomMargin - minimapHeight))/minimapHeight;

            centerOfImageX = minimapXRatio * myImageWidth;
            centerOfImageY = minimapYRatio * myImageHeight;
            tut_minimap_used_yet = true;
      	}
        // Always returning true makes the detector report ACTION_DOWN as consumed, which keeps
        // this view receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    	float x = e.getX();
    	float y = e.getY();
    	
    	if (x > minimapLeftMargin && x < minimapLeftMargin + minimapWidth && y < myHeight-minimapBottomMargin && y > myHeight - minimapBottomMargin - minimapHeight) {
    		return;
    	}
    	float imagesClickedPositionX = (x - veryLeft)/zoomFactor;
		float imagesClickedPositionY = (y - veryTop)/zoomFactor;
    	
    	Unit u;
    	Unit clickedUnit = null;
    	for (int i = 0; i < gameUnits.size(); i++) {
    		u = gameUnits.get(i);
    		if (!u.died) {
    			if (u.state != 3 && u.state != 4) {
    				if (imagesClickedPositionX < u.x + u.radius &&
    						imagesClickedPositionX > u.x - u.radius &&
    						imagesClickedPositionY < u.y + u.placementFactorY + u.imageHeight*0.19999999f &&
    						imagesClickedPositionY > u.y + u.placementFactorY - u.imageHeight*0.80f) { 
		        		// The loop has no break, so where hit boxes overlap, the last matching
		        		// unit in gameUnits wins.
		        		clickedUnit = u;
    				}
    			}
    		}
    	}

    	if (clickedUnit == null) {
    		if (!squareSelectHappening) {

    			pointerX = imagesClickedPositionX;
    			pointerY = imagesClickedPositionY;
    			// Restarts the target marker at the pressed map point.
    			pointerFrame = pointerDuration;
    			// Passes the whole gameUnits list, not only the selection.
    			moveGroupToMapPosition(gameUnits, imagesClickedPositionX,imagesClickedPositionY, true);

    			MainMenu.sounder.playEagle1();
        		
        		tut_called_all_yet = true;
        		
    			insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.called_all_on_map)));
    		}
    	} else {
			// long press on an own unit selects every living own unit of the same type
			if (clickedUnit.team == 1) {
				selectedUnits.clear();
				for (int i = 0; i < gameUnits.size(); i++) {
					u = gameUnits.get(i);
					if (!u.died) {
						if (u.team == 1 &&
								u.getClass().getSimpleName().equals(clickedUnit.getClass().getSimpleName())) {
							if (u.state != 4 && u.state != 3) {
								selectedUnits.add(u);
							}
						}
					}
				} 
				if (selectedUnits.size() > 0 && selectedUnits.get(0) instanceof Speaker) {
					((Speaker) selectedUnits.get(0)).sayReady();
				}
				tut_longselected_all_yet = true;
				insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.selected_all_on_map)));
			}
    	}
    }
    
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        boolean eventConsumed = false;
        // Only a scroll that started inside the minimap is consumed. The current finger position
        // then sets the center, and its ratio may fall outside 0..1 once the finger leaves the
        // minimap. Other scrolls return false, so onTouchEvent pans the field itself.
        if(e1.getX() > minimapLeftMargin && e1.getX() < minimapLeftMargin + minimapWidth && e1.getY() < myHeight - minimapBottomMargin && e1.getY() > myHeight - minimapBottomMargin - minimapHeight) {
        	eventConsumed = true;
            float minimapXRatio = (e2.getX() - minimapLeftMargin)/minimapWidth;
            float minimapYRatio = (e2.getY() - (myHeight - minimapBottomMargin - minimapHeight))/minimapHeight;
            centerOfImageX = minimapXRatio * myImageWidth;
            centerOfImageY = minimapYRatio * myImageHeight;
        }
        return eventConsumed;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }
	
	@Override
    public boolean onSingleTapUp(MotionEvent e) {
      if (e.getX() > minimapLeftMargin && e.getX() < minimapLeftMargin + minimapWidth && e.getY() < myHeight - minimapBottomMargin && e.getY() > myHeight - minimapBottomMargin - minimapHeight) {
      	
      	} else {
      		if (!showQuitDialog) {
     			singleTapWaiting = true;
    			singleTapWaitedFor = 0;
    			singleTapXreg = e.getX();
    			singleTapYreg = e.getY();
      		}
      	}
	
		// Returning false leaves the tap unconsumed, so onTouchEvent still runs its ACTION_UP
		// branch and clears drag, pinch and sweep state.
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		float x = e.getX(), y = e.getY();

    	if (x > minimapLeftMargin && x < minimapLeftMargin+minimapWidth && y < myHeight - minimapBottomMargin && y > myHeight - minimapBottomMargin - minimapHeight) {
    		// do nothing
    	} else {
    		if (MyView.showQuitDialog) {
				if (x > resumeButtonLeft && x < resumeButtonRight) {
					if (y > resumeButtonTop && y < resumeButtonBottom) {
						// The leftmost 75 px of the resume button is a speed control. Its lower
						// half lowers speedRate by 0.25 and its upper half raises it by 0.25;
						// starting from 1.0, the steps stop at 0.25 and 2.0.
						if (x < resumeButtonLeft + 75f) {
							// left
							if (y > (resumeButtonTop + resumeButtonBottom) / 2f) {
								if (GameActivity.speedRate > 0.35f) {
									GameActivity.speedRate -= 0.25f;
								}
							} else {
								if (GameActivity.speedRate < 1.95f) {
									GameActivity.speedRate += 0.25f;
								}
							}
							invalidate();
						} else {
							play();
							showQuitDialog = false;
						}
					} else if (y > exitButtonTop && y < exitButtonBottom) {
						// Set before finish(), so the flag is already up when the activity closes.
						MainMenu.exitedTheGameMySelf = true;
						MyView.showQuitDialog = false;
						myFatherActivity.finish();
					} else if (y > saveButtonTop && y < saveButtonBottom) {
						play();
						save();
						MyView.showQuitDialog = false;
					} else if (y > loadButtonTop && y < loadButtonBottom) {
						play();
						load();
						MyView.showQuitDialog = false;
					}
				}
			} else {
				
				invalidate();
			}
    	}

		return false;
	}

}
