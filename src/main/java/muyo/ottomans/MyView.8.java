package muyo.ottomans;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.View;
import java.io.Serializable;
import java.util.ArrayList;

@TargetApi(11)
public class MyView extends View  implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, Serializable  {
    //=============================================================================
    //                               Fields
    //=============================================================================
	
	MyTime bestTimeToShow;
	
	/**
	 * These are static, so one clock and one game setup are shared by every MyView instance, and
	 * they are not written out when the view is serialized.
	 */
	public static int seconds=0, 
			   minutes=0,
		       hours=0,
		       scenario=0,
		       difficulty=0,
		       playerArmy =0 ,
		       enemyArmy = 1;
	public float snowWind;
	public int snowDensity;

	//TRANSIENTS
	
	transient Resources mRes;
    /**
     * Transient, so after deserialization this must be set again before scenario 2 reaches the
     * call to start().
     */
    public transient MediaPlayer tekkePlayer;

	//INTERNAL SYSTEM
	ArrayList<Unit> gameUnits;

	//──────────TUTORIAL PROGRESS
	boolean tut_moved_yet;
	boolean tut_selected_yet;
	boolean tut_doubleclick_selected_yet;
	boolean tut_attacked_yet;
	boolean tut_scroll_selected_yet;
	boolean tut_zoomed_yet;
	boolean tut_field_scrolled_yet;
	boolean tut_minimap_used_yet;
	boolean tut_called_all_yet;
	boolean tut_longselected_all_yet;
	
	//──────────ONGOING SKIRMISH GAME VARIABLES
	int playerSoldierLimit;
	int enemySoldierLimit;
	int enemySoldierCount;
	int playerSoldierCount;
	//─────────────────────────────────────
	int playerArcherCount, playerCanonCount, playerRiderCount, playerSwordyCount, playerHeroCount;
	//────────────ENEMY ATTACKERS
	int enemyHeroCount;
	//──≦≦≦≦≦≦≦≦≦≦≦≦≦≦ GAMEPLAY ≧≧≧≧≧≧≧≧≧≧≧≧≧≧
	float playerBaseX,playerBaseY,enemyBaseX, enemyBaseY;
	float saluteStep;
	boolean playerLost, playerWon;

