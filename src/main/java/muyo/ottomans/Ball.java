/*
 * An Arrow with an added damageRadius, which Cannon.fire fills from the cannon's own damageRadius.
 */
package muyo.ottomans;

public class Ball extends Arrow {

	public float damageRadius;
	
	public Ball(float sourceX,float sourceY,float destX,float destY,Attackable target,float damage,float damageRadius){
		super(sourceX,sourceY,destX,destY,target,damage);
		this.damageRadius=damageRadius;
	}
	
}
