package muyo.ottomans;

/**
 * A tree, an obstacle like Rock, just to decorate the game field. Neutral and not Attackable,
 * so units walk around it and cannot select it.
 */
public class Tree extends Unit
{
	Tree(float x,float y) 
	{
		super("Tree",x,y);
		radius = 40;
		imageWidth = 120;
		imageHeight = 160;
		team = 0;
		type = 1;
	}
	
	/**
	 * A zoom below 1 uses the _l image, otherwise the normal tree image.
	 */
	public int getImage(float zoomFactor) 
	{
		if(zoomFactor < 1)
			return R.drawable.tree1_l; 
		else
			return R.drawable.tree1;
	}
}
