/*
 * Exercises the in-game pause dialog of a GameActivity started through the support class, reading
 * state straight from MyView and GameActivity fields. Back toggles the dialog. Buttons are hit at
 * the centres of the rectangles MyView exposes, and the speed control is hit just inside the
 * resume button's left edge. stepsPlayed turns nowInSeconds and frameOfSecond into a step count at
 * 30 a second, so pauses and resumes are checked by exact counts. After a resume, tests call
 * stopTicking so the real timer does not step the game while steps drives it by hand.
 */
package muyo.ottomans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The quit dialog that Back opens (resume, speed, save, load, exit), the pause when the screen is
 * left, and the temporary save that brings a re-created game screen back as it was.
 */
public class QuitDialogTest extends GameTestSupport {

	/** Taps the middle of a dialog button, or the given point of it. */
	private static void tapAt(MyView v, float left, float top, float right, float bottom) {
		// Taps the centre of the rectangle given by its four edges.
		tap(v, (left + right) / 2f, (top + bottom) / 2f);
	}

	private static void tapSave(MyView v) {
		tapAt(v, v.saveButtonLeft, v.saveButtonTop, v.saveButtonRight, v.saveButtonBottom);
	}

	private static void tapLoad(MyView v) {
		tapAt(v, v.loadButtonLeft, v.loadButtonTop, v.loadButtonRight, v.loadButtonBottom);
	}

	/** The speed control: the left 75 px of the resume button, upper half faster. */
	private static void tapSpeed(MyView v, boolean up) {
		// The vertical middle of the resume button. Twenty pixels above or below picks faster or
		// slower, and 30 px in from the left keeps the tap inside the speed area.
		float mid = (v.resumeButtonTop + v.resumeButtonBottom) / 2f;
		tap(v, v.resumeButtonLeft + 30, up ? mid - 20 : mid + 20);
	}

	@SuppressWarnings("unchecked")
	private ActivityController<GameActivity> lastGame() {
		// The last controller is the most recently started game activity.
		return (ActivityController<GameActivity>) controllers.get(controllers.size() - 1);
	}

	private static int stepsPlayed(MyView v) {
		// Two seconds at frame 5 count as 2 * 30 + 5 = 65 steps.
		return v.nowInSeconds() * 30 + MyView.frameOfSecond;
	}

	private static OttomanSwordsman liveSwordsman(MyView v, int team) {
		// Returns the first living swordsman of the team in list order, and fails the test when
		// there is none.
		for (Unit u : v.gameUnits) {
			if (u instanceof OttomanSwordsman && u.team == team && !u.died) return (OttomanSwordsman) u;
		}
		throw new AssertionError("no live swordsman of team " + team);
	}

	@Test
	public void backPausesWithTheDialogAndBackAgainPlaysOn() {
		GameActivity game = startGame(1, 2, 1);
		MyView v = game.myView;
		steps(v, 30);

		// The first Back opens the dialog, halts the view and stops the activity's timer.
		game.onBackPressed();
		assertTrue(MyView.showQuitDialog);
		assertFalse(v.isRunning);
		assertFalse(game.ticking);
		drawFrame(v);
		int before = stepsPlayed(v);
		// Sixty manual steps on a paused view must leave the count unchanged.
		steps(v, 60);
		assertEquals("a paused game does not step", before, stepsPlayed(v));

		game.onBackPressed();
		assertFalse(MyView.showQuitDialog);
		assertTrue(v.isRunning);
		assertTrue(game.ticking);
		// With the timer stopped, only the 30 manual steps run, so the count is exactly one second
		// more.
		game.stopTicking();
		steps(v, 30);
		assertEquals(before + 30, stepsPlayed(v));
	}

	@Test
	public void resumeButtonPlaysOnAndHidesTheDialog() {
		GameActivity game = startGame(1, 2, 1);
		MyView v = game.myView;
		game.onBackPressed();

		// A point 60 px in from the right edge is outside the speed area, so this hits resume
		// itself, and the speed stays at 1.
		tap(v, v.resumeButtonRight - 60, (v.resumeButtonTop + v.resumeButtonBottom) / 2f);
		assertFalse(MyView.showQuitDialog);
		assertTrue(v.isRunning);
		assertTrue(game.ticking);
		assertEquals(1f, GameActivity.speedRate, 0f);
	}

