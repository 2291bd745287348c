/*
 * Plays each scenario by calling MyView.run() directly, one game step per call at 30 a second, and
 * checks units, messages, preferences and what a frame draws. restart closes every activity, drops
 * their controllers and calls freshProcess before a new startGame, because menu and view settings
 * live in static fields. Frame.draw captures a frame by swapping the view's Resources for one that
 * records drawable ids, and drawing onto a Canvas that records texts. Tests that need an outcome
 * quickly force it: they damage a base, kill units, set tutorial flags or add dummy units.
 */
package muyo.ottomans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Issue 8: each scenario starts from the menu, plays through run() steps, and ends.
 */
public class ScenarioTest extends GameTestSupport {

	// ---- helpers ----

	/** Ends the running game and starts another one, as a fresh process would. */
	GameActivity restart(int scenario, int difficulty, int army) {
		// Activities are closed and the controller list cleared before freshProcess, so only the
		// new game is left in it.
		closeActivities();
		controllers.clear();
		freshProcess();
		return startGame(scenario, difficulty, army);
	}

	/**
	 * Runs whole steps until the clock shows at least the given second; at or past it, no step
	 * runs.
	 */
	static void stepTo(MyView v, int second) {
		while (v.nowInSeconds() < second) v.run();
	}

	static String text(MyView v, int id) {
		return v.mRes.getString(id);
	}

	static List<String> messages(MyView v) {
		List<String> l = new ArrayList<>();
		for (InGameMessage m : v.inGameMessages) l.add(m.text);
		return l;
	}

	static String latest(MyView v) {
		// The newest in-game message; this throws if there are none yet.
		return v.inGameMessages.get(v.inGameMessages.size() - 1).text;
	}

	/** Taps a unit's body through the real touch path and lets run() take the tap. */
	static void tapUnit(MyView v, Unit u) {
		// Aims 70% of the image height above the unit's placement point, then converts to screen
		// coordinates for the current camera.
		Position s = v.mapToScreen(u.x, u.y + u.placementFactorY - u.imageHeight * 0.7f);
		tap(v, s.x, s.y);
		// Ten steps let run() pick up the queued tap.
		steps(v, 10);
	}

	static <T> List<T> live(MyView v, Class<T> c, int team) {
		List<T> l = new ArrayList<>();
		for (Unit u : v.gameUnits) if (c.isInstance(u) && u.team == team && !u.died) l.add(c.cast(u));
		return l;
	}

	/** A living own soldier, not a hero, within Murad's healing reach. */
	static OttomanSwordsman soldierBeside(MyView v, Unit hero) {
		// Returns the first match in list order within 200 map units of the hero, and fails the
		// test when none is near.
		for (OttomanSwordsman s : live(v, OttomanSwordsman.class, hero.team))
			if (s.type == 2 && MyView.distanceOfUnits(s, hero) < 200) return s;
		throw new AssertionError("no soldier beside the hero");
	}

	// ---- the jobs ----

	@Test
	public void tutorialStepsMoveOnAsThePlayerDoesThem() {
		MyView v = startGame(0, 0, 0).myView;
		assertTrue(v.tileSet instanceof TutorialTileset);
		assertEquals(5, live(v, OttomanSwordsman.class, 1).size());
		stepTo(v, 1);
		// The first tutorial message is up after one second.
		assertEquals(text(v, R.string.t_1_tap_to_select), messages(v).get(0));

		OttomanSwordsman own = live(v, OttomanSwordsman.class, 1).get(0);
		tapUnit(v, own);
		assertEquals(List.of(own), v.selectedUnits);
		stepTo(v, 5);
		assertEquals(text(v, R.string.t_3_tap_to_move_2), latest(v));

		// A tap 300 map units right of and 150 below the selected soldier orders it there.
		Position s = v.mapToScreen(own.x + 300, own.y + 150);
		tap(v, s.x, s.y);
		stepTo(v, 10);
		assertEquals(text(v, R.string.t_8_scroll_to_scrool_2), latest(v));
		assertTrue("the soldier walks there", own.x > 1300);

		// The drag scrolls the field, which moves the tutorial on to the pinch step.
		drag(v, 900, 500, 600, 300, 12);
		stepTo(v, 15);
		assertEquals(text(v, R.string.t_9_pinch_zoom_2), latest(v));
		drawFrame(v);
	}

