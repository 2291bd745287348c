/*
 * A variant of Adam that always shows the blue-shield swordsman sprite, whatever its state.
 */
package muyo.ottomans;

public class Adam2 extends Adam {

	
	
	public Adam2(String nam,float x,float y,int team){
		super(nam,x,y,team);
	}
	
	public int getImage(float zoomFactor){
		return R.drawable.roman_swordsman_blueshield;
	}
	

	
	
	

	
}