	@Test
	public void speedButtonsStepByAQuarterWithinBoundsAndTheNextTickingUsesIt() throws Exception {
		GameActivity game = startGame(1, 2, 1);
		MyView v = game.myView;
		game.onBackPressed();

		// Each up tap adds a quarter: 1 becomes 1.25.
		tapSpeed(v, true);
		assertEquals(1.25f, GameActivity.speedRate, 1e-6f);
		// Six more taps would make 2.75, but the rate stops at 2.
		for (int i = 0; i < 6; i++) tapSpeed(v, true);
		assertEquals(2f, GameActivity.speedRate, 1e-6f);
		// Ten down taps from 2 would reach -0.5, but the rate stops at 0.25.
		for (int i = 0; i < 10; i++) tapSpeed(v, false);
		assertEquals(0.25f, GameActivity.speedRate, 1e-6f);
		drawFrame(v);
		assertTrue("the speed taps leave the dialog open and the game paused",
				MyView.showQuitDialog && !v.isRunning && !game.ticking);

		// Resume starts the timer with the period (1000/30)/0.25 = 133 ms. A timer never fires
		// sooner than its period, so over this stretch it can step the game at most that often,
		// where the old 33 ms period would step it about four times as often.
		int before = stepsPlayed(v);
		long start = System.nanoTime();
		tap(v, v.resumeButtonRight - 60, (v.resumeButtonTop + v.resumeButtonBottom) / 2f);
		assertTrue(game.ticking);
		Thread.sleep(900);
		game.stopTicking();
		long elapsedMs = (System.nanoTime() - start) / 1_000_000;
		// Idling drains the main looper before the steps are counted.
		idle();
		int ticks = stepsPlayed(v) - before;
		// Over 900 ms, 900 / 133 allows 6 whole periods plus one, so at most 7 steps; a 33 ms
		// period would give about 27.
		assertTrue("ticks " + ticks + " in " + elapsedMs + " ms", ticks <= elapsedMs / 133 + 1);
	}