	@Test
	public void skirmishArmiesAreProducedMarchFightAndDie() {
		MyView v = startGame(1, 7, 0).myView;
		assertTrue(v.tileSet instanceof TileSet);
		Set<Unit> ever = new HashSet<>(v.gameUnits), dead = new HashSet<>();
		boolean ball = false, blast = false, arrow = false, cleared = false;
		float nearest = Float.MAX_VALUE;
		// 480 game seconds at 30 steps each.
		for (int i = 0; i < 30 * 480; i++) {
			v.run();
			arrow |= !v.arrows.isEmpty();
			ball |= !v.balls.isEmpty();
			// Only plain Anim counts as a blast. Subclasses such as the upgrade animation do not.
			for (Anim a : v.animations) blast |= a.getClass() == Anim.class;
			// Units are sampled only on the first frame of each second. Dead units stay listed
			// long enough to be caught there.
			if (MyView.frameOfSecond != 0) continue;
			for (Unit u : v.gameUnits) {
				ever.add(u);
				if (u.died) dead.add(u);
				if (u.team == 2 && u instanceof Mobile && !u.died)
					nearest = Math.min(nearest, MyView.distanceOfUnits(u, v.skirmishPlayerBase));
			}
			// A unit counts as cleared once it was seen dead and is no longer in the list.
			for (Unit u : ever) cleared |= u.died && !v.gameUnits.contains(u);
			if (i % 900 == 0) drawFrame(v);
		}
		// Units still listed and dead at the end are added, so every counted death matches the
		// kill counters.
		for (Unit u : v.gameUnits) if (u.died) dead.add(u);
		int ownSoldiers = 0, enemySoldiers = 0, ownDead = 0, enemyDead = 0;
		for (Unit u : ever) {
			if (!(u instanceof OttomanSwordsman)) continue;
			if (u.team == 1) ownSoldiers++; else enemySoldiers++;
			if (dead.contains(u) && u.team == 1) ownDead++;
			if (dead.contains(u) && u.team == 2) enemyDead++;
		}
		assertTrue("player base produced " + ownSoldiers, ownSoldiers > 20);
		assertTrue("enemy base produced " + enemySoldiers, enemySoldiers > 40);
		assertTrue("the enemy marched on the player base", nearest < 800);
		assertTrue(arrow);
		assertTrue("a cannon fired", ball);
		assertTrue("a ball exploded", blast);
		assertTrue(enemyDead > 0);
		assertTrue("the long dead are cleared", cleared);
		assertEquals(enemyDead, v.playerKills);
		assertEquals(ownDead, v.enemyKills);
		assertFalse(v.playerWon || v.playerLost);
	}

	@Test
	public void conquerMapsBuildWithTheirTilesTreesAndWeather() {
		Class<?>[] tiles = {ConquerTileSet.class, SnowTileSet.class, GreenTileSet.class};
		Class<?>[] trees = {TreeHurma.class, TreeSnowPine.class, Tree.class};
		// Difficulties 1 to 3 pick three maps, each with its own tile set and tree class at the
		// same index.
		for (int d = 1; d <= 3; d++) {
			MyView v = (d == 1 ? startGame(2, d, 0) : restart(2, d, 0)).myView;
			assertSame(tiles[d - 1], v.tileSet.getClass());
			int n = 0;
			for (Unit u : v.gameUnits) if (trees[d - 1].isInstance(u)) n++;
			assertTrue("trees on map " + d, n > 0);
			assertTrue(v.teamBuildingCount(2) > 0);
			// Only the second map is snowy, and only it has snowflakes after three seconds.
			assertEquals(d == 2, v.weatherIsSnowy);
			steps(v, 30 * 3);
			assertEquals(d == 2, !v.snowflakes.isEmpty());
			drawFrame(v);
		}
	}

