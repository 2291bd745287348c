/*
 * Lists what a levelled, self-healing unit offers: its maximum and current grade, upgrading,
 * experience and the experience each grade requires.
 */
package muyo.ottomans;

public interface Graded {
	
	public int getMaxGrade();
	
	public int getCurrentGrade();
	
	public void healForOneSecond();
	
	public void upGrade();
	
	public int getExperience();
	
	public int getRequiredExperienceForGrade(int grade);

}
