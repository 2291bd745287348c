/*
 * Drives a started game through taps, long presses and clock steps, then checks which raw sound
 * resources Robolectric's shadowed SoundPools recorded and whether the game's MediaPlayers are
 * playing. Helpers find a live unit of a given class and team, pick a screen point on it that no
 * other unit covers, tap it or a map point, and run frames until the game clock reads a given
 * time. Each test starts its own game, and some clear a pool's recorded plays so that later checks
 * see only newer sounds.
 */
package muyo.ottomans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;

/**
 * Sounds and music through the game's own calls: voice lines of each speaker kind, combat and
 * stance effects, the ambient bird and eagle, and the retreat and conquer music.
 */
public class SoundTest extends GameTestSupport {

	/**
	 * Voice sets of the Ottoman swordsman as the first test checks them: SEC after selecting, YURU
	 * after a move order, SALDIR after an attack order and GEBER after death.
	 */
	private static final int[] SEC = {R.raw.sec1, R.raw.sec2, R.raw.sec3, R.raw.sec4, R.raw.sec5, R.raw.sec6};
	private static final int[] YURU = {R.raw.yuru1, R.raw.yuru2, R.raw.yuru3, R.raw.yuru4, R.raw.yuru5, R.raw.yuru6};
	private static final int[] SALDIR = {R.raw.saldir1, R.raw.saldir2, R.raw.saldir3};
	private static final int[] GEBER = {R.raw.geber1, R.raw.geber2, R.raw.geber3, R.raw.geber4};

	private static Unit unitOf(MyView v, Class<?> kind, int team) {
		// The exact class must match, so subclasses do not count; dead units are skipped, and the
		// first match in list order wins.
		for (Unit u : v.gameUnits) if (u.getClass() == kind && u.team == team && !u.died) return u;
		throw new AssertionError("no " + kind.getSimpleName() + " of team " + team);
	}

	/** A screen point inside the unit's hit box that no other clickable unit's box covers. */
	private static Position screenOf(MyView v, Unit u) {
		// Tries points on the unit's centre line, from 0.75 of its image height above its
		// placement point downward in 0.05 steps, ending about 0.15 below it, and takes the first
		// free one.
		for (float f = 0.75f; f > -0.2f; f -= 0.05f) {
			float mx = u.x, my = u.y + u.placementFactorY - u.imageHeight * f;
			boolean free = true;
			for (Unit w : v.gameUnits) {
				// Another unit blocks the point only if it is alive, not team 0 and not in state 3
				// or 4, and the point lies within its radius sideways and between 0.8 of its image
				// height above and 0.2 below its placement point; with a height of 100, that is 80
				// above to 20 below.
				if (w != u && !w.died && w.team != 0 && w.state != 3 && w.state != 4
						&& mx < w.x + w.radius && mx > w.x - w.radius
						&& my < w.y + w.placementFactorY + w.imageHeight * 0.2f
						&& my > w.y + w.placementFactorY - w.imageHeight * 0.8f) free = false;
			}
			if (free) return v.mapToScreen(mx, my);
		}
		throw new AssertionError("no free point on " + u.getClass().getSimpleName());
	}

	private static void tapOn(MyView v, Unit u) {
		Position p = screenOf(v, u);
		v.singleTapForGame(p.x, p.y);
	}

	private static void tapMap(MyView v, float x, float y) {
		Position p = v.mapToScreen(x, y);
		v.singleTapForGame(p.x, p.y);
	}

	/** Steps the game until its clock reads the given minute and second. */
	private static void stepTo(MyView v, int minutes, int seconds) {
		// Runs at most 30 * 600 = 18000 frames; if that clock time never comes, it returns quietly
		// and the later assertions decide.
		for (int i = 0; i < 30 * 600 && (MyView.minutes != minutes || MyView.seconds != seconds); i++) v.run();
	}

	@Test
	public void ottomanSwordsmanSpeaksOnSelectMoveAttackAndDeath() {
		MyView v = startGame(0, 0, 0).myView;
		SoundPool talk = MainMenu.sounder.talkPool;
		Unit own = unitOf(v, OttomanSwordsman.class, 1);
		Position p = screenOf(v, own);
		tap(v, p.x, p.y);
		steps(v, 10);
		assertTrue(played(talk, SEC));
		// A tap 300 screen pixels to the right of the selected swordsman is taken as a move order.
		tap(v, p.x + 300, p.y);
		steps(v, 10);
		assertTrue(played(talk, YURU));
		tapOn(v, unitOf(v, EuropeanSwordsman.class, 2));
		assertTrue(played(talk, SALDIR));
		((Attackable) own).receiveDamage(100000, 0);
		assertTrue(own.died);
		assertTrue(played(talk, GEBER));
	}