	@Test
	public void conquerCapitolsHealAndProduceAndLoneAssetsAreCaptured() {
		MyView v = startGame(2, 2, 0).myView;
		OttomanCapitol capitol = live(v, OttomanCapitol.class, 2).get(0);
		OttomanArcher guard = null;
		for (OttomanArcher a : live(v, OttomanArcher.class, 2))
			if (MyView.distanceOfUnits(a, capitol) < 400) guard = a;
		guard.receiveDamage(50, 0);
		float hurt = guard.getHealth();
		steps(v, 30);
		// One second of steps heals the guard by exactly one healing reward.
		assertEquals(hurt + capitol.getHealthRevardPerSecond(), guard.getHealth(), 0.01f);
		// By second 21 the capitol is expected to have produced a squad 2 archer near itself.
		stepTo(v, 21);
		boolean produced = false;
		for (OttomanArcher a : live(v, OttomanArcher.class, 2))
			produced |= a.squad == 2 && MyView.distanceOfUnits(a, capitol) < 400;
		assertTrue("the capitol produced an archer", produced);

		v = restart(2, 1, 0).myView;
		Cannon cannon = null;
		EuropeanTownCenter center = null;
		for (Unit u : v.gameUnits) {
			// The cannon at x 3700 is the one expected to be captured.
			if (u instanceof Cannon && u.x == 3700) cannon = (Cannon) u;
			if (u instanceof EuropeanTownCenter) center = (EuropeanTownCenter) u;
		}
		// Sends the whole unit list to the point near the lone cannon and town centre.
		v.moveGroupToMapPosition(v.gameUnits, 3800, 1400, true);
		Set<String> seen = new HashSet<>();
		// Waits up to 100 seconds for both capture messages.
		for (int i = 0; i < 100 && !(seen.size() == 2); i++) {
			steps(v, 30);
			for (String m : messages(v))
				if (m.equals(text(v, R.string.cannon_captured)) || m.equals(text(v, R.string.building_captured))) seen.add(m);
		}
		assertEquals(2, seen.size());
		assertEquals(1, cannon.team);
		// The captured European town centre leaves the list, and team 1 now has an Ottoman town
		// centre.
		assertFalse(v.gameUnits.contains(center));
		assertEquals(1, live(v, OttomanTownCenter.class, 1).size());
	}

	@Test
	public void skirmishVictoryUnlocksAndRecordsTheTime() {
		MyView v = startGame(1, 5, 0).myView;
		stepTo(v, 4);
		// Damage far above any health destroys the enemy base at once.
		v.skirmishEnemyBase.receiveDamage(1e6f, 1);
		steps(v, 30);
		assertTrue(v.playerWon);
		assertEquals(0, v.teamAttackerCount(2));
		assertEquals(5, MainMenu.myPreferences.getInt(MainMenuView.keyForMaxDefeatedDifficulty(1, 0), 0));
		// Besides the best difficulty, a key made of scenario, army and difficulty holds the
		// winning time, here 5 seconds.
		assertEquals(5, MainMenu.myPreferences.getInt("1_0_5", 0));
		assertTrue(messages(v).containsAll(List.of(text(v, R.string.new_difficulty_unlocked),
				text(v, R.string.new_scenario_unlocked), text(v, R.string.new_time_record))));
		Frame f = Frame.draw(v);
		assertTrue(f.drawables.contains(R.drawable.victory_en));
		// The best time shows as hours:minutes:seconds.
		assertTrue(f.texts.contains(text(v, R.string.best) + ": 0:0:5"));
	}

	@Test
	public void skirmishDefeatKillsThePlayersSoldiers() {
		MyView v = startGame(1, 1, 0).myView;
		stepTo(v, 3);
		// Destroying the player's base loses the game and kills the player's attackers.
		v.skirmishPlayerBase.receiveDamage(1e6f, 1);
		steps(v, 30);
		assertTrue(v.playerLost);
		assertFalse(v.playerWon);
		assertEquals(0, v.teamAttackerCount(1));
		int units = v.gameUnits.size();
		stepTo(v, 31);
		// Between seconds 4 and 31 no unit is added, so production stops once the game ends.
		assertEquals("no spawns after the end", units, v.gameUnits.size());
	}

