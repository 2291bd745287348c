/*
 * A building that holds counts of captive units and frees them when destroyed. die spawns each
 * kind of prisoner for prisonersArmy and prisonersTeam at the dungeon with reduced, random health,
 * then sends them to random nearby points. getImage shows the open dungeon once it has died, and a
 * separate image set below zoom 1.
 */
package muyo.ottomans;

public class Dungeon extends Building {

	
	public int swordyPrisonerCount=0;
	
	public int archerPrisonerCount=0;
	
	public int heroPrisonerCount=0;
	
	public int cannonPrisonerCount=0;
	
	public int prisonersArmy;
	public int prisonersTeam;
	
	public Dungeon(String name,float x,float y, int team,int pArmy,int pTeam) {
		super(name,x,y,team);
		imageHeight=150;
		imageWidth=250;
		radius=60;
		this.placementFactorY=20;
		maxHealth = 300;
		health = 300;
		prisonersArmy = pArmy;
		prisonersTeam = pTeam;
	}

	@Override
	public int getImage(float zoomFactor) {
		
		if (zoomFactor<1)
			return died ? R.drawable.dungeon_open_l : R.drawable.dungeon_l;
		else
			return died ? R.drawable.dungeon_open : R.drawable.dungeon;
	}
	
	/**
	 * super.die runs first, so attackers are released and state 3 is set before prisoners appear.
	 * All counts start at 0, which spawns nobody.
	 */
	public void die(){

		super.die();

		//release all prisoners:
		int i;
		
		for (i=0; i<swordyPrisonerCount; i++){
			OttomanSwordsman prisoner = MyView.theGame.newSwordsmanForArmy(prisonersArmy,x,y,prisonersTeam);
			// The multiplier lies in [0, 0.6), so a prisoner can come out with almost no health.
			prisoner.health *= Math.random()*0.6;
			MyView.theGame.gameUnits.add(prisoner);
			// With radius 60, the target x lies within 180 on either side and the target y up to
			// 180 beyond the dungeon in the positive y direction.
			prisoner.setTargetPosition((float)(x+radius*3-radius*6*Math.random()),(float)(y+radius*3*Math.random()));
		}

		for (i=0; i<archerPrisonerCount; i++){
			OttomanSwordsman prisoner = MyView.theGame.newArcherForArmy(prisonersArmy,x,y,prisonersTeam);
			prisoner.health *= Math.random()*0.6;
			MyView.theGame.gameUnits.add(prisoner);
			prisoner.setTargetPosition((float)(x+radius*3-radius*6*Math.random()),(float)(y+radius*3*Math.random()));
		}
		
		for (i=0; i<cannonPrisonerCount; i++){
			Cannon prisoner = new Cannon("c",x,y,prisonersTeam);
			prisoner.health *= Math.random()*0.6;
			// In the conquer scenario, freed cannons take the game's conquer range for both range
			// and aggression distance.
			if (MyView.scenario == MyView.SCENARIO_CONQUER) {
				prisoner.range = MyView.theGame.conquer_cannon_range;
				prisoner.agressionDistance = MyView.theGame.conquer_cannon_range;
			}
			MyView.theGame.gameUnits.add(prisoner);
			prisoner.setTargetPosition((float)(x+radius*3-radius*6*Math.random()),(float)(y+radius*3*Math.random()));
		}
		
		for (i=0; i<heroPrisonerCount; i++){
			OttomanSwordsman prisoner = MyView.theGame.newHeroForArmy(prisonersArmy,x,y,prisonersTeam);
			prisoner.health *= Math.random()*0.6;
			MyView.theGame.gameUnits.add(prisoner);
			prisoner.setTargetPosition((float)(x+radius*3-radius*6*Math.random()),(float)(y+radius*3*Math.random()));
		}
		
	}



}
