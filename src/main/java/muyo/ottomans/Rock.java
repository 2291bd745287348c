package muyo.ottomans;

/**
* Rock is used as an obstacle, just to decorate the game field
* 
 */
public class Rock extends Unit
{
	Rock(float x,float y) 
	{
		super("Rock",x,y);
		radius = 40;
		team = MyView.TEAM_NEUTRAL;
		type = 1;
	}
	
	/**
	 * A zoom below 1 uses the _l image, otherwise the normal rock image.
	 */
	public int getImage(float zoomFactor) 
	{
		if(zoomFactor < 1)
			return R.drawable.rock_l; 
		else
			return R.drawable.rock;
	}
}
