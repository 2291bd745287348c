/*
 * Animates a decorative neutral flag by cycling a counter through 18 steps. takeStep advances the
 * counter, and getImage maps it to one of six drawables, each shown for three consecutive steps.
 */
package muyo.ottomans;

/**
 * Animated Ottoman flag, purely decorative.
 * 
 */
public class OttomanFlag extends Unit{

	public int atFrame = 0, frameCount = 18;
	public OttomanFlag(float x,float y){
		this.x = x;
		this.y = y;
		name = "Ottoman Flag";
		imageWidth = 50;
		imageHeight = 60;
		radius = 1;
		team = MyView.TEAM_NEUTRAL;
		direction = 1;
		state = 0;
	}
	
	public int getImage(float zoomFactor) {
		int i = R.drawable.ottoman_flag0;
		if(atFrame/3 == 0)
			i = R.drawable.ottoman_flag0;
		else if(atFrame/3 == 1)
			i = R.drawable.ottoman_flag1;
		else if(atFrame/3 == 2)
			i = R.drawable.ottoman_flag2;
		else if(atFrame/3 == 3)
			i = R.drawable.ottoman_flag3;
		else if(atFrame/3 == 4)
			i = R.drawable.ottoman_flag4;
		else if(atFrame/3 == 5)
			i = R.drawable.ottoman_flag5;
		return i;
	}

	public void takeStep() {
		// Wrapping at frameCount keeps atFrame in 0..17, so atFrame/3 stays in 0..5. For example,
		// step 17 returns to 0 and shows frame 0.
		atFrame = (atFrame+1)%frameCount;
		
	}

}
