package muyo.ottomans;

/**
 * A snowy pine of the snowy maps.
 */
public class TreeSnowPine extends Tree
{
	TreeSnowPine(float x,float y) 
	{
		super(x,y);
		image = R.drawable.tree_snow;
	}
}
