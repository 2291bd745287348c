package muyo.ottomans;

/**
 * A tree of the third kind.
 */
public class Tree3 extends Tree
{
	Tree3(float x,float y) 
	{
		super(x,y);
	}
	
	public int getImage(float zoomFactor) 
	{
		if(zoomFactor < 1)
			return R.drawable.tree3_l; 
		else
			return R.drawable.tree3;
	}
}
