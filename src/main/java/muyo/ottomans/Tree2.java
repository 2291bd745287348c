package muyo.ottomans;

/**
 * A tree of the second kind.
 */
public class Tree2 extends Tree
{
	Tree2(float x,float y) 
	{
		super(x,y);
	}
	
	public int getImage(float zoomFactor) 
	{
		if(zoomFactor < 1)
			return R.drawable.tree2_l; 
		else
			return R.drawable.tree2;
	}
}
