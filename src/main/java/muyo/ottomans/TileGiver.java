/*
 * Declares one lookup that returns an int for given x and y.
 */
package muyo.ottomans;

public interface TileGiver {
    public abstract int giveTile(int x, int y);
}
