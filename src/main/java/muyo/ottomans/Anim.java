/*
 * A frame-counted explosion effect: takeStep adds one to atFrame, and getImage shows each of five
 * sprites for four frames. Frame 20 and later keep the last sprite.
 */
package muyo.ottomans;

import java.io.Serializable;

public class Anim implements Serializable {
	
	public int atFrame = 0;
	public int frameCount = 20;
	public int width = 200;
	public int height = 200;
	public float x = 0, y = 0;
	
	public Anim(float x,float y){
		this.x=x;
		this.y=y;
	}
	
	public int getImage(){
		int i = R.drawable.xplode4;
		if (atFrame/4==0)
			i = R.drawable.xplode0;
		else if (atFrame/4==1)
			i = R.drawable.xplode1;
		else if (atFrame/4==2)
			i = R.drawable.xplode2;
		else if (atFrame/4==3)
			i = R.drawable.xplode3;
		else if (atFrame/4==4)
			i = R.drawable.xplode4;
		return i;
	}
	
	public void takeStep(){
		atFrame++;
	}


}
