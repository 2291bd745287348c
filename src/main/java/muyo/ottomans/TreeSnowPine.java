package muyo.ottomans;

/**
 * A snowy pine of the snowy maps.
 */
public class TreeSnowPine extends Tree
{
	TreeSnowPine(float x,float y) 
	{
		super(x,y);
	}
	
	public int getImage(float zoomFactor) 
	{
		if(zoomFactor < 1)
			return R.drawable.tree_snow_l; 
		else
			return R.drawable.tree_snow;
	}
}