	@Test
	public void unitsGainGradesAndHeroesUseTheirSkills() {
		MyView v = startGame(0, 0, 0).myView;
		// A dummy with huge health and no damage gives the tutorial soldiers something to fight
		// without losing anyone.
		OttomanSwordsman dummy = v.newSwordsmanForArmy(MyView.enemyArmy, 1200, 1200, 2);
		dummy.health = dummy.maxHealth = 1e5f;
		dummy.damage = 0;
		v.gameUnits.add(dummy);
		OttomanSwordsman graded = null;
		for (int i = 0; i < 30 * 40 && graded == null; i++) {
			v.run();
			for (OttomanSwordsman s : live(v, OttomanSwordsman.class, 1)) if (s.grade == 1 && s.type == 2) graded = s;
		}
		assertNotNull("a soldier gained a grade", graded);
		// At grade 1 this soldier's maximum health is 375.
		assertEquals(375, graded.maxHealth, 0.01f);
		Anim purple = null;
		for (Anim a : v.animations) if (a instanceof UpgradeAnimPurple) purple = a;
		assertNotNull(purple);
		assertTrue(Frame.draw(v).drawables.contains(R.drawable.upgrade0));
		// Fourteen steps are enough for the upgrade animation to end and leave the list.
		steps(v, 14);
		assertFalse("the animation ends", v.animations.contains(purple));

		v = restart(2, 1, 0).myView;
		Murad murad = live(v, Murad.class, 1).get(0);
		OttomanSwordsman friend = soldierBeside(v, murad);
		friend.receiveDamage(200, 0);
		tapUnit(v, murad);
		assertEquals(List.of(murad), v.selectedUnits);
		// The skill button sits just right of the minimap, bottom-aligned with it.
		float skillX = v.minimapLeftMargin + v.minimapWidth + v.skillButtonWidth / 2;
		float skillY = v.myHeight - v.minimapBottomMargin - v.skillButtonHeight / 2;
		assertTrue(Frame.draw(v).drawables.contains(R.drawable.murad_heal_button));
		tap(v, skillX, skillY);
		steps(v, 10);
		// The heal restores the hurt soldier to full, and the cooldown ratio is near 1 right after
		// use.
		assertEquals(friend.maxHealth, friend.getHealth(), 0.01f);
		assertTrue(murad.getSkillButtonCooldownRatio(0) > 0.9f);

		v = restart(2, 1, 1).myView;
		EuropeanHero hero = live(v, EuropeanHero.class, 1).get(0);
		tapUnit(v, hero);
		assertEquals(List.of(hero), v.selectedUnits);
		// The European hero's skill boosts the hero and draws the red spot.
		tap(v, skillX, skillY);
		steps(v, 10);
		assertTrue(hero.isBoosted());
		assertTrue(Frame.draw(v).drawables.contains(R.drawable.redspot));
	}

	@Test
	public void hudShowsTimeBestDifficultyPopulationAndCounts() {
		MyView v = startGame(1, 3, 0).myView;
		stepTo(v, 31);
		// Kill counters are set directly so their HUD lines have known values.
		v.playerKills = 4;
		v.enemyKills = 2;
		List<String> t = Frame.draw(v).texts;
		assertTrue(t.contains(text(v, R.string.time) + ": 0:0:31"));
		assertTrue(t.contains(text(v, R.string.best) + ": 0:0:0"));
		assertTrue(t.contains(text(v, R.string.difficulty) + ": 3"));
		// At second 31 the player has four units, three swordsmen and one archer, out of a limit
		// of 75.
		assertTrue(t.contains(text(v, R.string.population) + ": 4/75"));
		assertTrue(t.contains(text(v, R.string.swordy) + ": 3"));
		assertTrue(t.contains(text(v, R.string.archer) + ": 1"));
		assertTrue(t.contains(text(v, R.string.cannon) + ": 0"));
		assertTrue(t.contains(text(v, R.string.kill) + ": 4"));
		assertTrue(t.contains(text(v, R.string.death) + ": 2"));
	}

	// ---- the rules the jobs rest on ----

