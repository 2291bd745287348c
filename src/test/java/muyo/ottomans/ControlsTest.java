/*
 * Every test first calls start, which builds a game from the menu and keeps its MyView in v; all
 * helpers read v, so none works before start. Gestures are built from map points turned into
 * screen pixels by mapToScreen, sent as MotionEvents, and then the game is advanced with steps so
 * that delayed effects land. Each test then checks the selection, unit targets, camera, zoom,
 * stance, played clips, in-game messages and tutorial flags. A single tap acts only after a few
 * game steps, which is why most taps go through tapStep.
 */
package muyo.ottomans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The game screen's touch controls, driven by real MotionEvents at screen points computed through
 * mapToScreen, in a game started from the menu.
 */
public class ControlsTest extends GameTestSupport {

	/**
	 * Null until start runs; reassigned by each test's start.
	 */
	private MyView v;

	/**
	 * Always plays with army 0; the view is kept in v and also returned.
	 */
	private MyView start(int scenario, int difficulty) {
		v = startGame(scenario, difficulty, 0).myView;
		return v;
	}

	/** Own (or enemy) units of a class, in gameUnits order. */
	private List<Unit> units(Class<?> kind, int team) {
		List<Unit> l = new ArrayList<>();
		// Matches the exact class, so subclasses are left out, and the order is that of gameUnits
		// at the time of the call, which can change once a frame is drawn.
		for (Unit u : v.gameUnits) if (u.getClass() == kind && u.team == team) l.add(u);
		return l;
	}

	/** The screen point of a unit's drawn body, inside its hit box. */
	private Position body(Unit u) {
		// Aims 0.3 of the image height above the placement-adjusted foot point; for an image 100
		// high that is 30 map units up, inside the drawn body rather than at its feet.
		return v.mapToScreen(u.x, u.y + u.placementFactorY - 0.3f * u.imageHeight);
	}

	private Position screen(float mapX, float mapY) {
		return v.mapToScreen(mapX, mapY);
	}

	/** A tap, then the game steps that let the held-back single tap act. */
	private void tapStep(Position p) {
		tap(v, p.x, p.y);
		// Test 1 shows the held-back tap has not acted after 7 steps but has after 10, so 10 steps
		// are enough for it.
		steps(v, 10);
	}

	private void send(MotionEvent e) {
		v.dispatchTouchEvent(e);
		// Each event goes back to the pool right after dispatch, so none may be sent twice.
		e.recycle();
	}

	private void longPress(Position p) {
		longPress(v, p.x, p.y);
	}

