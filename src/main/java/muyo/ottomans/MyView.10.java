package muyo.ottomans;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MyView extends View implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener , Serializable {
	
	
		/**
		 * The clock fields are static and shared by all instances. nowInSeconds and saves read
		 * them from here.
		 */
		public static int seconds;
		public static int minutes;
		public static int hours; 
		
		public static int scenario;
		public static int difficulty;
		public static int playerArmy;
		
		float myWidth;
		float myHeight;
		
		public boolean isRunning;
		
		float veryLeft;
		float veryTop;
		
		float centerOfImageX;
		float centerOfImageY;
		float zoomFactor;
		ArrayList <InGameMessage> inGameMessages;
		
		ArrayList <Unit> gameUnits;		
		ArrayList <Unit> selectedUnits;
		
		
		boolean buildingsHealMechanics;
		
		int playerKills;
		int enemyKills;
		
		// KINDA CONSTANTS
		float myImageWidth;
		float myImageHeight;
		
		
		
		boolean playerLost;
		boolean playerWon;
		OttomanCapitol skirmishPlayerBase;
		OttomanCapitol skirmishEnemyBase;
		
		// ONLY IT IS NOT SERIALIZABLE
		transient Context myContext;
		/**
		 * Context and Resources are transient, so a deserialized MyView has both null until they
		 * are set again.
		 */
		transient Resources mRes;
	
		
		

		

	
		static {
			seconds = 0;
			minutes = 0;
			hours = 0;
			
			scenario = 0;
			difficulty = 0;
			playerArmy = 0;
		}
		

		
		/* UNITS AND ASSETS GENERATION */
		public void surroundMapWithSnowyTrees () {
			
			
			// Positions are fractions of the image size so the ring scales with the map. The
			// second group mirrors the first across the vertical center line, so 1 - 0.97 puts a
			// tree at 3% of the width.
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.97f, this.myImageHeight * 0.17f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.94f, this.myImageHeight * 0.3f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.9f, this.myImageHeight * 0.36f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.98f, this.myImageHeight * 0.46f));
			
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.93f, this.myImageHeight * 0.59f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.99f, this.myImageHeight * 0.66f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.91f, this.myImageHeight * 0.79f));
			
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * (1.00f - 0.97f), this.myImageHeight * 0.17f));
			
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * (1.00f - 0.94f), this.myImageHeight * 0.3f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * (1.00f - 0.90f), this.myImageHeight * 0.36f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * (1.00f - 0.98f), this.myImageHeight * 0.46f));
			
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * (1.00f - 0.93f), this.myImageHeight * 0.59f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * (1.00f - 0.99f), this.myImageHeight * 0.66f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * (1.00f - 0.91f), this.myImageHeight * 0.79f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.07f, this.myImageHeight * 0.93f));
			
			
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.17f, this.myImageHeight * 0.97f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.3f, this.myImageHeight * 0.94f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.36f, this.myImageHeight * 0.9f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.46f, this.myImageHeight * 0.98f));
			
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.59f, this.myImageHeight * 0.93f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.66f, this.myImageHeight * 0.99f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.79f, this.myImageHeight * 0.91f));
			
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.89f, this.myImageHeight * 0.92f));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.97f, this.myImageHeight * 0.95f));
			
			// Mirrors the bottom row to the top using 1 - f on the y fraction.
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.07f, this.myImageHeight * (1.00f - 0.93f)));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.17f, this.myImageHeight * (1.00f - 0.92f)));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.3f, this.myImageHeight * (1.00f - 0.94f)));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.36f, this.myImageHeight * (1.00f - 0.96f)));
			
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.46f, this.myImageHeight * (1.00f - 0.91f)));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.59f, this.myImageHeight * (1.00f - 0.93f)));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.66f, this.myImageHeight * (1.00f - 0.95f)));
			
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.79f, this.myImageHeight * (1.00f - 0.94f)));
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.89f, this.myImageHeight * (1.00f - 0.92f)));
	
			this.gameUnits.add(new TreeSnowPine(this.myImageWidth * 0.97f, this.myImageHeight * (1.00f - 0.95f)));
	
			
		}
		
		
		/* ASSETS ALIVE FUNCTIONS */
		public int teamAttackerCount (int team) {
			// Dead units are skipped, so this counts only living attackers of the given team.
			int count = 0;
			
			for (int i = 0; i < this.gameUnits.size(); i++) {
				Unit u = this.gameUnits.get(i);
				if (! u.died && u instanceof Attacker && u.team == team) {
					count++;
				}
			}
			
			return count;
		}
		
		
		public int teamBuildingCount(int team) {
			int count = 0;
			
			for (int i = 0; i < this.gameUnits.size(); i++) {
				Unit u = this.gameUnits.get(i);
				if (! u.died && u instanceof Building && u.team == team) {
					count++;
				}
			}
			
			return count;
		}
		
		
		
		public void dieEachAttacker(int team) {
			
			for (int i = 0; i < this.gameUnits.size(); i++) {
				Unit u = this.gameUnits.get(i);
				if (u instanceof Attacker && u instanceof Attackable && !u.died & u.team == team) {
					((Attackable)u).die();
				}
			}
		}
		
		
		
		/**
		 * Kills are credited to the killing side, so a player loss raises enemyKills.
		 */
		public void playerSoldierDied () {
			this.enemyKills++;
		}
		
		
	
		public void enemySoldierDied () {
			this.playerKills++;
		}
		
		
		
		/* TIME CONVERSIONS */
		public int myTimeToSeconds (MyTime time) {
			return time.hours * 60 * 60 + time.minutes * 60 + time.seconds;
		}
		
		
		
		public MyTime secondsToMyTime (int seconds){
			
			// MyTime takes (seconds, minutes, hours). 3725 gives (5, 2, 1). Hours are not wrapped,
			// so this is the inverse of myTimeToSeconds.
			return new MyTime(seconds % 60, (seconds / 60) % 60, seconds / 3600);
			
		}
		
		
	
		public int nowInSeconds () {
			return (MyView.hours * 60 * 60) + (MyView.minutes * 60) + MyView.seconds;
		}
		
		
		
		
		/* IN GAME MESSAGES */
		public void handleInGameMessages () {
			
			for (int i = 0; i < this.inGameMessages.size(); i++) {
				InGameMessage curMess = this.inGameMessages.get(i);
				curMess.age++;
			}
			
			// A message inserted at age 0 survives 200 calls and is removed on the 201st, once its
			// age exceeds 200.
			int maxAge = 200;
			Iterator<InGameMessage> itr = this.inGameMessages.iterator();
			
			// Removal goes through the iterator because removing from the list while iterating it
			// throws ConcurrentModificationException.
			while (itr.hasNext()) {			
				InGameMessage u = itr.next();
				if (u.age > maxAge) {
					itr.remove();
				}
			}
		}
		
		
		
		
		public void insertInGameMessage (InGameMessage m) {
			int minimumAgeOfOthers = 20;
			
			// If the newest message is younger than 20 ticks, every message is aged by the gap so
			// the newest reaches 20. For example, a newest age of 5 adds 15 to all. Older messages
			// then expire sooner, which keeps the queue spaced out.
			if (this.inGameMessages.size() > 0 && this.inGameMessages.get(this.inGameMessages.size() - 1).age < minimumAgeOfOthers) {
				int ageToBeAdded = minimumAgeOfOthers - this.inGameMessages.get(this.inGameMessages.size() - 1).age;
				
				for (int i = 0; i < this.inGameMessages.size(); i++) {
					InGameMessage curMess = this.inGameMessages.get(i);
					curMess.age += ageToBeAdded;
				}	
			}
			
			this.inGameMessages.add(m);
		}
		
		

	
		
		/* MY VIEW FUNCTIONS */
		
		
		

		
		
		@SuppressWarnings("deprecation")
		public void goFullScreen () {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			    this.setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN);
			} 
		}
		

		/* ENEMY: ATTACK ONSIGHT AND SQUAD ACTION */
		public void enemyAttackClosestOnSight () {
			for (int i = 0; i < this.gameUnits.size(); i++) {
				Unit u = this.gameUnits.get(i);
				
				if (u instanceof Attackable && ! u.died && u instanceof Attacker && u.team == 2) {
					
					// Starting at twice the aggression distance has no effect alone. The second
					// test at the comparison still limits targets to within the aggression
					// distance.
					float distanceOfClosestEnemy = ((Attacker)u).getAggressionDistance() * 2;
					Attackable closestVict = null;
					
					
					for (int j = 0; j < this.gameUnits.size(); j++) {
						Unit tar = this.gameUnits.get(j);
						
						if (u != tar && tar instanceof Attackable && ! tar.died && tar.team == 1) {
							
							float xDist = (tar.x) - (u.x);
							float yDist = (tar.y) - (u.y);
							float totalDist = (float) Math.sqrt((xDist * xDist) + (yDist * yDist));
							
							if (totalDist < distanceOfClosestEnemy && totalDist < ((Attacker)u).getAggressionDistance()) {
								distanceOfClosestEnemy = totalDist;
								closestVict = (Attackable)tar;
							}
						}
					}
					
					if (closestVict != null) {
						((Attacker)u).attack(closestVict);
					}
				}	
			}
		}
		
		
		
		public void enemyAttackSquadAttackClosestOnMap () {
			for (int i = 0; i < this.gameUnits.size(); i++) {
				Unit u = this.gameUnits.get(i);
				
				if (u instanceof Attackable && ! u.died && u instanceof Attacker && u.team == 2 && u.squad == 2) {
					
					// Width plus height is at least the image diagonal, so any team 1 unit on the
					// map beats the starting value.
					float distanceOfClosestEnemy = this.myImageWidth + this.myImageHeight;
					Attackable closestVict = null;
					
					
					for (int j = 0; j < this.gameUnits.size(); j++) {
						Unit tar = this.gameUnits.get(j);
						
						if (u != tar && tar instanceof Attackable && ! tar.died && tar.team == 1) {
							
							float xDist = (tar.x) - (u.x);
							float yDist = (tar.y) - (u.y);
							float totalDist = (float) Math.sqrt((xDist * xDist) + (yDist * yDist));
							
							if (totalDist < distanceOfClosestEnemy) {
								distanceOfClosestEnemy = totalDist;
								closestVict = (Attackable)tar;
							}
						}
					}
					
					if (closestVict != null) {
						((Attacker)u).attack(closestVict);
					}
				}	
			}
		}
		
		

		
		/* HEAL SYSTEM */
		public void healersHeal () {
			
			for (int i = 0; i < this.gameUnits.size(); i++) {
				Unit u = this.gameUnits.get(i);
				
				if (! u.died && u instanceof Healer) {
					
					for (int j = 0; j < this.gameUnits.size(); j++) {
						Unit v = this.gameUnits.get(j);
						
						// Heals only living, non-building Attackables on the healer's own team. A
						// healer may heal itself, since u is not excluded.
						if (! v.died && v.team == u.team && ! (v instanceof Building) && v instanceof Attackable) {

							if (MyView.distanceOfUnits(u, v) < ((Healer)u).getHealingRadius() && ((Attackable)v).getMaxHealth() > ((Attackable)v).getHealth()) {
								// Cannons are healed only when buildingsHealMechanics is on.
								if (! (v instanceof Cannon) || this.buildingsHealMechanics) {
									((Attackable)v).receiveHealing(((Healer)u).getHealthRevardPerSecond());
								}
							}
						}
					}
				}
			}
		}
		
		
		
		
		
		/* ENEMY ASSETS CHALLENGE */
		public void convertAllAloneEnemyAssets () {
			
			float aloneRange = 300;
			
			for (int i = 0; i < this.gameUnits.size(); i++) {
				Unit u = this.gameUnits.get(i);
				
				boolean hasFriendNear = false;
				boolean hasEnemyNear = false;
				int enemyCount = 0;
				
				// Only living team 2 units of type 5 or non-Mobile units are candidates. For any
				// other unit both flags stay false and nothing is converted.
				if (! u.died && u.team == 2 && (u.type == 5 || ! (u instanceof Mobile))) {
					
					for (int j = 0; j < this.gameUnits.size(); j++) {
						Unit v = this.gameUnits.get(j);
						
						// Only unit types 2, 3 and 11 count as nearby presence. A unit never
						// counts itself.
						if (! v.died && (v.type == 2 || v.type == 3 || v.type == 11) && v != u) {
							
							if (MyView.distanceOfUnits(u, v) < aloneRange) {
								if (v.team == 2) {
									hasFriendNear = true;
								} else if (v.team == 1) {
									hasEnemyNear = true;
									enemyCount++;
									
									// Type 11 counts twice toward enemyCount.
									if (v.type == 11) {
										enemyCount++;
									}
								}
							}
						}
					}
				}
					
				// Capture needs no nearby friendly of the counted types and a weight of at least
				// 4. Two type 11 units (2+2) are enough, but three type 2 units (3) are not.
				if (! hasFriendNear && hasEnemyNear && enemyCount > 3) {
					// Type 5 changes team in place. The other types are replaced by a new team 1
					// unit that keeps the old health.
					if (u.type == 5) {
						((Attackable) u).releaseAllAttackers();
						((Attacker)u).stopAttacking();
						u.team = 1;
						this.insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, this.mRes.getString(R.string.cannon_captured)));
						((Attackable) u).releaseAllAttackers();
						((Attacker)u).stopAttacking();
					} else if (u.type == 6) {
						OttomanCapitol rep = this.newCapitolForArmy(playerArmy, u.x, u.y, 1);
						rep.health = ((Attackable)u).getHealth();
						rep.produceTimeArcher = ((OttomanCapitol)u).produceTimeArcher;
						rep.produceTimeSwordy = ((OttomanCapitol)u).produceTimeSwordy;
						rep.produceTimeCannon = ((OttomanCapitol)u).produceTimeCannon;
						rep.produceTimeHero = ((OttomanCapitol)u).produceTimeHero;
						rep.produceTimeRider = ((OttomanCapitol)u).produceTimeRider;
						
						// The replacement is appended with team 1, so this pass never treats it as
						// a candidate again.
						this.gameUnits.remove(u);
						((Attackable) u).releaseAllAttackers();
						this.gameUnits.add(rep);
						this.insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, this.mRes.getString(R.string.building_captured)));
					} else if (u.type == 10) {
						EuropeanTownCenter rep = this.newTownCenterForArmy(playerArmy, u.x, u.y, 1);
						rep.health = ((Attackable)u).getHealth();
						rep.produceTimeArcher = ((OttomanCapitol)u).produceTimeArcher;
						rep.produceTimeSwordy = ((OttomanCapitol)u).produceTimeSwordy;
						rep.produceTimeCannon = ((OttomanCapitol)u).produceTimeCannon;
						rep.produceTimeHero = ((OttomanCapitol)u).produceTimeHero;
						rep.produceTimeRider = ((OttomanCapitol)u).produceTimeRider;
						
						this.gameUnits.remove(u);
						((Attackable) u).releaseAllAttackers();
						this.gameUnits.add(rep);
						this.insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, this.mRes.getString(R.string.building_captured)));
					}
					else if (u.type == 7) {
						OttomanTower rep = this.newTowerForArmy(playerArmy, u.x, u.y, 1);
						rep.health = ((Attackable)u).getHealth();
						
						this.gameUnits.remove(u);
						((Attackable) u).releaseAllAttackers();
						((Attacker)u).stopAttacking();
						this.gameUnits.add(rep);
						this.insertInGameMessage(new InGameMessage(InGameMessage.MESSAGE_TYPE_GAMEEVENT, this.mRes.getString(R.string.building_captured)));
						
					}
				}
			}
		}
		
		
		
		
		/* TROUBLE SHOOTING ONLY (SHOULD NEVER BE NECESSARY)*/
		public void releaseParallelUniverseTargets () {
			
			for (int i = 0; i < this.gameUnits.size(); i++) {
				Unit u = this.gameUnits.get(i);
				
				if (u instanceof Attacker) {
					((Attacker)u).hasTarget();
				}	
			}
		}
		
		
		
		/* TEMP SAVE */
		public void saveTemp () {
			saveToFile("asdfghj");
		}
		
		
		
		public void loadTemp () {
			loadFromFile("asdfghj");
		}
		
		
	
		
		/* SAVE AND LOAD SCREENS */
		public String save () {
			String res = saveToFile(this.saveFileNameForThisGame());
			
			// The toast shows whatever saveToFile returned, which is empty text after a failed
			// write.
			Toast.makeText(this.myContext, res, Toast.LENGTH_SHORT).show();
			return res;
		}
		
		
		
		public String load () {
			String res = loadFromFile(this.saveFileNameForThisGame());
			
			Toast.makeText(this.myContext, res, Toast.LENGTH_SHORT).show();
			return res;
		}
		
		
		/* SAVE AND LOAD METHODS */
		public String saveToFile (String fileName) {
			// Stays empty if writing fails, so callers and the toast get an empty string instead
			// of the saved text.
			String res = "";
			try {
				FileOutputStream fileOut = myContext.openFileOutput(fileName, Context.MODE_PRIVATE);
				ObjectOutputStream out = new ObjectOutputStream(fileOut);
				// The clock is written as a normalized MyTime, not as raw static fields. The write
				// order here is the save format.
				out.writeObject(this.secondsToMyTime(this.nowInSeconds()));
				out.writeObject(this.gameUnits);
				out.writeObject(new Position(this.centerOfImageX, this.centerOfImageY));
				out.writeObject(this.playerKills);
				out.writeObject(this.enemyKills);
				out.writeObject(this.playerWon);
				out.writeObject(this.playerLost);
				out.writeObject(this.skirmishPlayerBase);
				out.writeObject(this.skirmishEnemyBase);
				out.writeObject(this.isRunning);
				out.close();
				fileOut.close();
				res = this.mRes.getString(R.string.saved);
				
			} catch(IOException i) {
				i.printStackTrace();
			}

			return res;
		}
		
		
		@SuppressWarnings("unchecked")
		public String loadFromFile (String fileName) {
			String res;
			
			try {
				FileInputStream fileIn = myContext.openFileInput(fileName);
				// Reads must follow the exact order and types that saveToFile writes. The int and
				// boolean fields come back boxed as Integer and Boolean, so adding, removing or
				// reordering a field breaks every existing save.
				ObjectInputStream in = new ObjectInputStream(fileIn);
				MyTime readTime = (MyTime) in.readObject();
				ArrayList<Unit> readUnits = (ArrayList<Unit>) in.readObject();
				Position centerOfIm = (Position) in.readObject();
				Integer playerKillsRead = (Integer) in.readObject();
				Integer enemyKillsRead = (Integer) in.readObject();
				this.playerWon = (Boolean) in.readObject();
				this.playerLost = (Boolean) in.readObject();
				this.skirmishPlayerBase = (OttomanCapitol) in.readObject();
				this.skirmishEnemyBase = (OttomanCapitol) in.readObject();
				this.isRunning = (Boolean) in.readObject();
				in.close();
				fileIn.close();
				
				// The clock is static, so loading sets the time for every MyView instance.
				MyView.seconds = readTime.seconds;
				MyView.minutes = readTime.minutes;
				MyView.hours = readTime.hours;
				
				this.gameUnits.clear();
				// Selected units belong to the old list and are dropped before the list is
				// swapped.
				this.selectedUnits.clear();
				
				this.gameUnits = readUnits;
				
				this.centerOfImageX = centerOfIm.x;
				this.centerOfImageY = centerOfIm.y;
				
				// Recomputes the screen offset so the restored image center sits mid-view at the
				// current zoom. For example, width 800, center 1000 and zoom 0.5 give 400 - 500 =
				// -100.
				this.veryLeft = (this.myWidth / 2.00f) - (this.centerOfImageX * this.zoomFactor);
				
				this.veryTop = (this.myHeight / 2.00f) - (this.centerOfImageY * this.zoomFactor);
				
				this.playerKills = playerKillsRead;
				this.enemyKills = enemyKillsRead;
				
				res = this.mRes.getString(R.string.loaded);
				
			}catch(IOException i) {
				i.printStackTrace();
				res = this.mRes.getString(R.string.save_not_found);
			}catch(ClassNotFoundException c) {
				c.printStackTrace();
				res = this.mRes.getString(R.string.save_not_found);
			}
			
			return res;
		}
		
		
		
		// Save and load file name depends on the game:
		public String saveFileNameForThisGame () {
			
			// There is one save slot per scenario, difficulty and army combination. For example,
			// scenario 2, difficulty 1 and army 0 give "save_2_1_0".
			return "save_" + MyView.scenario + "_" + MyView.difficulty + "_" + MyView.playerArmy;
		}
		
		
		
		
		/// UNIT PACKAGES
		public ArrayList<Unit> towerGuardEightForUnit (Unit u,int army) {
			
			// Four swordsmen sit 50 above and below and 70 left and right, and four archers sit on
			// the 50,50 diagonals. The list is returned and not added to gameUnits here.
			ArrayList<Unit> guardian = new ArrayList<Unit>();
			
			guardian.add(this.newSwordsmanForArmy(army, u.x, u.y + 50, u.team));		
			guardian.add(this.newSwordsmanForArmy(army, u.x, u.y - 50, u.team));
			guardian.add(this.newSwordsmanForArmy(army, u.x + 70, u.y, u.team));		
			guardian.add(this.newSwordsmanForArmy(army, u.x - 70, u.y, u.team));
			
			guardian.add(this.newArcherForArmy(army, u.x + 50, u.y + 50, u.team));
			guardian.add(this.newArcherForArmy(army, u.x - 50, u.y - 50, u.team));
			guardian.add(this.newArcherForArmy(army, u.x + 50, u.y - 50, u.team));
			guardian.add(this.newArcherForArmy(army, u.x - 50, u.y + 50, u.team));
			
			return guardian;
		}
		
		
		
		public ArrayList<Unit> towerWithTwoArchers (float x, float y, int team, int army) {
			
			ArrayList<Unit> units = new ArrayList<Unit>();
			units.add(this.newTowerForArmy(army, x, y, team));
			// Archers flank the tower 90 to each side on the same row.
			units.add(this.newArcherForArmy(army, x + 90, y, team));
			units.add(this.newArcherForArmy(army, x - 90, y, team));
			
			return units;
		}
		
}
