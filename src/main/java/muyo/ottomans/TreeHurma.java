package muyo.ottomans;

/**
 * A date palm of the desert maps.
 */
public class TreeHurma extends Tree
{
	TreeHurma(float x,float y) 
	{
		super(x,y);
	}
	
	public int getImage(float zoomFactor) 
	{
		if(zoomFactor < 1)
			return R.drawable.tree_hurma_l; 
		else
			return R.drawable.tree_hurma;
	}
}
