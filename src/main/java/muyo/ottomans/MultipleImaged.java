/*
 * Reports a count of extra images and returns each one by index.
 */
package muyo.ottomans;

public interface MultipleImaged {
	int getExtraImageCount();
	int getExtraImage(int index);
}
