package muyo.ottomans;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import java.io.Serializable;
import java.util.ArrayList;

@TargetApi(11)
public class MyView extends View implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, Serializable {
	/**
	 * This is set in the constructor, so it stays null until the first view is created.
	 */
	public static MyView theGame = null;
	//Friend army variables, just for possibly smoother function calls
	public static int playerArmy=0;
	/**
	 * These are static, so they are already set before any instance field initializer passes them
	 * to newCapitolForArmy.
	 */
	public static int enemyArmy=1;
	
	//These are for the single-tap selection despite double( or more)-taps:
	final int singleTapDelayFrames=8;
	/**
	 * singleTapWaitedFor counts frames against singleTapDelayFrames while singleTapWaiting is
	 * true. The stored position is kept for use once the wait ends.
	 */
	int singleTapWaitedFor=0;
	float singleTapXreg=  0,         singleTapYreg= 0;
	boolean singleTapWaiting=false;
	
	final int rightTextMargin=180;
	
	float minimapBottomMargin=20;
	float minimapLeftMargin=20;
	float minimapWidth=40;
	float minimapHeight=30; //Relative to screen! values to be between 0-100
	
	float skillButtonWidth=50;
	float skillButtonHeight=50;
	
	float stanceButtonWidth=50;
	float stanceButtonHeight=50;
	float stanceButtonTop=50;
	float stanceButtonBottom=50;
	float stanceButtonLeft=50;
	float stanceButtonRight=50;
	boolean selectedAggressiveUnit=false; //for stance button activation
	boolean selectedDefensiveUnit=false; //for stance button activation
	boolean selectedHoldingUnit=false; //for stance button activation
	
	public String bottomLineMessage="";
	
	/**
	 * The transient fields below are skipped by Java serialization and are not restored with the
	 * rest of the state.
	 */
	public transient GameActivity myFatherActivity=null;
	transient Paint myPaint=new Paint();
	
	float myWidth=0;
	float myHeight=0;
	float myPadX=0;
	float myPadY=0;
	
	//Game control variables:
	public boolean isRunning=true;
	
	//Show where we have ordered a move:
	int pointerDuration=10;
	int pointerFrame=0;
	float pointerX=-1;
	float pointerY=-1;
	//See where we have ordered an attack
	int attackPointerDuration=10;
	int attackPointerFrame=0;
	float attackPointerX=-1;
	float attackPointerY=-1;
	Unit attackPointerUnit=null;
	
	//These are for distance checking for view bounds:
	float veryLeft=0;
	float veryRight=0;
	float veryBottom=0;
	float veryTop=0;
	
	//These scale the default tile according to real size:
	final int tileWidth=141;
	final int tileHeight=92;

	final int tileOverlayY=12;
	final int tileOverlayX=13; //Very slight positioning such that the wonky perspective shows nice
	
	TileGiver tileSet=new DefaultTileSet();
	
	final float unitHeightRatio=.8f;
	
	//In-game menu of quit
	final float quitDialogWidth=300;
	final float quitDialogHeight=200;
	//In-game menu buttons for quitting game
	
	final float inGameMenuButtonWidth=300;
	final float inGameMenuButtonHeight=100;
	final float inGameMenuButtonMargin=30;
	
	int margin=60; //For quit box of game
	
	//Controlling the vision on the centre is best..
	float centerOfImageX=0;
	float centerOfImageY=0;
	
	float previousEventX=0; //For finding where is during fling
	float previousEventY=0; //For finding where is during fling
	Boolean progress=false; 
	
	//Zoom factor
	float zoomFactor=1;
	/**
	 * This is just below 1, so the view can never zoom out past the default scale of 1.
	 */
	float zoomFactorMin=.99f; //No zoom out right now..
	float zoomFactorMax=2; //Max zoom in
	boolean secondFingerInvolved=false; //If two fingers are pressed on screen..
	
	//Using phases for the move-and-drop longselection
	boolean longPressed=false;
	float longPressX=0;
	float longPressY=0;
	float longPressSelectionRadius=100;
	
	boolean squareSelectHappening=false;
	float squareSelectStartX=0,squareSelectStartY=0;//These are the original
	float squareSelectEndX=0,squareSelectEndY=0;//These represent the current mouse, end of drag
	
	
	////Some important game components' details:
	/*Projectile stuff__________________*/
	//Projectiles common stats
	final float arrowSpeed=30;
	final float ballSpeed=25;
	final float arrowLength=30;
	final float ballRadius=17;
	final float arrowWidth=2;
	
