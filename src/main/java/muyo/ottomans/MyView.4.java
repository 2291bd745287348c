package muyo.ottomans;

import android.annotation.TargetApi;
import android.view.GestureDetector;
import android.view.View;
import java.io.Serializable;

@TargetApi(11)
public class MyView extends View implements
		GestureDetector.OnGestureListener,
		GestureDetector.OnDoubleTapListener, Serializable {
	// size and location of all buttons
	float exitButtonLeft, exitButtonRight, exitButtonTop, exitButtonBottom, saveButtonLeft, saveButtonRight, saveButtonTop, saveButtonBottom, resumeButtonLeft, resumeButtonRight, resumeButtonTop, resumeButtonBottom, loadButtonLeft, loadButtonRight, loadButtonTop, loadButtonBottom;
	float minimapLeftMargin, minimapWidth, minimapBottomMargin, minimapHeight, skillButtonWidth, skillButtonHeight, stanceButtonWidth, stanceButtonHeight, stanceButtonLeft, stanceButtonRight, stanceButtonTop, stanceButtonBottom, myWidth, myHeight, myPadX, myPadY;
	// screen position of the map's top left corner
	float veryTop, veryLeft;
	//  properties of my view
	float centerOfImageX, centerOfImageY, zoomFactor, zoomFactorMin;
	//  position of the in-game messages
	float inGameMessagesBottom, inGameMessagesLeft;
	// dimensions of the current picture
	float myImageWidth, myImageHeight;

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw,
			final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		final int xpad = (getPaddingLeft() + getPaddingRight());
		final int ypad = (getPaddingTop() + getPaddingBottom());
		myWidth = w;
		myHeight = h;
		myPadX = xpad;
		myPadY = ypad;
		// Places the map point at centerOfImage in the middle of the screen for the current zoom.
		veryLeft = myWidth / 2f - centerOfImageX * zoomFactor;
		veryTop = myHeight / 2f - centerOfImageY * zoomFactor;
		// lowest zoom factor: zoom out until the visible map area reaches about 2.1 million pixels
		zoomFactorMin = 1;
		// Each pass shrinks the zoom by 5%, growing the visible map area about 11%. For example, a
		// 1000x500 screen takes 14 passes, giving a zoom of about 0.488 and about 2049x1025 map
		// pixels in view.
		while ((myWidth / zoomFactorMin) * (myHeight / zoomFactorMin) < 2.0960949E06F)
			zoomFactorMin *= 0.95f;
		// pre set all button positions (horizontal) and sizes
		minimapLeftMargin = myWidth / 100f;
		minimapBottomMargin = myHeight / 100f;
        // Both branches divide by the image size, so myImageWidth and myImageHeight must be set
        // and nonzero before this runs.
        if (myWidth > myHeight) {
            minimapHeight = (myHeight / 3f) - minimapLeftMargin;
            minimapWidth = minimapHeight * myImageWidth / myImageHeight;
        } else {
            minimapWidth = (myWidth / 3f) - minimapLeftMargin;
            minimapHeight = myImageHeight * minimapWidth / myImageWidth;
        }
        if (minimapWidth > myWidth / 3f) {
            minimapWidth = myWidth / 3f;
            minimapHeight = myImageHeight * minimapWidth / myImageWidth;
        }
        // This runs after the width clamp and only shrinks the width further, so both one-third
        // limits hold and the image aspect ratio is kept.
        if (minimapHeight > myHeight / 3f) {
            minimapHeight = myHeight / 3f;
            minimapWidth = minimapHeight * myImageWidth / myImageHeight;
        }
		skillButtonWidth = minimapWidth / 3;
		// Buttons are square and at most 100 pixels.
		if (skillButtonWidth > 100) skillButtonWidth = 100;
		skillButtonHeight = skillButtonWidth;
		stanceButtonWidth = skillButtonWidth;
		stanceButtonHeight = skillButtonHeight;
		//  vertical
		stanceButtonBottom = (myHeight - minimapBottomMargin - minimapHeight);
		stanceButtonTop = stanceButtonBottom - stanceButtonHeight;
		stanceButtonLeft = minimapLeftMargin;
		stanceButtonRight = stanceButtonLeft + stanceButtonWidth;

        // other sizes
        inGameMessagesBottom = stanceButtonTop - 20f;
		inGameMessagesLeft = minimapLeftMargin;
        // menu buttons stacked around the vertical centre of the screen
        float verticalMargin = 30f;
		// From top to bottom the buttons are resume, save, load and exit, each 100 high and 300
		// wide. Save and load are one margin apart around the centre.
		saveButtonBottom = myHeight / 2f - verticalMargin / 2f;
		saveButtonTop = saveButtonBottom - 100f;
        resumeButtonBottom = saveButtonTop - verticalMargin;
        resumeButtonTop = resumeButtonBottom - 100f;
        loadButtonTop = myHeight / 2f + verticalMargin / 2f;
        loadButtonBottom = loadButtonTop + 100f;
        exitButtonTop = loadButtonBottom + verticalMargin;
        exitButtonBottom = exitButtonTop + 100f;
		saveButtonLeft = myWidth / 2f - 300f / 2;
		exitButtonLeft = saveButtonLeft;
        resumeButtonLeft = saveButtonLeft;
		loadButtonLeft = saveButtonLeft;
		saveButtonRight = saveButtonLeft + 300f;
		exitButtonRight = saveButtonRight;
        resumeButtonRight = saveButtonRight;
		loadButtonRight = saveButtonRight;
		correctCenterOfImageAtStart();
	}
	
	// translate a screen position to the position on the map
	public Position screenToMap(final float x, final float y) {
		// translate to map system
		final float imagesClickedPositionX = (x - veryLeft)/zoomFactor;
		final float imagesClickedPositionY = (y - veryTop)/zoomFactor;
		return new Position(imagesClickedPositionX, imagesClickedPositionY);
	}
	
	// translate a position on the map to a position on the screen
	public Position mapToScreen(final float x, final float y) {
		final float screenX = veryLeft + zoomFactor * x;
		final float screenY = veryTop + zoomFactor * y;
		return new Position(screenX, screenY);
	}

	// translate a map position to a position on the minimap
	public Position mapToMinimap(final float x, final float y) {
		// The minimap's top edge matches stanceButtonBottom, so map (0,0) sits just under the
		// stance button.
		return new Position(minimapLeftMargin + minimapWidth * (x/myImageWidth),
							myHeight - minimapBottomMargin - minimapHeight + minimapHeight * (y/myImageHeight));
	}
}
