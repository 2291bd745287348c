/*
 * A tile source that returns the same cracked tile for every coordinate.
 */
package muyo.ottomans;

public class DefaultTileSet implements TileGiver {

	
	public int giveTile(int x,int y){
		return R.drawable.tile_crack1_crack1_1;
	}

	

}