	@Test
	public void tutorialEndsWithKillAllThenCompleted() {
		MyView v = startGame(0, 0, 0).myView;
		// Every tutorial step flag is set so the messages jump straight to the kill-all step.
		v.tut_selected_yet = v.tut_moved_yet = v.tut_field_scrolled_yet = v.tut_zoomed_yet = true;
		v.tut_minimap_used_yet = v.tut_doubleclick_selected_yet = v.tut_scroll_selected_yet = true;
		v.tut_longselected_all_yet = v.tut_called_all_yet = v.tut_attacked_yet = true;
		stepTo(v, 5);
		assertEquals(text(v, R.string.t_11_kill_all_to_complete_2), latest(v));
		// Killing every enemy completes the tutorial without setting playerWon.
		for (Unit u : v.gameUnits) if (u.team == 2) ((Attackable) u).die();
		stepTo(v, 10);
		assertEquals(text(v, R.string.t_12_completed_2), latest(v));
		assertFalse(v.playerWon);
		Frame f = Frame.draw(v);
		assertFalse("the tutorial shows no stats", f.texts.contains(text(v, R.string.difficulty) + ": 0"));
	}

	@Test
	public void skirmishTowersAndWavesGrowWithDifficulty() {
		int[] towers = {3, 6, 7};
		// Enemy swordsman counts at second 91, one per tested difficulty, written as the sums the
		// test expects.
		int[] enemyAt91 = {1 + 2 + 4 + 2, 1 + 4 + 4 + 4, 1 + 4 + 4 + 2 + 4};
		int[] ds = {1, 3, 5};
		for (int k = 0; k < 3; k++) {
			MyView v = (k == 0 ? startGame(1, ds[k], 0) : restart(1, ds[k], 0)).myView;
			assertEquals(towers[k], live(v, OttomanTower.class, 1).size());
			assertEquals(towers[k], live(v, OttomanTower.class, 2).size());
			stepTo(v, 91);
			int own = 0, enemy = 0;
			for (Unit u : v.gameUnits) if (u instanceof OttomanSwordsman) { if (u.team == 1) own++; else enemy++; }
			assertEquals("difficulty " + ds[k], enemyAt91[k], enemy);
			// The player's count is the same 7 at every difficulty.
			assertEquals(1 + 3 + 3, own);
		}
	}

	@Test
	public void aSlowerWinKeepsTheRecordAndConquerIsWonWhenNoBuildingIsLeft() {
		MyView v = startGame(2, 1, 0).myView;
		// A stored best of 3 seconds and a win already at difficulty 1 mean this slower win sets
		// no record and unlocks nothing.
		MainMenu.myPreferences.edit().putInt("2_0_1", 3).putInt(MainMenuView.keyForMaxDefeatedDifficulty(2, 0), 1).commit();
		stepTo(v, 5);
		// Every enemy building except the dungeons is destroyed, and the game is not won while a
		// dungeon stands.
		for (Unit u : v.gameUnits) if (u.team == 2 && u instanceof Building && !(u instanceof Dungeon)) ((Attackable) u).receiveDamage(1e7f, 1);
		steps(v, 30);
		assertFalse("a dungeon still stands", v.playerWon);
		for (Dungeon d : live(v, Dungeon.class, 2)) d.receiveDamage(1e7f, 1);
		steps(v, 30);
		assertTrue(v.playerWon);
		assertEquals(0, v.teamAttackerCount(2));
		assertEquals(3, MainMenu.myPreferences.getInt("2_0_1", 0));
		assertFalse(messages(v).contains(text(v, R.string.new_time_record)));
		assertFalse(messages(v).contains(text(v, R.string.new_difficulty_unlocked)));
		assertTrue(Frame.draw(v).drawables.contains(R.drawable.victory_en));
	}

