package muyo.ottomans;

/**
 * Sand and crack for the desert conquer maps.
 */
public class ConquerTileSet extends TileSet {

	public ConquerTileSet() {
		firstTile = R.drawable.tile_sandsand;
		secondTile = R.drawable.tile_crack1_crack1_1;
	}

}
