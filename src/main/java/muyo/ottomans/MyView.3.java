package muyo.ottomans;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.View;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The game view. It receives gestures through the two GestureDetector listener interfaces and is
 * Serializable. Fields marked transient are skipped when it is serialized and come back null.
 * TargetApi(11) only tells Android lint that API level 11 calls may appear here; it does not stop
 * the class from loading on older devices.
 */
@TargetApi(11)
public class MyView extends View implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener,
        Serializable {

    TileGiver tileSet;
    /**
     * These four are static, so every MyView shares one clock. initializeLevel sets all four back
     * to 0.
     */
    public static int frameOfSecond = 0;
    public static int seconds = 0;
    public static int minutes = 0;
    public static int hours = 0;


    /**
     * These are static, so the chosen scenario, difficulty and armies are shared by every MyView.
     * Together they form the best-time key in initializeLevel.
     */
    public static int scenario = 0;
    public static int difficulty = 0;
    /**
     * Throughout this file a unit made for playerArmy gets 1 as its last argument, and one made
     * for enemyArmy gets 2. Keep the two paired when adding units.
     */
    public static int playerArmy = 0;
    public static int enemyArmy = 1;

    ArrayList<Unit> gameUnits; /* all units of the game: soldiers, buildings, flags, rocks, trees */

    /**
     * This holds the stored best time for the current scenario, army and difficulty, converted
     * from seconds.
     */
    MyTime bestTimeToShow;
    public boolean weatherIsSnowy;

    float veryLeft; /* screen position of the map's left edge */
    float veryTop; /* screen position of the map's top edge */

    /**
     * The size of the view on screen. The camera math centers the chosen map point at half of
     * these values.
     */
    float myWidth, myHeight;
    /**
     * The map point shown at the middle of the view when a level starts.
     */
    float centerOfImageX, centerOfImageY;
    /**
     * The scale from map units to screen pixels, as in screenX = veryLeft + mapX * zoomFactor.
     * Only the difficulty 9 map changes zoomFactorMin here.
     */
    float zoomFactor, zoomFactorMin;

    boolean buildingsHealMechanics; // false on maps whose buildings do not heal

    /**
     * These players are transient, so they are null after deserialization until initializeLevel
     * creates them again.
     */
    public transient MediaPlayer cokertmePlayer, tekkePlayer;

    /**
     * This is transient and is not restored by deserialization. MediaPlayer.create in
     * initializeLevel needs it set first.
     */
    transient Context myContext;

    /**
     * Every cannon in this method that receives this value gets it on both range and
     * agressionDistance.
     */
    float conquer_cannon_range; /* range given to the cannons placed on conquer maps */

    /**
     * Scratch references reused while building a level. After initializeLevel each one points to
     * the last unit assigned to it, which is already in gameUnits.
     */
    OttomanArcher tempArcher;
    Cannon tempCannon;
    OttomanCapitol tempCapitol;
    Dungeon tempDungeon;
    ArrayList<Unit> tempGroup;
    OttomanSwordsman tempSwordsman;
    OttomanTower tempTower;
    EuropeanTownCenter tempTownCenter;
    float tempX;
    float tempY;
    /**
     * The map size in map units. Most units are placed as fractions of it or as offsets from the
     * bases.
     */
    float myImageWidth;
    float myImageHeight;
    /**
     * How far the bases sit from the map edges on the scenario 2 maps.
     */
    float baseMargin;
    float playerBaseX;
    float playerBaseY;
    float enemyBaseX;
    float enemyBaseY;
    /**
     * Used in scenario 1 to place the first swordsman of each side diagonally off its base, in
     * opposite directions.
     */
    float saluteStep;
    /**
     * Set only in scenario 1 for difficulty 3 and up. The attack value always exceeds the retreat
     * value.
     */
    float retreatTresholdAI;
    float attackTresholdAI;
    /**
     * Scenario 1 adds these to gameUnits as they are, so they must be created before
     * initializeLevel runs.
     */
    OttomanCapitol skirmishPlayerBase;
    OttomanCapitol skirmishEnemyBase;

    /**
     * initializeLevel()
     *
     * Loads the level music, resets the clock, reads the best time
     * and builds the tile set and game units of the chosen scenario and difficulty.
     */
    public void initializeLevel() {
        // Before this runs, myContext, gameUnits, myWidth, myHeight, zoomFactor and
        // conquer_cannon_range must already hold values, because the code below reads them and
        // never sets them. The method only appends to gameUnits and never clears it, so a second
        // call on the same view adds a second copy of every unit.
        cokertmePlayer=MediaPlayer.create(myContext, R.raw.cokertme3);
        // Volume 0.3 on both channels, on the 0 to 1 scale MediaPlayer uses.
        cokertmePlayer.setVolume(0.3f, 0.3f);
        // create() returns a prepared player. Starting, pausing and seeking to 0 leaves it paused
        // at the beginning, so a later start() plays from the top.
        cokertmePlayer.start();
        cokertmePlayer.pause();
        cokertmePlayer.seekTo(0);


        tekkePlayer=MediaPlayer.create(myContext, R.raw.tekkehizli);
        tekkePlayer.setVolume(0.3f, 0.3f);
        // Same priming as the first player: paused at position 0.
        tekkePlayer.start();
        tekkePlayer.pause();
        tekkePlayer.seekTo(0);

        // The clock restarts at 0 for every level.
        hours = 0;
        minutes = 0;
        seconds = 0;
        frameOfSecond = 0;

        // Each combination keeps its own best time. For example, scenario 2, playerArmy 0 and
        // difficulty 4 give the key "2_0_4".
        String key = "" + MyView.scenario + "_" + MyView.playerArmy + "_" + MyView.difficulty;
        // getInt returns 0 when no best time has been saved under this key.
        int currentBest = MainMenu.myPreferences.getInt(key, 0);
        bestTimeToShow = secondsToMyTime(currentBest);

        // Scenario 1 sets no map size or base position of its own. myImageWidth, myImageHeight,
        // playerBaseX/Y, enemyBaseX/Y, saluteStep and both skirmish bases must be assigned before
        // this call. A scenario other than 0, 1 or 2 still gets music, a clock reset and the best
        // time, but no tile set and no units.
        if (scenario == 1) {
        	tileSet = new TileSet();
            centerOfImageX = playerBaseX;
            centerOfImageY = playerBaseY;
            // This puts map point (centerOfImageX, centerOfImageY) at the middle of the view,
            // using screenX = veryLeft + mapX * zoomFactor. For example, myWidth 1080, zoomFactor
            // 1 and centerOfImageX 1250 give veryLeft = 540 - 1250 = -710. Every branch repeats
            // this step after setting its center, so it must stay after those assignments.
            veryLeft = myWidth/2 - centerOfImageX*zoomFactor;
            veryTop = myHeight/2 - centerOfImageY*zoomFactor;

            gameUnits.add(skirmishPlayerBase);
            gameUnits.add(skirmishEnemyBase);

            // The two swordsmen stand one saluteStep down-left of the player base and up-right of
            // the enemy base.
            gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX - saluteStep, playerBaseY + saluteStep, 1)   );
            gameUnits.add(  newSwordsmanForArmy(enemyArmy, enemyBaseX + saluteStep, enemyBaseY - saluteStep, 2)   );

            gameUnits.add(  new OttomanFlag(playerBaseX + 185, playerBaseY - 50)   );

            // The rocks and Tree3 below are placed as fractions of the map size, so they move with
            // it.
            Rock bigRock = new Rock(myImageWidth/2, myImageHeight/2);
            gameUnits.add(bigRock);
            
            gameUnits.add(  new Rock(myImageWidth * 0.30f,  myImageHeight * 0.30f)   );
            gameUnits.add(  new Rock(myImageWidth * 0.47f,  myImageHeight * 0.40f)   );
            gameUnits.add(  new Rock(myImageWidth * 0.90f,  myImageHeight * 0.56f)   );
            gameUnits.add(  new Rock(myImageWidth * 0.73f,  myImageHeight * 0.16f)   );
            gameUnits.add(  new Rock(myImageWidth * 0.27f,  myImageHeight * 0.62f)   );
            
            gameUnits.add(  new Tree3(myImageWidth * 0.66f,  myImageHeight * 0.66f)   );
            gameUnits.add(  new Tree3(myImageWidth * 0.56f,  myImageHeight * 0.33f)   );
            gameUnits.add(  new Tree3(myImageWidth * 0.36f,  myImageHeight * 0.62f)   );
            gameUnits.add(  new Tree3(myImageWidth * 0.26f,  myImageHeight * 0.30f)   );
            
            // Called after the map size is known for this scenario.
            surroundMapWithTrees();            
            
            gameUnits.add(   newTowerForArmy(playerArmy, playerBaseX - 300, playerBaseY + 150, 1)          );
            gameUnits.add(   newTowerForArmy(playerArmy, playerBaseX - 250, playerBaseY - 150, 1)          );
            gameUnits.add(   newTowerForArmy(playerArmy, playerBaseX + 50, playerBaseY + 200, 1)          );
            
            // Towers per side by difficulty: 3 at difficulty 2 or lower, 6 at 3 and 4, and 7 at 5
            // and up. The enemy list below repeats these offsets with the signs flipped.
            if (difficulty > 2) {
                gameUnits.add(   newTowerForArmy(playerArmy, playerBaseX - 600, playerBaseY + 300, 1)          );
                gameUnits.add(   newTowerForArmy(playerArmy, playerBaseX - 400, playerBaseY - 200, 1)          );
                gameUnits.add(   newTowerForArmy(playerArmy, playerBaseX + 100, playerBaseY + 400, 1)          );
            }
            if (difficulty > 4) {
                gameUnits.add(   newTowerForArmy(playerArmy, playerBaseX - 700, playerBaseY + 350, 1)          );
            }
            
            gameUnits.add(   newTowerForArmy(enemyArmy, enemyBaseX + 300, enemyBaseY - 150, 2)          );
            gameUnits.add(   newTowerForArmy(enemyArmy, enemyBaseX - 50, enemyBaseY - 200, 2)          );
            gameUnits.add(   newTowerForArmy(enemyArmy, enemyBaseX + 200, enemyBaseY + 100, 2)          );
            
            if (difficulty > 2) {
                gameUnits.add(   newTowerForArmy(enemyArmy, enemyBaseX + 600, enemyBaseY - 300, 2)          );
                gameUnits.add(   newTowerForArmy(enemyArmy, enemyBaseX - 100, enemyBaseY - 400, 2)          );
                gameUnits.add(   newTowerForArmy(enemyArmy, enemyBaseX + 400, enemyBaseY + 200, 2)          );
            }
            if (difficulty > 4) {
                gameUnits.add(   newTowerForArmy(enemyArmy, enemyBaseX + 700, enemyBaseY - 350, 2)          );
            }
            
            // Only difficulty 3 and up sets the AI thresholds. For 0 to 2 both fields keep
            // whatever they held before, which is 0 on a fresh view. In every pair the attack
            // threshold stays above the retreat threshold, for example 1.0 against 0.9 on
            // difficulty 3. Difficulties 4 and 5 share one pair.
            if (difficulty == 3)
            {
                attackTresholdAI = 1.0f;
                retreatTresholdAI = 0.9f;
            }
            else if (difficulty == 4 || difficulty == 5)
            {
                attackTresholdAI = 1.1f;
                retreatTresholdAI = 0.99f;
            }
            else if (difficulty == 6)
            {
                attackTresholdAI = 1.2f;
                retreatTresholdAI = 1.0f;
            }
            else if (difficulty > 6)
            {
                attackTresholdAI = 1.3f;
                retreatTresholdAI = 1.1f;
            }
            

        }  else if (scenario == 0) {/* the Tutorial Level */
        	tileSet = new TutorialTileset();
        	
            // The tutorial map is 2500 by 2500 with the player base at its center, (1250, 1250).
            // No enemy base position or AI thresholds are set for it.
            myImageWidth = 2500;
            myImageHeight = 2500;
            playerBaseX = myImageWidth/2;
            playerBaseY = myImageHeight/2;
            
            centerOfImageX = playerBaseX;
            centerOfImageY = playerBaseY;
            
            veryLeft = myWidth/2 - centerOfImageX*zoomFactor;
            veryTop = myHeight/2 - centerOfImageY*zoomFactor;
            
            gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX, playerBaseY, 1)   );
            gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX, playerBaseY + 100, 1)   );
            gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX, playerBaseY - 100, 1)   );
            gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX + 100, playerBaseY, 1));
            gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX - 100, playerBaseY, 1));
            // Enemy swordsmen stand 200 in from the left and right edges at the player's y.
            // Archers stand 500 from the top and 500 from the bottom.
            gameUnits.add(  newSwordsmanForArmy(enemyArmy, myImageWidth - 200, playerBaseY, 2)   );
            gameUnits.add(  newSwordsmanForArmy(enemyArmy, 200, playerBaseY, 2)   );
            gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 100, 500, 2));
            // This y comes from myImageWidth. It equals myImageHeight - 500 = 2000 only while the
            // tutorial map stays square at 2500 by 2500.
            gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX - 100, myImageWidth - 500, 2));
            
            
            
        } else if (scenario == 2) {
        	// In scenario 2 the difficulty picks the whole map. Difficulties 1 through 9 each have
        	// a branch. Any other value leaves tileSet, the map size, the camera and gameUnits as
        	// they were.
        	if (difficulty == 1)
        	{

        		// This map is 7000 by 2000. The bases sit 800 in from opposite corners, with the
        		// player at (800, 800) and the enemy at (6200, 1200).
        		baseMargin = 800;
        		tileSet = new ConquerTileSet();
            	
                myImageWidth = 7000;
                myImageHeight = 2000;
                playerBaseX = baseMargin;
                playerBaseY = baseMargin;
                enemyBaseX = myImageWidth - baseMargin;
                enemyBaseY = myImageHeight - baseMargin;
                centerOfImageX = playerBaseX;
                centerOfImageY = playerBaseY;
                
                veryLeft = myWidth/2 - centerOfImageX*zoomFactor;
                veryTop = myHeight/2 - centerOfImageY*zoomFactor;
                
                tempSwordsman = newHeroForArmy(playerArmy, playerBaseX, playerBaseY, 1);
                gameUnits.add( tempSwordsman );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX - 100, playerBaseY + 50, 1)   );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX - 50, playerBaseY + 50, 1)   );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX, playerBaseY + 50, 1)   );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX + 50, playerBaseY + 50, 1)   );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX + 100, playerBaseY + 50, 1)   );
                // This dungeon at (2000, 1050) holds 4 swordy and 6 archer prisoners. The three
                // archers below are placed from its x and y fields, so moving the dungeon moves
                // them too.
                tempDungeon = new Dungeon("",playerBaseX + 1200,(myImageHeight/2) + 50, 2, playerArmy, 1);
                tempDungeon.swordyPrisonerCount = 4;
                tempDungeon.archerPrisonerCount = 6;
                gameUnits.add(tempDungeon);
                gameUnits.add(  newArcherForArmy(enemyArmy, tempDungeon.x, tempDungeon.y - 100, 2)   );
                gameUnits.add(  newArcherForArmy(enemyArmy, tempDungeon.x, tempDungeon.y + 100, 2)   );
                gameUnits.add(  newArcherForArmy(enemyArmy, tempDungeon.x - 100, tempDungeon.y, 2)   );
                // A tower at (3000, 400).
                tempTower = newTowerForArmy(enemyArmy, playerBaseX + 2200, myImageHeight * 0.2f, 2);
                gameUnits.add(    tempTower    );
                // This line adds only the group returned by towerGuardEightForUnit. The archer
                // passed in supplies a position and is not added here on its own.
                gameUnits.addAll(  towerGuardEightForUnit(newArcherForArmy(enemyArmy, tempTower.x, tempTower.y + 200, 2), enemyArmy)  );
                // Three cannons at x 3500, 3700 and 3600, all at y 1500.
                tempCannon = new Cannon("c", playerBaseX + 2700, myImageHeight * 0.75f, 2);
                tempCannon.health *= 2;
                // maxHealth is copied after health is doubled so the cannon starts full; a base of
                // 100 becomes 200 of 200. The next line cuts damage to a fifth.
                tempCannon.maxHealth = tempCannon.health;
                tempCannon.damage *= 0.2f;
                gameUnits.add(tempCannon);
                tempCannon = new Cannon("c", playerBaseX + 2900, myImageHeight * 0.75f, 2);
                tempCannon.health *= 2;
                tempCannon.maxHealth = tempCannon.health;
                tempCannon.damage *= 0.2f;
                gameUnits.add(tempCannon);
                tempCannon = new Cannon("c", playerBaseX + 2800, myImageHeight * 0.75f, 2);
                tempCannon.health *= 2;
                tempCannon.maxHealth = tempCannon.health;
                tempCannon.damage *= 0.2f;
                gameUnits.add(tempCannon);
                // The town center stands at (4000, 1500) and the capitol at (6300, 900), not at
                // the enemy base position.
                tempTownCenter = newTownCenterForArmy( enemyArmy, playerBaseX + 3200, myImageHeight * 0.75f, 2 );
                gameUnits.add(    tempTownCenter    );
                tempCapitol = newCapitolForArmy(enemyArmy, playerBaseX + 5500, myImageHeight * 0.45f, 2);
                gameUnits.add(    tempCapitol    );
                
                // tempSwordsman receives an archer here, so the return type of newArcherForArmy
                // must be assignable to OttomanSwordsman.
                tempSwordsman = newArcherForArmy(enemyArmy, playerBaseX + 4800, myImageHeight * 0.4f, 2);
                gameUnits.add(    tempSwordsman    );
                gameUnits.addAll(  towerGuardEightForUnit(tempSwordsman, enemyArmy)  );
                tempSwordsman = newArcherForArmy(enemyArmy, playerBaseX + 4800, myImageHeight * 0.5f, 2);
                gameUnits.add(    tempSwordsman    );
                gameUnits.addAll(  towerGuardEightForUnit(tempSwordsman, enemyArmy)  );
                gameUnits.add(  new TreeHurma(playerBaseX - 300, playerBaseY - 240)  );
                gameUnits.add(  new TreeHurma(myImageWidth/2, (myImageHeight/2) + 100)  );
                gameUnits.add(  new TreeHurma((myImageWidth/4) + 50, (myImageHeight*0.75f) - 50)  );
                gameUnits.add(  new TreeHurma(myImageWidth*0.74f, (myImageHeight*0.25f) - 50)  );
                gameUnits.add(  new TreeHurma(enemyBaseX - 300, enemyBaseY - 240)  );

        	} else if (difficulty == 5){
				// Only this map and difficulties 2 and 8 set weatherIsSnowy to true. Difficulties
				// 6 and 7 set it false, and the other maps leave the previous value in place.
				weatherIsSnowy = true;
				baseMargin = 550;
				tileSet = new SnowTileSet();

				// This map is 6500 by 2300, with the player base at (550, 1150) and the enemy base
				// at (5950, 1750). The enemy capitol later uses y 1150 instead of enemyBaseY.
				myImageWidth = 6500;
				myImageHeight = 2300;
				playerBaseX = baseMargin;
				playerBaseY = myImageHeight/2;
				enemyBaseX = myImageWidth - baseMargin;
				enemyBaseY = myImageHeight - baseMargin;
				centerOfImageX = playerBaseX;
				centerOfImageY = playerBaseY;

				veryLeft = myWidth / 2 - centerOfImageX * zoomFactor;
				veryTop = myHeight / 2 - centerOfImageY * zoomFactor;

				tempTownCenter = newTownCenterForArmy(playerArmy, playerBaseX - 200, playerBaseY - 200, 1);
				// Only the drawn size grows by 1.25. The position is unchanged.
				tempTownCenter.imageHeight *= 1.25f;
				tempTownCenter.imageWidth *= 1.25f;
				gameUnits.add(tempTownCenter);
				// Nine swordsmen stand 50 apart, from x 500 to 900 at y 1250.
				gameUnits.add(newSwordsmanForArmy(playerArmy, playerBaseX - 50, playerBaseY + 100, 1));
				gameUnits.add(newSwordsmanForArmy(playerArmy, playerBaseX, playerBaseY + 100, 1));
				gameUnits.add(newSwordsmanForArmy(playerArmy, playerBaseX + 50, playerBaseY + 100, 1));
				gameUnits.add(newSwordsmanForArmy(playerArmy, playerBaseX + 100, playerBaseY + 100, 1));
				gameUnits.add(newSwordsmanForArmy(playerArmy, playerBaseX + 150, playerBaseY + 100, 1));
				gameUnits.add(newSwordsmanForArmy(playerArmy, playerBaseX + 200, playerBaseY + 100, 1));
				gameUnits.add(newSwordsmanForArmy(playerArmy, playerBaseX + 250, playerBaseY + 100, 1));
				gameUnits.add(newSwordsmanForArmy(playerArmy, playerBaseX + 300, playerBaseY + 100, 1));
				gameUnits.add(newSwordsmanForArmy(playerArmy, playerBaseX + 350, playerBaseY + 100, 1));


				//TREES
				gameUnits.add(new TreeSnowPine(100f, 200f));
				// These trees and rocks use absolute coordinates, so they do not follow a change
				// of map size. The upper and lower clusters mirror each other, at y 200 to 425 and
				// 2000 to 2225.
				gameUnits.add(new TreeSnowPine(150f, 225f));
				gameUnits.add(new TreeSnowPine(200f, 200f));
				gameUnits.add(new TreeSnowPine(250f, 225f));
				gameUnits.add(new TreeSnowPine(300f, 200f));
				gameUnits.add(new TreeSnowPine(350f, 225f));
				gameUnits.add(new TreeSnowPine(400f, 200f));
				gameUnits.add(new TreeSnowPine(100f, 400f));
				gameUnits.add(new TreeSnowPine(150f, 425f));
				gameUnits.add(new TreeSnowPine(200f, 400f));
				gameUnits.add(new TreeSnowPine(250f, 425f));
				gameUnits.add(new TreeSnowPine(150f, 325f));
				gameUnits.add(new TreeSnowPine(200f, 300f));
				gameUnits.add(new TreeSnowPine(250f, 325f));
				gameUnits.add(new TreeSnowPine(300f, 300f));

				//ROCKS
				gameUnits.add(new Rock(100f, 500f));
				gameUnits.add(new Rock(150f, 500f));
				gameUnits.add(new Rock(100f, 625f));
				gameUnits.add(new Rock(170f, 600f));
				gameUnits.add(new Rock(200f, 560f));
				gameUnits.add(new Rock(700f, 200f));
				gameUnits.add(new Rock(800f, 250f));
				gameUnits.add(new Rock(600f, 200f));
				gameUnits.add(new Rock(650f, 225f));
				gameUnits.add(new Rock(650f, 270f));

				//TREES
				gameUnits.add(new TreeSnowPine(100f, 2200f));
				gameUnits.add(new TreeSnowPine(150f, 2225f));
				gameUnits.add(new TreeSnowPine(200f, 2200f));
				gameUnits.add(new TreeSnowPine(250f, 2225f));
				gameUnits.add(new TreeSnowPine(300f, 2200f));
				gameUnits.add(new TreeSnowPine(350f, 2225f));
				gameUnits.add(new TreeSnowPine(400f, 2200f));
				gameUnits.add(new TreeSnowPine(100f, 2000f));
				gameUnits.add(new TreeSnowPine(150f, 2025f));
				gameUnits.add(new TreeSnowPine(200f, 2000f));
				gameUnits.add(new TreeSnowPine(250f, 2025f));
				gameUnits.add(new TreeSnowPine(150f, 2125f));
				gameUnits.add(new TreeSnowPine(200f, 2100f));
				gameUnits.add(new TreeSnowPine(250f, 2125f));
				gameUnits.add(new TreeSnowPine(300f, 2100f));

				//ROCKS
				gameUnits.add(new Rock(100f, 1600f));
				gameUnits.add(new Rock(150f, 1600f));
				gameUnits.add(new Rock(100f, 1705f));
				gameUnits.add(new Rock(170f, 1700f));
				gameUnits.add(new Rock(200f, 1660f));
				gameUnits.add(new Rock(700f, 2200f));
				gameUnits.add(new Rock(800f, 2250f));
				gameUnits.add(new Rock(600f, 2200f));
				gameUnits.add(new Rock(650f, 2225f));
				gameUnits.add(new Rock(650f, 2270f));


				tempSwordsman = newHeroForArmy(playerArmy, playerBaseX + 150, playerBaseY + 200, 1);
				tempSwordsman.imageHeight *= 1.25f;
				tempSwordsman.imageWidth *= 1.25f;
				tempSwordsman.damage *= 1.25f;
				tempSwordsman.speed *= 1.25f;
				// health and maxHealth are scaled by the same 6/5, so the hero still starts at
				// full health; 100 of 100 becomes 120 of 120.
				tempSwordsman.health = tempSwordsman.health * 6.0f / 5.0f;
				tempSwordsman.maxHealth = tempSwordsman.maxHealth * 6.0f / 5.0f;
				// Multiplying before dividing keeps the ratio even for an integer field: 50 * 6 /
				// 5 = 60, whereas 50 * (6 / 5) would stay 50.
				tempSwordsman.healthBarShowDuration = tempSwordsman.healthBarShowDuration * 6 / 5;
				gameUnits.add(tempSwordsman);



				// Ten archers stand on the base row, from x 450 to 900 at y 1150.
				gameUnits.add(newArcherForArmy(playerArmy, playerBaseX - 100, playerBaseY, 1));
				gameUnits.add(newArcherForArmy(playerArmy, playerBaseX - 50, playerBaseY, 1));
				gameUnits.add(newArcherForArmy(playerArmy, playerBaseX, playerBaseY, 1));
				gameUnits.add(newArcherForArmy(playerArmy, playerBaseX + 50, playerBaseY, 1));
				gameUnits.add(newArcherForArmy(playerArmy, playerBaseX + 100, playerBaseY, 1));
				gameUnits.add(newArcherForArmy(playerArmy, playerBaseX + 150, playerBaseY, 1));
				gameUnits.add(newArcherForArmy(playerArmy, playerBaseX + 200, playerBaseY, 1));
				gameUnits.add(newArcherForArmy(playerArmy, playerBaseX + 250, playerBaseY, 1));
				gameUnits.add(newArcherForArmy(playerArmy, playerBaseX + 300, playerBaseY, 1));
				gameUnits.add(newArcherForArmy(playerArmy, playerBaseX + 350, playerBaseY, 1));

				tempCannon = new Cannon("", playerBaseX, playerBaseY - 100, 1);
				tempCannon.range = conquer_cannon_range;
				tempCannon.agressionDistance = conquer_cannon_range;
				gameUnits.add(tempCannon);

				tempX = 0;
				tempY = 0;
				// tempX 3650, tempY 1150.
				tempX = myImageWidth / 2 + 400;
				tempY = myImageHeight / 2;
				tempTownCenter = newTownCenterForArmy(enemyArmy, tempX, tempY, 2);
				gameUnits.add(tempTownCenter);
				// The town center gets twelve guards and then eight more. Each group is passed
				// through makeDefenders before it is added.
				tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
				makeDefenders(tempGroup);
				gameUnits.addAll(tempGroup);
				tempGroup = towerGuardEightForUnit(tempTownCenter, enemyArmy);
				makeDefenders(tempGroup);
				gameUnits.addAll(tempGroup);
				// A dungeon 400 to the right, at (4050, 1150), with 5 swordy and 4 archer
				// prisoners.
				tempDungeon = new Dungeon("", tempX + 400, tempY, 2, playerArmy, 1);
				tempDungeon.swordyPrisonerCount = 5;
				tempDungeon.archerPrisonerCount = 4;
				gameUnits.add(tempDungeon);
				gameUnits.add(newTowerForArmy(enemyArmy, tempX - 150, tempY + 225, 2));
				gameUnits.add(newTowerForArmy(enemyArmy, tempX - 155, tempY - 225, 2));
				gameUnits.add(new TreeSnowPine(tempX + 500, tempY + 200));
				gameUnits.add(new TreeSnowPine(tempX - 150, tempY - 400));

				// The capitol stands at (5950, 1150), level with the player base.
				tempX = myImageWidth - baseMargin;
				tempY = myImageHeight / 2;
				tempCapitol = newCapitolForArmy(enemyArmy, tempX, tempY, 2);
				gameUnits.add(tempCapitol);
				tempGroup = townGuardTwelveForUnit(tempCapitol, enemyArmy);
				makeDefenders(tempGroup);
				gameUnits.addAll(tempGroup);
				tempArcher = newArcherForArmy(enemyArmy, tempX - 100, tempY + 150, 2);
				// squad is set to 1 only on some units near enemy buildings. All others keep the
				// value their factory gives.
				tempArcher.squad = 1;
				gameUnits.add(tempArcher);
				tempArcher = newArcherForArmy(enemyArmy, tempX - 50, tempY + 150, 2);
				tempArcher.squad = 1;
				gameUnits.add(tempArcher);
				tempArcher = newArcherForArmy(enemyArmy, tempX, tempY + 150, 2);
				tempArcher.squad = 1;
				gameUnits.add(tempArcher);
				tempCannon = new Cannon("", tempX - 100, tempY + 100, 2);
				tempCannon.range = conquer_cannon_range;
				tempCannon.agressionDistance = conquer_cannon_range;
				tempCannon.squad = 1;
				gameUnits.add(tempCannon);

				// Unlike the player's hero, this hero's damage is not raised. Health, maxHealth
				// and healthBarShowDuration go up by 6/5, and size and speed by 1.25.
				tempSwordsman = newHeroForArmy(enemyArmy, tempX - 200, tempY, 2);
				tempSwordsman.health = tempSwordsman.health * 6.0f / 5.0f;
				tempSwordsman.maxHealth = tempSwordsman.maxHealth * 6.0f / 5.0f;
				tempSwordsman.healthBarShowDuration = tempSwordsman.healthBarShowDuration * 6 / 5;
				tempSwordsman.imageWidth *= 1.25f;
				tempSwordsman.imageHeight *= 1.25f;
				tempSwordsman.speed *= 1.25f;
				tempSwordsman.squad = 1;
				gameUnits.add(tempSwordsman);

				tempTower = newTowerForArmy(enemyArmy, tempX - 275, tempY + 250, 2);
				// All four towers around this capitol get range and damage times 1.25.
				tempTower.range *= 1.25f;
				tempTower.damage *= 1.25f;
				gameUnits.add(tempTower);
				tempTower = newTowerForArmy(enemyArmy, tempX - 100, tempY + 400, 2);
				tempTower.range *= 1.25f;
				tempTower.damage *= 1.25f;
				gameUnits.add(tempTower);
				tempGroup = towerGuardEightForUnit(tempTower, enemyArmy);
				makeDefenders(tempGroup);
				gameUnits.addAll(tempGroup);
				tempTower = newTowerForArmy(enemyArmy, tempX - 275, tempY - 250, 2);
				tempTower.range *= 1.25f;
				tempTower.damage *= 1.25f;
				gameUnits.add(tempTower);
				tempTower = newTowerForArmy(enemyArmy, tempX - 100, tempY - 400, 2);
				tempTower.range *= 1.25f;
				tempTower.damage *= 1.25f;
				gameUnits.add(tempTower);
				tempGroup = towerGuardEightForUnit(tempTower, enemyArmy);
				makeDefenders(tempGroup);
				gameUnits.addAll(tempGroup);

				//TREES
				gameUnits.add(new TreeSnowPine(5300f, 2200f));
				gameUnits.add(new TreeSnowPine(5350f, 2225f));
				gameUnits.add(new TreeSnowPine(5400f, 2200f));
				gameUnits.add(new TreeSnowPine(5450f, 2225f));
				gameUnits.add(new TreeSnowPine(5500f, 2200f));
				gameUnits.add(new TreeSnowPine(5550f, 2225f));
				gameUnits.add(new TreeSnowPine(5600f, 2200f));
				gameUnits.add(new TreeSnowPine(5300f, 2000f));
				gameUnits.add(new TreeSnowPine(5350f, 2025f));
				gameUnits.add(new TreeSnowPine(5400f, 2000f));
				gameUnits.add(new TreeSnowPine(5450f, 2025f));
				gameUnits.add(new TreeSnowPine(5350f, 2125f));
				gameUnits.add(new TreeSnowPine(5400f, 2100f));
				gameUnits.add(new TreeSnowPine(5450f, 2125f));
				gameUnits.add(new TreeSnowPine(5500f, 2100f));

				gameUnits.add(new TreeSnowPine(6100f, 200f));
				gameUnits.add(new TreeSnowPine(6150f, 225f));
				gameUnits.add(new TreeSnowPine(6200f, 200f));
				gameUnits.add(new TreeSnowPine(6250f, 225f));
				gameUnits.add(new TreeSnowPine(6300f, 200f));
				gameUnits.add(new TreeSnowPine(6350f, 225f));
				gameUnits.add(new TreeSnowPine(6400f, 200f));
				gameUnits.add(new TreeSnowPine(6100f, 400f));
				gameUnits.add(new TreeSnowPine(6150f, 425f));
				gameUnits.add(new TreeSnowPine(6200f, 400f));
				gameUnits.add(new TreeSnowPine(6250f, 425f));
				gameUnits.add(new TreeSnowPine(6150f, 325f));
				gameUnits.add(new TreeSnowPine(6200f, 300f));
				gameUnits.add(new TreeSnowPine(6250f, 325f));
				gameUnits.add(new TreeSnowPine(6300f, 300f));

				//ROCKS
				gameUnits.add(new Rock(6100f, 500f));
				gameUnits.add(new Rock(6150f, 500f));
				gameUnits.add(new Rock(6100f, 625f));
				gameUnits.add(new Rock(6170f, 600f));
				gameUnits.add(new Rock(6200f, 560f));
				gameUnits.add(new Rock(5700f, 200f));
				gameUnits.add(new Rock(5800f, 250f));
				gameUnits.add(new Rock(5600f, 200f));
				gameUnits.add(new Rock(5650f, 225f));
				gameUnits.add(new Rock(5650f, 270f));

				// Rows of rocks at y 1400 and 900 run from x 5625 down to 5075 every 50. Trees
				// stand outside each row, at y 1475 and 850.
				gameUnits.add(new Rock(tempX - 325, tempY + 250));
				gameUnits.add(new Rock(tempX - 375, tempY + 250));
				gameUnits.add(new Rock(tempX - 425, tempY + 250));
				gameUnits.add(new Rock(tempX - 475, tempY + 250));
				gameUnits.add(new Rock(tempX - 525, tempY + 250));
				gameUnits.add(new Rock(tempX - 575, tempY + 250));
				gameUnits.add(new Rock(tempX - 625, tempY + 250));
				gameUnits.add(new Rock(tempX - 675, tempY + 250));
				gameUnits.add(new Rock(tempX - 725, tempY + 250));
				gameUnits.add(new Rock(tempX - 775, tempY + 250));
				gameUnits.add(new Rock(tempX - 825, tempY + 250));
				gameUnits.add(new Rock(tempX - 875, tempY + 250));
				gameUnits.add(new TreeSnowPine(tempX - 325, tempY + 325));
				gameUnits.add(new TreeSnowPine(tempX - 425, tempY + 325));
				gameUnits.add(new TreeSnowPine(tempX - 525, tempY + 325));
				gameUnits.add(new TreeSnowPine(tempX - 625, tempY + 325));
				gameUnits.add(new TreeSnowPine(tempX - 725, tempY + 325));
				gameUnits.add(new TreeSnowPine(tempX - 825, tempY + 325));

				gameUnits.add(new Rock(tempX - 325, tempY - 250));
				gameUnits.add(new Rock(tempX - 375, tempY - 250));
				gameUnits.add(new Rock(tempX - 425, tempY - 250));
				gameUnits.add(new Rock(tempX - 475, tempY - 250));
				gameUnits.add(new Rock(tempX - 525, tempY - 250));
				gameUnits.add(new Rock(tempX - 575, tempY - 250));
				gameUnits.add(new Rock(tempX - 625, tempY - 250));
				gameUnits.add(new Rock(tempX - 675, tempY - 250));
				gameUnits.add(new Rock(tempX - 725, tempY - 250));
				gameUnits.add(new Rock(tempX - 775, tempY - 250));
				gameUnits.add(new Rock(tempX - 825, tempY - 250));
				gameUnits.add(new Rock(tempX - 875, tempY - 250));
				gameUnits.add(new TreeSnowPine(tempX - 325, tempY - 300));
				gameUnits.add(new TreeSnowPine(tempX - 425, tempY - 300));
				gameUnits.add(new TreeSnowPine(tempX - 525, tempY - 300));
				gameUnits.add(new TreeSnowPine(tempX - 625, tempY - 300));
				gameUnits.add(new TreeSnowPine(tempX - 725, tempY - 300));
				gameUnits.add(new TreeSnowPine(tempX - 825, tempY - 300));

				// Outposts: an archer with eight guards at (1755, 1610), towers at (2860, 1840)
				// and (2860, 460), and an archer at (1755, 690). Their guards are not passed
				// through makeDefenders.
				tempX = myImageWidth * 0.27f;
				tempY = myImageHeight * 0.7f;
				tempArcher = newArcherForArmy(enemyArmy, tempX, tempY, 2);
				gameUnits.add(tempArcher);
				gameUnits.addAll(towerGuardEightForUnit(tempArcher, enemyArmy));
				gameUnits.add(new TreeSnowPine(tempX - 350, tempY + 100));
				gameUnits.add(new TreeSnowPine(tempX + 590, tempY - 70));

				tempX = myImageWidth * 0.44f;
				tempY = myImageHeight * 0.8f;
				tempTower = newTowerForArmy(enemyArmy, tempX, tempY, 2);
				gameUnits.add(tempTower);
				tempGroup = towerGuardEightForUnit(tempTower, enemyArmy);
				gameUnits.addAll(tempGroup);
				gameUnits.add(new TreeSnowPine(tempX - 250, tempY + 220));
				gameUnits.add(new TreeSnowPine(tempX + 390, tempY - 170));

				tempX = myImageWidth * 0.44f;
				tempY = myImageHeight * 0.2f;
				tempTower = newTowerForArmy(enemyArmy, tempX, tempY, 2);
				gameUnits.add(tempTower);
				tempGroup = towerGuardEightForUnit(tempTower, enemyArmy);
				gameUnits.addAll(tempGroup);
				gameUnits.add(new TreeSnowPine(tempX - 250, tempY + 220));
				gameUnits.add(new TreeSnowPine(tempX + 390, tempY - 170));

				tempX = myImageWidth * 0.27f;
				tempY = myImageHeight * 0.3f;
				tempArcher = newArcherForArmy(enemyArmy, tempX, tempY, 2);
				gameUnits.add(tempArcher);
				gameUnits.addAll(towerGuardEightForUnit(tempArcher, enemyArmy));
				gameUnits.add(new TreeSnowPine(tempX - 250, tempY + 200));
				gameUnits.add(new TreeSnowPine(tempX + 390, tempY));
			} else if (difficulty == 4) {
        		baseMargin = 550;
        		tileSet = new ConquerTileSet();
            	
                // This map is 6000 by 3200, with the player base at (550, 550) and the enemy base
                // at (5450, 2650).
                myImageWidth = 6000;
                myImageHeight = 3200;
                playerBaseX = baseMargin;
                playerBaseY = baseMargin;
                enemyBaseX = myImageWidth - baseMargin;
                enemyBaseY = myImageHeight - baseMargin;
                centerOfImageX = playerBaseX;
                centerOfImageY = playerBaseY;
                
                veryLeft = myWidth/2 - centerOfImageX*zoomFactor;
                veryTop = myHeight/2 - centerOfImageY*zoomFactor;
                
                // Eight swordsmen stand 50 apart, from x 500 to 850 at y 650.
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX - 50, playerBaseY + 100, 1)   );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX, playerBaseY + 100, 1)   );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX + 50, playerBaseY + 100, 1)   );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX + 100, playerBaseY + 100, 1)   );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX + 150, playerBaseY + 100, 1)   );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX + 200, playerBaseY + 100, 1)   );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX + 250, playerBaseY + 100, 1)   );
                gameUnits.add(  newSwordsmanForArmy(playerArmy, playerBaseX + 300, playerBaseY + 100, 1)   );
                // The same absolute tree and rock clusters as the snowy map, with TreeHurma in
                // place of TreeSnowPine.
                gameUnits.add(  new TreeHurma(100f, 200f)  );
                gameUnits.add(  new TreeHurma(150f, 225f)  );
                gameUnits.add(  new TreeHurma(200f, 200f)  );
                gameUnits.add(  new TreeHurma(250f, 225f)  );
                gameUnits.add(  new TreeHurma(300f, 200f)  );
                gameUnits.add(  new TreeHurma(350f, 225f)  );
                gameUnits.add(  new TreeHurma(400f, 200f)  );
                gameUnits.add(  new TreeHurma(100f, 400f)  );
                gameUnits.add(  new TreeHurma(150f, 425f)  );
                gameUnits.add(  new TreeHurma(200f, 400f)  );
                gameUnits.add(  new TreeHurma(250f, 425f)  );
                gameUnits.add(  new TreeHurma(150f, 325f)  );
                gameUnits.add(  new TreeHurma(200f, 300f)  );
                gameUnits.add(  new TreeHurma(250f, 325f)  );
                gameUnits.add(  new TreeHurma(300f, 300f)  );
                gameUnits.add(  new Rock(100f, 500f)  );
                gameUnits.add(  new Rock(150f, 500f)  );
                gameUnits.add(  new Rock(100f, 625f)  );
                gameUnits.add(  new Rock(170f, 600f)  );
                gameUnits.add(  new Rock(200f, 560f)  );
                gameUnits.add(  new Rock(700f, 200f)  );
                gameUnits.add(  new Rock(800f, 250f)  );
                gameUnits.add(  new Rock(600f, 200f)  );
                gameUnits.add(  new Rock(650f, 225f)  );
                gameUnits.add(  new Rock(650f, 270f)  );
                // This hero gets 4/3 health, maxHealth and healthBarShowDuration and 1.25 size.
                // Damage and speed stay as the factory sets them.
                tempSwordsman = newHeroForArmy(playerArmy, playerBaseX + 150, playerBaseY + 200, 1);
                tempSwordsman.imageHeight *= 1.25f;
                tempSwordsman.imageWidth *= 1.25f;
                tempSwordsman.health = tempSwordsman.health * 4.0f / 3.0f;
                // Multiplying first keeps the ratio for an integer field: 30 * 4 / 3 = 40.
                tempSwordsman.healthBarShowDuration = tempSwordsman.healthBarShowDuration * 4 / 3;
                tempSwordsman.maxHealth = tempSwordsman.maxHealth * 4.0f / 3.0f;
                gameUnits.add(tempSwordsman);
                gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX - 100, playerBaseY, 1)   );
                gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX - 50, playerBaseY, 1)   );
                gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX, playerBaseY, 1)   );
                gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX + 50, playerBaseY, 1)   );
                gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX + 100, playerBaseY, 1)   );
                gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX + 150, playerBaseY, 1)   );
                gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX + 200, playerBaseY, 1)   );
                gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX + 250, playerBaseY, 1)   );
                gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX + 300, playerBaseY, 1)   );
                gameUnits.add(  newArcherForArmy(playerArmy, playerBaseX + 350, playerBaseY, 1)   );
                // Two player cannons stand at (550, 450) and (700, 450).
                tempCannon = new Cannon("", playerBaseX, playerBaseY - 100, 1);
                tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
                gameUnits.add(tempCannon);
                tempCannon = new Cannon("", playerBaseX + 150, playerBaseY - 100, 1);
                tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
                gameUnits.add(tempCannon);
                
                tempX = 0;
                tempY = 0;
                // tempX 2900, tempY 1700.
                tempX = myImageWidth/2 - 100;
                tempY = myImageHeight/2 + 100;
                tempTownCenter = newTownCenterForArmy( enemyArmy, tempX, tempY, 2 );
                
                gameUnits.add(    tempTownCenter    );
                tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
                makeDefenders(tempGroup);
                gameUnits.addAll(  tempGroup  );
                tempGroup = towerGuardEightForUnit(tempTownCenter, enemyArmy);
                makeDefenders(tempGroup);
                gameUnits.addAll(  tempGroup  );
                // This dungeon at (3100, 1850) holds 3 swordy and 3 archer prisoners.
                tempDungeon = new Dungeon("",tempX + 200,tempY + 150, 2, playerArmy, 1);
                tempDungeon.swordyPrisonerCount = 3;
                tempDungeon.archerPrisonerCount = 3;
                gameUnits.add(tempDungeon);
                gameUnits.add(  new TreeHurma(tempX + 500, tempY + 200)  );
                gameUnits.add(  new TreeHurma(tempX - 150, tempY - 400)  );
                
                // tempX 600, tempY 2750.
                tempX = baseMargin + 50;
                tempY = myImageHeight - baseMargin + 100;
                tempTownCenter = newTownCenterForArmy( enemyArmy, tempX, tempY, 2 );
                gameUnits.add(    tempTownCenter    );
                tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
                makeDefenders(tempGroup);
                gameUnits.addAll(  tempGroup  );
                tempArcher = newArcherForArmy(enemyArmy, tempX - 100, tempY - 100, 2);
                tempArcher.squad = 1;
                gameUnits.add(  tempArcher  );
                tempArcher = newArcherForArmy(enemyArmy, tempX - 50, tempY - 100, 2);
                tempArcher.squad = 1;
                gameUnits.add(  tempArcher  );
                tempArcher = newArcherForArmy(enemyArmy, tempX, tempY - 100, 2);
                tempArcher.squad = 1;
                gameUnits.add(  tempArcher  );
                tempArcher = newArcherForArmy(enemyArmy, tempX + 50, tempY - 100, 2);
                tempArcher.squad = 1;
                gameUnits.add(  tempArcher  );
                tempArcher = newArcherForArmy(enemyArmy, tempX + 100, tempY - 100, 2);
                tempArcher.squad = 1;
                gameUnits.add(  tempArcher  );
                tempSwordsman = newSwordsmanForArmy(enemyArmy, tempX - 150, tempY - 100, 2);
                tempSwordsman.squad = 1;
                gameUnits.add(  tempSwordsman  );
                tempSwordsman = newSwordsmanForArmy(enemyArmy, tempX + 150, tempY - 100, 2);
                tempSwordsman.squad = 1;
                gameUnits.add(  tempSwordsman  );
                tempCannon = new Cannon("", tempX, tempY + 100, 2);
                tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
                tempCannon.squad = 1;
                gameUnits.add(tempCannon);
                // This dungeon at (400, 2900) holds 4 swordy and 4 archer prisoners.
                tempDungeon = new Dungeon("",tempX - 200,tempY + 150, 2, playerArmy, 1);
                tempDungeon.swordyPrisonerCount = 4;
                tempDungeon.archerPrisonerCount = 4;
                gameUnits.add(tempDungeon);
                gameUnits.add(  new TreeHurma(tempX + 300, tempY + 450)  );
                // A TreeHurma cluster between x 50 and 250 and y 2275 and 2500.
                gameUnits.add(  new TreeHurma(200, tempY - 375)  );
                gameUnits.add(  new TreeHurma(150, tempY - 350)  );
                gameUnits.add(  new TreeHurma(100, tempY - 375)  );
                gameUnits.add(  new TreeHurma(50, tempY - 350)  );
                gameUnits.add(  new TreeHurma(250, tempY - 350)  );
                gameUnits.add(  new TreeHurma(200, tempY - 475)  );
                gameUnits.add(  new TreeHurma(200, tempY - 275)  );
                gameUnits.add(  new TreeHurma(150, tempY - 450)  );
                gameUnits.add(  new TreeHurma(100, tempY - 475)  );
                gameUnits.add(  new TreeHurma(50, tempY - 450)  );
                gameUnits.add(  new TreeHurma(150, tempY - 250)  );
                gameUnits.add(  new TreeHurma(100, tempY - 275)  );
                gameUnits.add(  new TreeHurma(50, tempY - 250)  );
                
                
                // tempX 5400, tempY 570.
                tempX = myImageWidth - baseMargin - 50;
                tempY = baseMargin + 20;
                tempTownCenter = newTownCenterForArmy( enemyArmy, tempX, tempY, 2 );
                gameUnits.add(    tempTownCenter    );
                tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
                makeDefenders(tempGroup);
                gameUnits.addAll(  tempGroup  );
                tempArcher = newArcherForArmy(enemyArmy, tempX - 100, tempY + 150, 2);
                tempArcher.squad = 1;
                gameUnits.add(  tempArcher  );
                tempArcher = newArcherForArmy(enemyArmy, tempX - 50, tempY + 150, 2);
                tempArcher.squad = 1;
                gameUnits.add(  tempArcher  );
                tempArcher = newArcherForArmy(enemyArmy, tempX, tempY + 150, 2);
                tempArcher.squad = 1;
                gameUnits.add(  tempArcher  );
                tempArcher = newArcherForArmy(enemyArmy, tempX + 50, tempY + 150, 2);
                tempArcher.squad = 1;
                gameUnits.add(  tempArcher  );
                tempArcher = newArcherForArmy(enemyArmy, tempX + 100, tempY + 150, 2);
                tempArcher.squad = 1;
                gameUnits.add(  tempArcher  );
                tempSwordsman = newSwordsmanForArmy(enemyArmy, tempX - 150, tempY + 150, 2);
                tempSwordsman.squad = 1;
                gameUnits.add(  tempSwordsman  );
                tempSwordsman = newSwordsmanForArmy(enemyArmy, tempX + 150, tempY + 150, 2);
                tempSwordsman.squad = 1;
                gameUnits.add(  tempSwordsman  );
                gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 125, tempY + 275, 2)    );
                gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY, 2)    );
                tempCannon = new Cannon("", tempX - 100, tempY + 100, 2);
                tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
                tempCannon.squad = 1;
                gameUnits.add(tempCannon);
                tempCannon = new Cannon("", tempX + 100, tempY + 100, 2);
                tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
                tempCannon.squad = 1;
                gameUnits.add(tempCannon);
                // This dungeon at (5600, 420) holds 5 swordy and 6 archer prisoners.
                tempDungeon = new Dungeon("",tempX + 200,tempY - 150, 2, playerArmy, 1);
                tempDungeon.swordyPrisonerCount = 5;
                tempDungeon.archerPrisonerCount = 6;
                gameUnits.add(tempDungeon);
                // Two columns of rocks: one at x 5000 from y 50 to 450, and one at x 4950 from y
                // 75 to 425, offset by 25.
                gameUnits.add(  new Rock(tempX - 400, 50)  );
                gameUnits.add(  new Rock(tempX - 400, 100)  );
                gameUnits.add(  new Rock(tempX - 400, 150)  );
                gameUnits.add(  new Rock(tempX - 400, 200)  );
                gameUnits.add(  new Rock(tempX - 400, 250)  );
                gameUnits.add(  new Rock(tempX - 400, 300)  );
                gameUnits.add(  new Rock(tempX - 400, 350)  );
                gameUnits.add(  new Rock(tempX - 400, 400)  );
                gameUnits.add(  new Rock(tempX - 400, 450)  );
                gameUnits.add(  new Rock(tempX - 450, 75)  );
                gameUnits.add(  new Rock(tempX - 450, 125)  );
                gameUnits.add(  new Rock(tempX - 450, 175)  );
                gameUnits.add(  new Rock(tempX - 450, 225)  );
                gameUnits.add(  new Rock(tempX - 450, 275)  );
                gameUnits.add(  new Rock(tempX - 450, 325)  );
                gameUnits.add(  new Rock(tempX - 450, 375)  );
                gameUnits.add(  new Rock(tempX - 450, 425)  );
                
                // Two rows of rocks at y 920 and 945, running to within 50 of the right edge.
                gameUnits.add(  new Rock(myImageWidth - 50, tempY + 350)  );
                gameUnits.add(  new Rock(myImageWidth - 100, tempY + 350)  );
                gameUnits.add(  new Rock(myImageWidth - 150, tempY + 350)  );
                gameUnits.add(  new Rock(myImageWidth - 200, tempY + 350)  );
                gameUnits.add(  new Rock(myImageWidth - 250, tempY + 350)  );
                gameUnits.add(  new Rock(myImageWidth - 300, tempY + 350)  );
                gameUnits.add(  new Rock(myImageWidth - 350, tempY + 350)  );
                gameUnits.add(  new Rock(myImageWidth - 400, tempY + 350)  );
                gameUnits.add(  new Rock(myImageWidth - 450, tempY + 350)  );
                gameUnits.add(  new Rock(myImageWidth - 75, tempY + 375)  );
                gameUnits.add(  new Rock(myImageWidth - 125, tempY + 375)  );
                gameUnits.add(  new Rock(myImageWidth - 175, tempY + 375)  );
                gameUnits.add(  new Rock(myImageWidth - 225, tempY + 375)  );
                gameUnits.add(  new Rock(myImageWidth - 275, tempY + 375)  );
                gameUnits.add(  new Rock(myImageWidth - 325, tempY + 375)  );
                gameUnits.add(  new Rock(myImageWidth - 375, tempY + 375)  );
                gameUnits.add(  new Rock(myImageWidth - 425, tempY + 375)  );
                
                gameUnits.add(  new TreeHurma(tempX - 250, tempY - 350)  );
                gameUnits.add(  new TreeHurma(tempX - 250, tempY - 250)  );
                gameUnits.add(  new TreeHurma(tempX - 250, tempY - 150)  );
                gameUnits.add(  new TreeHurma(tempX - 200, tempY - 300)  );
                gameUnits.add(  new TreeHurma(tempX - 200, tempY - 200)  );
                gameUnits.add(  new TreeHurma(tempX - 150, tempY - 350)  );
               
                
                // The capitol stands at the enemy base, (5450, 2650).
                tempX = myImageWidth - baseMargin;
                tempY = myImageHeight - baseMargin;
                gameUnits.add(    newCapitolForArmy(enemyArmy, tempX, tempY, 2)    );
                
                tempSwordsman = newHeroForArmy(enemyArmy, tempX - 200, tempY, 2);
                tempSwordsman.health = tempSwordsman.health * 4.0f / 3.0f;
                tempSwordsman.maxHealth = tempSwordsman.maxHealth * 4.0f / 3.0f;
                tempSwordsman.healthBarShowDuration = tempSwordsman.healthBarShowDuration * 4 / 3;
                tempSwordsman.imageWidth *= 1.25f;
                tempSwordsman.imageHeight *= 1.25f;
                tempSwordsman.speed *= 1.25f;
                tempSwordsman.squad = 1;
                gameUnits.add(tempSwordsman);
                
                // Only this first tower gets range and damage times 1.25. The other towers here
                // keep their factory values.
                tempTower = newTowerForArmy( enemyArmy, tempX - 275, tempY + 250, 2 );
                tempTower.range *= 1.25f;
                tempTower.damage *= 1.25f;
                gameUnits.add(    tempTower    );
                tempGroup = towerGuardEightForUnit(tempTower, enemyArmy);
                makeDefenders(tempGroup);
                gameUnits.addAll(  tempGroup  );
                tempTower = newTowerForArmy( enemyArmy, tempX - 400, tempY, 2 );
                gameUnits.add(    tempTower    );
                tempGroup = towerGuardEightForUnit(tempTower, enemyArmy);
                makeDefenders(tempGroup);
                gameUnits.addAll(  tempGroup  );
                tempTower = newTowerForArmy(enemyArmy, tempX - 200, tempY - 300, 2);
                gameUnits.add(    tempTower    );
                tempGroup = towerGuardEightForUnit(tempTower, enemyArmy);
                makeDefenders(tempGroup);
                gameUnits.addAll(  tempGroup  );

                tempTower = newTowerForArmy(enemyArmy, tempX + 50, tempY - 300, 2);
                gameUnits.add(    tempTower    );
                tempGroup = towerGuardEightForUnit(tempTower, enemyArmy);
                makeDefenders(tempGroup);
                gameUnits.addAll(  tempGroup  );

                // These two towers get no guard group.
                tempTower = newTowerForArmy(enemyArmy, tempX - 625, tempY - 200, 2);
                gameUnits.add(    tempTower    );
                tempTower = newTowerForArmy(enemyArmy, tempX - 400, tempY - 525, 2);
                gameUnits.add(    tempTower    );
                // A town center at (5000, 2300) with twelve guards.
                tempTownCenter = newTownCenterForArmy(enemyArmy, tempX - 450, tempY - 350, 2);
                gameUnits.add(    tempTownCenter    );
                tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
                makeDefenders(tempGroup);
                gameUnits.addAll(  tempGroup  );
                tempCannon = new Cannon("", tempX - 200, tempY - 100, 2);
                tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
                tempCannon.squad = 1;
                gameUnits.add(tempCannon);
                tempCannon = new Cannon("", tempX - 200, tempY - 200, 2);
                tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
                tempCannon.squad = 1;
                gameUnits.add(tempCannon);
                tempArcher = newArcherForArmy(enemyArmy, tempX - 325, tempY - 125, 2);
                tempArcher.squad = 1;
                gameUnits.add(tempArcher);
                
                // TreeHurma rows to the lower right of the capitol, reaching x 6000 at the right
                // edge.
                gameUnits.add(  new TreeHurma(tempX + 200, tempY + 400)  );
                gameUnits.add(  new TreeHurma(tempX + 250, tempY + 420)  );
                gameUnits.add(  new TreeHurma(tempX + 300, tempY + 400)  );
                gameUnits.add(  new TreeHurma(tempX + 350, tempY + 420)  );
                gameUnits.add(  new TreeHurma(tempX + 400, tempY + 400)  );
                gameUnits.add(  new TreeHurma(tempX + 450, tempY + 420)  );
                gameUnits.add(  new TreeHurma(tempX + 500, tempY + 400)  );
                gameUnits.add(  new TreeHurma(tempX + 550, tempY + 420)  );
                gameUnits.add(  new TreeHurma(tempX + 275, tempY + 300)  );
                gameUnits.add(  new TreeHurma(tempX + 325, tempY + 320)  );
                gameUnits.add(  new TreeHurma(tempX + 375, tempY + 300)  );
                gameUnits.add(  new TreeHurma(tempX + 425, tempY + 320)  );
                gameUnits.add(  new TreeHurma(tempX + 475, tempY + 300)  );
                gameUnits.add(  new TreeHurma(tempX + 525, tempY + 320)  );
                gameUnits.add(  new TreeHurma(tempX + 275, tempY + 500)  );
                gameUnits.add(  new TreeHurma(tempX + 325, tempY + 520)  );
                gameUnits.add(  new TreeHurma(tempX + 375, tempY + 500)  );
                gameUnits.add(  new TreeHurma(tempX + 425, tempY + 520)  );
                gameUnits.add(  new TreeHurma(tempX + 475, tempY + 500)  );
                gameUnits.add(  new TreeHurma(tempX + 525, tempY + 520)  );
                gameUnits.add(  new TreeHurma(tempX - 700, tempY + 200)  );
                gameUnits.add(  new TreeHurma(tempX - 750, tempY + 220)  );
                gameUnits.add(  new TreeHurma(tempX - 800, tempY + 200)  );
                gameUnits.add(  new TreeHurma(tempX - 850, tempY + 220)  );
                gameUnits.add(  new TreeHurma(tempX - 675, tempY + 120)  );
                gameUnits.add(  new TreeHurma(tempX - 725, tempY + 100)  );
                gameUnits.add(  new TreeHurma(tempX - 775, tempY + 120)  );
                gameUnits.add(  new TreeHurma(tempX - 825, tempY + 100)  );
                gameUnits.add(  new TreeHurma(tempX - 875, tempY + 120)  );
                gameUnits.add(  new TreeHurma(tempX - 675, tempY + 320)  );
                gameUnits.add(  new TreeHurma(tempX - 725, tempY + 300)  );
                gameUnits.add(  new TreeHurma(tempX - 775, tempY + 320)  );
                gameUnits.add(  new TreeHurma(tempX - 825, tempY + 300)  );
                gameUnits.add(  new TreeHurma(tempX - 825, tempY + 320)  );
                // A chain of rocks around the capitol, starting at (5200, 3200) on the bottom
                // edge. It has one gap, between (4760, 2190) and (4920, 2030).
                gameUnits.add(  new Rock(tempX - 250, tempY + 550)  );
                gameUnits.add(  new Rock(tempX - 250, tempY + 500)  );
                gameUnits.add(  new Rock(tempX - 250, tempY + 450)  );
                gameUnits.add(  new Rock(tempX - 275, tempY + 425)  );
                gameUnits.add(  new Rock(tempX - 300, tempY + 400)  );
                gameUnits.add(  new Rock(tempX - 325, tempY + 375)  );
                gameUnits.add(  new Rock(tempX - 350, tempY + 350)  );
                gameUnits.add(  new Rock(tempX - 375, tempY + 310)  );
                gameUnits.add(  new Rock(tempX - 400, tempY + 270)  );
                gameUnits.add(  new Rock(tempX - 425, tempY + 230)  );
                gameUnits.add(  new Rock(tempX - 450, tempY + 190)  );
                gameUnits.add(  new Rock(tempX - 475, tempY + 150)  );
                gameUnits.add(  new Rock(tempX - 500, tempY + 110)  );
                gameUnits.add(  new Rock(tempX - 535, tempY + 70)  );
                gameUnits.add(  new Rock(tempX - 570, tempY + 30)  );
                gameUnits.add(  new Rock(tempX - 605, tempY - 10)  );
                gameUnits.add(  new Rock(tempX - 640, tempY - 50)  );
                gameUnits.add(  new Rock(tempX - 675, tempY - 90)  );
                gameUnits.add(  new Rock(tempX - 710, tempY - 130)  );
                gameUnits.add(  new Rock(tempX - 745, tempY - 170)  );
                gameUnits.add(  new Rock(tempX - 780, tempY - 210)  );
                gameUnits.add(  new Rock(tempX - 815, tempY - 250)  );
                gameUnits.add(  new Rock(tempX - 850, tempY - 290)  );
                gameUnits.add(  new Rock(tempX - 810, tempY - 340)  );
                gameUnits.add(  new Rock(tempX - 770, tempY - 380)  );
                gameUnits.add(  new Rock(tempX - 730, tempY - 420)  );
                gameUnits.add(  new Rock(tempX - 690, tempY - 460)  );
                gameUnits.add(  new Rock(tempX - 530, tempY - 620)  );
                gameUnits.add(  new Rock(tempX - 490, tempY - 660)  );
                gameUnits.add(  new Rock(tempX - 450, tempY - 700)  );
                gameUnits.add(  new Rock(tempX - 410, tempY - 740)  );
                gameUnits.add(  new Rock(tempX - 370, tempY - 780)  );
                gameUnits.add(  new Rock(tempX - 320, tempY - 750)  );
                gameUnits.add(  new Rock(tempX - 270, tempY - 720)  );
                gameUnits.add(  new Rock(tempX - 220, tempY - 690)  );
                gameUnits.add(  new Rock(tempX - 170, tempY - 660)  );
                gameUnits.add(  new Rock(tempX - 120, tempY - 630)  );
                gameUnits.add(  new Rock(tempX - 70, tempY - 600)  );
                gameUnits.add(  new Rock(tempX - 20, tempY - 570)  );
                gameUnits.add(  new Rock(tempX + 30, tempY - 540)  );
                gameUnits.add(  new Rock(tempX + 70, tempY - 510)  );
                gameUnits.add(  new Rock(tempX + 120, tempY - 480)  );
                gameUnits.add(  new Rock(tempX + 170, tempY - 450)  );
                gameUnits.add(  new Rock(tempX + 220, tempY - 420)  );
                gameUnits.add(  new Rock(tempX + 270, tempY - 390)  );
                gameUnits.add(  new Rock(tempX + 295, tempY - 360)  );
                gameUnits.add(  new Rock(tempX + 320, tempY - 330)  );
                gameUnits.add(  new Rock(tempX + 355, tempY - 300)  );
                gameUnits.add(  new Rock(tempX + 405, tempY - 300)  );
                gameUnits.add(  new Rock(tempX + 455, tempY - 300)  );
                gameUnits.add(  new Rock(tempX + 505, tempY - 300)  );
                gameUnits.add(  new Rock(tempX + 555, tempY - 300)  );
                gameUnits.add(  new Rock(tempX + 595, tempY - 300)  );
               
                
                // Outposts: (1320, 1440) with eight guards, (1620, 2400) with twelve, (1860, 544)
                // with eight, (3000, 800) with twelve and (2880, 2464) with twelve. None of these
                // guards goes through makeDefenders.
                tempX = myImageWidth*0.22f;
                tempY = myImageHeight*0.45f;
                tempArcher = newArcherForArmy(enemyArmy, tempX, tempY, 2);
                gameUnits.add(tempArcher);
                gameUnits.addAll(towerGuardEightForUnit(tempArcher, enemyArmy));
                gameUnits.add(  new TreeHurma(tempX - 350, tempY + 100)  );
                gameUnits.add(  new TreeHurma(tempX + 590, tempY - 70)  );
                
                tempX = myImageWidth*0.27f;
                tempY = myImageHeight*0.75f;
                tempArcher = newArcherForArmy(enemyArmy, tempX, tempY, 2);
                gameUnits.add(tempArcher);
                gameUnits.addAll(townGuardTwelveForUnit(tempArcher, enemyArmy));
                gameUnits.add(  new TreeHurma(tempX - 250, tempY + 220)  );
                gameUnits.add(  new TreeHurma(tempX + 390, tempY - 170)  );
                
                tempX = myImageWidth*0.31f;
                tempY = myImageHeight*0.17f;
                tempArcher = newArcherForArmy(enemyArmy, tempX, tempY, 2);
                gameUnits.add(tempArcher);
                gameUnits.addAll(towerGuardEightForUnit(tempArcher, enemyArmy));
                gameUnits.add(  new TreeHurma(tempX - 250, tempY + 200)  );
                gameUnits.add(  new TreeHurma(tempX + 390, tempY)  );
                
                tempX = myImageWidth*0.5f;
                tempY = myImageHeight*0.25f;
                tempArcher = newArcherForArmy(enemyArmy, tempX, tempY, 2);
                gameUnits.add(tempArcher);
                gameUnits.addAll(townGuardTwelveForUnit(tempArcher, enemyArmy));
                
                tempX = myImageWidth*0.48f;
                tempY = myImageHeight*0.77f;
                tempArcher = newArcherForArmy(enemyArmy, tempX, tempY, 2);
                gameUnits.add(tempArcher);
                gameUnits.addAll(townGuardTwelveForUnit(tempArcher, enemyArmy));
               
        	} else if (difficulty == 3) {
	        	baseMargin = 550;
	        	tileSet = new GreenTileSet();
	            
	            // This map is 5000 by 2700, with the player base at top middle, (2500, 550), and
	            // the enemy base at (4450, 2150).
	            myImageWidth = 5000;
	            myImageHeight = 2700;
	            playerBaseX = myImageWidth/2;
	            playerBaseY = baseMargin;
	            enemyBaseX = myImageWidth - baseMargin;
	            enemyBaseY = myImageHeight - baseMargin;
	            centerOfImageX = playerBaseX;
	            centerOfImageY = playerBaseY;
	            
	            veryLeft = myWidth/2 - centerOfImageX*zoomFactor;
	            veryTop = myHeight/2 - centerOfImageY*zoomFactor;
	            
	            surroundMapWithTrees();
	            
	            gameUnits.add(  newHeroForArmy(playerArmy, playerBaseX, playerBaseY, 1)   );
	            float x;
	            float y;
	            // x takes 2380, 2430, 2480, 2530, 2580 and y takes 250, 310, 370, 430, so 20
	            // swordsmen stand in a block above the hero. All steps are whole numbers, so the
	            // float counters add up exactly.
	            for (x = (playerBaseX - 120); x < (playerBaseX + 120); x += 50) {
	            	for (y = (playerBaseY - 300); y < (playerBaseY - 100); y += 60) {
	            		gameUnits.add( newSwordsmanForArmy(playerArmy, x, y, 1)  );
	            	}
	            }
               
	            // Four town centers with no guard groups: (4450, 2150), (4250, 450), (550, 550)
	            // and (550, 2150).
	            tempTownCenter = newTownCenterForArmy( enemyArmy, enemyBaseX, enemyBaseY, 2 );
	            gameUnits.add(    tempTownCenter    );
	            
	            tempTownCenter = newTownCenterForArmy( enemyArmy, myImageWidth - baseMargin - 200, baseMargin - 100, 2 );
	            gameUnits.add(    tempTownCenter    );
	            
	            tempTownCenter = newTownCenterForArmy( enemyArmy, baseMargin, baseMargin, 2 );
	            gameUnits.add(    tempTownCenter    );
	            
	            tempTownCenter = newTownCenterForArmy( enemyArmy, baseMargin, myImageHeight - baseMargin, 2 );
	            gameUnits.add(    tempTownCenter    );
	            
	            
	            // towers with archers all over the map, except near the player's start
	            for (x = 200; x < myImageWidth - 100; x += 540) {
	            	// The grid runs x = 200, 740 … 4520 (9 values) and y = 150, 600 … 2400 (6
	            	// values), 54 points in all.
	            	for (y = 150; y < myImageHeight - 100; y += 450) {
	            		// A point is skipped only when it lies within 1000 of playerBaseX and
	            		// within 900 of playerBaseY, which keeps a 2000 by 1800 area around the
	            		// start clear. Here 12 of the 54 points fall inside, so 42 towers are
	            		// placed.
	            		if ( Math.abs(x - playerBaseX) > 1000 || Math.abs(y - playerBaseY) > 900 ) {
	            			gameUnits.addAll(towerWithTwoArchers(x, y, 2, enemyArmy));
	            		}
	            	}
	            }

        	} else if (difficulty == 2) {
	        	baseMargin = 550;
	        	tileSet = new SnowTileSet();
	        	weatherIsSnowy = true;
	            
	            // This map is 4000 by 3300, with the player at top right, (3450, 550), and the
	            // enemy at bottom left, (550, 2750).
	            myImageWidth = 4000;
	            myImageHeight = 3300;
	            playerBaseX = myImageWidth - baseMargin;
	            playerBaseY = baseMargin;
	            enemyBaseX = baseMargin;
	            enemyBaseY = myImageHeight - baseMargin;
	            centerOfImageX = playerBaseX;
	            centerOfImageY = playerBaseY;
	            
	            veryLeft = myWidth/2 - centerOfImageX*zoomFactor;
	            veryTop = myHeight/2 - centerOfImageY*zoomFactor;
	            
	            
	            surroundMapWithSnowyTrees();
	            
	            gameUnits.add(  newHeroForArmy(playerArmy, playerBaseX, playerBaseY, 1)   );
	            	            
	            float x;
	            float y;
	            // x runs 3310 to 3560 in steps of 50 (6 values) and y runs 250 to 430 in steps of
	            // 60 (4 values), giving 24 archers.
	            for (x = (playerBaseX - 140); x < (playerBaseX + 140); x += 50) {
	            	for (y = (playerBaseY - 300); y < (playerBaseY - 60); y += 60) {
	            		gameUnits.add( newArcherForArmy(playerArmy, x, y, 1));
	            	}
	            }
               
	            // The capitol stands at the enemy base. Archers 300 above and 300 below it each
	            // get twelve guards.
	            tempCapitol = newCapitolForArmy(enemyArmy, enemyBaseX, enemyBaseY, 2);
	            tempCapitol.produceTimeArcher = 20;
	            gameUnits.add(  tempCapitol );
	            
	            tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y - 300, 2);
	            gameUnits.add( tempArcher ); 
	            tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            
	            tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y + 300, 2);
	            gameUnits.add( tempArcher );
	            tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            
	            // Town centers at (550, 1450) and (2000, 2750) both get produceTimeArcher 60.
	            tempTownCenter = newTownCenterForArmy( enemyArmy, enemyBaseX, myImageHeight/2 - 200, 2 );
	            tempTownCenter.produceTimeArcher = 60;
	            gameUnits.add(  tempTownCenter );
	            tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            
	            tempTownCenter = newTownCenterForArmy( enemyArmy, myImageWidth/2, enemyBaseY, 2 );
	            tempTownCenter.produceTimeArcher = 60;
	            gameUnits.add(  tempTownCenter );
	            tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            
	            // This town center stands directly below the player start, at (3450, 2750), and
	            // gets the six-archer guard.
	            tempTownCenter = newTownCenterForArmy( enemyArmy, playerBaseX, enemyBaseY, 2 );
	            gameUnits.add(  tempTownCenter );
	            tempGroup = townGuardArcherSixForUnit(tempTownCenter, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            
	            
	            // Same skip rule as difficulty 3. Here x runs 200 to 3440 (7 values) and y runs
	            // 150 to 2850 (7 values). The 6 points with x 2900 or 3440 and y up to 1050 are
	            // skipped, leaving 43 swordsmen.
	            for (x = 200; x < myImageWidth - 100; x += 540) {
	            	for (y = 150; y < myImageHeight - 100; y += 450) {
	            		if ( Math.abs(x - playerBaseX) > 1000 || Math.abs(y - playerBaseY) > 900 ) {
	            			gameUnits.add(newSwordsmanForArmy(enemyArmy, x, y, 2));
	            		}
	            	}
	            }

        	} else if (difficulty == 8) {
	        	baseMargin = 550;
	        	tileSet = new SnowTileSet();
	        	weatherIsSnowy = true;
	            
	            // This map is 4000 by 4000, with the player at its center and the enemy capitol at
	            // top right, (3450, 550).
	            myImageWidth = 4000;
	            myImageHeight = 4000;
	            playerBaseX = myImageWidth/2;
	            playerBaseY = myImageHeight/2;
	            enemyBaseX = myImageWidth - baseMargin;
	            enemyBaseY = baseMargin;
	            centerOfImageX = playerBaseX;
	            centerOfImageY = playerBaseY;
	            
	            veryLeft = myWidth/2 - centerOfImageX*zoomFactor;
	            veryTop = myHeight/2 - centerOfImageY*zoomFactor;
	            
	            
	            surroundMapWithSnowyTrees();
	            fillMapWithSnowyTrees();
	            
	            gameUnits.add(  newHeroForArmy(playerArmy, playerBaseX, playerBaseY, 1)   );
	            	            
	            float x;
	            float y;
	            // Archers take x 1860, 1910, 1960 and swordsmen take x 2000, 2050, 2100, both over
	            // y 1700, 1760, 1820, 1880. That is 12 of each, split at playerBaseX so the two
	            // blocks never overlap.
	            for (x = (playerBaseX - 140); x < playerBaseX; x += 50) {
	            	for (y = (playerBaseY - 300); y < (playerBaseY - 60); y += 60) {
	            		gameUnits.add( newArcherForArmy(playerArmy, x, y, 1));
	            	}
	            }
	            for (x = playerBaseX; x < (playerBaseX + 140); x += 50) {
	            	for (y = playerBaseY - 300; y < (playerBaseY - 60); y += 60) {
	            		tempSwordsman = newSwordsmanForArmy(playerArmy, x, y, 1);
	            		// The damage bonus applies only when playerArmy is 1. Other armies keep
	            		// the damage the factory gives.
	            		if (  playerArmy == 1  ) {
	            			tempSwordsman.damage *= 1.2f;
	            		}
	            		gameUnits.add( tempSwordsman );
	            	}
	            }
               
	            tempCapitol = newCapitolForArmy(enemyArmy, enemyBaseX, enemyBaseY, 2);
	            tempCapitol.produceTimeArcher = 20;
	            tempCapitol.produceTimeSwordy = 20;
	            tempCapitol.produceTimeCannon = 140;
	            gameUnits.add(  tempCapitol );
	            
	            tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y - 300, 2);
	            gameUnits.add( tempArcher ); 
	            tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            
	            tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y + 300, 2);
	            gameUnits.add( tempArcher );
	            tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            
	            // Seven towers form an L around the capitol. A column stands 550 to its left at y
	            // offsets 0, -275, +275 and +550, then a row stands 550 below at x offsets -275, 0
	            // and +275.
	            gameUnits.addAll(towerWithTwoArchers(tempCapitol.x - baseMargin, tempCapitol.y, 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempCapitol.x - baseMargin, tempCapitol.y - (baseMargin/2), 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempCapitol.x - baseMargin, tempCapitol.y + (baseMargin/2), 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempCapitol.x - baseMargin, tempCapitol.y + (baseMargin), 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempCapitol.x - baseMargin/2, tempCapitol.y + (baseMargin), 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempCapitol.x, tempCapitol.y + (baseMargin), 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempCapitol.x + baseMargin/2, tempCapitol.y + (baseMargin), 2, enemyArmy));
	            
	            
	            // Cannons at (2994, 1006) and (3294, 1006), each with eight guards.
	            tempCannon = new Cannon("", tempCapitol.x - 456, tempCapitol.y + 456, 2);
	            tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
	            tempCannon.squad = 1;
	            gameUnits.add(tempCannon);
	            tempGroup = towerGuardEightForUnit(tempCannon, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            tempCannon = new Cannon("", tempCapitol.x - 156, tempCapitol.y + 456, 2);
	            tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
	            tempCannon.squad = 1;
	            gameUnits.add(tempCannon);
	            tempGroup = towerGuardEightForUnit(tempCannon, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            
	            // Town centers at (550, 3450), (550, 550) and (3450, 3450), each with towers at
	            // baseMargin offsets toward the map center.
	            tempTownCenter = newTownCenterForArmy( enemyArmy, baseMargin, myImageHeight - baseMargin, 2 );
	            tempTownCenter.produceTimeArcher = 90;
	            gameUnits.add(  tempTownCenter );
	            tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            
	            gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x + baseMargin, tempTownCenter.y, 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x + baseMargin, tempTownCenter.y - baseMargin, 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x, tempTownCenter.y - baseMargin, 2, enemyArmy));
	            
	            tempCannon = new Cannon("", tempTownCenter.x + 456, tempTownCenter.y + 156, 2);
	            tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
	            tempCannon.squad = 1;
	            gameUnits.add(tempCannon);

	            // This cannon is placed from tempCapitol, not from the town center above, at
	            // (3806, 294).
	            tempCannon = new Cannon("", tempCapitol.x + 356, tempCapitol.y -256, 2);
	            tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
	            tempCannon.squad = 1;
	            gameUnits.add(tempCannon);

	            
	            tempTownCenter = newTownCenterForArmy( enemyArmy, baseMargin, baseMargin, 2 );
	            tempTownCenter.produceTimeSwordy = 90;
	            gameUnits.add(  tempTownCenter );
	            tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            
	            gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x + baseMargin, tempTownCenter.y, 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x + baseMargin, tempTownCenter.y + baseMargin, 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x, tempTownCenter.y + baseMargin, 2, enemyArmy));
	            
	            tempCannon = new Cannon("", tempTownCenter.x + 456, tempTownCenter.y + 156, 2);
	            tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
	            tempCannon.squad = 1;
	            gameUnits.add(tempCannon);
	            // Also placed from tempCapitol, at (3806, 294).
	            tempCannon = new Cannon("", tempCapitol.x + 356, tempCapitol.y -256, 2);
	            tempCannon.range = conquer_cannon_range;
                tempCannon.agressionDistance = conquer_cannon_range;
	            tempCannon.squad = 1;
	            gameUnits.add(tempCannon);
	            
	            
	            tempTownCenter = newTownCenterForArmy( enemyArmy, myImageWidth - baseMargin, myImageHeight - baseMargin, 2 );
	            gameUnits.add(  tempTownCenter );
	            tempGroup = townGuardArcherSixForUnit(tempTownCenter, enemyArmy);
	            makeDefenders(tempGroup);
	            gameUnits.addAll(  tempGroup  );
	            gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x - baseMargin, tempTownCenter.y, 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x - baseMargin, tempTownCenter.y - baseMargin, 2, enemyArmy));
	            gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x, tempTownCenter.y - baseMargin, 2, enemyArmy));

      	} else if (difficulty == 6) {
          	baseMargin = 550;
          	tileSet = new GreenTileSet();
        	// This map sets weatherIsSnowy to false explicitly.
        	weatherIsSnowy = false;
              
              // This map is 8000 by 2000, with the player at the right, (7450, 1000), and the
              // enemy base at the left, (550, 1000).
              myImageWidth = 8000;
              myImageHeight = 2000;
              playerBaseX = myImageWidth - baseMargin;
              playerBaseY = myImageHeight / 2;
              enemyBaseX = baseMargin;
              enemyBaseY = myImageHeight / 2;
              centerOfImageX = playerBaseX;
              centerOfImageY = playerBaseY;
              
              veryLeft = myWidth/2 - centerOfImageX*zoomFactor;
              veryTop = myHeight/2 - centerOfImageY*zoomFactor;
              
              
              surroundMapWithTrees();
              
              // This hero gets speed, health and maxHealth times 1.2. Damage stays unchanged.
              tempSwordsman = newHeroForArmy(playerArmy, playerBaseX, playerBaseY, 1);
              tempSwordsman.speed *= 1.2f;
              tempSwordsman.health *= 1.2f;
              tempSwordsman.maxHealth *= 1.2f;
              gameUnits.add( tempSwordsman );
             
              float x;
              float y;
              // x takes 7330, 7400, 7470, 7540 and y takes 800, 860, 920, giving 12 cannons above
              // the start. Each gets 1.3 times conquer_cannon_range for both range and
              // agressionDistance.
              for (x = (playerBaseX - 120); x < (playerBaseX + 120); x += 70) {
              	for (y = (playerBaseY - 200); y < (playerBaseY - 60); y += 60) {
              		tempCannon = new Cannon("", x, y, 1);
              		tempCannon.agressionDistance = conquer_cannon_range*1.3f;
              		tempCannon.range = conquer_cannon_range*1.3f;
              		gameUnits.add( tempCannon );
              	}
              }
              // The same four x values over y 1060 and 1120 give 8 swordsmen below the start.
              for (x = (playerBaseX - 120); x < (playerBaseX + 120); x += 70) {
              	for (y = (playerBaseY + 60); y < (playerBaseY + 160); y += 60) {
              		tempSwordsman = newSwordsmanForArmy(playerArmy, x, y, 1);
              		// The double 1.2 is cast back to the field type by the compound assignment,
              		// which has the same effect as 1.2f here.
              		tempSwordsman.speed *= 1.2;
              		tempSwordsman.health *= 1.2f;
              		tempSwordsman.maxHealth *= 1.2f;
              		if (  playerArmy == 1  ) {
              			tempSwordsman.damage *= 1.2f;
              		}
              		gameUnits.add( tempSwordsman );
              	}
              }
              
              // The capitol sits at the middle of the map, (4000, 1000), not at enemyBaseX, which
              // stays at 550.
              tempCapitol = newCapitolForArmy(enemyArmy, myImageWidth/2, enemyBaseY, 2);
              tempCapitol.produceTimeArcher = 20;
              tempCapitol.produceTimeSwordy = 20;
              tempCapitol.produceTimeCannon = 140;
              gameUnits.add(  tempCapitol );
              
              tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y - 300, 2);
              gameUnits.add( tempArcher ); 
              tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
              makeDefenders(tempGroup);
              gameUnits.addAll(  tempGroup  );
              
              tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y + 300, 2);
              gameUnits.add( tempArcher );
              tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
              makeDefenders(tempGroup);
              gameUnits.addAll(  tempGroup  );
              
              // Five towers stand in a column 550 right of the capitol, at y offsets -550, -275,
              // 0, +275 and +550.
              gameUnits.addAll(towerWithTwoArchers(tempCapitol.x + baseMargin, tempCapitol.y, 2, enemyArmy));
              gameUnits.addAll(towerWithTwoArchers(tempCapitol.x + baseMargin, tempCapitol.y - (baseMargin/2), 2, enemyArmy));
              gameUnits.addAll(towerWithTwoArchers(tempCapitol.x + baseMargin, tempCapitol.y + (baseMargin/2), 2, enemyArmy));
              gameUnits.addAll(towerWithTwoArchers(tempCapitol.x + baseMargin, tempCapitol.y + (baseMargin), 2, enemyArmy));
              gameUnits.addAll(towerWithTwoArchers(tempCapitol.x + baseMargin, tempCapitol.y - (baseMargin), 2, enemyArmy));

              
              tempCannon = new Cannon("", tempCapitol.x - 456, tempCapitol.y + 456, 2);
              tempCannon.range = conquer_cannon_range;
              tempCannon.agressionDistance = conquer_cannon_range;
              tempCannon.squad = 1;
              gameUnits.add(tempCannon);
              tempGroup = towerGuardEightForUnit(tempCannon, enemyArmy);
              makeDefenders(tempGroup);
              gameUnits.addAll(  tempGroup  );
              tempCannon = new Cannon("", tempCapitol.x - 156, tempCapitol.y + 456, 2);
              tempCannon.range = conquer_cannon_range;
              tempCannon.agressionDistance = conquer_cannon_range;
              tempCannon.squad = 1;
              gameUnits.add(tempCannon);
              tempGroup = towerGuardEightForUnit(tempCannon, enemyArmy);
              makeDefenders(tempGroup);
              gameUnits.addAll(  tempGroup  );
              
              tempTownCenter = newTownCenterForArmy( enemyArmy, baseMargin, myImageHeight - baseMargin, 2 );
              // Both outer town centers produce archers and swordsmen at 10, the lowest times set
              // in this method.
              tempTownCenter.produceTimeArcher = 10;
              tempTownCenter.produceTimeSwordy = 10;
              gameUnits.add(  tempTownCenter );
              tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
              makeDefenders(tempGroup);
              gameUnits.addAll(  tempGroup  );
              
              gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x + baseMargin, tempTownCenter.y, 2, enemyArmy));
              gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x + baseMargin, tempTownCenter.y - baseMargin, 2, enemyArmy));
              gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x, tempTownCenter.y - baseMargin, 2, enemyArmy));
              
              tempCannon = new Cannon("", tempTownCenter.x + 456, tempTownCenter.y + 156, 2);
              tempCannon.range = conquer_cannon_range;
              tempCannon.agressionDistance = conquer_cannon_range;
              tempCannon.squad = 1;
              gameUnits.add(tempCannon);
              // Placed from tempCapitol like the other cannon of this kind, at (4356, 744).
              tempCannon = new Cannon("", tempCapitol.x + 356, tempCapitol.y -256, 2);
              tempCannon.range = conquer_cannon_range;
              tempCannon.agressionDistance = conquer_cannon_range;
              tempCannon.squad = 1;
              gameUnits.add(tempCannon);
              
              
              tempTownCenter = newTownCenterForArmy( enemyArmy, baseMargin, baseMargin, 2 );
              tempTownCenter.produceTimeArcher = 10;
              tempTownCenter.produceTimeSwordy = 10;
              gameUnits.add(  tempTownCenter );
              tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
              makeDefenders(tempGroup);
              gameUnits.addAll(  tempGroup  );
              
              gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x + baseMargin, tempTownCenter.y, 2, enemyArmy));
              gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x + baseMargin, tempTownCenter.y + baseMargin, 2, enemyArmy));
              gameUnits.addAll(towerWithTwoArchers(tempTownCenter.x, tempTownCenter.y + baseMargin, 2, enemyArmy));
              
              tempCannon = new Cannon("", tempTownCenter.x + 456, tempTownCenter.y + 156, 2);
              tempCannon.range = conquer_cannon_range;
              tempCannon.agressionDistance = conquer_cannon_range;
              tempCannon.squad = 1;
              gameUnits.add(tempCannon);
              // Also placed from tempCapitol, at (4356, 744).
              tempCannon = new Cannon("", tempCapitol.x + 356, tempCapitol.y -256, 2);
              tempCannon.range = conquer_cannon_range;
              tempCannon.agressionDistance = conquer_cannon_range;
              tempCannon.squad = 1;
              gameUnits.add(tempCannon);
            
	} else if (difficulty == 7) {
    	baseMargin = 550;
    	tileSet = new ConquerTileSet();
    	weatherIsSnowy = false;
        
        // This map is 6000 by 3000, with the player at top middle, (3000, 550), and the enemy at
        // bottom middle, (3000, 2450).
        myImageWidth = 6000;
        myImageHeight = 3000;
        playerBaseX = myImageWidth/2;
        playerBaseY = baseMargin;
        enemyBaseX = myImageWidth/2;
        enemyBaseY = myImageHeight - baseMargin;
        centerOfImageX = playerBaseX;
        centerOfImageY = playerBaseY;
        
        veryLeft = myWidth/2 - centerOfImageX*zoomFactor;
        veryTop = myHeight/2 - centerOfImageY*zoomFactor;
        
        
        surroundDesertWithTrees();
        
        tempSwordsman = newHeroForArmy(playerArmy, playerBaseX, playerBaseY, 1);
        // This hero gets health and maxHealth times 1.5 and speed times 1.2.
        tempSwordsman.health *= 1.5f;
        tempSwordsman.maxHealth *= 1.5f;
        tempSwordsman.speed *= 1.2f;
        gameUnits.add( tempSwordsman );
       
        float x;
        float y;
        // x takes 2880, 2950, 3020, 3090 and y takes 610, 670, giving 8 swordsmen just below the
        // start.
        for (x = (playerBaseX - 120); x < (playerBaseX + 120); x += 70) {
        	for (y = (playerBaseY + 60); y < (playerBaseY + 160); y += 60) {
        		tempSwordsman = newSwordsmanForArmy(playerArmy, x, y, 1);
        		tempSwordsman.speed *= 1.2;
        		tempSwordsman.health *= 1.5f;
        		tempSwordsman.maxHealth *= 1.5f;
        		if (  playerArmy == 1  ) {
        			tempSwordsman.damage *= 1.2f;
        		}
        		gameUnits.add( tempSwordsman );
        	}
        }
        
        // Four town centers stand at x 1200, 2400, 3600 and 4800 along y 2450, each with its own
        // production times.
        tempTownCenter = newTownCenterForArmy( enemyArmy, myImageWidth*0.2f, myImageHeight - baseMargin, 2 );
        tempTownCenter.produceTimeSwordy = 35;
        tempTownCenter.produceTimeArcher = 30;
        gameUnits.add(  tempTownCenter );
        tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        // These four cannons keep the range and agressionDistance that Cannon gives them.
        // conquer_cannon_range is not applied on this map.
        tempCannon = new Cannon("", tempTownCenter.x, tempTownCenter.y - 200, 2);
        gameUnits.add(tempCannon);
        
        tempTownCenter = newTownCenterForArmy( enemyArmy, myImageWidth*0.4f, myImageHeight - baseMargin, 2 );
        tempTownCenter.produceTimeSwordy = 30;
        tempTownCenter.produceTimeArcher = 32;
        gameUnits.add(  tempTownCenter );
        tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        tempCannon = new Cannon("", tempTownCenter.x, tempTownCenter.y - 200, 2);
        gameUnits.add(tempCannon);
        
        tempTownCenter = newTownCenterForArmy( enemyArmy, myImageWidth*0.6f, myImageHeight - baseMargin, 2 );
        tempTownCenter.produceTimeSwordy = 25;
        tempTownCenter.produceTimeArcher = 40;
        gameUnits.add(  tempTownCenter );
        tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        tempCannon = new Cannon("", tempTownCenter.x, tempTownCenter.y - 200, 2);
        gameUnits.add(tempCannon);
        
        tempTownCenter = newTownCenterForArmy( enemyArmy, myImageWidth*0.8f, myImageHeight - baseMargin, 2 );
        tempTownCenter.produceTimeSwordy = 20;
        tempTownCenter.produceTimeArcher = 24;
        gameUnits.add(  tempTownCenter );
        tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        tempCannon = new Cannon("", tempTownCenter.x, tempTownCenter.y - 200, 2);
        gameUnits.add(tempCannon);
        
        // a guarded line of towers across the map
        for (x = baseMargin/2; x < myImageWidth-(baseMargin/3); x += baseMargin) {
        	// x runs 275, 825 … 5775 while below 6000 - 183.3, so 11 towers stand at y 1950. Each
        	// gets a guard of eight that is not passed through makeDefenders.
        	tempTower = newTowerForArmy(enemyArmy, x, myImageHeight*0.65f, 2);
        	gameUnits.add( tempTower );
        	gameUnits.addAll(  towerGuardEightForUnit(tempTower, enemyArmy)  );
        }
            
            
	} else if (difficulty == 9) {
    	// Only this map sets buildingsHealMechanics to false and changes zoomFactorMin. Nothing in
    	// this method sets them back, so the values stay if the same view later loads another map.
    	buildingsHealMechanics = false;
    	baseMargin = 300;
    	zoomFactorMin = 0.65f;
    	tileSet = new GreenTileSet();
        
        // This map is 7500 by 5000, with the bases at (300, 300) and (7200, 4700).
        myImageWidth = 7500;
        myImageHeight = 5000;
        playerBaseX = baseMargin;
        playerBaseY = baseMargin;
        enemyBaseX = myImageWidth - baseMargin;
        enemyBaseY = myImageHeight - baseMargin;
        // The camera starts 100 right of and 350 below the base, at (400, 650), instead of on the
        // base itself.
        centerOfImageX = playerBaseX + 100;
        centerOfImageY = playerBaseY + 350;
        
        veryLeft = myWidth/2 - centerOfImageX*zoomFactor;
        veryTop = myHeight/2 - centerOfImageY*zoomFactor;
        
        
        surroundMapWithTrees();
        
        
        
        tempSwordsman = newHeroForArmy(playerArmy, playerBaseX, playerBaseY + 100, 1);
        // For army 1 both damage boosts stack: 10 becomes 15, then 21 after the 7/5 below. Other
        // armies get only the 7/5.
        if (  playerArmy == 1  ) {
        	tempSwordsman.damage *= 1.5f;
        }
        tempSwordsman.imageHeight = tempSwordsman.imageHeight * 6.0f / 5.0f;
        tempSwordsman.imageWidth = tempSwordsman.imageWidth * 6.0f / 5.0f;
        tempSwordsman.health *= 1.25f;
        // The compound assignment casts back to the field type. If healthBarShowDuration is an
        // integer, the result is truncated, so 50 becomes 62.
        tempSwordsman.healthBarShowDuration *= 1.25f;
        tempSwordsman.maxHealth *= 1.25f;
        tempSwordsman.speed = tempSwordsman.speed * 6.0f / 5.0f;
        tempSwordsman.damage = tempSwordsman.damage * 7.0f / 5.0f;
        gameUnits.add( tempSwordsman );
        
        // The player town center stands on the base, with the hero 100 below it.
        gameUnits.add(  newTownCenterForArmy(playerArmy, playerBaseX, playerBaseY, 1)  );

        
        // Enemy lines near the start: archers along y 1300 and along x 1300, swordsmen along y
        // 1700 and along x 1700. Two diagonals follow, from (950, 1250) to (1250, 950) and from
        // (1350, 1650) to (1650, 1350).
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX - 100, playerBaseY + 1000,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX - 50, playerBaseY + 1000,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX, playerBaseY + 1000,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 50, playerBaseY + 1000,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 100, playerBaseY + 1000,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 150, playerBaseY + 1000,2)  );
        
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1000, playerBaseY - 100,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1000, playerBaseY - 50,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1000, playerBaseY,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1000, playerBaseY + 50,2)  );        
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1000, playerBaseY + 100,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1000, playerBaseY + 150,2)  );
        
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX - 100, playerBaseY + 1400,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX - 50, playerBaseY + 1400,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX, playerBaseY + 1400,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 50, playerBaseY + 1400,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 100, playerBaseY + 1400,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 150, playerBaseY + 1400,2)  );
        
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 1400, playerBaseY - 100,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 1400, playerBaseY - 50,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 1400, playerBaseY,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 1400, playerBaseY + 50,2)  );        
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 1400, playerBaseY + 100,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 1400, playerBaseY + 150,2)  );
        
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 650, playerBaseY + 950,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 700, playerBaseY + 900,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 750, playerBaseY + 850,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 800, playerBaseY + 800,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 850, playerBaseY + 750,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 900, playerBaseY + 700,2)  );
        gameUnits.add(  newSwordsmanForArmy(enemyArmy, playerBaseX + 950, playerBaseY + 650,2)  );
        
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1050, playerBaseY + 1350,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1100, playerBaseY + 1300,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1150, playerBaseY + 1250,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1200, playerBaseY + 1200,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1250, playerBaseY + 1150,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1300, playerBaseY + 1100,2)  );
        gameUnits.add(  newArcherForArmy(enemyArmy, playerBaseX + 1350, playerBaseY + 1050,2)  );
        
        
        
        
        tempX = 550;
        tempY = myImageHeight/2;
        tempTownCenter = newTownCenterForArmy( enemyArmy, tempX, tempY, 2 );
        gameUnits.add(    tempTownCenter    );
        tempGroup = towerGuardEightForUnit(tempTownCenter, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        // towerGuardEightForUnit is called twice here, so two groups of eight are added around the
        // same town center.
        tempGroup = towerGuardEightForUnit(tempTownCenter, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        // This dungeon holds one swordy, one archer and one hero prisoner.
        tempDungeon = new Dungeon("",tempX,tempY + 200, 2, playerArmy, 1);
        tempDungeon.swordyPrisonerCount = 1;
        tempDungeon.archerPrisonerCount = 1;
        tempDungeon.heroPrisonerCount = 1;
        gameUnits.add(tempDungeon);    
        tempTower = newTowerForArmy(enemyArmy, tempX - 200, tempY - 150, 2);
        // Range times 4/3, so a range of 300 becomes 400.
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(tempTower);
        tempTower = newTowerForArmy(enemyArmy, tempX + 200, tempY - 150, 2);
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(tempTower);
        
        // A town center at (750, 4200) with twelve and eight guards and a dungeon of 4 swordy and
        // 4 archer prisoners.
        tempX = 750;
        tempY = 4200;
        tempTownCenter = newTownCenterForArmy( enemyArmy, tempX, tempY, 2 );
        gameUnits.add(    tempTownCenter    );
        tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        tempGroup = towerGuardEightForUnit(tempTownCenter, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        tempDungeon = new Dungeon("",tempX,tempY + 200, 2, playerArmy, 1);
        tempDungeon.swordyPrisonerCount = 4;
        tempDungeon.archerPrisonerCount = 4;
        gameUnits.add(tempDungeon);    
        tempTower = newTowerForArmy(enemyArmy, tempX - 200, tempY - 150, 2);
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(tempTower);
        tempTower = newTowerForArmy(enemyArmy, tempX + 200, tempY - 150, 2);
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(tempTower);
        
        // A capitol at the absolute point (3000, 3900).
        tempCapitol = newCapitolForArmy(enemyArmy, 3000, 3900, 2);
        gameUnits.add(tempCapitol);
        tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y - 300, 2);
        gameUnits.add( tempArcher ); 
        tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        
        tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y + 300, 2);
        gameUnits.add( tempArcher );
        tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );

        // These cannons get 4/3 of conquer_cannon_range for both range and agressionDistance.
        tempCannon = new Cannon("", tempCapitol.x - 200, tempCapitol.y, 2);
        tempCannon.range = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.agressionDistance = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        tempCannon = new Cannon("", tempCapitol.x + 250, tempCapitol.y, 2);
        tempCannon.range = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.agressionDistance = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x - 300, tempCapitol.y - 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x - 300, tempCapitol.y + 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x + 300, tempCapitol.y - 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x + 300, tempCapitol.y + 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        
        // Adding -600 to half the height places this capitol at (3950, 1900).
        tempCapitol = newCapitolForArmy(enemyArmy, myImageWidth/2 + 200, myImageHeight/2 + -600, 2);
        tempCapitol.produceTimeArcher = 30;
        gameUnits.add(tempCapitol);
        tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y - 300, 2);
        gameUnits.add( tempArcher ); 
        tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        
        tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y + 300, 2);
        gameUnits.add( tempArcher );
        tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );

        tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x - 350, tempCapitol.y, 2);
        gameUnits.add( tempArcher ); 
        tempGroup = towerGuardEightForUnit(tempArcher, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );

        tempCannon = new Cannon("", tempCapitol.x - 50, tempCapitol.y - 200, 2);
        tempCannon.range = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.agressionDistance = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        tempCannon = new Cannon("", tempCapitol.x + 50, tempCapitol.y - 200, 2);
        tempCannon.range = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.agressionDistance = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        tempCannon = new Cannon("", tempCapitol.x - 50, tempCapitol.y + 200, 2);
        tempCannon.range = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.agressionDistance = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        tempCannon = new Cannon("", tempCapitol.x + 50, tempCapitol.y + 200, 2);
        tempCannon.range = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.agressionDistance = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x - 300, tempCapitol.y - 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x - 300, tempCapitol.y + 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x + 300, tempCapitol.y - 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x + 300, tempCapitol.y + 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );

        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x - 450, tempCapitol.y, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x + 450, tempCapitol.y, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        
        // tempX = 7500 - 300 - 950 = 6250 and tempY = 300 + 950 = 1250. These values stay in use
        // through the rock lines, the woods and the TreeHurma group below, until tempX is set
        // again for the capitol.
        tempX = myImageWidth - baseMargin - 950;
        tempY = baseMargin + 950;
        tempTownCenter = newTownCenterForArmy( enemyArmy, tempX, tempY, 2 );
        gameUnits.add(    tempTownCenter    );
        tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        tempArcher = newArcherForArmy(enemyArmy, tempX - 100, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX - 50, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX + 50, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX + 100, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempSwordsman = newSwordsmanForArmy(enemyArmy, tempX - 150, tempY + 250, 2);
        tempSwordsman.squad = 1;
        gameUnits.add(  tempSwordsman  );
        tempSwordsman = newSwordsmanForArmy(enemyArmy, tempX + 150, tempY + 250, 2);
        tempSwordsman.squad = 1;
        gameUnits.add(  tempSwordsman  );
        // A row of towers at y 1525 runs from x 6125 to 7125 in steps of 250.
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 125, tempY + 275, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX + 125, tempY + 275, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX + 375, tempY + 275, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX + 625, tempY + 275, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX + 875, tempY + 275, 2)    );
        // This column of towers runs at x 5925 from y 1250 up to y 0 in steps of 250, so the last
        // tower sits on the top edge.
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY - 250, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY - 500, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY - 750, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY - 1000, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY - 1250, 2)    );
        tempCannon = new Cannon("", tempX - 100, tempY + 100, 2);
        tempCannon.range = conquer_cannon_range;
        tempCannon.agressionDistance = conquer_cannon_range;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        tempCannon = new Cannon("", tempX + 100, tempY + 100, 2);
        tempCannon.range = conquer_cannon_range;
        tempCannon.agressionDistance = conquer_cannon_range;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        // The dungeons sit at (7150, 100) and (7350, 300). The second holds only cannon prisoners.
        tempDungeon = new Dungeon("",tempX + 900,tempY - 1150, 2, playerArmy, 1);
        tempDungeon.swordyPrisonerCount = 5;
        tempDungeon.archerPrisonerCount = 6;
        gameUnits.add(tempDungeon);
        tempDungeon = new Dungeon("",tempX + 1100,tempY - 950, 2, playerArmy, 1);
        tempDungeon.cannonPrisonerCount = 2;
        gameUnits.add(tempDungeon);
        
        float x;
        float y;
        // 25 steps from y 50 to 1250 each add a rock at x 5850 and one at 5800 shifted up by 25,
        // so the two columns interleave.
        for (y = 50; y < 1300; y += 50) {
        	gameUnits.add( new Rock(tempX - 400, y)  );
        	gameUnits.add( new Rock(tempX - 450, y - 25)  );
        }
        // x runs from 6150 to 7400 in 26 steps, putting rocks at y 1600 and 1625, the second
        // shifted 25 right.
        for (x = (myImageWidth - 1350); x < myImageWidth - 50; x += 50) {
        	gameUnits.add( new Rock(x, tempY + 350)  );
        	gameUnits.add( new Rock(x + 25, tempY + 375)  );
        }
        
        // randomly placed woods
        for ( x = myImageWidth*0.30f; x < myImageWidth*0.43f; x += 100 ) {
        	for (y = myImageHeight*0.31f; y < myImageHeight*0.55f; y += 250 ) {
        		// Math.random is unseeded, so these woods differ on every load. Each cell of the
        		// grid gets one tree, pushed right by up to 50 and down by up to 195, which is
        		// less than the 250 row step. About 45% are Tree, 45% Tree2 and 10% Tree3. The
        		// grid is x 2250 to 3150 in steps of 100 and y 1550 to 2550 in steps of 250, 50
        		// trees in all.
        		float randX = (float) Math.random()*50;
        		float randY = (float) Math.random()*195;
        		float rand = (float) Math.random();
        		if (rand < 0.45) {
        			gameUnits.add( new Tree(x+randX, y+randY)  );
        		} else if (rand < 0.9) {
        			gameUnits.add( new Tree2(x+randX, y+randY)  );
        		} else {
        			gameUnits.add( new Tree3(x+randX, y+randY)  );
        		}
        	}
        }
        
        for ( x = myImageWidth*0.30f; x < myImageWidth*0.73f; x += 50 ) {
        	for (y = myImageHeight*0.01f; y < myImageHeight*0.22f; y += 150 ) {
        		// This grid is x 2250 to about 5450 in steps of 50 (65 columns) and y 50 to 950 in
        		// steps of 150 (7 rows), giving 455 trees: about 10% Tree, 10% Tree2 and 80%
        		// Tree3. The y jitter of up to 125 stays below the 150 step.
        		float randX = (float) Math.random()*50;
        		float randY = (float) Math.random()*125;
        		float rand = (float) Math.random();
        		if (rand < 0.10) {
        			gameUnits.add( new Tree(x+randX, y+randY)  );
        		} else if (rand < 0.20) {
        			gameUnits.add( new Tree2(x+randX, y+randY)  );
        		} else {
        			gameUnits.add( new Tree3(x+randX, y+randY)  );
        		}
        	}
        }
        
        for ( x = myImageWidth*0.50f; x < myImageWidth*0.70f; x += 100 ) {
        	for (y = myImageHeight*0.75f; y < myImageHeight*0.99f; y += 200 ) {
        		// This grid is x 3750 to 5150 (15 columns) and y 3750 to 4750 (6 rows), giving 90
        		// trees split about evenly in thirds.
        		float randX = (float) Math.random()*50;
        		float randY = (float) Math.random()*195;
        		float rand = (float) Math.random();
        		if (rand < 0.33) {
        			gameUnits.add( new Tree(x+randX, y+randY)  );
        		} else if (rand < 0.66) {
        			gameUnits.add( new Tree2(x+randX, y+randY)  );
        		} else {
        			gameUnits.add( new Tree3(x+randX, y+randY)  );
        		}
        	}
        }
        
        
        // These six TreeHurma use tempX 6250 and tempY 1250, still set from the town center above.
        gameUnits.add(  new TreeHurma(tempX - 250, tempY - 350)  );
        gameUnits.add(  new TreeHurma(tempX - 250, tempY - 250)  );
        gameUnits.add(  new TreeHurma(tempX - 250, tempY - 150)  );
        gameUnits.add(  new TreeHurma(tempX - 200, tempY - 300)  );
        gameUnits.add(  new TreeHurma(tempX - 200, tempY - 200)  );
        gameUnits.add(  new TreeHurma(tempX - 150, tempY - 350)  );

        // tempX = 7500 - 300 - 150 = 7050 and tempY = 300 + 150 = 450.
        tempX = myImageWidth - baseMargin - 150;
        tempY = baseMargin + 150;
        tempCapitol = newCapitolForArmy(enemyArmy, tempX, tempY, 2);
        tempCapitol.produceTimeSwordy = 60;
        gameUnits.add(tempCapitol);
        
        // This hero gets 6/5 size and speed, 1.5 times health, maxHealth and
        // healthBarShowDuration, and 4/3 damage.
        tempSwordsman = newHeroForArmy(enemyArmy, tempX - 200, tempY + 200, 2);
        tempSwordsman.imageHeight = tempSwordsman.imageHeight * 6.0f / 5.0f;
        tempSwordsman.imageWidth = tempSwordsman.imageWidth * 6.0f / 5.0f;
        tempSwordsman.health *= 1.5f;
        tempSwordsman.healthBarShowDuration *= 1.5f;
        tempSwordsman.maxHealth *= 1.5f;
        tempSwordsman.speed = tempSwordsman.speed * 6.0f / 5.0f;
        tempSwordsman.damage = tempSwordsman.damage * 4.0f / 3.0f;
        gameUnits.add(tempSwordsman);
        
        
        tempGroup = townGuardTwelveForUnit(tempCapitol, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        tempArcher = newArcherForArmy(enemyArmy, tempX - 100, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX - 50, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX + 50, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX + 100, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempSwordsman = newSwordsmanForArmy(enemyArmy, tempX - 150, tempY + 250, 2);
        tempSwordsman.squad = 1;
        gameUnits.add(  tempSwordsman  );
        tempSwordsman = newSwordsmanForArmy(enemyArmy, tempX + 150, tempY + 250, 2);
        tempSwordsman.squad = 1;
        gameUnits.add(  tempSwordsman  );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 125, tempY + 275, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX + 325, tempY + 275, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY - 250, 2)    );
        tempCannon = new Cannon("", tempX - 100, tempY + 100, 2);
        tempCannon.range = conquer_cannon_range;
        tempCannon.agressionDistance = conquer_cannon_range;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        tempCannon = new Cannon("", tempX + 100, tempY + 100, 2);
        tempCannon.range = conquer_cannon_range;
        tempCannon.agressionDistance = conquer_cannon_range;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        
        // These are the same staggered rock columns as on difficulty 4, here at x 6650 and 6600
        // from y 50 to 450.
        gameUnits.add(  new Rock(tempX - 400, 50)  );
        gameUnits.add(  new Rock(tempX - 400, 100)  );
        gameUnits.add(  new Rock(tempX - 400, 150)  );
        gameUnits.add(  new Rock(tempX - 400, 200)  );
        gameUnits.add(  new Rock(tempX - 400, 250)  );
        gameUnits.add(  new Rock(tempX - 400, 300)  );
        gameUnits.add(  new Rock(tempX - 400, 350)  );
        gameUnits.add(  new Rock(tempX - 400, 400)  );
        gameUnits.add(  new Rock(tempX - 400, 450)  );
        gameUnits.add(  new Rock(tempX - 450, 75)  );
        gameUnits.add(  new Rock(tempX - 450, 125)  );
        gameUnits.add(  new Rock(tempX - 450, 175)  );
        gameUnits.add(  new Rock(tempX - 450, 225)  );
        gameUnits.add(  new Rock(tempX - 450, 275)  );
        gameUnits.add(  new Rock(tempX - 450, 325)  );
        gameUnits.add(  new Rock(tempX - 450, 375)  );
        gameUnits.add(  new Rock(tempX - 450, 425)  );
        
        // Two rows of rocks at y 800 and 825 run from x 7050 to 7450.
        gameUnits.add(  new Rock(myImageWidth - 50, tempY + 350)  );
        gameUnits.add(  new Rock(myImageWidth - 100, tempY + 350)  );
        gameUnits.add(  new Rock(myImageWidth - 150, tempY + 350)  );
        gameUnits.add(  new Rock(myImageWidth - 200, tempY + 350)  );
        gameUnits.add(  new Rock(myImageWidth - 250, tempY + 350)  );
        gameUnits.add(  new Rock(myImageWidth - 300, tempY + 350)  );
        gameUnits.add(  new Rock(myImageWidth - 350, tempY + 350)  );
        gameUnits.add(  new Rock(myImageWidth - 400, tempY + 350)  );
        gameUnits.add(  new Rock(myImageWidth - 450, tempY + 350)  );
        gameUnits.add(  new Rock(myImageWidth - 75, tempY + 375)  );
        gameUnits.add(  new Rock(myImageWidth - 125, tempY + 375)  );
        gameUnits.add(  new Rock(myImageWidth - 175, tempY + 375)  );
        gameUnits.add(  new Rock(myImageWidth - 225, tempY + 375)  );
        gameUnits.add(  new Rock(myImageWidth - 275, tempY + 375)  );
        gameUnits.add(  new Rock(myImageWidth - 325, tempY + 375)  );
        gameUnits.add(  new Rock(myImageWidth - 375, tempY + 375)  );
        gameUnits.add(  new Rock(myImageWidth - 425, tempY + 375)  );
        
        gameUnits.add(  new TreeHurma(tempX - 250, tempY - 350)  );
        gameUnits.add(  new TreeHurma(tempX - 250, tempY - 250)  );
        gameUnits.add(  new TreeHurma(tempX - 250, tempY - 150)  );
        gameUnits.add(  new TreeHurma(tempX - 200, tempY - 300)  );
        gameUnits.add(  new TreeHurma(tempX - 200, tempY - 200)  );
        gameUnits.add(  new TreeHurma(tempX - 150, tempY - 350)  );
        
        
        tempX = myImageWidth - baseMargin - 950;
        tempY = baseMargin + 50;
        tempTownCenter = newTownCenterForArmy( enemyArmy, tempX, tempY, 2 );
        gameUnits.add(    tempTownCenter    );
        tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy); 
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        
        // A town center at (7150, 1250) with twelve guards.
        tempX = myImageWidth - baseMargin - 50;
        tempY = baseMargin + 950;
        tempTownCenter = newTownCenterForArmy( enemyArmy, tempX, tempY, 2 );
        gameUnits.add(    tempTownCenter    );
        tempGroup = townGuardTwelveForUnit(tempTownCenter, enemyArmy); 
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        
        // tempX 7050, tempY 4550. Everything down to the end of this branch is placed from this
        // point, except the capitol at myImageWidth - 1200.
        tempX = myImageWidth - baseMargin - 150;
        tempY = myImageHeight - baseMargin - 150;
        tempCapitol = newCapitolForArmy(enemyArmy, tempX, tempY, 2);
        // Only this capitol gets produceTimeHero and produceTimeCannon on this map.
        tempCapitol.produceTimeHero = 450;
        tempCapitol.produceTimeCannon = 750;
        gameUnits.add(tempCapitol);
        
        tempSwordsman = newHeroForArmy(enemyArmy, tempX - 200, tempY - 200, 2);
        tempSwordsman.imageHeight = tempSwordsman.imageHeight * 6.0f / 5.0f;
        tempSwordsman.imageWidth = tempSwordsman.imageWidth * 6.0f / 5.0f;
        tempSwordsman.health *= 1.5f;
        tempSwordsman.healthBarShowDuration *= 1.5f;
        tempSwordsman.maxHealth *= 1.5f;
        tempSwordsman.speed = tempSwordsman.speed * 6.0f / 5.0f;
        tempSwordsman.damage = tempSwordsman.damage * 4.0f / 3.0f;
        gameUnits.add(tempSwordsman);
        
        
        tempGroup = townGuardTwelveForUnit(tempCapitol, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        tempArcher = newArcherForArmy(enemyArmy, tempX - 100, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX - 50, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX + 50, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempArcher = newArcherForArmy(enemyArmy, tempX + 100, tempY + 250, 2);
        tempArcher.squad = 1;
        gameUnits.add(  tempArcher  );
        tempSwordsman = newSwordsmanForArmy(enemyArmy, tempX - 150, tempY + 250, 2);
        tempSwordsman.squad = 1;
        gameUnits.add(  tempSwordsman  );
        tempSwordsman = newSwordsmanForArmy(enemyArmy, tempX + 150, tempY + 250, 2);
        tempSwordsman.squad = 1;
        gameUnits.add(  tempSwordsman  );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 125, tempY + 275, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX + 325, tempY + 275, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY + 275, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 325, tempY - 250, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX - 125, tempY - 250, 2)    );
        gameUnits.add(    newTowerForArmy(enemyArmy, tempX + 325, tempY - 250, 2)    );
        tempCannon = new Cannon("", tempX - 100, tempY + 100, 2);
        tempCannon.range = conquer_cannon_range;
        tempCannon.agressionDistance = conquer_cannon_range;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        tempCannon = new Cannon("", tempX + 100, tempY + 100, 2);
        tempCannon.range = conquer_cannon_range;
        tempCannon.agressionDistance = conquer_cannon_range;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        // With tempX 7050 and tempY 4550 these four grids give 2 + 2 + 6 + 6 = 16 towers. They
        // stand at x 6750 and 7110 at y 3550; at x 6930 and 7290 at y 3750; at x 5850, 6210 and
        // 6570 at y 4050 and 4500; and at the same three x at y 4350 and 4700.
        for (x = tempX - 300; x < myImageWidth - 100; x += 360) {
            for (y = tempY - 1000; y < myImageHeight - 1000; y += 450) {
                gameUnits.addAll(towerWithTwoArchers(x, y, 2, enemyArmy));
            }
        }
        for (x = tempX - 120; x < myImageWidth - 100; x += 360) {
            for (y = tempY - 800; y < myImageHeight - 1000; y += 450) {
                gameUnits.addAll(towerWithTwoArchers(x, y, 2, enemyArmy));
            }
        }
        for (x = tempX - 1200; x < (tempX - 400); x += 360) {
            for (y = tempY - 500; y < (myImageHeight - 100); y += 450) {
                gameUnits.addAll(towerWithTwoArchers(x, y, 2, enemyArmy));
            }
        }
        for (x = tempX - 1200; x < (tempX - 400); x += 360) {
            for (y = tempY - 200; y < (myImageHeight - 10); y += 350) {
                gameUnits.addAll(towerWithTwoArchers(x, y, 2, enemyArmy));
            }
        }
        
        
        // This capitol stands at (6300, 3800). tempX and tempY are not changed here, so the rock
        // lines at the end still use 7050 and 4550.
        tempCapitol = newCapitolForArmy(enemyArmy, myImageWidth - 1200, myImageHeight - 1200, 2);
        tempCapitol.produceTimeArcher = 90;
        gameUnits.add(tempCapitol);
        tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y - 300, 2);
        gameUnits.add( tempArcher ); 
        tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );
        
        tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x, tempCapitol.y + 300, 2);
        gameUnits.add( tempArcher );
        tempGroup = townGuardTwelveForUnit(tempArcher, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );

        tempArcher = newArcherForArmy(enemyArmy, tempCapitol.x - 350, tempCapitol.y, 2);
        gameUnits.add( tempArcher ); 
        tempGroup = towerGuardEightForUnit(tempArcher, enemyArmy);
        makeDefenders(tempGroup);
        gameUnits.addAll(  tempGroup  );

        tempCannon = new Cannon("", tempCapitol.x - 50, tempCapitol.y - 200, 2);
        tempCannon.range = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.agressionDistance = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        tempCannon = new Cannon("", tempCapitol.x + 50, tempCapitol.y - 200, 2);
        tempCannon.range = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.agressionDistance = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        tempCannon = new Cannon("", tempCapitol.x - 50, tempCapitol.y + 200, 2);
        tempCannon.range = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.agressionDistance = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        tempCannon = new Cannon("", tempCapitol.x + 50, tempCapitol.y + 200, 2);
        tempCannon.range = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.agressionDistance = conquer_cannon_range * 4.0f / 3.0f;
        tempCannon.squad = 1;
        gameUnits.add(tempCannon);
        
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x - 300, tempCapitol.y - 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x - 300, tempCapitol.y + 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x + 300, tempCapitol.y - 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x + 300, tempCapitol.y + 300, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );

        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x - 450, tempCapitol.y, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        tempTower = newTowerForArmy( enemyArmy, tempCapitol.x + 450, tempCapitol.y, 2 );
        tempTower.range = tempTower.range * 4.0f / 3.0f;
        gameUnits.add(    tempTower    );
        
        
        // 25 steps from y 3750 to 4950 put rocks at x 5650 and 5600, the second shifted up by 25.
        for (y = tempY - 800; y < myImageHeight; y += 50) {
        	gameUnits.add( new Rock(tempX - 1400, y)  );
        	gameUnits.add( new Rock(tempX - 1450, y - 25)  );
        }
        // x runs from 5950 to 7400 in 30 steps, putting rocks at y 3300 and 3325, the second
        // shifted 25 left.
        for (x = (myImageWidth - 1550); x < myImageWidth - 50; x += 50) {
        	gameUnits.add( new Rock(x, tempY - 1250)  );
        	gameUnits.add( new Rock(x - 25, tempY - 1225)  );
        }
        

    }
        }
    }
}