	@Test
	public void heroSkillsWaitForTheirCooldown() {
		MyView v = startGame(2, 1, 0).myView;
		Murad murad = live(v, Murad.class, 1).get(0);
		murad.useDefneLeaf();
		// 675 steps, 22.5 seconds, bring the cooldown to 0.5, so the full cooldown is 1350 steps.
		steps(v, 675);
		assertEquals(0.5f, murad.getSkillButtonCooldownRatio(0), 0.001f);
		OttomanSwordsman friend = soldierBeside(v, murad);
		friend.receiveDamage(200, 0);
		// A press during the cooldown does nothing: the friend stays at 100 after 200 damage, and
		// the ratio is unchanged.
		murad.skillButtonPressed(0);
		assertEquals(100, friend.getHealth(), 0.01f);
		assertEquals(0.5f, murad.getSkillButtonCooldownRatio(0), 0.001f);
		steps(v, 675);
		// After the rest of the cooldown the ratio is 0, and the next press heals to full and sets
		// it to 1.
		assertEquals(0, murad.getSkillButtonCooldownRatio(0), 0f);
		friend = soldierBeside(v, murad);
		friend.receiveDamage(200, 0);
		murad.skillButtonPressed(0);
		assertEquals(friend.maxHealth, friend.getHealth(), 0.01f);
		assertEquals(1, murad.getSkillButtonCooldownRatio(0), 0f);
	}

	@Test
	public void muradStrikesSixtyDamageASecond() {
		MyView v = startGame(2, 1, 0).myView;
		Murad murad = live(v, Murad.class, 1).get(0);
		OttomanSwordsman dummy = v.newSwordsmanForArmy(MyView.enemyArmy, murad.x + 20, murad.y, 2);
		dummy.health = dummy.maxHealth = 1e5f;
		v.gameUnits.add(dummy);
		murad.attack(dummy);
		// Five whole strike cycles of 24 frames, four seconds at 30 frames a second.
		for (int i = 0; i < 5 * 24; i++) murad.takeStep();
		// Five cycles at 60 per second of strikes make 240 damage.
		assertEquals(60 * 4, dummy.maxHealth - dummy.health, 0.01f);
	}

	@Test
	public void explosionsHurtEveryoneInsideTheirRadiusAndCountTheDead() {
		MyView v = startGame(1, 1, 0).myView;
		OttomanSwordsman near = v.newSwordsmanForArmy(0, 2000, 1000, 1);
		OttomanSwordsman mid = v.newSwordsmanForArmy(1, 2090, 1000, 2);
		OttomanSwordsman far = v.newSwordsmanForArmy(1, 2200, 1000, 2);
		v.gameUnits.addAll(List.of(near, mid, far));
		// The explosion is centred on near; mid is 90 units away and far 200.
		v.explode(2000, 1000, 400, 120);
		// The near soldier's health drops to 300 - 50 - 200 = 50, as the expected value spells
		// out.
		assertEquals(300 - 200 * 0.25f - 200, near.getHealth(), 0.01f);
		assertTrue(mid.getHealth() < mid.maxHealth);
		assertEquals(far.maxHealth, far.getHealth(), 0f);
		// Mid, on team 2, dying counts as a player kill, while near, on team 1, counts as an enemy
		// kill.
		mid.die();
		assertEquals(1, v.playerKills);
		near.die();
		assertEquals(1, v.enemyKills);
		// Mid died at second 0 and is still listed at 61, but is gone 30 steps later.
		stepTo(v, 61);
		assertTrue(v.gameUnits.contains(mid));
		steps(v, 30);
		assertFalse("cleared after 60 game seconds", v.gameUnits.contains(mid));
	}
}

/** One frame drawn through the view's own onDraw, with the drawables it asked for and its texts. */
class Frame {
	final List<Integer> drawables = new ArrayList<>();
	final List<String> texts = new ArrayList<>();

	static Frame draw(MyView v) {
		Frame f = new Frame();
		Resources real = v.mRes;
		// A Resources over the same assets, metrics and configuration records each requested
		// drawable id before delegating to the real one.
		v.mRes = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
			@Override
			public Drawable getDrawable(int id) {
				f.drawables.add(id);
				return real.getDrawable(id);
			}

			@Override
			public String getString(int id) {
				// Strings come from the real resources, so the recorded texts match what the tests
				// expect.
				return real.getString(id);
			}
		};
		// The bitmap matches the view's size so the whole frame is drawn.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		try {
			// Only texts drawn through this four-argument drawText overload are recorded.
			v.draw(new Canvas(b) {
				@Override
				public void drawText(String text, float x, float y, Paint paint) {
					f.texts.add(text);
					super.drawText(text, x, y, paint);
				}
			});
		} finally {
			// The real resources are restored even if drawing throws.
			v.mRes = real;
		}
		return f;
	}
}