	/** Tap, then put the finger down again at once, drag it to the end point and lift it. */
	private void doubleTapDrag(Position a, Position b, Runnable whileHeld) {
		long t = SystemClock.uptimeMillis();
		send(event(t, t, MotionEvent.ACTION_DOWN, a.x, a.y));
		send(event(t, t + 50, MotionEvent.ACTION_UP, a.x, a.y));
		// The second press comes 150 ms after the first, within the double-tap wait; with a equal
		// to b the eight moves stay put and this is a plain double tap.
		long d = t + 150;
		send(event(d, d, MotionEvent.ACTION_DOWN, a.x, a.y));
		for (int i = 1; i <= 8; i++)
			send(event(d, d + 16 * i, MotionEvent.ACTION_MOVE, a.x + (b.x - a.x) * i / 8f, a.y + (b.y - a.y) * i / 8f));
		// Runs while the finger is still down, so state that lasts only during the drag, such as
		// the selection box, can be read and drawn.
		if (whileHeld != null) whileHeld.run();
		send(event(d, d + 200, MotionEvent.ACTION_UP, b.x, b.y));
		// Lets pending detector timeouts fire before the test goes on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	/** A touch event with several fingers at the given screen points. */
	private static MotionEvent fingers(long down, long time, int action, float... xy) {
		// Pointer ids run 0 to n-1, the same as their indices; an odd number of values drops the
		// last one.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// No meta or button state, precision 1, device 0, no edge flags, from the touchscreen,
		// with no flags.
		return MotionEvent.obtain(down, time, action, n, props, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	private static int pointerAction(int action, int index) {
		// Puts the index into the pointer-index bits; for example ACTION_POINTER_DOWN (5) with
		// index 1 becomes 5 | 1<<8 = 261, the second finger going down.
		return action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	}

	/** Two fingers put down around the screen centre, spread from one distance to another. */
	private void pinch(float from, float to) {
		// The centre of the 1920x1080 screen; both fingers sit on one horizontal line, symmetric
		// about it.
		float cx = 960, cy = 540;
		long d = SystemClock.uptimeMillis();
		send(fingers(d, d, MotionEvent.ACTION_DOWN, cx - from / 2, cy));
		send(fingers(d, d + 10, pointerAction(MotionEvent.ACTION_POINTER_DOWN, 1), cx - from / 2, cy, cx + from / 2, cy));
		for (int i = 0; i <= 6; i++) {
			// Seven moves, i from 0 to 6, so the last one reaches exactly the end distance.
			float s = from + (to - from) * i / 6f;
			send(fingers(d, d + 20 + 16 * i, MotionEvent.ACTION_MOVE, cx - s / 2, cy, cx + s / 2, cy));
		}
		// The second finger lifts first, then the first one, as a real two-finger release does.
		send(fingers(d, d + 200, pointerAction(MotionEvent.ACTION_POINTER_UP, 1), cx - to / 2, cy, cx + to / 2, cy));
		send(fingers(d, d + 210, MotionEvent.ACTION_UP, cx - to / 2, cy));
	}

	private boolean saidReady() {
		// Any one of the six clips on the talk pool counts.
		return played(MainMenu.sounder.talkPool, R.raw.sec1, R.raw.sec2, R.raw.sec3, R.raw.sec4, R.raw.sec5, R.raw.sec6);
	}

	private String lastMessage() {
		// Throws when there are no messages, so callers that may have none check isEmpty first.
		return v.inGameMessages.get(v.inGameMessages.size() - 1).text;
	}

	private String str(int id) {
		return v.getResources().getString(id);
	}

	/** Tutorial: moves the camera right, so the enemy swordsman east of the own group is on screen. */
	private Unit eastEnemyOnScreen() {
		v.centerOfImageX = 1800;
		// Clamps the centre to the map edges before any screen point is computed.
		v.correctCenterOfImageAtStart();
		for (Unit u : units(EuropeanSwordsman.class, 2)) if (u.x > 2000) return u;
		throw new AssertionError("no enemy east of the own group");
	}

	private static float dist(Position p, float x, float y) {
		// Distance in map units when the Position holds a map target, as the tests here pass it.
		return (float) Math.hypot(p.x - x, p.y - y);
	}

	// ---- 1. Tap an own unit ----
	@Test
	public void tapOnOwnUnitSelectsIt() {
		start(0, 0);
		Unit s = units(OttomanSwordsman.class, 1).get(0);
		Position p = body(s);
		tap(v, p.x, p.y);
		// After 7 steps the held-back tap has not yet acted; the 3 more steps make up the 10 at
		// which it has.
		steps(v, 7);
		assertTrue("a single tap waits for a possible second tap", v.selectedUnits.isEmpty());
		steps(v, 3);
		assertEquals(List.of(s), v.selectedUnits);
		assertTrue(saidReady());
		assertTrue(v.tut_selected_yet);
		drawFrame(v);
	}

	// ---- 2. Tap ground with units selected ----
	@Test
	public void tapOnGroundMovesSelectionInFormation() {
		start(0, 0);
		List<Unit> sw = units(OttomanSwordsman.class, 1);
		// A double tap on one swordsman selects all three on screen, so the move below is a group
		// move.
		doubleTapDrag(body(sw.get(0)), body(sw.get(0)), null);
		assertEquals(3, v.selectedUnits.size());
		tapStep(screen(1500, 1300));
		HashSet<String> spots = new HashSet<>();
		for (Unit u : sw) {
			Position t = ((Mobile) u).getTargetPosition();
			assertTrue(dist(t, 1500, 1300) < 2 * v.margin);
			// Joining x and y into a string lets the set count distinct targets; three entries
			// mean no two units share a spot.
			spots.add(t.x + "," + t.y);
		}
		assertEquals("each unit has its own place in the formation", 3, spots.size());
		// The move pointer animation restarts at its full length on a move order.
		assertEquals(v.pointerDuration, v.pointerFrame);
		assertTrue(played(MainMenu.sounder.talkPool, R.raw.yuru1, R.raw.yuru2, R.raw.yuru3, R.raw.yuru4, R.raw.yuru5, R.raw.yuru6));
		drawFrame(v);
		steps(v, 200);
		// From 250 to 300 away at 1.8 a step, all have come at least half of the way.
		for (Unit u : sw) assertTrue(dist(new Position(u.x, u.y), 1500, 1300) < 150);
	}

	// ---- 3. Tap an enemy with units selected ----
	@Test
	public void tapOnEnemyAttacksIt() {
		start(0, 0);
		// The attack needs the enemy on screen, since it is tapped by its screen point.
		Unit enemy = eastEnemyOnScreen();
		OttomanSwordsman own = (OttomanSwordsman) units(OttomanSwordsman.class, 1).get(0);
		float x0 = own.x;
		tapStep(body(own));
		tapStep(body(enemy));
		assertSame(enemy, own.targetUnit);
		assertSame(enemy, v.attackPointerUnit);
		assertEquals(v.attackPointerDuration, v.attackPointerFrame);
		assertTrue(played(MainMenu.sounder.talkPool, R.raw.saldir1, R.raw.saldir2, R.raw.saldir3));
		assertTrue(v.tut_attacked_yet);
		drawFrame(v);
		// 60 steps, two game seconds at 30 steps a second, are enough for a chase of more than 50
		// units east.
		steps(v, 60);
		assertTrue("it chases its target", own.x > x0 + 50);
	}

	// ---- 4. Rally point of the own capitol ----
	@Test
	public void tapOnGroundSetsRallyPointOfSelectedCapitol() {
		start(1, 1);
		OttomanCapitol base = v.skirmishPlayerBase;
		// 100 above the foot point lands on the building's image, which selects the capitol.
		tapStep(screen(base.x, base.y - 100));
		assertEquals(List.of(base), v.selectedUnits);
		tapStep(screen(3000, 1000));
		assertEquals(3000, base.getRallyPoint().x, 1);
		assertEquals(1000, base.getRallyPoint().y, 1);
		assertEquals("no move pointer for a lone building", 0, v.pointerFrame);
		drawFrame(v);
		int before = v.gameUnits.size();
		// 930 steps are 31 game seconds at 30 a second; units trained in that time are appended
		// after index before.
		steps(v, 30 * 31);
		int walking = 0;
		for (Unit u : v.gameUnits.subList(before, v.gameUnits.size()))
			if (u.team == 1 && u instanceof Mobile) {
				Position t = ((Mobile) u).getTargetPosition();
				// Each new unit heads for a spot within one saluteStep right of and below the
				// rally point.
				assertTrue(t.x >= 3000 && t.x <= 3000 + v.saluteStep && t.y >= 1000 && t.y <= 1000 + v.saluteStep);
				walking++;
			}
		assertTrue(walking >= 3);
	}

	// ---- 5. Double tap an own unit ----
	@Test
	public void doubleTapSelectsOwnUnitsOfItsKindOnScreen() {
		start(0, 0);
		v.centerOfImageY = 1750;
		v.correctCenterOfImageAtStart();
		List<Unit> sw = units(OttomanSwordsman.class, 1);
		Unit low = sw.get(1); // y 1350, on screen; the one at y 1150 is above the screen
		doubleTapDrag(body(low), body(low), null);
		// Only the two swordsmen below y 1200 are on screen, so the double tap picks just them.
		assertEquals(2, v.selectedUnits.size());
		for (Unit u : v.selectedUnits) assertTrue(u instanceof OttomanSwordsman && u.y > 1200);
		steps(v, 10);
		// Ten more steps let any held-back single tap act; the count staying at 2 shows it was
		// dropped.
		assertEquals("the double tap cancelled the single tap", 2, v.selectedUnits.size());
		assertTrue(saidReady());
		assertTrue(v.tut_doubleclick_selected_yet);
	}

	// ---- 6. Box select ----
	@Test
	public void doubleTapOnGroundAndDragSelectsUnitsInTheBox() {
		start(0, 0);
		boolean[] boxShown = new boolean[1];
		// The box runs from map (1200,1100) to (1400,1400); only the four own units inside it are
		// expected.
		doubleTapDrag(screen(1200, 1100), screen(1400, 1400), () -> {
			boxShown[0] = v.squareSelectHappening;
			drawFrame(v);
		});
		assertTrue(boxShown[0]);
		// The box is gone once the finger lifts.
		assertFalse(v.squareSelectHappening);
		assertEquals(4, v.selectedUnits.size());
		for (Unit u : v.selectedUnits) assertTrue(u.team == 1 && u.x > 1200 && u.x < 1400);
		assertTrue(saidReady());
		assertTrue(v.tut_scroll_selected_yet);
	}

	// ---- 7. Three-finger sweep ----
	@Test
	public void threeFingersThenSlideSelectsTheUnitsTouched() {
		start(0, 0);
		Unit archer = units(OttomanArcher.class, 1).get(0);
		tapStep(body(archer));
		// The archer is selected first, so the sweep below must replace it, not add to it.
		assertEquals(List.of(archer), v.selectedUnits);
		Position a = screen(1250, 1000), b = screen(1250, 1400);
		long d = SystemClock.uptimeMillis();
		send(fingers(d, d, MotionEvent.ACTION_DOWN, a.x, a.y));
		send(fingers(d, d + 5, pointerAction(MotionEvent.ACTION_POINTER_DOWN, 1), a.x, a.y, a.x + 150, a.y));
		// Three fingers are down within 10 ms and the two extra ones lift again, leaving one
		// finger to slide.
		send(fingers(d, d + 10, pointerAction(MotionEvent.ACTION_POINTER_DOWN, 2), a.x, a.y, a.x + 150, a.y, a.x + 300, a.y));
		send(fingers(d, d + 20, pointerAction(MotionEvent.ACTION_POINTER_UP, 2), a.x, a.y, a.x + 150, a.y, a.x + 300, a.y));
		send(fingers(d, d + 25, pointerAction(MotionEvent.ACTION_POINTER_UP, 1), a.x, a.y, a.x + 150, a.y));
		for (int i = 1; i <= 20; i++)
			send(event(d, d + 30 + 16 * i, MotionEvent.ACTION_MOVE, a.x, a.y + (b.y - a.y) * i / 20f));
		// The slide from map y 1000 to 1400 at x 1250 runs in this mode while the finger stays
		// down.
		assertTrue(v.longPressed);
		drawFrame(v);
		send(event(d, d + 400, MotionEvent.ACTION_UP, b.x, b.y));
		assertFalse(v.longPressed);
		// The three swordsmen touched on the way replace the archer.
		assertEquals(3, v.selectedUnits.size());
		for (Unit u : v.selectedUnits) assertTrue(u instanceof OttomanSwordsman);
		assertTrue(saidReady());
	}

	// ---- 8. Long press an own unit ----
	@Test
	public void longPressOnOwnUnitSelectsAllOfItsKindOnTheMap() {
		start(0, 0);
		v.centerOfImageY = 1750;
		v.correctCenterOfImageAtStart();
		List<Unit> sw = units(OttomanSwordsman.class, 1);
		// The pressed swordsman is on screen, yet all three, including the one above the screen,
		// are selected.
		longPress(body(sw.get(1)));
		assertEquals(3, v.selectedUnits.size());
		assertTrue(v.selectedUnits.containsAll(sw));
		assertEquals(str(R.string.selected_all_on_map), lastMessage());
		assertTrue(saidReady());
		assertTrue(v.tut_longselected_all_yet);
	}

	// ---- 9. Long press ground ----
	@Test
	public void longPressOnGroundCallsAllOwnMobileUnits() {
		start(0, 0);
		longPress(screen(1600, 900));
		int called = 0;
		for (Unit u : v.gameUnits)
			if (u instanceof Mobile && u.team != 0) {
				Position t = ((Mobile) u).getTargetPosition();
				if (u.team == 1) {
					assertTrue(dist(t, 1600, 900) < 2 * v.margin);
					called++;
				} else assertTrue(dist(t, 1600, 900) > 500);
			}
		// All five own mobile units answer the call, and nothing is left selected.
		assertEquals(5, called);
		assertTrue(v.selectedUnits.isEmpty());
		assertEquals(str(R.string.called_all_on_map), lastMessage());
		assertTrue(played(MainMenu.sounder.ambientPool, R.raw.eagle1));
		assertEquals(v.pointerDuration, v.pointerFrame);
		assertTrue(v.tut_called_all_yet);
	}

	// ---- 10. Pan ----
	@Test
	public void oneFingerDragPansTheMapWithinItsEdges() {
		start(1, 1);
		float cx = v.centerOfImageX, cy = v.centerOfImageY;
		// Ten moves of 40 px right and 30 px up each.
		drag(v, 900, 800, 1300, 500, 10);
		// The first two moves only arm the pan; the other eight move it.
		assertEquals(cx - 320, v.centerOfImageX, 1);
		assertEquals(cy + 240, v.centerOfImageY, 1);
		// After the pan, the screen centre maps back to the image centre.
		assertEquals(v.centerOfImageX, v.screenToMap(960, 540).x, 1);
		assertTrue(v.tut_field_scrolled_yet);
		// A long drag toward bottom-left overshoots; the centre stops half a screen from the right
		// edge and at 540 from the top.
		drag(v, 1800, 100, 100, 1050, 10);
		assertEquals(v.myImageWidth - 960, v.centerOfImageX, 1);
		assertEquals(540, v.centerOfImageY, 1);
		assertTrue("a drag is no tap", v.selectedUnits.isEmpty());
	}

	// ---- 11. Pinch ----
	@Test
	public void twoFingerPinchZoomsWithinItsLimits() {
		start(1, 1);
		// The spread grows from 200 to 300, a ratio of 1.5, and the zoom ends at 1.5.
		pinch(200, 300);
		assertEquals(1.5f, v.zoomFactor, 0.01f);
		assertTrue(v.tut_zoomed_yet);
		// A fourfold spread is more than the limit allows, so the zoom stops at zoomFactorMax; the
		// 8 to 1 squeeze below stops at zoomFactorMin.
		pinch(200, 800);
		assertEquals(v.zoomFactorMax, v.zoomFactor, 0.001f);
		pinch(800, 100);
		assertEquals(v.zoomFactorMin, v.zoomFactor, 0.001f);
		// Even at the smallest zoom the centre keeps half the visible width, 960 / zoomFactor,
		// from the right edge.
		assertTrue(v.centerOfImageX <= v.myImageWidth - 960 / v.zoomFactor + 0.5f);
		drawFrame(v);
	}

	// ---- 12. Minimap ----
	@Test
	public void tapOrDragInMinimapMovesTheView() {
		start(1, 1);
		// The minimap sits at the bottom-left of the 1080 high screen, its top found from the
		// bottom margin.
		float left = v.minimapLeftMargin, top = 1080 - v.minimapBottomMargin - v.minimapHeight;
		tap(v, left + v.minimapWidth * 0.25f, top + v.minimapHeight * 0.75f);
		// The expected centres scale with the minimap fractions: 0.25 and 0.75 give (1000, 1875),
		// and 0.5 and 0.5 give (2000, 1250) below.
		assertEquals(1000, v.centerOfImageX, 2);
		assertEquals(1875, v.centerOfImageY, 2);
		assertTrue(v.tut_minimap_used_yet);
		drag(v, left + v.minimapWidth * 0.25f, top + v.minimapHeight * 0.75f,
				left + v.minimapWidth * 0.5f, top + v.minimapHeight * 0.5f, 12);
		assertEquals(2000, v.centerOfImageX, 2);
		assertEquals(1250, v.centerOfImageY, 2);
		steps(v, 10);
		// Minimap touches never select anything, even after the held-back tap time.
		assertTrue(v.selectedUnits.isEmpty());
	}

	// ---- 13. Stance button ----
	@Test
	public void stanceButtonSwitchesSelectedUnitsStance() {
		start(1, 1);
		OttomanSwordsman s = (OttomanSwordsman) units(OttomanSwordsman.class, 1).get(0);
		tapStep(body(s));
		assertEquals(List.of(s), v.selectedUnits);
		// The middle of the stance button's box.
		Position button = new Position((v.stanceButtonLeft + v.stanceButtonRight) / 2, (v.stanceButtonTop + v.stanceButtonBottom) / 2);
		drawFrame(v);
		tapStep(button);
		// One tap makes a lone aggressive unit defensive (2), and the next makes it aggressive (0)
		// again.
		assertEquals(2, s.getStance());
		assertEquals(str(R.string.defensive_stance), lastMessage());
		assertTrue(played(MainMenu.sounder.soundPool, R.raw.stanceholdsword));
		tapStep(button);
		assertEquals(0, s.getStance());
		assertEquals(str(R.string.aggressive_stance), lastMessage());
		assertTrue(played(MainMenu.sounder.soundPool, R.raw.stancedrawsword));
		// Using the button keeps the selection.
		assertEquals(List.of(s), v.selectedUnits);
	}

	// ---- 14. Hero skill button ----
	@Test
	public void heroSkillButtonUsesTheSkillAndShowsCooldown() {
		start(2, 1);
		Murad m = (Murad) units(Murad.class, 1).get(0);
		// 60 above the hero's foot point hits his image.
		tapStep(screen(m.x, m.y - 60));
		assertEquals(List.of(m), v.selectedUnits);
		// A ratio of 0 means the skill is ready.
		assertEquals(0, m.getSkillButtonCooldownRatio(0), 0);
		float left = v.minimapLeftMargin + v.minimapWidth;
		// The skill button is right of the minimap, with its bottom on the minimap's bottom margin
		// line.
		tapStep(new Position(left + v.skillButtonWidth / 2, 1080 - v.minimapBottomMargin - v.skillButtonHeight / 2));
		float ratio = m.getSkillButtonCooldownRatio(0);
		// Just after use the ratio is close to 1; tapStep's 10 steps have already run a little of
		// it down.
		assertTrue(ratio > 0.9f && ratio <= 1f);
		assertEquals(List.of(m), v.selectedUnits);
		drawFrame(v);
	}

	// ---- Rules the jobs rest on ----

	@Test
	public void enemiesCannotBeSelectedAndTappingAnotherOwnUnitReplacesTheSelection() {
		start(0, 0);
		Unit enemy = eastEnemyOnScreen();
		tapStep(body(enemy));
		// A tap, a double tap and a long press on an enemy, all with nothing selected.
		doubleTapDrag(body(enemy), body(enemy), null);
		longPress(body(enemy));
		assertTrue(v.selectedUnits.isEmpty());
		Unit s = units(OttomanSwordsman.class, 1).get(0), a = units(OttomanArcher.class, 1).get(0);
		tapStep(body(s));
		// With a unit selected, a double tap or long press on an enemy leaves the selection
		// unchanged.
		doubleTapDrag(body(enemy), body(enemy), null);
		longPress(body(enemy));
		assertEquals(List.of(s), v.selectedUnits);
		tapStep(body(a));
		assertEquals(List.of(a), v.selectedUnits);
	}

	@Test
	public void minimapTouchesAndAPlainDoubleTapOnGroundGiveNoOrders() {
		start(0, 0);
		Unit s = units(OttomanSwordsman.class, 1).get(0);
		tapStep(body(s));
		// The middle of the minimap box.
		Position mm = new Position(v.minimapLeftMargin + v.minimapWidth / 2, 1080 - v.minimapBottomMargin - v.minimapHeight / 2);
		tapStep(mm);
		doubleTapDrag(mm, mm, null);
		longPress(mm);
		steps(v, 10);
		assertEquals(List.of(s), v.selectedUnits);
		assertTrue(v.inGameMessages.isEmpty() || !lastMessage().equals(str(R.string.called_all_on_map)));
		// Each own mobile unit still reports a target x of -1, which the test reads as no order
		// given.
		for (Unit u : v.gameUnits) if (u instanceof Mobile && u.team == 1) assertEquals(-1, ((Mobile) u).getTargetPosition().x, 0);
		Position ground = body(s);
		// 300 px right of the swordsman on screen, where there is only ground.
		ground.x += 300;
		doubleTapDrag(ground, ground, null);
		steps(v, 10);
		assertTrue("an empty box clears the selection", v.selectedUnits.isEmpty());
		assertEquals("the double tap is no move order", -1, ((Mobile) s).getTargetPosition().x, 0);
	}

	@Test
	public void stanceButtonOnMixedSelectionTapPrefersHoldingDoubleTapAggressive() {
		start(1, 1);
		OttomanSwordsman s = (OttomanSwordsman) units(OttomanSwordsman.class, 1).get(0);
		OttomanTower t = null;
		// Of the own towers, the one at map x 3100 is the one inside the box below.
		for (Unit u : units(OttomanTower.class, 1)) if (u.x == 3100) t = (OttomanTower) u;
		doubleTapDrag(screen(3050, 650), screen(3350, 800), null);
		// The box order puts the swordsman before the tower.
		assertEquals(List.of(s, t), v.selectedUnits);
		Position button = new Position((v.stanceButtonLeft + v.stanceButtonRight) / 2, (v.stanceButtonTop + v.stanceButtonBottom) / 2);
		s.setStance(2);
		// With the swordsman holding (2), one tap sets both units to aggressive (0).
		tapStep(button);
		assertEquals(0, s.getStance());
		assertEquals(0, t.getStance());
		s.setStance(2);
		steps(v, 1);
		// A double tap on the button sets both units to holding (2).
		doubleTapDrag(button, button, null);
		steps(v, 10);
		assertEquals(2, s.getStance());
		assertEquals(2, t.getStance());
	}

	@Test
	public void boxSelectionPutsTheHeroFirstSoHisSkillButtonWorks() {
		start(2, 1);
		Murad m = (Murad) units(Murad.class, 1).get(0);
		Unit s = units(OttomanSwordsman.class, 1).get(0);
		tapStep(body(s));
		// The swordsman is sent up to map y 650.
		tapStep(screen(s.x, 650));
		steps(v, 150);
		// After 150 steps the draw has reordered gameUnits by y, so the swordsman, now further up,
		// comes before the hero.
		drawFrame(v);
		assertTrue("a swordsman now comes before the hero", v.gameUnits.indexOf(s) < v.gameUnits.indexOf(m));
		doubleTapDrag(screen(650, 600), screen(950, 900), null);
		assertEquals(6, v.selectedUnits.size());
		// Even so, the box selection puts the hero first.
		assertSame(m, v.selectedUnits.get(0));
		float left = v.minimapLeftMargin + v.minimapWidth;
		tapStep(new Position(left + v.skillButtonWidth / 2, 1080 - v.minimapBottomMargin - v.skillButtonHeight / 2));
		// The skill button then acts for the hero, whose cooldown has just started.
		assertTrue(m.getSkillButtonCooldownRatio(0) > 0.9f);
	}
}