	@Test
	public void europeanSwordsmanAndArcherSpeakTheirOwnSets() {
		MyView v = startGame(0, 0, 1).myView;
		SoundPool talk = MainMenu.sounder.talkPool;
		Unit enemy = unitOf(v, OttomanSwordsman.class, 2);
		Unit sword = unitOf(v, EuropeanSwordsman.class, 1);
		tapOn(v, sword);
		tapMap(v, sword.x, sword.y + 300);
		tapOn(v, enemy);
		assertTrue(played(talk, R.raw.muyosec1, R.raw.muyosec2, R.raw.muyosec3));
		assertTrue(played(talk, R.raw.muyomove1, R.raw.moyomove2));
		assertTrue(played(talk, R.raw.muyosaldir1, R.raw.muyosaldir2, R.raw.muyosaldir3));
		Unit archer = unitOf(v, EuropeanArcher.class, 1);
		tapOn(v, archer);
		tapMap(v, archer.x, archer.y + 300);
		tapOn(v, enemy);
		assertTrue(played(talk, R.raw.mustafsec1, R.raw.mustafsec2, R.raw.mustafsec3));
		assertTrue(played(talk, R.raw.mustafmove1, R.raw.mustafmove2, R.raw.mustafmove3));
		assertTrue(played(talk, R.raw.mustafsaldir1, R.raw.mustafsaldir2, R.raw.mustafsaldir3));
		// No Ottoman line came from either of them; their death cry is the Ottoman one.
		assertFalse(played(talk, SEC) || played(talk, YURU) || played(talk, SALDIR));
		((Attackable) archer).receiveDamage(100000, 2);
		assertTrue(played(talk, GEBER));
	}

	@Test
	public void muradSpeaksTheHalilSetOncePerSpeechWithFightingAndHelpLines() {
		MyView v = startGame(2, 1, 0).myView;
		SoundPool talk = MainMenu.sounder.talkPool;
		Murad murad = (Murad) unitOf(v, Murad.class, 1);
		tapOn(v, murad);
		assertTrue(played(talk, R.raw.halil_sec_00, R.raw.halil_sec_01, R.raw.halil_sec_02, R.raw.halil_sec_03,
				R.raw.halil_sec_04, R.raw.halil_sec_05, R.raw.halil_sec_06, R.raw.halil_sec_07));
		// While he still speaks, a move order is obeyed in silence.
		shadowOf(talk).clearPlayed();
		// With the plays cleared, only a move line from this order could show up here.
		tapMap(v, murad.x + 200, murad.y);
		assertFalse(played(talk, R.raw.halil_move_00, R.raw.halil_move_01, R.raw.halil_move_02,
				R.raw.halil_move_03, R.raw.halil_move_04));
		// Fifty frames let the selection speech end, so the next move order is voiced.
		steps(v, 50);
		tapMap(v, murad.x + 200, murad.y);
		assertTrue(played(talk, R.raw.halil_move_00, R.raw.halil_move_01, R.raw.halil_move_02,
				R.raw.halil_move_03, R.raw.halil_move_04));
		steps(v, 50);
		tapOn(v, unitOf(v, Cannon.class, 2));
		assertTrue(played(talk, R.raw.halil_attack_00, R.raw.halil_attack_01, R.raw.halil_attack_02,
				R.raw.halil_attack_03, R.raw.halil_attack_04, R.raw.halil_attack_05));
		// Runs up to 3000 frames until Murad is in state 2 with speakTime at zero. Over a quarter
		// of his health must remain, so a tap on him should pick the fighting lines and not the
		// help lines.
		for (int i = 0; i < 3000 && !(murad.state == 2 && murad.speakTime == 0); i++) v.run();
		assertTrue(murad.state == 2 && murad.health > murad.maxHealth * 0.25f);
		tapOn(v, murad);
		assertTrue(played(talk, R.raw.halil_fighting_00, R.raw.halil_fighting_01, R.raw.halil_fighting_02,
				R.raw.halil_fighting_03));
		// The damage is the gap between his health and 20% of his maximum; with a maximum of 1000
		// and 900 health, that is 700, aimed at leaving 200.
		murad.receiveDamage(murad.health - murad.maxHealth * 0.2f, 0);
		assertTrue(played(talk, R.raw.halil_help_00, R.raw.halil_help_01, R.raw.halil_help_02, R.raw.halil_help_03));
		murad.receiveDamage(100000, 0);
		assertTrue(played(talk, R.raw.halil_die_00, R.raw.halil_die_01, R.raw.halil_die_02));
	}

