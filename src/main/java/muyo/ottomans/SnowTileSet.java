package muyo.ottomans;

/**
 * Snow for the snowy conquer maps.
 */
public class SnowTileSet extends TileSet {

	public SnowTileSet() {
		firstTile = R.drawable.tile_snow1_snow1_1;
		secondTile = R.drawable.tile_snow1_ground1_1;
	}

}
