/*
 * Draws a scrollable main menu over a marble background. Taps cycle the scenario, difficulty and
 * player army, which live in MyView's static fields, and dragging up from the sword hilt starts
 * GameActivity. onSizeChanged derives every button rectangle from the view size, so drawing and
 * hit-testing rely on it having run first; rectangles are stored unscrolled and shifted up by
 * scrollFactor whenever they are drawn or tested. onTouchEvent hands touches to a GestureDetector,
 * which calls onSingleTapConfirmed for taps and onScroll for drags. The highest defeated
 * difficulty for each scenario and army pair is read from MainMenu.myPreferences.
 */
package muyo.ottomans;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class MainMenuView extends View implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
	public int width, height, topMargin, leftMargin,distanceBetweenButtonsHorizontal,distanceBetweenButtonsVertical;
	public int scenarioButtonTop, scenarioButtonHeight, scenarioButtonLeft, scenarioButtonWidth;
	public int difficultyButtonTop, difficultyButtonLeft, difficultyButtonWidth, difficultyButtonHeight;
	public int armyButtonTop, armyButtonLeft, armyButtonWidth, armyButtonHeight;
	public int kinButtonLeft, kinButtonTop, kinButtonWidth, kinButtonHeight;
	public int kabzaLeft,kabzaRight,kabzaTop,kabzaBottom;
	public int lockButtonLeft, lockButtonTop, lockButtonWidth, lockButtonHeight;
	/**
	 * Native pixel size of the marble art, used only as an aspect ratio: for a 720 px wide view,
	 * mermerHeight becomes 720*800/320 = 1800.
	 */
	public static final int mermerHeightReal=800, mermerWidthReal=320;
	int mermerHeight,mermerWidth;
	/**
	 * Static, so the values outlive this view; onScroll refuses to start scenario 3, army 2, or a
	 * locked scenario 2 while freeVersion is true.
	 */
	public static boolean freeVersion = true;
	public static boolean cheating = false;
	/**
	 * Cleared right after GameActivity is started so that later scroll events of the same drag do
	 * not launch it again; nothing in this file sets it back to true.
	 */
	public static boolean mayStartGameActivity=true;
	/**
	 * Vertical page offset in pixels, subtracted from every stored top; onScroll clamps it between
	 * minScrollFactor and maxScrollFactor.
	 */
	int scrollFactor = 0, maxScrollFactor;
	final int minScrollFactor = 0;
	Paint paint = new Paint();
	/**
	 * Set once a drag starts outside the hilt, which blocks sword drags until an ACTION_UP resets
	 * it in onTouchEvent.
	 */
	boolean scrolling=false;

	public boolean onTouchEvent(MotionEvent event) {
		
		
		// When the detector does not consume an ACTION_UP, the sword springs back to zero and the
		// message and scrolling flag are cleared. Returning true in every case keeps the rest of
		// the gesture coming to this view.
		boolean result = this.mDetector.onTouchEvent(event);
		if (!result) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				swordDrawFactor=0;
				message="";
				scrolling=false;
			}
		}
		invalidate();
		return true;
	}

	public boolean onDoubleTap(MotionEvent arg0) {
		return false;
	}

	public boolean onDoubleTapEvent(MotionEvent arg0) {
		return false;
	}

	/**
	 * Hit-tests the scenario, difficulty and army buttons against scrolled rectangles, then feeds
	 * the tap into a keypad grid, and finally normalizes the selection.
	 */
	public boolean onSingleTapConfirmed(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		if (x > scenarioButtonLeft && x < scenarioButtonLeft + scenarioButtonWidth && y > scenarioButtonTop - scrollFactor
				&& y < scenarioButtonTop + scenarioButtonHeight - scrollFactor) {
			// Scenario cycles 0..3, and difficulty jumps to one above the highest defeated for the
			// new pair, capped at 9: a stored 4 gives 5, and a stored 9 gives 10, which is capped
			// to 9.
			MyView.scenario = (MyView.scenario + 1) % 4;
			int maxDifficulty = MainMenu.myPreferences.getInt(keyForMaxDefeatedDifficulty(MyView.scenario,MyView.playerArmy), 0);
			MyView.difficulty = maxDifficulty + 1;
			if (MyView.difficulty == 10)
				MyView.difficulty = 9;
			// The sword hint is requested only while no difficulty has been recorded as defeated
			// for this scenario and army.
			if (maxDifficulty > 0) {
				gamePlayedBefore = true;
				shouldDrawHint = false;
			} else {
				shouldDrawHint = true;
			}
			message = "";
		}
		
		if (x > difficultyButtonLeft && x < difficultyButtonLeft + difficultyButtonWidth && y > difficultyButtonTop - scrollFactor
				&& y < difficultyButtonTop + difficultyButtonHeight - scrollFactor) {
			int maxDifficulty = MainMenu.myPreferences.getInt(keyForMaxDefeatedDifficulty(MyView.scenario,MyView.playerArmy), 0);
			// Cycles through 0..maxDifficulty+1 and then wraps, with %10 keeping the result below
			// 10. With max 2, difficulty 3 becomes 4%4 = 0, and arrangeScenarioBasedThings then
			// lifts 0 to 1 outside the tutorial. With max 9, 10%11%10 = 0.
			MyView.difficulty = (MyView.difficulty + 1) % (maxDifficulty + 2) % 10;
			message = "";
			if (maxDifficulty > 0) {
				gamePlayedBefore = true;
				shouldDrawHint = false;
			} else {
				shouldDrawHint = true;
			}
		}
		
		if (x > armyButtonLeft && x < armyButtonLeft + armyButtonWidth && y > armyButtonTop - scrollFactor
				&& y < armyButtonTop + armyButtonHeight - scrollFactor) {
			// The old player army becomes the enemy before playerArmy cycles 0..2;
			// arrangeScenarioBasedThings overrides this for Ottoman and European.
			MyView.enemyArmy=MyView.playerArmy;
			MyView.playerArmy = (MyView.playerArmy + 1) % 3;
			int maxDifficulty = MainMenu.myPreferences.getInt(keyForMaxDefeatedDifficulty(MyView.scenario,MyView.playerArmy), 0);
			MyView.difficulty = maxDifficulty + 1;
			if (MyView.difficulty == 10)
				MyView.difficulty = 9;
			if (maxDifficulty > 0) {
				gamePlayedBefore = true;
				shouldDrawHint = false;
			} else {
				shouldDrawHint = true;
			}
			message = "";
			
		}
		
		// Splits the unscrolled view into a 3x4 grid numbered like a phone keypad. A tap at x =
		// 0.5w, y = 0.9h gives butX 1 and butY 3, so 3*3+1+1 = 11, which maps to 0.
		int butX = (int) ((float) x / ((float) (width) / 3f));
		int butY = (int) ((float) y / ((float) (height) / 4f));
		int pressedKey = butY * 3 + butX + 1;
		if (pressedKey == 11)
			pressedKey = 0;

		
		// Keys 10 and 12 append two characters. Only the last 11 characters are kept, and matching
		// the fixed sequence clears freeVersion and sets cheating.
		combination = combination + pressedKey;
		if (combination.length() > 11)
			combination = combination.substring(combination.length() - 11, combination.length());
		if (combination.equals("05056364881")) {
			freeVersion = false;
			cheating = true;
		}
		
		// Runs after every tap, including taps that hit no button.
		arrangeScenarioBasedThings();
		invalidate();

		return true;
	}
	/**
	 * One preference key per scenario and army pair, e.g. scenario 1 and army 0 give
	 * "key_max_defeated_difficulty_1_0".
	 */
	public static String keyForMaxDefeatedDifficulty(int scenario,int army) {
		return "key_max_defeated_difficulty_"+scenario+"_"+army;
	}
	/**
	 * Tutorial forces difficulty 0, and any other scenario lifts 0 to 1. Ottoman and European each
	 * get the other as enemy, while other armies keep whatever enemyArmy already held. Scenario 2
	 * becomes startable only after difficulty 5 or higher is defeated in scenario 1 with the same
	 * army.
	 */
	public void arrangeScenarioBasedThings() {
		if (MyView.scenario == MyView.SCENARIO_TUTORIAL) {
			MyView.difficulty = 0;
		} else {
			if (MyView.difficulty == 0) {
				MyView.difficulty = 1;
			}
		}
		if (MyView.playerArmy == MyView.ARMY_OTTOMAN)
			MyView.enemyArmy = MyView.ARMY_EUROPEAN;
		else if (MyView.playerArmy == MyView.ARMY_EUROPEAN)
			MyView.enemyArmy = MyView.ARMY_OTTOMAN;
		
		if (MyView.scenario == 2) {
			if (MainMenu.myPreferences.getInt(keyForMaxDefeatedDifficulty(1,MyView.playerArmy), 0) < 5)
				conquerCanStart = false;
			else
				conquerCanStart = true;
		}
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public boolean onDown(MotionEvent e) {

		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	public void onLongPress(MotionEvent e) {

	}

	/**
	 * The branch is chosen by e1, the point where the drag began. distanceY is positive while the
	 * finger moves up, so moving up both draws the sword and scrolls the page down.
	 */
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		float xStart = e1.getX();
		float yStart = e1.getY();
		

		if (xStart > kabzaLeft && xStart < kabzaRight && yStart > kabzaTop - scrollFactor
				&& yStart < kabzaBottom - scrollFactor&&!scrolling) { // the drag started on the sword hilt
			// Each failed check overwrites message, so the last failing one is shown. A blocked
			// sword is capped at half the hilt height, about 0.12 of the kin width, which stays
			// below swordDrawFactorStart at 0.5 of the width, so the launch test cannot pass. An
			// allowed sword may travel up to the full kin width.
			boolean theGameCanStart=true;
			if(freeVersion&&MyView.scenario==3){
				theGameCanStart=false;
				message=getResources().getString(R.string.scenario_not_yet);
			}
			if(MyView.playerArmy==2&&freeVersion){
				theGameCanStart=false;
				message=getResources().getString(R.string.army_not_yet);
			}
			if(freeVersion&&MyView.scenario==2&&!conquerCanStart){
				theGameCanStart=false;
				message=getResources().getString(R.string.skirmish_5_first);
			}
			if(theGameCanStart){
				swordDrawFactorMax = 2*swordDrawFactorStart;
			}else{
				swordDrawFactorMax = (kabzaBottom-kabzaTop)/2;
			}
			swordDrawFactor += distanceY;
			if (swordDrawFactor < 0)
				swordDrawFactor = 0;
			if (swordDrawFactor>swordDrawFactorMax)
				swordDrawFactor=swordDrawFactorMax;
			// Launches once the offset passes half the kin width, e.g. 237.5 px for a 475 px wide
			// kin image.
			if (swordDrawFactor > swordDrawFactorStart && mayStartGameActivity) { // sword drawn far enough
				message = "";
				Intent intent = new Intent(myContext, GameActivity.class);
				myContext.startActivity(intent);
				mayStartGameActivity = false;
				return true;
			}
		} else {
			scrolling=true;//prevent accidental manipulation of sword length, after a scrolling move has begun
			scrollFactor += distanceY;
			if (scrollFactor < minScrollFactor)
				scrollFactor = minScrollFactor;
			if (scrollFactor > maxScrollFactor)
				scrollFactor = maxScrollFactor;
		}
		invalidate();
		return true;
	}

	public void onShowPress(MotionEvent e) {

	}

	GestureDetector mDetector;
	Context myContext;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void goFullScreen() {
		// Hides the status bar only on API 11 or later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // that the device has a sdk of
											// atleast 11 (honeycomb)
			setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN);
		}
	}

	/**
	 * All three constructors create mDetector with this view as listener, and onTouchEvent depends
	 * on it not being null.
	 */
	public MainMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		myContext = context;
		mDetector = new GestureDetector(myContext, this);
	}

	public MainMenuView(Context context) {
		super(context);
		myContext = context;
		mDetector = new GestureDetector(myContext, this);
	}

	public MainMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		myContext = context;
		mDetector = new GestureDetector(myContext, this);
	}

	String combination = "";
	boolean gamePlayedBefore = false, shouldDrawHint = false, conquerCanStart = false;
	int buttonExpTextSize = 40;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Worked example for 720x1280: margins 64 and 36, gap 42, scenario button 648x264, lock
		// 162 px square at left 279 and top 247, difficulty button 356 px square at top 370, army
		// button at left 434 with size 250x461, kin at top 873 with size 475x423, hilt spanning x
		// 351..431 and y 873..991, maxScrollFactor 16.
		width = w;
		height = h;
		topMargin = height / 20;
		leftMargin = width / 20;
		
		distanceBetweenButtonsVertical = height / 30;
		distanceBetweenButtonsHorizontal=distanceBetweenButtonsVertical;
		
		scenarioButtonWidth = width - leftMargin * 2;
		scenarioButtonHeight = scenarioButtonWidth * scenarioButtonHeightReal / scenarioButtonWidthReal;
		scenarioButtonTop = topMargin;
		scenarioButtonLeft = leftMargin;
		
		// lock icon centered horizontally on the bottom edge of the scenario button
		lockButtonWidth = scenarioButtonWidth / 4;
		lockButtonHeight = lockButtonWidth;
		lockButtonLeft = (width - lockButtonWidth) / 2;
		lockButtonTop = scenarioButtonTop + scenarioButtonHeight - lockButtonHeight / 2;

		// difficulty button and others
		difficultyButtonTop = scenarioButtonTop + scenarioButtonHeight + distanceBetweenButtonsVertical;
		difficultyButtonLeft=leftMargin;
		difficultyButtonWidth=(int)(0.55*scenarioButtonWidth);
		difficultyButtonHeight=difficultyButtonWidth;
		
		armyButtonLeft=(int)(difficultyButtonLeft+(double)(difficultyButtonWidth)+distanceBetweenButtonsHorizontal);
		armyButtonWidth=width-leftMargin-armyButtonLeft;
		armyButtonTop=difficultyButtonTop;
		armyButtonHeight=armyButtonWidth*armyButtonHeightReal/armyButtonWidthReal;
		
		kinButtonLeft=leftMargin;
		kinButtonTop=armyButtonTop+armyButtonHeight+distanceBetweenButtonsVertical;
		kinButtonWidth=(int)(0.66f*width);
		kinButtonHeight=kinButtonWidth*kinButtonHeightReal/kinButtonWidthReal;
		
		kabzaLeft=(int)(kinButtonLeft+kinButtonWidth*0.6642512f);
		kabzaRight=(int)(kinButtonLeft+kinButtonWidth*0.8333333f);
		kabzaTop=kinButtonTop;
		kabzaBottom=(int)(kinButtonTop+kinButtonHeight*0.27913278f);
		swordDrawFactorStart=kinButtonWidth*0.5f;
		
		mermerWidth=width;
		mermerHeight=mermerWidth*mermerHeightReal/mermerWidthReal;
		// Scroll range is how far the kin image's bottom extends below the view; a negative value,
		// meaning the content fits, is replaced by 2.
		maxScrollFactor=kinButtonTop+kinButtonHeight-height;
		if(maxScrollFactor<0)
			maxScrollFactor=2;
		
	}
	/**
	 * Native pixel sizes of the artwork, used as aspect ratios so each button keeps its
	 * proportions at any width.
	 */
	public final int scenarioButtonWidthReal = 486;
	public final int scenarioButtonHeightReal = 198;
	public final int swordHintWidthReal = 200;
	public final int swordHintHeightReal = 184;
	public final int difficultyButtonWidthReal = 362;
	public final int difficultyButtonHeightReal = 363;
	public final int armyButtonWidthReal = 222;
	public final int armyButtonHeightReal= 410;
	public final int kinButtonWidthReal= 414;
	public final int kinButtonHeightReal= 369;
	/**
	 * Pixel offset applied to the sword image both rightward and upward.
	 */
	public float swordDrawFactor = 0;
	public float swordDrawFactorMax = 20;
	public float swordDrawFactorStart = 50;
	
	String message="";
	boolean mayGiveMessage=false;
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Turkish artwork is chosen only when the default locale's display language name equals
		// "Türkçe".
		String displayLang=Locale.getDefault().getDisplayLanguage();
		Drawable mermer=getResources().getDrawable(R.drawable.mermer2);
		
		
		// The marble tile is drawn twice, stacked, so the background covers the page as it
		// scrolls.
		mermer.setBounds(0, 0-scrollFactor, width, mermerHeight-scrollFactor);
		mermer.draw(canvas);
		mermer.setBounds(0, 0-scrollFactor+mermerHeight, width, 2*mermerHeight-scrollFactor);
		mermer.draw(canvas);
		Drawable sbi;
		// Any scenario value that is not one of MyView's four constants falls back to
		// frame_cartoon.
		if (MyView.scenario == MyView.SCENARIO_SKIRMISH){
			if(displayLang.equals("Türkçe"))	{sbi = getResources().getDrawable(R.drawable.scenario_skirmish_tr);}
			else{sbi = getResources().getDrawable(R.drawable.scenario_skirmish_en);}
		}else if (MyView.scenario == MyView.SCENARIO_CONQUER){
			if(displayLang.equals("Türkçe"))	{sbi = getResources().getDrawable(R.drawable.scenario_conquer_tr);}
			else{sbi = getResources().getDrawable(R.drawable.scenario_conquer_en);}
		}else if (MyView.scenario == MyView.SCENARIO_CAPTURETHEFLAG){
			if(displayLang.equals("Türkçe")){sbi = getResources().getDrawable(R.drawable.scenario_capturetheflag_tr);}
			else{sbi = getResources().getDrawable(R.drawable.scenario_capturetheflag_en);}
		}else if(MyView.scenario == MyView.SCENARIO_TUTORIAL){
			if(displayLang.equals("Türkçe"))	{sbi = getResources().getDrawable(R.drawable.scenario_tutorial_tr);}
			else{sbi = getResources().getDrawable(R.drawable.scenario_tutorial_en);}
		}else
			sbi = getResources().getDrawable(R.drawable.frame_cartoon);
		sbi.setBounds(scenarioButtonLeft, scenarioButtonTop-scrollFactor, scenarioButtonLeft + scenarioButtonWidth,
				scenarioButtonTop + scenarioButtonHeight - scrollFactor);
		sbi.draw(canvas);
		
		Drawable lbi;
		// Scenario 2 shows lock_key until conquerCanStart is true, scenario 3 shows lock, and army
		// 2 overrides either with lock; these are drawn whether or not freeVersion is set.
		if (MyView.scenario == 2){
			if (conquerCanStart)
				lbi = getResources().getDrawable(R.drawable.empty);
			else
				lbi = getResources().getDrawable(R.drawable.lock_key);
		}else if (MyView.scenario == 3)
			lbi = getResources().getDrawable(R.drawable.lock);
		else
			lbi = getResources().getDrawable(R.drawable.empty);
		if(MyView.playerArmy==2)
			lbi = getResources().getDrawable(R.drawable.lock);
		lbi.setBounds(lockButtonLeft, lockButtonTop-scrollFactor, lockButtonLeft + lockButtonWidth, lockButtonTop
				+ lockButtonHeight - scrollFactor);
		lbi.draw(canvas);
		//the difficulty-level image
		Drawable dbi;
		if(displayLang.equals("Türkçe"))	{dbi = getResources().getDrawable(R.drawable.shield_diff_tr);}
		else{dbi = getResources().getDrawable(R.drawable.shield_diff_en);}
		dbi.setBounds(difficultyButtonLeft,difficultyButtonTop-scrollFactor, difficultyButtonLeft+difficultyButtonWidth, difficultyButtonTop+difficultyButtonHeight-scrollFactor);
		dbi.draw(canvas);
		// Difficulty 0, used by the tutorial, draws no indicator, and any value above 8 draws
		// diff9.
		if (MyView.difficulty > 0) {
			Drawable difIndicator;
			if (MyView.difficulty == 1) {
				difIndicator = getResources().getDrawable(R.drawable.diff1);
			} else if (MyView.difficulty == 2) {
				difIndicator = getResources().getDrawable(R.drawable.diff2);
			} else if (MyView.difficulty == 3) {
				difIndicator = getResources().getDrawable(R.drawable.diff3);
			} else if (MyView.difficulty == 4) {
				difIndicator = getResources().getDrawable(R.drawable.diff4);
			} else if (MyView.difficulty == 5) {
				difIndicator = getResources().getDrawable(R.drawable.diff5);
			} else if (MyView.difficulty == 6) {
				difIndicator = getResources().getDrawable(R.drawable.diff6);
			} else if (MyView.difficulty == 7) {
				difIndicator = getResources().getDrawable(R.drawable.diff7);
			} else if (MyView.difficulty == 8) {
				difIndicator = getResources().getDrawable(R.drawable.diff8);
			} else {
				difIndicator = getResources().getDrawable(R.drawable.diff9);
			}
			difIndicator.setBounds(difficultyButtonLeft,difficultyButtonTop-scrollFactor, difficultyButtonLeft+difficultyButtonWidth, 
					difficultyButtonTop+difficultyButtonHeight-scrollFactor);
			difIndicator.draw(canvas);
		}
		//the army image
		Drawable armyImg;
		if(MyView.playerArmy==MyView.ARMY_OTTOMAN){
			if(displayLang.equals("Türkçe"))	{armyImg = getResources().getDrawable(R.drawable.armyottoman_tr);}
			else{armyImg = getResources().getDrawable(R.drawable.armyottoman_en);}
		}else if (MyView.playerArmy==MyView.ARMY_EUROPEAN){
			if(displayLang.equals("Türkçe"))	{armyImg = getResources().getDrawable(R.drawable.armyeuropean_tr);}
			else{armyImg = getResources().getDrawable(R.drawable.armyeuropean_en);}
		}else if (MyView.playerArmy==MyView.ARMY_ROMAN){
			if(displayLang.equals("Türkçe"))	{armyImg = getResources().getDrawable(R.drawable.armyroman_tr);}
			else{armyImg = getResources().getDrawable(R.drawable.armyroman_en);}
		}else if(displayLang.equals("Türkçe"))	{armyImg = getResources().getDrawable(R.drawable.armyeuropean_tr);}
		else{armyImg = getResources().getDrawable(R.drawable.armyeuropean_en);}
		armyImg.setBounds(armyButtonLeft,armyButtonTop-scrollFactor, armyButtonLeft+armyButtonWidth, armyButtonTop+armyButtonHeight-scrollFactor);
		armyImg.draw(canvas);
		
		//the sword and the kin image
		Drawable theeSwordImg=getResources().getDrawable(R.drawable.theesword);
		// The sword is drawn before the kin image so the kin overlays it, and it slides diagonally
		// by swordDrawFactor.
		theeSwordImg.setBounds(kinButtonLeft+(int)swordDrawFactor,kinButtonTop-scrollFactor-(int)swordDrawFactor, kinButtonLeft+kinButtonWidth+(int)swordDrawFactor, kinButtonTop+kinButtonHeight-scrollFactor-(int)swordDrawFactor);
		theeSwordImg.draw(canvas);
		Drawable kinImg;
		if(displayLang.equals("Türkçe"))	{kinImg = getResources().getDrawable(R.drawable.kin_tr);}
		else{kinImg = getResources().getDrawable(R.drawable.kin);}
		kinImg.setBounds(kinButtonLeft,kinButtonTop-scrollFactor, kinButtonLeft+kinButtonWidth, kinButtonTop+kinButtonHeight-scrollFactor);
		kinImg.draw(canvas);
		
		// Drawn at the hilt's horizontal center using its native pixel size, without scaling to
		// the screen.
		if(shouldDrawHint && !gamePlayedBefore){
			Drawable hintImg=getResources().getDrawable(R.drawable.theeswordhint);
			hintImg.setBounds((kabzaLeft+kabzaRight)/2, kabzaTop-scrollFactor,(kabzaLeft+kabzaRight)/2+swordHintWidthReal,kabzaTop+swordHintHeightReal-scrollFactor);
			hintImg.draw(canvas);
		}
		// message text with a white shadow
		paint.setTextSize(topMargin*0.5f);
		paint.setColor(Color.WHITE);
		// Baseline sits one topMargin above the bottom, e.g. at y 1216 for a 1280 px tall view.
		canvas.drawText(message, leftMargin+2, height-topMargin+2, paint);
		paint.setColor(Color.argb(255, 155, 0, 0));
		canvas.drawText(message, leftMargin, height-topMargin, paint);
	}
}
