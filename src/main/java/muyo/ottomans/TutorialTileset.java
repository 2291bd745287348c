package muyo.ottomans;

/**
 * Land and dirty grass for the tutorial.
 */
public class TutorialTileset extends TileSet {

	public TutorialTileset() {
		firstTile = R.drawable.tile_land1_land1;
		secondTile = R.drawable.tile_grassdirty;
	}

}
