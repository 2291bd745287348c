package muyo.ottomans;

/**
 * Should be implemented by every Producer Building.
 * 
 */
public interface Producer {

	/**
	 * Returns the building's rally point; setRallyPoint replaces it.
	 */
	public Position getRallyPoint();
	public void setRallyPoint(Position p);
}
