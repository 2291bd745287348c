/*
 * Drives the main menu through touches on its view and checks the state it leaves in the static
 * fields of MyView, MainMenuView and MainMenu. Helpers tap the centre of each card, moved up by
 * the current scroll. pullHilt sends a finger down, twelve moves and a deferred lift, so a test
 * can inspect the view while the finger is still down. Win records go straight into the
 * preferences before a tap, because the tests expect the scenario and army taps to read them to
 * pick the difficulty. A game start is seen as the intent the menu launched.
 */
package muyo.ottomans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The main menu's jobs, driven by touches on MainMenuView inside the MainMenu activity. */
public class MainMenuTest extends GameTestSupport {

	private void tapScenario() {
		// Card rectangles are in unscrolled menu coordinates, so scrollFactor is subtracted to hit
		// the card where it is drawn; with top 96, height 396 and scroll 24 the tap lands at y =
		// 96 + 198 - 24 = 270.
		tap(menuView, menuView.scenarioButtonLeft + menuView.scenarioButtonWidth / 2f,
				menuView.scenarioButtonTop + menuView.scenarioButtonHeight / 2f - menuView.scrollFactor);
	}

	private void tapDifficulty() {
		tap(menuView, menuView.difficultyButtonLeft + menuView.difficultyButtonWidth / 2f,
				menuView.difficultyButtonTop + menuView.difficultyButtonHeight / 2f - menuView.scrollFactor);
	}

	private void tapArmy() {
		tap(menuView, menuView.armyButtonLeft + menuView.armyButtonWidth / 2f,
				menuView.armyButtonTop + menuView.armyButtonHeight / 2f - menuView.scrollFactor);
	}

	/**
	 * Stores the highest beaten difficulty under the key the menu itself builds for this scenario
	 * and army; commit writes synchronously, so the very next tap already sees it.
	 */
	private static void storeWin(int scenario, int army, int difficulty) {
		MainMenu.myPreferences.edit()
				.putInt(MainMenuView.keyForMaxDefeatedDifficulty(scenario, army), difficulty).commit();
	}

	/** Pulls the hilt upward as drawSword does but keeps the finger down; returns the lift. */
	private Runnable pullHilt(float distance) {
		// The pull starts at the centre of the hilt rectangle, shifted by the scroll like the card
		// taps.
		float x = (menuView.kabzaLeft + menuView.kabzaRight) / 2f;
		float y0 = (menuView.kabzaTop + menuView.kabzaBottom) / 2f - menuView.scrollFactor;
		float y1 = y0 - distance;
		// Every event carries the same down time so they form one gesture. Moves are 16 ms apart,
		// and each covers a twelfth of the distance; a 356 px pull advances about 29.7 px per
		// move.
		long down = SystemClock.uptimeMillis();
		menuView.dispatchTouchEvent(event(down, down, MotionEvent.ACTION_DOWN, x, y0));
		for (int i = 1; i <= 12; i++) {
			menuView.dispatchTouchEvent(event(down, down + 16 * i, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 12f));
		}
		// The lift is returned rather than sent, so the caller can check message and
		// swordDrawFactor mid-pull; it comes 16 ms after the last move, at the final point.
		return () -> menuView.dispatchTouchEvent(event(down, down + 16 * 13, MotionEvent.ACTION_UP, x, y1));
	}

	/** Pulls a locked choice: its message shows while the finger is down, and nothing starts. */
	private void assertLocked(int message) {
		// Three times swordDrawFactorStart is 1068 px on the test screen. A pull that long makes
		// the lock, not a short pull, the reason nothing starts.
		Runnable lift = pullHilt(3 * menuView.swordDrawFactorStart);
		assertEquals(menu.getString(message), menuView.message);
		// A locked sword is expected to come out no further than half the hilt's height, however
		// far the finger travels.
		assertTrue(menuView.swordDrawFactor <= (menuView.kabzaBottom - menuView.kabzaTop) / 2f);
		// Drawing while the lock message is up runs the locked-state drawing path.
		drawFrame(menuView);
		lift.run();
		// On lift the message clears, the sword drops back to 0, no activity is started and the
		// start gate stays open.
		assertEquals("", menuView.message);
		assertEquals(0f, menuView.swordDrawFactor, 0f);
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertTrue(MainMenuView.mayStartGameActivity);
	}

	private ShadowMediaPlayer music() {
		return shadowOf(menu.mpGenericMusic);
	}

