/*
 * Stationary capitol building with 4000 health that holds a rally point, healing settings and a
 * health-based choice of sprite. The rally point starts centred below the building and
 * setRallyPoint replaces it with the given object; the healing getters return fixed field values.
 */
package muyo.ottomans;

public class OttomanCapitol 
	extends Building
	implements Attackable, Producer, Healer 
{
	public Position rallyPoint = new Position(-1,-1);
	
	public int produceTimeSwordy = 0;
	public int produceTimeCannon = 0;
	public int produceTimeArcher = 0;
	public int produceTimeHero = 0;
	public int produceTimeRider = 0;

	public float healingRadius = 500;
	public float healthRewardPerSecond = 8;

	public OttomanCapitol(String _title, float _x, float _y, int _team)
	{
		super(_title, _x, _y, _team);
		
		health = 4000;		
		maxHealth = 4000;
		
		imageWidth = 615;		
		imageHeight = 375;
		placementFactorY = 45f;
		radius = 138;
		
		type = 6;
		
		rallyPoint.x = _x;
		// Places the rally point 100 units past the building's radius, at y + 238.
		rallyPoint.y = radius + _y + 100;
	}
	
	@Override
	public int getImage(float zoomFactor)
	{
		// Destroyed is the default, kept at low zoom when died is set or health is not above 0.
		int resultImage = R.drawable.ottoman_capitol_2_destroyed_l;
		
    	if(zoomFactor<1)
    	{
    		
    		if(!died)
    		{
    			// Intact above a third of maxHealth, 1333.3 of 4000, then damaged down to just
    			// above 0.
    			if(health>maxHealth*1/3f)
    				resultImage = R.drawable.ottoman_capitol_2_l;
    	    	else if(health>0)
    	    		resultImage = R.drawable.ottoman_capitol_2_damaged_l;
    		}
    	}
    	else
    	{
    		if(died)
    			resultImage = R.drawable.ottoman_capitol_2_destroyed;
    		else
	    		if(health>maxHealth*1/3f)
	    			resultImage = R.drawable.ottoman_capitol_2;
	    		else if(health>0)
	    			resultImage = R.drawable.ottoman_capitol_2_damaged;
	        	else
	        		resultImage = R.drawable.ottoman_capitol_2_destroyed;
    	}
    	
    	return(resultImage);
	}

	@Override
	public void setRallyPoint(Position _rallyPoint)
	{
		rallyPoint = _rallyPoint;
	}

	@Override
	public Position getRallyPoint()
	{
		return(rallyPoint);
	}

	@Override
	public float getHealingRadius()
	{
		return(healingRadius);
	}

	@Override
	public float getHealthRevardPerSecond()
	{
		return(healthRewardPerSecond);
	}
}