	OttomanCapitol skirmishPlayerBase, skirmishEnemyBase;
	
	
	/**
	 * Runs the timed game events. Every check tests exact values of the static clock, so an event
	 * fires on each call where the clock matches, not once per interval. Scenario 0 is the
	 * tutorial, 1 is skirmish and 2 is the capture game.
	 */
	public void gameEvents() {
		healGradedUnits();
		// Fires at second 17 of minutes 0, 3, 6 and so on.
		if (seconds==17 && minutes%3==0)
			MainMenu.sounder.playBird1();
		if (seconds%15==0) {
	        // Math.random() is in [0,1), so density is 0 to 9 and wind is above -20 and at most 0.
	        snowDensity = (int)(Math.random()*10.0);
	        snowWind = (float)Math.random()*-20.0F;

		}
		//calculating soldiers
		enemySoldierCount=0;
		playerSoldierCount=0;
		enemyHeroCount=0;
		playerHeroCount=0;
		playerArcherCount=0;
		playerCanonCount=0;
		playerRiderCount=0;
		playerSwordyCount=0;
		for (int u=0;u<gameUnits.size();u++) {
			Unit myUnit = gameUnits.get(u);
			if (!myUnit.died) {
				// Team 1 is counted as the player and team 2 as the enemy. Units of types other
				// than 3, 2, 5, 9 and 11 are not counted at all.
				if (myUnit.team==1) {
					//player team
					if (myUnit.type==3) {
						playerArcherCount++;
					}
					else if (myUnit.type==2) {
						playerSwordyCount++;
					}
					else if (myUnit.type==5) {
						playerCanonCount++;
					}
					else if (myUnit.type==9) {
						playerRiderCount++;
					}
					else if (myUnit.type==11) {
						playerHeroCount++;
					}
				}
				else if (myUnit.team==2){
					//enemy team
					if (myUnit.type==3) {
						enemySoldierCount++;
					}
					else if (myUnit.type==2) {
						enemySoldierCount++;
		
					}
					else if (myUnit.type==5) {
						enemySoldierCount++;
		
					}
					else if (myUnit.type==9) {
						enemySoldierCount++;
		
					}
					else if (myUnit.type==11) { 
						// An enemy of type 11 counts both as a soldier and as a hero.
						enemySoldierCount++;
						enemyHeroCount++;
					}
				}
			}
		}
		// Only the five counted types make up the player total that the spawn limits are checked
		// against.
		playerSoldierCount = playerSwordyCount + playerRiderCount + playerArcherCount + 
							 playerCanonCount + playerHeroCount;
		
		// Tutorial hints are only given during the first hour of the clock.
		if (scenario==0 && hours==0) {
			if (minutes==0 && seconds==1) {
				insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_1_tap_to_select)));
				insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, ""));
				insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.info)+":"));
				insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_2_selected_health_bar_1)));
				insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_2_selected_health_bar_2)));			
			}
			
			// Every 5 seconds the first unfinished step in this chain is repeated. The branch
			// order sets the order of the lessons, so reordering it changes which hint appears.
			if (seconds%5==0) {
				if (!tut_selected_yet) {
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_1_tap_to_select)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, ""));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.info)+":"));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_2_selected_health_bar_1)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_2_selected_health_bar_2)));
				}
				else if (!tut_moved_yet) {
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_3_tap_to_move_1)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_3_tap_to_move_2)));					
				}
				else if (!tut_field_scrolled_yet){
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_8_scroll_to_scrool_1)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_8_scroll_to_scrool_2)));				
				}	
				else if (!tut_zoomed_yet){
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_9_pinch_zoom_1)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_9_pinch_zoom_2)));				
				}													
				else if (!tut_minimap_used_yet){
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_10_minimap_scroll_1)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_10_minimap_scroll_2)));				
				}
				else if (!tut_doubleclick_selected_yet) {
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_4_double_tap_to_multiselect_1)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_4_double_tap_to_multiselect_2)));
				}
				else if (!tut_scroll_selected_yet) {
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_5_double_tap_hold_collect_1a)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_5_double_tap_hold_collect_1b)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_6_double_tap_hold_collect_2a)));					
				}
				else if (!tut_longselected_all_yet) {
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_13_longpress_unit_1)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_13_longpress_unit_2)));				
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_13_longpress_unit_3)));				
				}
				else if (!tut_called_all_yet) {
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_14_longpress_land_1)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_14_longpress_land_2)));								
				}
				
				else if (!tut_attacked_yet) {
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_7_tap_enemy_to_attack_1)));
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, mRes.getString(R.string.t_7_tap_enemy_to_attack_2)));
				}
				else {
					// Once every step is done, completion only depends on no enemy soldiers being
					// left alive.
					if (enemySoldierCount>0) {
						insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_WARNING, mRes.getString(R.string.t_11_kill_all_to_complete_1)));	
						insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_WARNING, mRes.getString(R.string.t_11_kill_all_to_complete_2)));	
					}
					else {
						//WIN!!!!!!!!!!!!
						insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.t_12_completed_1)));		
						insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.t_12_completed_2)));								
					}
				}
			}
		}
		
		if (scenario==1) {
			//-----------------------
			//----SKIRMISH EVENTS----
			if (skirmishEnemyBase.died && !playerWon) {
				playerWon = true;
				dieEachAttacker(2);
				int maxDifficultyDefeated = MainMenu.myPreferences.getInt(MainMenuView.keyForMaxDefeatedDifficulty(1, playerArmy),0);
				
				// The stored value only ever rises. Beating difficulty 5 also unlocks a scenario,
				// and from difficulty 9 on no unlock message is shown.
				if (difficulty > maxDifficultyDefeated ) {
					SharedPreferences.Editor editor = MainMenu.myPreferences.edit();
					editor.putInt(MainMenuView.keyForMaxDefeatedDifficulty(1,playerArmy), difficulty);
					editor.commit();
					if (difficulty < 9)
						insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.new_difficulty_unlocked)));
					if (difficulty==5)
						insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.new_scenario_unlocked)));						
				}
				//---record
				String key = ""+scenario+"_"+playerArmy+"_"+difficulty;
				
				int bestTime = MainMenu.myPreferences.getInt(key, 0);
				
				// A stored 0 means no record yet. Otherwise only a faster time replaces it, for
				// example 350 seconds replaces a stored 400.
				if (bestTime==0 || bestTime>nowInSeconds()) {
					SharedPreferences.Editor editor = MainMenu.myPreferences.edit();
					editor.putInt(key,nowInSeconds());
					editor.commit();
					bestTimeToShow = secondsToMyTime(nowInSeconds());
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.new_time_record)));						
				}					
			}
			// The win is checked before the loss, so if both bases die in the same call, both
			// flags become true.
			if (skirmishPlayerBase.died && !playerLost) {
				dieEachAttacker(1);
				playerLost = true;
			}
			
			// Units are only spawned while the match is undecided.
			if (!playerWon && !playerLost) {
				if (seconds==30) {
					// Enemy units appear to the +x and -y side of their base, between one and two
					// saluteSteps away on each axis.
					if (enemySoldierCount < enemySoldierLimit)
						gameUnits.add(newSwordsmanForArmy(enemyArmy,
														  enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
														  enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
														  2));
					if (enemySoldierCount < enemySoldierLimit)
						gameUnits.add(newArcherForArmy(enemyArmy,
													   enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
												       enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
												       2));
				
					// The player's units are created before the limit check, so the rally target
					// below is set even on a unit that was not added.
					OttomanSwordsman yigit1 = newSwordsmanForArmy(playerArmy,
														          playerBaseX,
														          playerBaseY,
														          1);	
					if (playerSoldierCount < playerSoldierLimit)
						gameUnits.add(yigit1);
					
					OttomanSwordsman yigit3 = newSwordsmanForArmy(playerArmy,
						          playerBaseX,
						          playerBaseY,
						          1);	
					if (playerSoldierCount < playerSoldierLimit)
						gameUnits.add(yigit3);
					
					OttomanArcher yigit2 = newArcherForArmy(playerArmy,
									        				playerBaseX,
									        				playerBaseY,
									        				1);
					if (playerSoldierCount < playerSoldierLimit)
						gameUnits.add(yigit2);
					
					// A rally point is used only when both of its coordinates are above zero.
					// Otherwise no target is set.
					if (skirmishPlayerBase.rallyPoint.x>0 && skirmishPlayerBase.rallyPoint.y>0) {
						// The random offset of up to one saluteStep keeps units sent to the rally
						// point from stacking on one spot.
						yigit1.setTargetPosition(skirmishPlayerBase.rallyPoint.x+saluteStep*(float)Math.random(), skirmishPlayerBase.rallyPoint.y+saluteStep*(float)Math.random());
						yigit2.setTargetPosition(skirmishPlayerBase.rallyPoint.x+saluteStep*(float)Math.random(), skirmishPlayerBase.rallyPoint.y+saluteStep*(float)Math.random());
						yigit3.setTargetPosition(skirmishPlayerBase.rallyPoint.x+saluteStep*(float)Math.random(), skirmishPlayerBase.rallyPoint.y+saluteStep*(float)Math.random());
					}
				}
				
				// Fires at 0:06:05, 0:14:05, 0:22:05 and so on.
				if (seconds==5 && minutes%8==6) {
					Cannon c= new Cannon("top",
							               playerBaseX-saluteStep,
							               playerBaseY+saluteStep, 1);
					if (playerSoldierCount < playerSoldierLimit)
						gameUnits.add(c);
					
					if (skirmishPlayerBase.rallyPoint.x>0 && skirmishPlayerBase.rallyPoint.y>0)
						c.setTargetPosition(skirmishPlayerBase.rallyPoint.x+saluteStep*(float)Math.random(), skirmishPlayerBase.rallyPoint.y+saluteStep*(float)Math.random());

				}
					
				//---------------ENEMY---------------------
				if (difficulty>0) {
					// From difficulty 1, four enemy units try to spawn at the start of every
					// minute. A cannon is added at minutes 6, 13, 20 and so on.
					if (seconds==0) {
						//ARCHER AND SWORDSMAN ATTACK PARTY
						if (enemySoldierCount < enemySoldierLimit)
							gameUnits.add(newArcherForArmy(enemyArmy,
									                       enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
								                           enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
								                           2));					
						if (enemySoldierCount < enemySoldierLimit)
							gameUnits.add(newSwordsmanForArmy(enemyArmy,
														      enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
														      enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
														      2));		
						if (enemySoldierCount < enemySoldierLimit)
							gameUnits.add(newSwordsmanForArmy(enemyArmy,
														      enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
														      enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
														      2));

						if (enemySoldierCount < enemySoldierLimit)
							gameUnits.add(newArcherForArmy(enemyArmy,
														   enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
														   enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
														   2));	
						if (minutes%7==6) {
							if (enemySoldierCount < enemySoldierLimit)
							gameUnits.add(new Cannon("Osman",
								                                                      enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
								                                                      enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
								                                                      2));					
						}
					}
					//--DIFFICULTY BUFFS AFTER THIS LINE----
					if (difficulty > 1) {
						if (seconds==30) {
							if (enemySoldierCount < enemySoldierLimit)
							gameUnits.add(newSwordsmanForArmy(enemyArmy,
																  enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
																  enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
																  2));					
						}
					}
		
					if (difficulty > 2) {
						if (seconds==30) {		
							if (enemySoldierCount < enemySoldierLimit)
								gameUnits.add(newArcherForArmy(enemyArmy,
															   enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
														   	   enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
														   	   2));							
							
							// Despite the comment below, this matches minutes 4, 14, 24 and so on.
							if (minutes%10==4) {
								//every 10 minutes
								if (enemyHeroCount==0)
								gameUnits.add(newHeroForArmy(enemyArmy,
										 					 enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
										 					 enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
										 					 2));	
								
								// The player hero is not checked against playerSoldierLimit. It is
								// only blocked while a player hero is alive.
								if (playerHeroCount==0) {
									OttomanSwordsman heroo = newHeroForArmy(playerArmy,
									 					playerBaseX,
									 					playerBaseY,
									 					1);	
									gameUnits.add(heroo);								
									if (skirmishPlayerBase.rallyPoint.x>0 && skirmishPlayerBase.rallyPoint.y>0)
										heroo.setTargetPosition(skirmishPlayerBase.rallyPoint.x+saluteStep*(float)Math.random(), 
																skirmishPlayerBase.rallyPoint.y+saluteStep*(float)Math.random());

								}
							}
						}
					}
					if (difficulty > 3) {
						// The minutes>0 check skips this wave in the first minute.
						if (minutes>0 && seconds == 15) {
							if (enemySoldierCount < enemySoldierLimit)
							gameUnits.add(newSwordsmanForArmy(enemyArmy,
															  enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
															  enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
															  2));						
						}	
					}
				
					if (difficulty > 4) {
						if (minutes>0 && seconds == 15) {
							if (enemySoldierCount < enemySoldierLimit)
							gameUnits.add(newArcherForArmy(enemyArmy,
									 					          enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
									 					          enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
									 					          2));					
						}	
						if (seconds == 30) {
							if (minutes%7==6) {
								if (enemySoldierCount < enemySoldierLimit)
								gameUnits.add(new Cannon("Osman",
									                                                      enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
									                                                      enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
									                                                      2));					
							}
						}	
					}
					
					// The loop runs difficulty minus 5 times. For example, at difficulty 8, i
					// takes the values 5, 6 and 7, giving three archer and swordsman pairs, and a
					// cannon only for i=6. It fires at minutes 4, 9, 14 and so on.
					if (difficulty > 5) {
						if (seconds == 30) {
							if (minutes%5==4) {
								//every 5 minutes
								for (int i=5; i<difficulty; i++) {
									//adding as many soldiers as exceeding difficulty over 5.
									if (enemySoldierCount < enemySoldierLimit)
									gameUnits.add(newArcherForArmy(enemyArmy,
						 					                      enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
						 					                      enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
						 					                      2));	
									if (enemySoldierCount < enemySoldierLimit)
										gameUnits.add(newSwordsmanForArmy(enemyArmy,
												 					      enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
												 					      enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
												 					      2));
									if (i%3==0) {
										if (enemySoldierCount < enemySoldierLimit)
										gameUnits.add(new Cannon("Osman",
							                                     enemyBaseX+saluteStep+saluteStep*(float)Math.random(),
							                                     enemyBaseY-saluteStep-saluteStep*(float)Math.random(),
							                                     2));					
									}
								}
							}
						}	
					}
				}
		
			}
		}//end skirmish events
		
		else if (scenario==2) {	
			// The capture game is won once team 2 has no buildings left.
			if (!playerWon && teamBuildingCount(2)==0) {
				//WIN!
				playerWon = true;
				dieEachAttacker(2);
				int maxDifficultyDefeated = MainMenu.myPreferences.getInt(MainMenuView.keyForMaxDefeatedDifficulty(scenario,playerArmy),0);
				
				if (difficulty > maxDifficultyDefeated ) {
					SharedPreferences.Editor editor = MainMenu.myPreferences.edit();
					editor.putInt(MainMenuView.keyForMaxDefeatedDifficulty(scenario,playerArmy), difficulty);
					editor.commit();
					if (difficulty < 9)
						insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.new_difficulty_unlocked)));
				}
				//---record
				String key = ""+scenario+"_"+playerArmy+"_"+difficulty;
				
				int bestTime = MainMenu.myPreferences.getInt(key, 0);
				
				if (bestTime==0 || bestTime>nowInSeconds()) {
					SharedPreferences.Editor editor = MainMenu.myPreferences.edit();
					editor.putInt(key,nowInSeconds());
					editor.commit();
					bestTimeToShow = secondsToMyTime(nowInSeconds());
					insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.new_time_record)));						
				}					
			}
			if (!playerWon && !playerLost) {
				//GAME PLAY
				convertAllAloneEnemyAssets();
				// Plays at 0:02:03, 0:09:03, 0:16:03 and so on.
				if (minutes % 7 == 2 && seconds == 3) {
					tekkePlayer.start();
				}
			
					// At difficulty 1 the capture hints repeat at second 15 of every minute.
					if (difficulty==1) {
						if (seconds==15) {
							insertInGameMessage( new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.can_capture_1)));
							insertInGameMessage( new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.can_capture_2)));
							insertInGameMessage( new InGameMessage(InGameMessage.MESSAGE_TYPE_INFO, mRes.getString(R.string.can_capture_3)));
						}
					}
			}
			
			// Healing and capitol production run even after the match is decided.
			healersHeal();
			
			//----------------SPECIAL FEATURES-------------------
			allCapitolsProduceYourUnitsAsAttackers();
		}
	}
}
