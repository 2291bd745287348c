package muyo.ottomans;

/**
 * A tree of the second kind.
 */
public class Tree2 extends Tree
{
	Tree2(float x,float y) 
	{
		super(x,y);
		image = R.drawable.tree2;
	}
}
