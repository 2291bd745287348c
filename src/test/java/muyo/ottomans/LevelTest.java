/*
 * Two checks. The first adds a rock and a tree at different heights, draws a frame, and checks
 * that the one further up is drawn first and that gameUnits is left sorted by y. The second plays
 * four maps with trees and the tutorial, and checks three things: that each tile id on the map
 * grid has a matching _l tile next to it, that each tree blocks its own spot and has an _l image
 * at low zoom, and that a tap on a tree with no other units nearby selects nothing.
 */
package muyo.ottomans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the classes the lead wrote from their callers: the draw order that
 * Collections.sort(gameUnits) gives in onDraw (issue 4), and the tiles and trees of every level
 * (issue 5).
 */
public class LevelTest extends GameTestSupport {

	@Test
	public void unitsFurtherUpAreDrawnFirstSoNearerOnesCoverThem() {
		MyView v = startGame(0, 0, 0).myView;
		// The rock is lower (y 1300) than the tree (y 1200), so the tree must be drawn first.
		Rock near = new Rock(1000, 1300);
		Tree far = new Tree(1000, 1200);
		v.gameUnits.add(near);
		v.gameUnits.add(far);
		List<Integer> drawn = Frame.draw(v).drawables;
		assertTrue(drawn.contains(R.drawable.tree1) && drawn.contains(R.drawable.rock));
		assertTrue("the tree behind is drawn first", drawn.indexOf(R.drawable.tree1) < drawn.indexOf(R.drawable.rock));
		for (int i = 1; i < v.gameUnits.size(); i++)
			assertTrue(v.gameUnits.get(i - 1).y <= v.gameUnits.get(i).y);
	}

	@Test
	public void everyLevelDrawsPairedTilesAndItsTreesAreUnselectableObstacles() {
		// Pairs of scenario and difficulty; the tutorial (0, 0) is the only one without trees.
		int[][] games = {{1, 1}, {2, 1}, {2, 2}, {2, 3}, {0, 0}};
		int treesTapped = 0;
		for (int[] g : games) {
			// Between games, the activities are closed and the statics reset, as happens between
			// tests.
			if (!controllers.isEmpty()) {
				closeActivities();
				controllers.clear();
				freshProcess();
			}
			MyView v = startGame(g[0], g[1], 0).myView;
			String level = "scenario " + g[0] + " difficulty " + g[1];
			Resources r = v.getResources();
			// Rows of 80 and columns of 128, enough to cover the whole map.
			int rows = (int) Math.ceil((v.myImageHeight + 12) / 80), cols = (int) Math.ceil((v.myImageWidth + 13) / 128);
			for (int row = 0; row < rows; row++)
				for (int col = 0; col < cols; col++) {
					// Row first, then column, the order onDraw uses.
					int id = v.tileSet.giveTile(row, col);
					String name = r.getResourceEntryName(id);
					assertTrue(level + ": " + name, name.startsWith("tile_") && !name.endsWith("_l"));
					// The id after each tile is its _l version, the one used at low zoom.
					assertEquals(level, name + "_l", r.getResourceEntryName(id + 1));
				}

			List<Tree> trees = new ArrayList<>();
			for (Unit u : v.gameUnits) if (u instanceof Tree) trees.add((Tree) u);
			assertEquals(level, g[0] != 0, !trees.isEmpty());
			Position tapAt = null;
			for (Tree t : trees) {
				// A tree collides at its own centre, so units walk around it.
				assertSame(level, t, v.collidedWithSomeoneOtherThan(t.x, t.y, null));
				String name = r.getResourceEntryName(t.getImage(1));
				assertTrue(name.startsWith("tree"));
				assertEquals(name + "_l", r.getResourceEntryName(t.getImage(0.5f)));
				boolean alone = true;
				// Only a tree with no non-neutral, non-tree unit within 200 can be tapped without
				// hitting something else.
				for (Unit u : v.gameUnits) alone &= u instanceof Tree || u.team == 0 || MyView.distanceOfUnits(u, t) > 200;
				if (!alone || tapAt != null) continue;
				v.centerOfImageX = t.x;
				v.centerOfImageY = t.y;
				v.correctCenterOfImageAtStart();
				Position s = v.mapToScreen(t.x, t.y - t.imageHeight / 2);
				// Points within 100 px of the minimap are skipped, since touches there go to the
				// minimap.
				boolean onMinimap = s.x < v.minimapLeftMargin + v.minimapWidth + 100
						&& s.y > v.myHeight - v.minimapBottomMargin - v.minimapHeight - 100;
				if (s.x > 0 && s.x < v.myWidth && s.y > 0 && s.y < v.myHeight && !onMinimap) tapAt = s;
			}
			if (tapAt == null) continue;
			tap(v, tapAt.x, tapAt.y);
			steps(v, 10);
			assertTrue(level + ": a tap on a tree selects nothing", v.selectedUnits.isEmpty());
			treesTapped++;
		}
		// At least three of the four maps with trees had a tree that could be tapped.
		assertTrue(treesTapped >= 3);
	}
}
