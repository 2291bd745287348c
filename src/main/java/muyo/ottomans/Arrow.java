/*
 * A plain projectile record holding the start point, end point, target and damage. Its public step
 * counter and flaming flag are never changed inside this class.
 */
package muyo.ottomans;

import java.io.Serializable;

public class Arrow implements Serializable{
	
	public int step = 0;
	float sourceX = 0;
	float sourceY = 0;
	float destX = 0;
	float destY = 0;
	Attackable target = null;
	float damage = 0;
	public boolean flaming = false;
	
	
	public Arrow (float sourceX,float sourceY,float destX,float destY,Attackable target,float damage){
		super();
		this.sourceX = sourceX;
		this.sourceY = sourceY;
		this.destX = destX;
		this.destY = destY;
		this.target = target;
		this.damage = damage;
	}
	

	
	
}
