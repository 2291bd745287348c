package muyo.ottomans;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.View;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Game view that draws the battlefield and HUD and receives gestures. The timer, scenario,
 * difficulty and army fields are static, so every instance shares them. The transient Paint and
 * Resources are not serialized and are null after deserialization until reassigned.
 */
@TargetApi(11)
public class MyView extends View implements GestureDetector.OnGestureListener,GestureDetector.OnDoubleTapListener,Serializable
{
	
	////////////////////////////////////////////////
	// REGULAR CLASS VARIABLES
	////////////////////////////////////////////////
	
	public static int seconds=0;
	public static int minutes=0;
	public static int hours=0;	
	static public boolean showQuitDialog=false;
	
	
	public  static int scenario=0;
	public  static int difficulty=0;
	/**
	 * 0 selects the plain pointer images in onDraw; any other value selects the "_e" set.
	 */
	public  static int playerArmy=0;  // PLAYER IS --> OTTOMANS
	MyTime bestTimeToShow;
	float exitButtonTop;
	float exitButtonLeft;
	float exitButtonRight;
	float exitButtonBottom;
	float resumeButtonTop;
	float resumeButtonLeft;
	float resumeButtonRight;
	float resumeButtonBottom;
	float saveButtonTop;
	float saveButtonLeft;
	float saveButtonRight;
	float saveButtonBottom;
	float loadButtonTop;
	float loadButtonLeft;
	float loadButtonRight;
	float loadButtonBottom;
	float minimapLeftMargin;
	float minimapBottomMargin;
	float minimapWidth;
	float minimapHeight;
	float skillButtonWidth;
	float skillButtonHeight;
	float stanceButtonTop;
	float stanceButtonLeft;
	float stanceButtonBottom;
	float stanceButtonRight;
	boolean selectedDefensiveUnit=false;
	boolean selectedHoldingUnit=false;
	boolean selectedAggressiveUnit=false;
	
	
	public String bottomLineMessage;
	
	
	transient Paint myPaint;
	float myWidth;
	float myHeight;
	
	
	
	
	// Animated pointers for game players
	int pointerFrame;
	float pointerX;
	float pointerY;
	int attackPointerFrame;
	Unit attackPointerUnit;
	float veryLeft;
	float veryTop;
	TileGiver tileSet;
	float zoomFactor;
	
	
	
	
	
	
	
	
	
	
	// Selecting with long touch
	boolean longPressed;
	float longPressX;
	float longPressY;
	float longPressSelectionRadius;
	// Selecting with square
	boolean squareSelectHappening;
	float   squareSelectStartX;
	float   squareSelectStartY;
	float   squareSelectEndX;
	float   squareSelectEndY;
	
	
	
	// Game messages
	ArrayList<InGameMessage> inGameMessages;
	float inGameMessagesBottom;
	float inGameMessagesLeft;
	
	
	// Weather
	public boolean weatherIsSnowy;
	ArrayList<Snowflake> snowflakes;
		
	
	
	
	// Game Assets
	ArrayList<Arrow> arrows;
	ArrayList<Ball> balls;
	ArrayList<Unit> gameUnits;
	ArrayList<Unit> selectedUnits;
	ArrayList<Anim> animations;
	
	
	// Counters
	int playerSoldierLimit;
	int playerSoldierCount;
	int playerArcherCount;
	int playerCanonCount;
	int playerSwordyCount;
	int playerKills;
	int enemyKills;
	
	// Map
	float myImageWidth;
	float myImageHeight;
	
	
	// Special State
	boolean playerWon;
	
	
	transient Resources mRes;
	
	
	
	////////////////////////////////////////////////
	// OVERRIDEN METHODS
	////////////////////////////////////////////////
    