	@Test
	public void menuStartsWithItsViewSoundsPreferencesAndMusic() {
		// A minute of music, so it is still playing when paused.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		startMenu();
		assertSame(menuView, menu.findViewById(R.id.mainMenuView1));
		assertNotNull(MainMenu.sounder);
		assertNotNull(MainMenu.myPreferences);
		// The cards on a 1080x1920 screen, as the layout comments give them.
		assertEquals(54, menuView.scenarioButtonLeft);
		assertEquals(96, menuView.scenarioButtonTop);
		assertEquals(972, menuView.scenarioButtonWidth);
		assertEquals(396, menuView.scenarioButtonHeight);
		assertEquals(556, menuView.difficultyButtonTop);
		assertEquals(534, menuView.difficultyButtonWidth);
		assertEquals(652, menuView.armyButtonLeft);
		assertEquals(690, menuView.armyButtonHeight);
		assertEquals(1310, menuView.kinButtonTop);
		assertEquals(356f, menuView.swordDrawFactorStart, 0f);
		assertEquals(24, menuView.maxScrollFactor);
		drawFrame(menuView);

		assertEquals(R.raw.dede1, music().getSourceResId());
		assertTrue(menu.mpGenericMusic.isPlaying());
		// Idling the main looper for two seconds advances the shadow player's clock, so the
		// position moves off zero.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(menu.mpGenericMusic.getCurrentPosition() > 0);
		// Pausing the menu activity is expected to stop the music and rewind it to the start.
		controllers.get(0).pause();
		idle(); // the seek completes on the player's handler, as on a device
		assertFalse(menu.mpGenericMusic.isPlaying());
		assertEquals(0, menu.mpGenericMusic.getCurrentPosition());
		// Resuming plays the same player again from where the pause left it.
		controllers.get(0).resume();
		assertTrue(menu.mpGenericMusic.isPlaying());
	}

	@Test
	public void scenarioCardCyclesAndDifficultyFollowsTheHighestWin() {
		startMenu();
		// Scenario 1 with army 0 was won at 3, and scenario 2 at 9.
		storeWin(1, 0, 3);
		storeWin(2, 0, 9);
		// The tap moves from scenario 0 to 1 and sets the difficulty one past the best win: 3 + 1
		// = 4.
		tapScenario();
		assertEquals(1, MyView.scenario);
		assertEquals(4, MyView.difficulty);
		// For scenario 2 the best win is 9, and the difficulty stays 9 rather than 10, so 9 is the
		// top.
		tapScenario();
		assertEquals(2, MyView.scenario);
		assertEquals(9, MyView.difficulty);
		// Scenario 3 has no record, so it starts at difficulty 1.
		tapScenario();
		assertEquals(3, MyView.scenario);
		assertEquals(1, MyView.difficulty);
		drawFrame(menuView);
		// After scenario 3 the card wraps to the tutorial, which always has difficulty 0.
		tapScenario();
		assertEquals(0, MyView.scenario);
		assertEquals(0, MyView.difficulty);
	}

	@Test
	public void difficultyShieldCyclesUpToOnePastTheHighestWin() {
		startMenu();
		storeWin(1, 0, 2);
		tapScenario();
		assertEquals(3, MyView.difficulty);
		// With a best win of 2 the cap is 3. Taps from 3 wrap to 1, then climb 2, 3, and wrap to 1
		// again.
		int[] expected = {1, 2, 3, 1};
		for (int d : expected) {
			tapDifficulty();
			assertEquals(d, MyView.difficulty);
		}
		drawFrame(menuView);
	}

	@Test
	public void tutorialAndTheTopLevelKeepTheDifficultyInRange() {
		startMenu();
		// In the tutorial the shield tap leaves the difficulty at 0.
		tapDifficulty();
		assertEquals(0, MyView.difficulty);
		storeWin(1, 0, 9);
		tapScenario();
		assertEquals(9, MyView.difficulty);
		// At the top level 9 the next tap wraps to 1 instead of reaching 10.
		tapDifficulty();
		assertEquals(1, MyView.difficulty);
	}

	@Test
	public void armyCardCyclesAndArmiesZeroAndOneFaceEachOther() {
		startMenu();
		// Only army 1 has a win, so army 0 on scenario 1 opens at difficulty 1.
		storeWin(1, 1, 4);
		tapScenario();
		assertEquals(1, MyView.difficulty);
		// Switching to army 1 makes army 0 the enemy and recomputes the difficulty from army 1's
		// record: 4 + 1 = 5.
		tapArmy();
		assertEquals(1, MyView.playerArmy);
		assertEquals(0, MyView.enemyArmy);
		assertEquals(5, MyView.difficulty);
		// Army 2 has no record, so the difficulty drops to 1; its enemy is army 1.
		tapArmy();
		assertEquals(2, MyView.playerArmy);
		assertEquals(1, MyView.enemyArmy);
		assertEquals(1, MyView.difficulty);
		drawFrame(menuView);
		// The army card wraps from 2 back to 0, and army 0 faces army 1.
		tapArmy();
		assertEquals(0, MyView.playerArmy);
		assertEquals(1, MyView.enemyArmy);
	}