	@Test
	public void saveButtonWritesThisGamesSlotAndSaysSaved() {
		GameActivity game = startGame(1, 2, 1);
		MyView v = game.myView;
		steps(v, 30 * 2);
		game.onBackPressed();

		tapSave(v);
		game.stopTicking();
		// The slot name is built from the scenario, difficulty and army passed to startGame.
		assertTrue(game.getFileStreamPath("save_1_2_1").length() > 0);
		assertEquals(game.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
		// Saving also closes the dialog and plays on.
		assertFalse(MyView.showQuitDialog);
		assertTrue(v.isRunning);
	}

	@Test
	public void loadButtonBringsBackTimeUnitsCameraKillsAndTheTimeOfDeath() {
		GameActivity game = startGame(1, 2, 1);
		MyView v = game.myView;
		steps(v, 30 * 3);
		// A dead enemy (issue 4): its time of death is a MyTime inside gameUnits.
		OttomanSwordsman dead = liveSwordsman(v, 2);
		dead.die();
		// The index and the unit count let the reloaded unit be found at the same list position.
		int deadIndex = v.gameUnits.indexOf(dead);
		int units = v.gameUnits.size();
		float cx = v.centerOfImageX, cy = v.centerOfImageY;
		game.onBackPressed();
		tapSave(v);
		game.stopTicking();
		// The game is at 3 seconds when saved.
		int savedSeconds = v.nowInSeconds();

		// Four more seconds, a kill on the player's side and a camera drag give the load something
		// to undo.
		steps(v, 30 * 4);
		liveSwordsman(v, 1).die();
		drag(v, 500, 700, 900, 300, 8);
		assertEquals(1, v.enemyKills);
		assertTrue(v.centerOfImageX != cx && v.centerOfImageY != cy);
		ArrayList<Unit> oldList = v.gameUnits;

		game.onBackPressed();
		tapLoad(v);
		game.stopTicking();
		assertEquals(game.getString(R.string.loaded), ShadowToast.getTextOfLatestToast());
		assertEquals(savedSeconds, v.nowInSeconds());
		assertEquals(1, v.playerKills);
		assertEquals(0, v.enemyKills);
		assertEquals(cx, v.centerOfImageX, 1e-3f);
		assertEquals(cy, v.centerOfImageY, 1e-3f);
		// A different list object shows the units were replaced from the save and not patched in
		// place.
		assertNotSame(oldList, v.gameUnits);
		assertEquals(units, v.gameUnits.size());
		OttomanSwordsman back = (OttomanSwordsman) v.gameUnits.get(deadIndex);
		assertTrue(back.died);
		// The death was stored as 0 minutes 3 seconds, the moment die() ran before the save.
		assertEquals(3, back.timeOfDeath.seconds);
		assertEquals(0, back.timeOfDeath.minutes);
		assertEquals(1, countDead(v));
		assertTrue(v.isRunning);
		steps(v, 30);
		drawFrame(v);
	}

	private static int countDead(MyView v) {
		int n = 0;
		for (Unit u : v.gameUnits) if (u.died) n++;
		return n;
	}

	@Test
	public void loadWithNoSaveSaysNotFoundAndChangesNothing() {
		GameActivity game = startGame(1, 2, 1);
		MyView v = game.myView;
		steps(v, 30 * 2);
		liveSwordsman(v, 2).die();
		ArrayList<Unit> units = v.gameUnits;
		int size = units.size();
		float cx = v.centerOfImageX, cy = v.centerOfImageY;

		game.onBackPressed();
		tapLoad(v);
		game.stopTicking();
		assertEquals(game.getString(R.string.save_not_found), ShadowToast.getTextOfLatestToast());
		// The same list object and the unchanged clock, kills and camera show that a failed load
		// leaves everything alone.
		assertSame(units, v.gameUnits);
		assertEquals(size, units.size());
		assertEquals(2, v.nowInSeconds());
		assertEquals(1, v.playerKills);
		assertEquals(cx, v.centerOfImageX, 0f);
		assertEquals(cy, v.centerOfImageY, 0f);
	}

	@Test
	public void exitLeavesForTheMenuAndTheNextGameStartsFresh() {
		GameActivity game = startGame(1, 2, 1);
		MyView v = game.myView;
		steps(v, 30 * 5);
		game.onBackPressed();

		tapAt(v, v.exitButtonLeft, v.exitButtonTop, v.exitButtonRight, v.exitButtonBottom);
		assertTrue(game.isFinishing());
		// Exit sets the flag that tells the next game not to load the temporary state.
		assertTrue(MainMenu.exitedTheGameMySelf);
		assertFalse(MyView.showQuitDialog);
		// Destroying the finished game reopens the menu's start gate.
		lastGame().pause().stop().destroy();
		assertTrue(MainMenuView.mayStartGameActivity);

		Intent again = drawSword();
		assertNotNull("the sword starts a game again", again);
		GameActivity next = startGameFrom(again);
		// The new game starts at 0 seconds, and the exit flag is cleared again.
		assertEquals("no temporary state is loaded", 0, next.myView.nowInSeconds());
		assertTrue(next.myView.isRunning);
		assertFalse(MainMenu.exitedTheGameMySelf);
	}

	@Test
	public void leavingTheScreenPausesGameAndMusicComingBackPlaysUnlessTheDialogIsOpen() {
		GameActivity game = startGame(2, 1, 0);
		MyView v = game.myView;
		// Conquer plays its music at 0:02:03.
		MyView.minutes = 2;
		MyView.seconds = 2;
		steps(v, 30);
		// The 30 steps carry the clock from 2:02 to 2:03, when the music starts.
		assertTrue(v.tekkePlayer.isPlaying());
		ActivityController<GameActivity> c = lastGame();

		// Leaving the screen stops the view, the timer and the music together.
		c.pause();
		assertFalse(v.isRunning);
		assertFalse(game.ticking);
		assertFalse(v.tekkePlayer.isPlaying());
		c.resume();
		assertTrue(v.isRunning);
		assertTrue(game.ticking);

		game.onBackPressed();
		// With the dialog open, a pause and resume leave the game paused.
		c.pause();
		c.resume();
		assertFalse("the open dialog keeps the game paused", v.isRunning);
		assertFalse(game.ticking);
	}

	@Test
	public void aDestroyedGameScreenComesBackAsItWas() {
		GameActivity game = startGame(1, 2, 1);
		MyView v = game.myView;
		steps(v, 30 * 5);
		liveSwordsman(v, 2).die();
		int units = v.gameUnits.size();
		Intent intent = game.getIntent();
		// Destroying the screen without Exit keeps the temporary state, so the same intent brings
		// back the clock, units, dead and kills.
		lastGame().pause().stop().destroy();

		GameActivity again = startGameFrom(intent);
		MyView w = again.myView;
		assertEquals(5, w.nowInSeconds());
		assertEquals(units, w.gameUnits.size());
		assertEquals(1, countDead(w));
		assertEquals(1, w.playerKills);
		assertTrue("onResume plays on", w.isRunning);
		steps(w, 30);
		// The restored game steps on from 5 to 6 seconds.
		assertEquals(6, w.nowInSeconds());
	}

	@Test
	public void aFirstStartWithoutTemporarySaveStartsFresh() {
		// With the exit flag false, as on a first start with no temporary save, the game still
		// starts at 0 with units on the map.
		MainMenu.exitedTheGameMySelf = false;
		GameActivity game = startGame(1, 2, 1);
		assertEquals(0, game.myView.nowInSeconds());
		assertTrue(game.myView.isRunning);
		assertTrue(game.myView.gameUnits.size() > 0);
	}
}