	@Test
	public void fightAndStancePlayTheirEffects() {
		MyView v = startGame(2, 1, 0).myView;
		SoundPool fx = MainMenu.sounder.soundPool;
		Unit murad = unitOf(v, Murad.class, 1);
		tapOn(v, murad);
		steps(v, 2);
		// Centre of the stance button's bounds. The first tap there is checked for the hold sound,
		// the second for the draw sound.
		float sx = (v.stanceButtonLeft + v.stanceButtonRight) / 2, sy = (v.stanceButtonTop + v.stanceButtonBottom) / 2;
		tap(v, sx, sy);
		steps(v, 10);
		assertTrue(played(fx, R.raw.stanceholdsword));
		assertFalse(played(fx, R.raw.stancedrawsword));
		tap(v, sx, sy);
		steps(v, 10);
		assertTrue(played(fx, R.raw.stancedrawsword));
		tapOn(v, unitOf(v, Cannon.class, 2));
		// Waits up to 3000 frames for klc2 after the attack order, then checks the other fight
		// effects that came in the same span.
		for (int i = 0; i < 3000 && !played(fx, R.raw.klc2); i++) v.run();
		assertTrue(played(fx, R.raw.klc2));
		assertTrue(played(fx, R.raw.ok2));
		assertTrue(played(fx, R.raw.top));
		assertTrue(played(fx, R.raw.explosion));
	}

	@Test
	public void birdSingsAtSeventeenOfEveryThirdMinuteAndEagleCallsAllUnits() {
		MyView v = startGame(0, 0, 0).myView;
		SoundPool ambient = MainMenu.sounder.ambientPool;
		// The bird must not sing at 0:16, must sing at 0:17, must not sing at 1:17 once the plays
		// are cleared, and must sing again at 3:17.
		stepTo(v, 0, 16);
		assertFalse(played(ambient, R.raw.bird1));
		stepTo(v, 0, 17);
		assertTrue(played(ambient, R.raw.bird1));
		shadowOf(ambient).clearPlayed();
		stepTo(v, 1, 17);
		assertFalse(played(ambient, R.raw.bird1));
		stepTo(v, 3, 17);
		assertTrue(played(ambient, R.raw.bird1));

		assertFalse(played(ambient, R.raw.eagle1));
		// A long press at screen point 1500, 300 should raise the eagle call and set the all-units
		// tutorial flag.
		longPress(v, 1500, 300);
		assertTrue(played(ambient, R.raw.eagle1));
		assertTrue(v.tut_called_all_yet);
	}

	@Test
	public void retreatMusicStartsWhenTheAiFallsBackAndPausesWithTheGame() {
		MyView v = startGame(1, 3, 0).myView;
		// The AI starts out retreating and stops once its :30 wave outnumbers the player.
		stepTo(v, 0, 33);
		assertFalse(v.retreatingAI);
		assertFalse(v.cokertmePlayer.isPlaying());
		// Kills every living team-2 Mobile so the AI no longer outnumbers the player.
		for (int i = 0; i < v.gameUnits.size(); i++) {
			Unit u = v.gameUnits.get(i);
			if (u.team == 2 && u instanceof Mobile && !u.died) ((Attackable) u).receiveDamage(100000, 0);
		}
		stepTo(v, 0, 36);
		assertTrue(v.retreatingAI);
		assertTrue(v.cokertmePlayer.isPlaying());
		// Pausing the most recently built controller must also pause the retreat music.
		controllers.get(controllers.size() - 1).pause();
		assertFalse(v.cokertmePlayer.isPlaying());
	}

	@Test
	public void conquerMusicStartsAtItsMinuteAndPausesWithTheGame() {
		MyView v = startGame(2, 1, 0).myView;
		// The conquer music must still be off at 2:02 and playing 30 frames later.
		stepTo(v, 2, 2);
		assertFalse(v.tekkePlayer.isPlaying());
		steps(v, 30);
		assertTrue(v.tekkePlayer.isPlaying());
		controllers.get(controllers.size() - 1).pause();
		assertFalse(v.tekkePlayer.isPlaying());
	}
}