    @Override
    protected void onDraw(Canvas canvas) {
       	// Layers are drawn back to front, so later steps cover earlier ones. Map coordinates
       	// become screen coordinates as veryLeft/veryTop plus map value times zoomFactor. Each call
       	// also advances the pointer frame counters by one.
       	String displayLang=Locale.getDefault().getDisplayLanguage();
       	super.onDraw(canvas);
     	
       	// MAP RENDER
       	// Initialize
    	int xOfTileSet=0;
    	int yOfTileSet=0;
      	// Tiles are 141x92 but are stepped by 128 and 80, so neighbours overlap by 13 and 12. The
      	// -13 and -12 starts let the first tile reach past the map edge.
      	for (int i=-13;i<myImageWidth;i+=128)
    	{
    	   	for (int j=-12;j<myImageHeight;j+=80)
        	{
        		// xOfTileSet counts along the inner j loop and yOfTileSet along the outer i loop.
        		// Both counters advance even for culled tiles, so tile indices stay tied to grid
        		// position.
        		int left=(int)(veryLeft+i*zoomFactor);
        		int top=(int)(veryTop+j*zoomFactor);
        		int right=(int)(veryLeft+(i+141)*zoomFactor);
        		int bottom=(int)(veryTop+(j+92)*zoomFactor);
        		// A tile is drawn only if it lies within one tile size of the screen on every
        		// side.
        		if (left>-141f*zoomFactor && top> -92f*zoomFactor && right<myWidth+141f*zoomFactor && bottom<myHeight+92f*zoomFactor)
        		{
        			int drawableIdForTile=tileSet.giveTile(xOfTileSet,yOfTileSet);
        			if (zoomFactor<1)
        				drawableIdForTile=drawableIdForTile+1; // the following drawable id is used when zoomed out
        			Drawable d=mRes.getDrawable(drawableIdForTile);
        			d.setBounds(left,top,right,bottom);
        			d.draw(canvas);	
        		}
        		xOfTileSet++;
        	}
        	xOfTileSet=0;
        	yOfTileSet++;
    	}
    	
    	
	    // SELECT ANIMATED POINTER - FOR PLAYERS
    	if (pointerFrame>0)
    	{
    		// The counter is decremented before an image is chosen. A pointer started at 10 shows
    		// pointer4 to pointer1 once each, then pointer0 for the remaining six frames, and then
    		// stops.
    		pointerFrame--;
    		Drawable po;
    		if (playerArmy==0)
    		{
		    	if (pointerFrame==9)
		    		po=mRes.getDrawable(R.drawable.pointer4);
		    	else if (pointerFrame==8)
		    		po=mRes.getDrawable(R.drawable.pointer3);
		    	else if (pointerFrame==7)
		    		po=mRes.getDrawable(R.drawable.pointer2);
		    	else if (pointerFrame==6)
		    		po=mRes.getDrawable(R.drawable.pointer1);
		    	else
		    		po=mRes.getDrawable(R.drawable.pointer0);
    		}
    		else
    		{
		    	if (pointerFrame==9)
		    		po=mRes.getDrawable(R.drawable.pointer4_e);
		    	else if (pointerFrame==8)
		    		po=mRes.getDrawable(R.drawable.pointer3_e);
		    	else if (pointerFrame==7)
		    		po=mRes.getDrawable(R.drawable.pointer2_e);
		    	else if (pointerFrame==6)
		    		po=mRes.getDrawable(R.drawable.pointer1_e);
		    	else
		    		po=mRes.getDrawable(R.drawable.pointer0_e);
    		}
	    	int left=(int)(veryLeft+(pointerX-35)*zoomFactor);
	    	int top=(int)(veryTop+(pointerY-35)*zoomFactor);
	    	int right=(int)(veryLeft+(pointerX+35)*zoomFactor);
	    	int bottom=(int)(veryTop+(pointerY+35)*zoomFactor);
	    	po.setBounds(left,top,right,bottom);
	    	po.draw(canvas);	
    	}
    	   	
        
        
        //// STEP 1 - Draw Units
    	// Sort units first
    	Collections.sort(gameUnits);
    	for (int i=0;i<gameUnits.size();i++)
        {
        	Unit u=gameUnits.get(i);
        	if (isOnScreen(u)==true) 
        	{         		
        		// The sprite box extends 80% of imageHeight above y+placementFactorY and 20% below
        		// it.
        		int left=(int)(veryLeft+(u.x-u.imageWidth/2f)*zoomFactor);
        		int top=(int)(veryTop+(u.y+u.placementFactorY-u.imageHeight*0.80f)*zoomFactor);
        		int right=(int)(veryLeft+(u.x+u.imageWidth/2f)*zoomFactor);
        		int bottom=(int)(veryTop+(u.y+u.placementFactorY+u.imageHeight*0.19999999f)*zoomFactor);
        		// Shadow beneath boosted european archers
        		if (u.died==false && u instanceof EuropeanArcher && ((EuropeanArcher)u).isBoosted()==true) 
        		{
        			// Shadow beneath boosted archers
	            	Drawable d=mRes.getDrawable(R.drawable.redspot);
	            	d.setBounds(left,top,right,bottom);
	            	d.draw(canvas);
        		}
        		// Just draw normal what does not need special care
        		Drawable d=mRes.getDrawable(u.getImage(zoomFactor));
        		d.setBounds(left,top,right,bottom);
        		d.draw(canvas);
        		
        		// But multiple image units need special care
        		if (u instanceof MultipleImaged)
        		{
        			int imcount=((MultipleImaged)u).getExtraImageCount();
        			for (int j=0;j<imcount;j++)
        			{
        				d=mRes.getDrawable(((MultipleImaged)u).getExtraImage(j));
        				d.setBounds(left,top,right,bottom);
        				d.draw(canvas);
        			}
        		}
        		if (u instanceof Attackable && u.died==false && ((Attackable)u).isAttackedLately()==true)  // When attacked, draw a health bar on character
        		{			
					// The bar spans half the image width, is 5*zoomFactor tall, and sits 9 units
					// above the sprite's top edge.
					left=(int)(veryLeft+(u.x-u.imageWidth/4f)*zoomFactor);
					top=(int)(veryTop+(u.y-u.imageHeight*0.80f-9)*zoomFactor);
					right=(int)(veryLeft+(u.x+u.imageWidth/4f)*zoomFactor);
					bottom=(int)(top+5*zoomFactor);
					// The green part runs from left to middle in proportion to health/maxHealth.
					// At half health on a 40px bar, middle is left+20.
					int middle=(int) (((Attackable)u).getHealth()/((Attackable)u).getMaxHealth()*(right-left)+left);
					// Draw in-game the health bar
					myPaint.setColor(Color.GREEN);
					canvas.drawRect(left, top, middle, bottom, myPaint);
					myPaint.setColor(Color.RED);
					canvas.drawRect(middle, top, right, bottom, myPaint);
					myPaint.setColor(Color.argb(255,200,0,0));
					myPaint.setStrokeWidth(0.5f);
					canvas.drawLine(left,top,right,top,myPaint);
					canvas.drawLine(left,top,left,bottom,myPaint);
					canvas.drawLine(right,top,right,bottom,myPaint);
					canvas.drawLine(left,bottom,right,bottom,myPaint);	
        		}
        	}
        }     
    	
    	// Arrows
    	myPaint.setColor(Color.BLACK);
    	// gravity is shared by the arrow and bomb trajectories below.
    	float gravity=3f;
    	myPaint.setStrokeWidth(2*zoomFactor);
    	for (int i=0;i<arrows.size();i++)
    	{
    		Arrow arrow=arrows.get(i);
    		float xDist=((Unit)arrow.target).x-arrow.sourceX;
    		// The aim point is the target's mid-height, not its feet.
    		float yDist=((Unit)arrow.target).y-((Unit)arrow.target).imageHeight/2f-arrow.sourceY;
    		float totalDist=(float) Math.sqrt(xDist*xDist+yDist*yDist);
    	    // With this launch speed, height t*v - t*t*g/2 returns to 0 at step t = totalDist/30.
    	    // That is the step where the 30-units-per-step ground travel reaches the target. For
    	    // totalDist 300 the flight lasts 10 steps and peaks at step 5 with height 37.5.
    	    float initialXpeed=(float) (totalDist/30f/2f*gravity);
    	    float currentHeight=(float) (arrow.step*initialXpeed-arrow.step*arrow.step*gravity/2f);
    	    // The same position one step later gives the end of the drawn segment, so the line
    	    // follows the arc's direction.
    	    float currentHeightN=(float) (((arrow.step+1))*initialXpeed-(arrow.step+1)*(arrow.step+1)*gravity/2f);
    	    float startX=arrow.sourceX+30*arrow.step*(xDist/totalDist);
    	    float startXn=arrow.sourceX+30*(arrow.step+1)*(xDist/totalDist);
    	    float startY=arrow.sourceY+30*arrow.step*(yDist/totalDist);
    	    startY=startY-currentHeight;
    	    float startYn=arrow.sourceY+30*(arrow.step+1)*(yDist/totalDist);
    	    startYn=startYn-currentHeightN;
    	    // This works out to the next step's position (startXn, startYn).
    	    float stopX=startX+30*((startXn-startX)/30);
    	    float stopY=startY+30*((startYn-startY)/30);

    	    if (arrow.flaming==true)
    	    {
    	    	// A Flame is registered at the arrow head on every frame the arrow is drawn,
    	    	// leaving a trail.
    	    	registerAnim(new Flame(stopX,stopY));
    	    }
    	    
    	    myPaint.setColor(Color.BLACK);
    	    canvas.drawLine(veryLeft+startX*zoomFactor, veryTop+startY*zoomFactor,veryLeft+stopX*zoomFactor,veryTop+stopY*zoomFactor,myPaint);
    	    myPaint.setColor(Color.LTGRAY);
    	    canvas.drawCircle(veryLeft+stopX*zoomFactor, veryTop+stopY*zoomFactor, 2*zoomFactor*0.6f, myPaint);
    	}
    	
    	// Thrown bombs
    	myPaint.setStrokeWidth(2*zoomFactor);
    	for (int i=0;i<balls.size();i++)
    	{
    		Ball ball=balls.get(i);
    		float xDist=((Unit)ball.target).x-ball.sourceX;
    		float yDist=((Unit)ball.target).y-((Unit)ball.target).imageHeight/2f-ball.sourceY;
    		float totalDist=(float) Math.sqrt(xDist*xDist+yDist*yDist);
    	    // Bombs travel 25 units per step, starting 30 units ahead of the source. Height
    	    // returns to 0 at step totalDist/25. For totalDist 250 that is step 10, 280 units from
    	    // the source.
    	    float initialXpeed=(float) (totalDist/25f/2f*gravity);
    	    float currentHeight=(float) (ball.step*initialXpeed-ball.step*ball.step*gravity/2f);
    	    float stopX=ball.sourceX+(25*ball.step+30)*(xDist/totalDist);
    	    // The shadow stays on the ground line and is shifted in proportion to height. At
    	    // landing (height 0) it meets the bomb.
    	    float shadowX=stopX-(0.74169743f*currentHeight);
    	    float stopY=ball.sourceY+(25*ball.step+30)*(yDist/totalDist);
    	    float shadowY=stopY-(0.37269372f*currentHeight);
    	    stopY=stopY-currentHeight;
    	    
    		// Draw bomb
    		int left=(int)(veryLeft+(stopX-17)*zoomFactor);
    		// The bomb box is 34 units wide, with 13.6 above the centre and 17 below.
    		int top=(int)(veryTop+(stopY-13.6f)*zoomFactor);
    		int right=(int)(veryLeft+(stopX+17)*zoomFactor);
    		int bottom=(int)(veryTop+(stopY+17)*zoomFactor);
        	Drawable d=mRes.getDrawable(R.drawable.ball);
        	d.setBounds(left,top,right,bottom);
        	d.draw(canvas);
        	// Draw shadow of bomb
    		left=(int)(veryLeft+(shadowX-17)*zoomFactor);
    		top=(int)(veryTop+(shadowY-13.6f)*zoomFactor);
    		right=(int)(veryLeft+(shadowX+17)*zoomFactor);
    		bottom=(int)(veryTop+(shadowY+17)*zoomFactor);
        	d=mRes.getDrawable(R.drawable.ballshadow);
        	d.setBounds(left,top,right,bottom);
        	d.draw(canvas);
    	}
    	
    	// Animate
    	for (int i=0;i<animations.size();i++)
    	{
    		Anim b=animations.get(i);
    		Drawable d=mRes.getDrawable(b.getImage());
    		int left=(int)(veryLeft+(b.x-b.width/2)*zoomFactor);
    		int top=(int)(veryTop+(b.y-b.height/2)*zoomFactor);
    		int right=(int)(veryLeft+(b.x+b.width/2)*zoomFactor);
    		int bottom=(int)(veryTop+(b.y+b.height/2)*zoomFactor);
    		d.setBounds(left,top,right,bottom);
    		d.draw(canvas);	
    	}

    	// If it's snowing
    	if (weatherIsSnowy==true)
    	{
    		// Snow flakes are drawn in the air
    		for (int i=0;i<snowflakes.size();i++)
    		{
    			Snowflake s=snowflakes.get(i);
    			if (isOnScreen(s)==true)
    			{
	    			Position scr=this.mapToScreen(s.x,s.y);
	        		myPaint.setColor(Color.argb(150,255,255,255));
	        		canvas.drawCircle(scr.x,scr.y,s.r*zoomFactor,myPaint);
	        		// Two overlapping translucent circles make the centre of a flake denser than
	        		// its rim.
	        		canvas.drawCircle(scr.x,scr.y,s.r*zoomFactor*0.5f,myPaint);
    			}
    		}
    	}
 
    	
    	// STEP 2 - Draw Status Information on Units
    	for (int i=0;i<gameUnits.size();i++)
        {
        	Unit u=gameUnits.get(i);
        	
        	// Draw grades of units
        	if (u instanceof Graded)
        	{
        		if (isOnScreen(u)==true)
        		{
        			if (!u.died)
        			{
		        		Graded gu=(Graded)u;
		        		// Grade pips span a quarter of the image width, centred on the unit.
		        		int left=(int)(veryLeft+(u.x-u.imageWidth/8f)*zoomFactor);
		        		int top=(int)(veryTop+(u.y-u.imageHeight*0.80f-1)*zoomFactor);
		        		int mostRight=(int)(veryLeft+(u.x+u.imageWidth/8f)*zoomFactor);
		        		int spacing;
		        		// A max grade below 2 gives spacing 0, which also avoids dividing by zero.
		        		// Otherwise the first and last possible pips sit at the two ends. For a
		        		// span of 40 with max grade 5, spacing is 10.
		        		if (gu.getMaxGrade()<2)
		        			spacing=0;
		        		else
		        			spacing=((mostRight-left)/(gu.getMaxGrade()-1));
		        		for (int s=0;s<gu.getCurrentGrade();s++)
		        		{
		        			// Four shrinking circles, each brighter than the last, give each pip a
		        			// shaded look.
		        			myPaint.setColor(Color.argb(255,20,20,0));
		        			canvas.drawCircle((s*spacing+left),top,3.5f*zoomFactor,myPaint);
		        			myPaint.setColor(Color.argb(255,155,155,0));
		        			canvas.drawCircle((s*spacing+left),top,3f*zoomFactor,myPaint);
		        			myPaint.setColor(Color.argb(255,200,200,0));
		        			canvas.drawCircle((s*spacing+left),top,2f*zoomFactor,myPaint);
		        			myPaint.setColor(Color.argb(255,255,255,0));
		        			canvas.drawCircle((s*spacing+left),top,1f*zoomFactor,myPaint);
		        		}
        			}
	        	}
    		}
        }
    	
    	
    	// STEP 3 - Draw Selected Units (after drawing units are sorted ascend, health bars over selected units would be over units beneath)
        for (int i=0;i<selectedUnits.size();i++)
        {
        	Unit u=selectedUnits.get(i);
        	if (u instanceof Attackable && isOnScreen(u)==true && u.died==false)  // Health bar over selected units
        	{				
				int left=(int)(veryLeft+(u.x-u.imageWidth/4f)*zoomFactor);
				int top=(int)(veryTop+(u.y-u.imageHeight*0.80f-9)*zoomFactor);
				int right=(int)(veryLeft+(u.x+u.imageWidth/4f)*zoomFactor);
				int bottom=(int)(top+5*zoomFactor);
				// Same bar as for recently attacked units but with a black border. Drawing it
				// after all units keeps it above neighbouring sprites.
				int middle=(int) (((Attackable)u).getHealth()/((Attackable)u).getMaxHealth()*(right-left)+left);
				// Draw in-game the health bar
				myPaint.setColor(Color.GREEN);
				canvas.drawRect(left, top, middle, bottom, myPaint);
				myPaint.setColor(Color.RED);
				canvas.drawRect(middle, top, right, bottom, myPaint);
				myPaint.setColor(Color.BLACK);
				myPaint.setStrokeWidth(0.5f);
				canvas.drawLine(left,top,right,top,myPaint);
				canvas.drawLine(left,top,left,bottom,myPaint);
				canvas.drawLine(right,top,right,bottom,myPaint);
				canvas.drawLine(left,bottom,right,bottom,myPaint);	
        	}
        }
        
        // STEP 4 - Draw Attack Pointer
        if (attackPointerFrame>0)
    	{
        	// Same frame scheme as the player pointer. attackPointerUnit must be non-null whenever
        	// attackPointerFrame is above 0.
        	attackPointerFrame--;
    		Drawable po;
	    	if (attackPointerFrame==9)
	    		po=mRes.getDrawable(R.drawable.attackpointer4);
	    	else if (attackPointerFrame==8)
	    		po=mRes.getDrawable(R.drawable.attackpointer3);
	    	else if (attackPointerFrame==7)
	    		po=mRes.getDrawable(R.drawable.attackpointer2);
	    	else if (attackPointerFrame==6)
	    		po=mRes.getDrawable(R.drawable.attackpointer1);
	    	else
	    		po=mRes.getDrawable(R.drawable.attackpointer0);
	    	// A 90x90 box centred on the top of the unit's image.
	    	int left=(int)(veryLeft+(attackPointerUnit.x-45)*zoomFactor);
	    	int top=(int)(veryTop+(attackPointerUnit.y-attackPointerUnit.imageHeight-45)*zoomFactor);
	    	int right=(int)(veryLeft+(attackPointerUnit.x+45)*zoomFactor);
	    	int bottom=(int)(veryTop+(attackPointerUnit.y-attackPointerUnit.imageHeight+45)*zoomFactor);
	    	po.setBounds(left,top,right,bottom);
	    	po.draw(canvas);	
    	}
        
        
        
        // STEP 5 - Draw Unit Non Visible Status (rally point flags or other special points stored in units)
        if (selectedUnits.size()==1)
        {
        	Unit u=selectedUnits.get(0);
        	if (u instanceof Producer)
        	{
        		Position pu=((Producer) u).getRallyPoint();
            	Drawable rpf=mRes.getDrawable(R.drawable.ottoman_flag0);
            	int left=(int)(veryLeft+(pu.x-20)*zoomFactor);
            	int top=(int)(veryTop+(pu.y-64)*zoomFactor);
            	int right=(int)(veryLeft+(pu.x+20)*zoomFactor);
            	// The flag extends 64 units above the rally point and 16 below, with its pole base
            	// on the point.
            	int bottom=(int)(veryTop+(pu.y+15.999999f)*zoomFactor);
            	rpf.setBounds(left,top,right,bottom);
            	rpf.draw(canvas);
        	}
        	
        }
        
        
        
        
    	
        // STEP 6 - Message and Statistics
        myPaint.setTextSize(20);
        for (int i=0;i<inGameMessages.size();i++)
        {
        	InGameMessage m=inGameMessages.get(i);
        	myPaint.setColor(Color.BLACK);
            // Two black copies offset by 2 and 1 pixels form a shadow. Messages rise as age grows.
            // A message of any other type keeps the black paint.
            canvas.drawText(m.text,inGameMessagesLeft+2,inGameMessagesBottom-m.age+2,myPaint);
            canvas.drawText(m.text,inGameMessagesLeft+1,inGameMessagesBottom-m.age+1,myPaint);
            if (m.type==InGameMessage.MESSAGE_TYPE_GAMEEVENT)
                myPaint.setColor(Color.LTGRAY);
            else if (m.type==InGameMessage.MESSAGE_TYPE_INFO)            	
            	myPaint.setColor(Color.argb(255,100,205,150));
            else if (m.type==InGameMessage.MESSAGE_TYPE_WARNING)            	
            	myPaint.setColor(Color.RED);            	
            canvas.drawText(m.text,inGameMessagesLeft,inGameMessagesBottom-m.age,myPaint);
        }        
 
        
        // Stats appear only when scenario is non-zero. bestTimeToShow must then be non-null. Times
        // are printed without zero padding, e.g. 1:5:3.
        if (scenario!=0)
        {
			myPaint.setColor(Color.BLACK);
	        canvas.drawText(mRes.getString(R.string.time)+": "+MyView.hours+":"+MyView.minutes+":"+MyView.seconds, 13, 43, myPaint);
	        myPaint.setColor(Color.LTGRAY);
	        canvas.drawText(mRes.getString(R.string.time)+": "+MyView.hours+":"+MyView.minutes+":"+MyView.seconds, 11, 41, myPaint);
	       
	        myPaint.setColor(Color.BLACK);
	        canvas.drawText(mRes.getString(R.string.best)+": "+bestTimeToShow.hours+":"+bestTimeToShow.minutes+":"+bestTimeToShow.seconds, 13, 63, myPaint);
	        myPaint.setColor(Color.LTGRAY);
	        canvas.drawText(mRes.getString(R.string.best)+": "+bestTimeToShow.hours+":"+bestTimeToShow.minutes+":"+bestTimeToShow.seconds, 11, 61, myPaint);
	
	        myPaint.setColor(Color.BLACK);
	        canvas.drawText(mRes.getString(R.string.difficulty)+": "+MyView.difficulty, 13, 83, myPaint);
	        myPaint.setColor(Color.LTGRAY);
	        canvas.drawText(mRes.getString(R.string.difficulty)+": "+MyView.difficulty, 11, 81, myPaint);
	
	        myPaint.setColor(Color.BLACK);
	        // Right-hand stats are anchored 180 pixels in from the right edge. Their black shadow
	        // sits 2 pixels right of and below the grey text.
	        canvas.drawText(mRes.getString(R.string.population)+": "+playerSoldierCount+"/"+playerSoldierLimit, myWidth-180-3, 43, myPaint);
	        myPaint.setColor(Color.LTGRAY);
	        canvas.drawText(mRes.getString(R.string.population)+": "+playerSoldierCount+"/"+playerSoldierLimit, myWidth-180-5, 41, myPaint);  
	
	        myPaint.setColor(Color.BLACK);
	        canvas.drawText(mRes.getString(R.string.swordy)+": "+playerSwordyCount, myWidth-180-3, 63, myPaint);
	        myPaint.setColor(Color.LTGRAY);
	        canvas.drawText(mRes.getString(R.string.swordy)+": "+playerSwordyCount, myWidth-180-5, 61, myPaint); 
	
	        myPaint.setColor(Color.BLACK);
	        canvas.drawText(mRes.getString(R.string.archer)+": "+playerArcherCount, myWidth-180-3, 83, myPaint);
	        myPaint.setColor(Color.LTGRAY);
	        canvas.drawText(mRes.getString(R.string.archer)+": "+playerArcherCount, myWidth-180-5, 81, myPaint);
	
	        myPaint.setColor(Color.BLACK);
	        canvas.drawText(mRes.getString(R.string.cannon)+": "+playerCanonCount, myWidth-180-3, 103, myPaint);
	        myPaint.setColor(Color.LTGRAY);
	        canvas.drawText(mRes.getString(R.string.cannon)+": "+playerCanonCount, myWidth-180-5, 101, myPaint);  
	        
	        myPaint.setColor(Color.BLACK);
	        canvas.drawText(mRes.getString(R.string.kill)+": "+playerKills, myWidth-180-3, myHeight-83, myPaint);
	        myPaint.setColor(Color.LTGRAY);
	        canvas.drawText(mRes.getString(R.string.kill)+": "+playerKills, myWidth-180-5, myHeight-81, myPaint); 
	        
	        myPaint.setColor(Color.BLACK);
	        canvas.drawText(mRes.getString(R.string.death)+": "+enemyKills, myWidth-180-3, myHeight-63, myPaint);
	        myPaint.setColor(Color.LTGRAY);
	        canvas.drawText(mRes.getString(R.string.death)+": "+enemyKills, myWidth-180-5, myHeight-61, myPaint);     
        }
               
        
        // STEP 7 - In-Game Menu Buttons
        // Minimap
        Position topLeftOfFrameOnMap=screenToMap(0,0);
        Position bottomRightOfFrameOnMap=screenToMap(myWidth,myHeight);
        Position topLeftOfFrameOnMiniMap=mapToMinimap(topLeftOfFrameOnMap.x,topLeftOfFrameOnMap.y);
        Position bottomRightOfFrameOnMiniMap=mapToMinimap(bottomRightOfFrameOnMap.x,bottomRightOfFrameOnMap.y);
        myPaint.setColor(Color.argb(50,255,255,255));
        canvas.drawRect(topLeftOfFrameOnMiniMap.x,topLeftOfFrameOnMiniMap.y,bottomRightOfFrameOnMiniMap.x,bottomRightOfFrameOnMiniMap.y,myPaint); // Visual frame
        myPaint.setColor(Color.argb(150,0,0,0));
        myPaint.setStrokeWidth(2.5f);
        canvas.drawRect(minimapLeftMargin,myHeight-minimapBottomMargin-minimapHeight,minimapLeftMargin+minimapWidth,myHeight-minimapBottomMargin,myPaint); // Frame for mini map
        for (int i=0;i<gameUnits.size();i++)  // Units
        {
        	Unit u=gameUnits.get(i);
        	if (u.died==false)
        	{
	        	// Team 2 is drawn reddish, team 1 white, and any other team green. Dead units are
	        	// not drawn.
	        	if (u.team==2)
		    	{
            		myPaint.setColor(Color.argb(255,255,55,55));
                	if (u instanceof OttomanSwordsman)
                		myPaint.setColor(Color.argb(140,255,55,55));  // Swordsmen are drawn fainter
		    	}
	        	else if (u.team==1)
		    	{
	        		myPaint.setColor(Color.WHITE);
                	if (u instanceof OttomanSwordsman)
                		myPaint.setColor(Color.argb(130,255,255,255)); // Swordsmen are drawn fainter
		    	}
	        	else
	        		myPaint.setColor(Color.argb(100,0,200,0));
        		// Each dot is placed at the unit's fraction of the full map size within the
        		// minimap box.
        		canvas.drawPoint(minimapLeftMargin+minimapWidth*((float)u.x/myImageWidth), myHeight-minimapBottomMargin-minimapHeight+minimapHeight*((float)u.y/myImageHeight), myPaint);	
		    }
        }
        
        // Skill Buttons
        if (selectedUnits.size()>0 && selectedUnits.get(0) instanceof Skilled)
        {
        	// Skill buttons run left to right from the minimap's right edge. Their bottoms align
        	// with the minimap's bottom.
        	int skillButtonLeft=(int) (minimapLeftMargin+minimapWidth);
        	int skillButtonTop=(int) (myHeight-minimapBottomMargin-skillButtonHeight);
        	Skilled her=(Skilled)(selectedUnits.get(0));
        	for (int i=0;i<her.getSkillButtonCount();i++)
        	{
        		Drawable btn=mRes.getDrawable(her.getSkillButtonImage(i));
            	btn.setBounds(skillButtonLeft,skillButtonTop,(int)(skillButtonLeft+skillButtonWidth),(int)(skillButtonTop+skillButtonHeight));
            	btn.draw(canvas);
            	float coolRat=her.getSkillButtonCooldownRatio(i);
            	myPaint.setColor(Color.argb(100,200,0,0));
            	// The red overlay covers the top coolRat fraction of the button: 0 shows none and
            	// 1 covers it fully.
            	canvas.drawRect(skillButtonLeft,skillButtonTop,skillButtonLeft+skillButtonWidth,skillButtonTop+skillButtonHeight*coolRat,myPaint);
	        	skillButtonLeft+=skillButtonWidth;
        	}
        }
        
        // Stance Button
        if (this.selectedDefensiveUnit==true)
        {
    		Drawable stb=mRes.getDrawable(R.drawable.stance_defensive);
        	stb.setBounds((int)stanceButtonLeft,(int)stanceButtonTop,(int)stanceButtonRight,(int)stanceButtonBottom);
        	stb.draw(canvas);
        }
        if (this.selectedHoldingUnit==true)
        {
    		Drawable stb=mRes.getDrawable(R.drawable.stance_defensive);
        	stb.setBounds((int)stanceButtonLeft,(int)stanceButtonTop,(int)stanceButtonRight,(int)stanceButtonBottom);
        	stb.draw(canvas);
        }
        if (this.selectedAggressiveUnit==true)
        {
    		Drawable stb=mRes.getDrawable(R.drawable.stance_aggressive);
        	stb.setBounds((int)stanceButtonLeft,(int)stanceButtonTop,(int)stanceButtonRight,(int)stanceButtonBottom);
        	stb.draw(canvas);
        }
        
        // Bottom Line Messages
		myPaint.setColor(Color.BLACK);
        // bottomLineMessage must be non-null here. Canvas.drawText throws on a null string.
        canvas.drawText(bottomLineMessage, 13, myHeight-23, myPaint);
        myPaint.setColor(Color.YELLOW);
        canvas.drawText(bottomLineMessage, 11, myHeight-21, myPaint);
        
        
        // Long Press Selection Indicators
        if (longPressed==true)
        {
        	Drawable ptr=mRes.getDrawable(R.drawable.selector);
        	// Long-press coordinates and radius are used as screen pixels, with no zoom applied.
        	ptr.setBounds((int)(longPressX-longPressSelectionRadius),(int)(longPressY-longPressSelectionRadius),(int)(longPressX+longPressSelectionRadius),(int)(longPressY+longPressSelectionRadius));
            ptr.draw(canvas);
        }
        
        // Square Selection Indicators
        if (squareSelectHappening==true)
        {
        	int left,right,bottom,top;
        	// Corners are ordered so that a drag in any direction gives a rectangle with positive
        	// width and height.
        	if (squareSelectStartX>squareSelectEndX)
        	{
        		right=(int)squareSelectStartX;
        		left=(int)squareSelectEndX;
        	}
            else
            {
            	left=(int)squareSelectStartX;
        		right=(int)squareSelectEndX;
            }
        	if (squareSelectStartY>squareSelectEndY)
        	{
        		bottom=(int)squareSelectStartY;
        		top=(int)squareSelectEndY;
        	}
            else
            {
            	top=(int)squareSelectStartY;
        		bottom=(int)squareSelectEndY;
            }
        	myPaint.setColor(Color.argb(122, 0, 100, 100));
            canvas.drawRect(left, top, right, bottom, myPaint);
        }
        
        

        // In-Game Menu
        // Buttons
        if (showQuitDialog==true)
        {	
        	// True resume button
        	Drawable resbut;
        	// Locale.getDefault().getDisplayLanguage() returns "Türkçe" for a Turkish default
        	// locale. Only that exact string selects the _tr images.
        	if (displayLang.equals("Türkçe"))
        		resbut=mRes.getDrawable(R.drawable.ingamemenu_resume_tr);
        	else
        		resbut=mRes.getDrawable(R.drawable.ingamemenu_resume_en);
        	
    		resbut.setBounds((int)resumeButtonLeft,(int)resumeButtonTop,(int)resumeButtonRight,(int)resumeButtonBottom);
    		resbut.draw(canvas);
    		        		
    		// Speed manipulation buttons
    		Drawable speebut=mRes.getDrawable(R.drawable.ingamemenu_resume_speedbuttons);
    		speebut.setBounds((int)resumeButtonLeft,(int)resumeButtonTop,(int)resumeButtonRight,(int)resumeButtonBottom);
    		speebut.draw(canvas);		
    		myPaint.setTextSize(25);   		
    		// The speed label is red above 1.05x, cyan below 0.95x and green in between. The
    		// coloured copy is offset by one pixel behind the black text.
    		if (GameActivity.speedRate>1.05f)
    			myPaint.setColor(Color.RED);
    		else if (GameActivity.speedRate<0.95f)
    			myPaint.setColor(Color.CYAN);
    		else
    			myPaint.setColor(Color.GREEN);
    		canvas.drawText(GameActivity.speedRate+"x", resumeButtonLeft+16, resumeButtonTop+61, myPaint);
    		myPaint.setColor(Color.BLACK);
    		canvas.drawText(GameActivity.speedRate+"x", resumeButtonLeft+15, resumeButtonTop+60, myPaint);
    		
    		
    		// Exit button
        	Drawable exbut;
        	if (displayLang.equals("Türkçe"))
        		exbut=mRes.getDrawable(R.drawable.ingamemenu_exit_tr);
        	else
        		exbut=mRes.getDrawable(R.drawable.ingamemenu_exit_en);
    		exbut.setBounds((int)exitButtonLeft,(int)exitButtonTop,(int)exitButtonRight,(int)exitButtonBottom);
    		exbut.draw(canvas);
      	
    		// Load button
			Drawable loadbut;
        	if (displayLang.equals("Türkçe"))
        		loadbut=mRes.getDrawable(R.drawable.ingamemenu_load_tr);
        	else
        		loadbut=mRes.getDrawable(R.drawable.ingamemenu_load_en);
    		loadbut.setBounds((int)loadButtonLeft,(int)loadButtonTop,(int)loadButtonRight,(int)loadButtonBottom);
    		loadbut.draw(canvas);
    		
    		// Save button
        	Drawable savebut;
        	if (displayLang.equals("Türkçe"))
        		savebut=mRes.getDrawable(R.drawable.ingamemenu_save_tr);
        	else
        		savebut=mRes.getDrawable(R.drawable.ingamemenu_save_en);
    		savebut.setBounds((int)saveButtonLeft,(int)saveButtonTop,(int)saveButtonRight,(int)saveButtonBottom);
    		savebut.draw(canvas);
    	}
        else if (playerWon==true)
        {
        	Drawable savebut;
        	if (displayLang.equals("Türkçe"))
        		savebut=mRes.getDrawable(R.drawable.victory_tr);
        	else
        		savebut=mRes.getDrawable(R.drawable.victory_en);
    		savebut.setBounds((int)saveButtonLeft,(int)saveButtonTop,(int)saveButtonRight,(int)saveButtonBottom);
    		savebut.draw(canvas);
    	}
    } // END:::: protected void onDraw(Canvas canvas)
	

}
