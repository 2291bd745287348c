package muyo.ottomans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

/**
 * Starts the game as a player does: the launcher starts MainMenu, the sword is drawn, and the
 * GameActivity it starts plays for ten game seconds.
 */
public class LaunchTest extends GameTestSupport {

	@Test
	public void menuStartsTheGameAndTheGamePlays() {
		startMenu();
		drawFrame(menuView);
		Intent intent = drawSword();
		assertNotNull(intent);
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());

		GameActivity game = startGameFrom(intent);
		steps(game.myView, 30 * 10);
		drawFrame(game.myView);
		assertEquals(10, game.myView.nowInSeconds());
		assertTrue(game.myView.gameUnits.size() > 0);
	}
}
