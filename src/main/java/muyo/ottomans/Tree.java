package muyo.ottomans;

/**
 * A tree, an obstacle like Rock, just to decorate the game field. Neutral and not Attackable,
 * so units walk around it and cannot select it. The other kinds change only the image.
 */
public class Tree extends Unit
{
	int image = R.drawable.tree1;

	Tree(float x,float y) 
	{
		super("Tree",x,y);
		radius = 40;
		imageWidth = 120;
		imageHeight = 160;
		team = MyView.TEAM_NEUTRAL;
		type = 1;
	}
	
	/**
	 * A zoom below 1 uses the _l image, the id after the normal one, as the tiles do.
	 */
	public int getImage(float zoomFactor) 
	{
		if(zoomFactor < 1)
			return image + 1; 
		else
			return image;
	}
}
