/*
 * Plays a 30-frame heal effect that steps forward through the drawable IDs after heal_anim_00 and
 * back again, e.g. frame 14 gives +7 and frame 29 gives +0.
 */
package muyo.ottomans;

public class HealAnim extends Anim {
	
	int theImage = R.drawable.heal_anim_00;

	public HealAnim(float x, float y) {
		super(x, y);
		frameCount = 30;
	}
	
	@Override
	public void takeStep() {
		super.takeStep();
	}
	
	@Override
	public int getImage() {
		return atFrame < 15 ?  theImage+atFrame/2 : atFrame < 30 ? theImage + (29-atFrame)/2 : theImage;
	}
	

}
