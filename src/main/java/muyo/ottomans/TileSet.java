package muyo.ottomans;

/**
 * Grass for the skirmish field. Neighbouring tiles alternate between two tiles of the same
 * ground; the other sets change only the two tiles.
 */
public class TileSet implements TileGiver {

	int firstTile = R.drawable.tile_grassgrass;
	int secondTile = R.drawable.tile_grass1_grass1_1;

	/**
	 * onDraw passes the row first and the column second.
	 */
	public int giveTile(int x,int y){
		if ((x + y) % 2 == 0)
			return firstTile;
		return secondTile;
	}

}
