package muyo.ottomans;

/**
 * Played where a unit gains a grade. Each image is held for two frames.
 */
public class UpgradeAnimPurple extends Anim {
	public UpgradeAnimPurple(float x, float y) {
		super(x, y);
		frameCount = 12;
	}

	@Override
	public int getImage() {
		// Any frame past the last image shows upgrade5.
		int i = R.drawable.upgrade5;
		if (atFrame/2 == 0)
			i = R.drawable.upgrade0;
		else if (atFrame/2 == 1)
			i = R.drawable.upgrade1;
		else if (atFrame/2 == 2)
			i = R.drawable.upgrade2;
		else if (atFrame/2 == 3)
			i = R.drawable.upgrade3;
		else if (atFrame/2 == 4)
			i = R.drawable.upgrade4;
		return i;
	}
}
