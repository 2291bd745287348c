/*
 * Defines a short five-frame flame animation with a fixed size. It maps the current frame to one
 * of five flame images.
 */
package muyo.ottomans;

public class Flame extends Anim {
	public Flame(float x, float y) {
		super(x, y);
		this.frameCount = 5;
		this.width=12;
		this.height=25;
	}
	
	@Override
	public  int getImage() {
		// Any frame outside 0 to 4 shows the last flame image.
		int toReturn = R.drawable.flame4;
		
		if (this.atFrame == 0) {
			toReturn = R.drawable.flame0;
		} else if (this.atFrame == 1) {
			toReturn = R.drawable.flame1;
		} else if (this.atFrame == 2) {
			toReturn = R.drawable.flame2;
		} else if (this.atFrame == 3) {
			toReturn = R.drawable.flame3;
		} else if (this.atFrame == 4) {
			toReturn = R.drawable.flame4;
		}
		
		return toReturn;
	}
}