	//Waypoint flag (A slimmed-down, always up arrow :] )
	final int rallyFlagWidth=40;
	final int rallyFlagHeight=80;
	
	//Message display defaults is here.. as we need to reset them later as well..
	ArrayList<InGameMessage> inGameMessages=new ArrayList<InGameMessage>();
	float inGameMessagesBottom=30;
	float inGameMessagesLeft=30;
	
	/*Snow effect_______________________*/
	public boolean weatherIsSnowy=false;
	ArrayList<Snowflake> snowflakes=new ArrayList<Snowflake>();
	public float snowGravity=5;
	public float snowWind=-3;
	public final float snowWindMax=-20; //This should be an upper limit, and thus needs to be negative always!
	public int snowDensity=5;
	public final int snowDensityMax=10;
	
	/*Units__________________*/
	ArrayList<Arrow> arrows=new ArrayList<Arrow>();
	ArrayList<Ball> balls=new ArrayList<Ball>();
	ArrayList<Unit> gameUnits=new ArrayList<Unit>();
	ArrayList<Unit> selectedUnits=new ArrayList<Unit>();
	
	/*Animations___________*/
	ArrayList<Anim> animations=new ArrayList<Anim>();
	
	/*Useful for finding minimums_______*/
	float tempX=0;
	float tempY=0;
	
	/*Game mechanics differences from vanilla OC*/
	boolean buildingsHealMechanics=true;
	
	/*Variables used for controlling tutorial input*/
	boolean 
		tut_moved_yet=false,
		tut_selected_yet=false, 
		tut_doubleclick_selected_yet=false,
		tut_attacked_yet=false,
		tut_scroll_selected_yet=false,
		tut_zoomed_yet=false,
		tut_field_scrolled_yet=false,
		tut_minimap_used_yet=false,
		tut_called_all_yet=false,
		tut_longselected_all_yet=false;

	//Conquer ranges and distances
	float conquer_swordsman_aggressiondistance=850;
	float conquer_cannon_range=745;
	float conquer_archer_range=730;
	float conquer_archer_aggressiondistance=780;
	float conquer_tower_range=740;
	
	//Soldier limits and counts
	int playerSoldierLimit=75;
	int enemySoldierLimit=200;
	int enemySoldierCount=0;
	int playerSoldierCount=0;
	int playerArcherCount=0;
	int playerCanonCount=0;
	int playerRiderCount=0;
	int playerSwordyCount=0;
	int playerHeroCount=0;
	int enemyHeroCount=0;
	int playerKills=0;
	int enemyKills=0;
	int retreatCount=0;
	
	float baseRadius=600;
	float baseDefenseRadius=1500;
	
	/*Field and time ranges_____________*/
	//Bounds, in map co-ordinates
	float myImageWidth=4000f; //Random default, should read from file w image? XXX
	float myImageHeight=2500f; //Same here
	
	//Base positions, placed in opposite corners of the map
	float baseMargin=600;
	/**
	 * Field initializers run in declaration order, so these positions are computed from the map
	 * size and baseMargin declared above. Moving them higher would compute them from zeros. With
	 * the defaults, the player base is at (3400, 600) and the enemy base at (600, 1900).
	 */
	float playerBaseX=myImageWidth-baseMargin;
	float playerBaseY=baseMargin;
	float enemyBaseX=baseMargin;
	float enemyBaseY=myImageHeight-baseMargin;
	
	//Skirmish AI settings
	float saluteStep=100;
	float aiMoveStepSize=550;
	float retreatTresholdAI=1;
	float attackTresholdAI=1.1f;
	boolean retreatingAI=true;
	
	boolean playerLost=false, playerWon=false;
	
	//Just to activate the skirmish ai
	OttomanCapitol skirmishPlayerBase=newCapitolForArmy(playerArmy, playerBaseX, playerBaseY, 1);
	OttomanCapitol skirmishEnemyBase=newCapitolForArmy(enemyArmy, enemyBaseX, enemyBaseY, 2);

	transient Context myContext;
	
	transient GestureDetector mDetector;

	transient Resources mRes;
	
	/**
	 * The order here matters: the context is set first, then the detector and resources, and only
	 * then the level.
	 */
	public MyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle); 
		//Also sets the self to game for easy access from threads, and new GUI functions not edited in
		theGame=this;
		myContext=context; 
		
		// This needs myContext to be assigned first. The view registers itself as both the gesture
		// and the double-tap listener.
		mDetector = new GestureDetector(myContext, this);
		
		//Some pre-initializing
		mRes= myContext.getResources();
		
		//Load buildings and levels:
		initializeLevel();

		setBackgroundColor(Color.BLACK);
	}

}
