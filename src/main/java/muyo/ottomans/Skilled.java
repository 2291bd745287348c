package muyo.ottomans;

/**
 * Should be implemented by units that have special powers
 * 
 */
public interface Skilled 
{
	/**
	 * The index given to the other methods selects one of these buttons.
	 */
	public int getSkillButtonCount();
	public int getSkillButtonImage(int index);
	public float getSkillButtonCooldownRatio(int index);
	public void skillButtonPressed(int index);
}