	@Test
	public void drawingTheSwordStartsTheGameOnceUntilItIsDestroyed() {
		startMenu();
		Intent intent = drawSword();
		assertNotNull(intent);
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		// mayStartGameActivity is a static gate that the first start closes, so a second pull
		// returns no intent.
		assertFalse(MainMenuView.mayStartGameActivity);
		assertNull(drawSword());

		startGameFrom(intent);
		assertNull(drawSword());
		// The menu's controller comes first and the game's second; destroying the game reopens the
		// gate.
		controllers.get(1).pause().stop().destroy();
		assertTrue(MainMenuView.mayStartGameActivity);
		assertNotNull(drawSword());
	}

	@Test
	public void shortOrDownwardPullsAndScrollsDoNotStartTheGame() {
		startMenu();
		// Half the start distance lifts the sword part way. The lift resets it to 0 without
		// starting anything.
		Runnable lift = pullHilt(menuView.swordDrawFactorStart / 2);
		assertTrue(menuView.swordDrawFactor > 0);
		lift.run();
		assertEquals(0f, menuView.swordDrawFactor, 0f);
		// A 200 px downward pull starts nothing either.
		pullHilt(-200).run();
		// An upward drag from below the hilt that passes over it scrolls the menu.
		float x = (menuView.kabzaLeft + menuView.kabzaRight) / 2f;
		drag(menuView, x, 1900, x, 300, 12);
		// The scroll stops at its bound rather than following the full 1600 px drag.
		assertEquals(menuView.maxScrollFactor, menuView.scrollFactor);
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertTrue(MainMenuView.mayStartGameActivity);
	}

	@Test
	public void lockedChoicesShowTheirMessageAndStartNoGameUntilSkirmishIsWonAtFive() {
		startMenu();
		// Two taps reach scenario 2, which stays locked until skirmish is won at difficulty 5.
		tapScenario();
		tapScenario();
		assertLocked(R.string.skirmish_5_first);
		// Scenario 3 is locked with its own message.
		tapScenario();
		assertLocked(R.string.scenario_not_yet);
		// Two more taps wrap through the tutorial back to scenario 1, and two army taps reach army
		// 2, which is locked.
		tapScenario();
		tapScenario();
		tapArmy();
		tapArmy();
		assertEquals(2, MyView.playerArmy);
		assertLocked(R.string.army_not_yet);
		// The third army tap wraps back to army 0, so the win stored next counts for the chosen
		// army.
		tapArmy();

		// With skirmish won at 5 by army 0, one tap goes from scenario 1 to 2, and the sword now
		// starts the game.
		storeWin(1, 0, 5);
		tapScenario();
		assertEquals(2, MyView.scenario);
		assertEquals(0, MyView.playerArmy);
		Intent intent = drawSword();
		assertNotNull(intent);
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void conquerNeedsSkirmishAtFiveWithTheSameArmy() {
		startMenu();
		// Army 0 won skirmish at only 4 while army 1 won at 5, so conquer is locked for army 0 but
		// open for army 1.
		storeWin(1, 0, 4);
		storeWin(1, 1, 5);
		tapScenario();
		tapScenario();
		assertLocked(R.string.skirmish_5_first);
		tapArmy();
		assertEquals(1, MyView.playerArmy);
		assertNotNull(drawSword());
	}

	@Test
	public void draggingElsewhereScrollsTheMenuWithinItsBounds() {
		startMenu();
		float x = menuView.width / 2f;
		// An 800 px upward drag is clamped at maxScrollFactor, and the long drag back down is
		// clamped at 0.
		drag(menuView, x, 1000, x, 200, 12);
		assertEquals(menuView.maxScrollFactor, menuView.scrollFactor);
		drawFrame(menuView);
		drag(menuView, x, 200, x, 1800, 12);
		assertEquals(0, menuView.scrollFactor);
	}

	@Test
	public void tapsAndTheHiltFollowTheScrolledMenu() {
		startMenu();
		// A shorter screen, where the menu scrolls by more than a card's height.
		menuView.layout(0, 0, 1080, 1200);
		float x = menuView.width / 2f;
		// The 1000 px drag scrolls this 1200 px tall view to its bound.
		drag(menuView, x, 1100, x, 100, 12);
		assertEquals(menuView.maxScrollFactor, menuView.scrollFactor);
		assertTrue(menuView.scrollFactor > menuView.scenarioButtonHeight);
		// Unscrolled, these taps would land on the scenario card.
		tapArmy();
		assertEquals(1, MyView.playerArmy);
		// The scenario stays at 0, which shows the tap hit the difficulty shield and not the
		// scenario card under the unscrolled position.
		tapDifficulty();
		assertEquals(0, MyView.scenario);
		assertNotNull(drawSword());
	}
}
