package muyo.ottomans;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game the way Android does: MainMenu from its launcher intent, the sword drawn on
 * MainMenuView, then the GameActivity that intent names. The statics that outlive an activity
 * are set back to a fresh process's values before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {

	protected final List<ActivityController<?>> controllers = new ArrayList<>();
	protected MainMenu menu;
	protected MainMenuView menuView;

	@Before
	public void freshProcess() {
		// The host tells media lengths, as a device would when it decodes the file.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MyView.scenario = 0;
		MyView.difficulty = 0;
		MyView.playerArmy = 0;
		MyView.enemyArmy = 1;
		MyView.showQuitDialog = false;
		MainMenuView.freeVersion = true;
		MainMenuView.cheating = false;
		MainMenuView.mayStartGameActivity = true;
		MainMenu.exitedTheGameMySelf = true;
		GameActivity.speedRate = 1f;
	}

	@After
	public void closeActivities() {
		for (int i = controllers.size() - 1; i >= 0; i--) {
			ActivityController<?> c = controllers.get(i);
			if (!c.get().isDestroyed()) c.pause().stop().destroy();
		}
	}

	/** Starts MainMenu from the launcher intent and lays its view out on a 1080x1920 screen. */
	protected MainMenu startMenu() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("muyo.ottomans");
		ActivityController<MainMenu> c = Robolectric.buildActivity(MainMenu.class, launch).setup();
		controllers.add(c);
		menu = c.get();
		menuView = menu.findViewById(R.id.mainMenuView1);
		menuView.layout(0, 0, 1080, 1920);
		return menu;
	}

	/** Drags the sword hilt upward on the menu view; returns the intent it started, or null. */
	protected Intent drawSword() {
		float x = (menuView.kabzaLeft + menuView.kabzaRight) / 2f;
		float y = (menuView.kabzaTop + menuView.kabzaBottom) / 2f - menuView.scrollFactor;
		drag(menuView, x, y, x, y - 3 * menuView.swordDrawFactorStart, 12);
		return shadowOf(menu).getNextStartedActivity();
	}

	/** Chooses a game on the menu's statics, draws the sword and starts the game screen. */
	protected GameActivity startGame(int scenario, int difficulty, int army) {
		startMenu();
		if (scenario == 2) {
			// The free version starts conquer only after skirmish is won at 5 with this army.
			MainMenu.myPreferences.edit()
					.putInt(MainMenuView.keyForMaxDefeatedDifficulty(1, army), 5).commit();
		}
		MyView.scenario = scenario;
		MyView.difficulty = difficulty;
		MyView.playerArmy = army;
		menuView.arrangeScenarioBasedThings();
		Intent intent = drawSword();
		return startGameFrom(intent);
	}

	/**
	 * Creates the game screen from the intent the menu started, on a 1920x1080 screen, and leaves
	 * it playing with its timer stopped.
	 */
	protected GameActivity startGameFrom(Intent intent) {
		ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class, intent).setup();
		controllers.add(c);
		GameActivity game = c.get();
		game.myView.layout(0, 0, 1920, 1080);
		// The tests step the game themselves, so the count of steps does not hang on the clock.
		game.stopTicking();
		return game;
	}

	/** Runs the given number of game steps, as the timer would. */
	protected static void steps(MyView view, int count) {
		for (int i = 0; i < count; i++) view.run();
	}

	/** Draws one frame of the view into a bitmap. */
	protected static void drawFrame(View view) {
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static MotionEvent event(long down, long time, int action, float x, float y) {
		return MotionEvent.obtain(down, time, action, x, y, 0);
	}

	/** A one-finger drag in the given number of moves, 16 ms apart. */
	protected static void drag(View v, float x0, float y0, float x1, float y1, int moves) {
		long down = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(event(down, down, MotionEvent.ACTION_DOWN, x0, y0));
		for (int i = 1; i <= moves; i++) {
			float f = i / (float) moves;
			v.dispatchTouchEvent(event(down, down + 16 * i, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * f, y0 + (y1 - y0) * f));
		}
		v.dispatchTouchEvent(event(down, down + 16 * moves + 16, MotionEvent.ACTION_UP, x1, y1));
	}

	/** A tap: down and up at one point, then the detector's wait for a second tap runs out. */
	protected static void tap(View v, float x, float y) {
		long down = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(event(down, down, MotionEvent.ACTION_DOWN, x, y));
		v.dispatchTouchEvent(event(down, down + 50, MotionEvent.ACTION_UP, x, y));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	/** A finger held down past the long-press timeout, then lifted. */
	protected static void longPress(View v, float x, float y) {
		long down = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(event(down, down, MotionEvent.ACTION_DOWN, x, y));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		v.dispatchTouchEvent(event(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y));
		idle();
	}

	/** Whether the pool played one of the clips. */
	protected static boolean played(SoundPool pool, int... clips) {
		for (int c : clips) if (shadowOf(pool).wasResourcePlayed(c)) return true;
		return false;
	}
}
