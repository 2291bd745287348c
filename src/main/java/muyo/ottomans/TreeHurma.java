package muyo.ottomans;

/**
 * A date palm of the desert maps.
 */
public class TreeHurma extends Tree
{
	TreeHurma(float x,float y) 
	{
		super(x,y);
		image = R.drawable.tree_hurma;
	}
}
