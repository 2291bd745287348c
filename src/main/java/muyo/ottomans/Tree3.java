package muyo.ottomans;

/**
 * A tree of the third kind.
 */
public class Tree3 extends Tree
{
	Tree3(float x,float y) 
	{
		super(x,y);
		image = R.drawable.tree3;
	}
}
