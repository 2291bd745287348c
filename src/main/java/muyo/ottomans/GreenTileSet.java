package muyo.ottomans;

/**
 * Grass for the green conquer maps.
 */
public class GreenTileSet extends TileSet {

	public GreenTileSet() {
		firstTile = R.drawable.tile_grass1_grass1_1;
		secondTile = R.drawable.tile_grassdirty;
	}

}
