package muyo.ottomans;

/**
 * SlowFlame is a Flame variant with its own frame count and size.
 * 
 */
public class SlowFlame extends Flame
{
	public SlowFlame(float x, float y)
	{
		super(x, y);
		frameCount = 10;
		width = 24;
		height = 69;
	}
	public int getImage() 
	{
		int i = R.drawable.flame4; 
		// With frameCount 10, atFrame/2 spans 0-4, and each image is held for two frames. Any
		// other value falls back to flame4.
		if(atFrame/2 == 0)
			i = R.drawable.flame0;
		else if(atFrame/2 == 1)
			i = R.drawable.flame1;
		else if(atFrame/2 == 2)
			i = R.drawable.flame2;
		else if(atFrame/2 == 3)
			i = R.drawable.flame3;
		else if(atFrame/2 == 4)
			i = R.drawable.flame4; 
		return i;
	}

}
