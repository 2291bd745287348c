package muyo.ottomans;

import android.annotation.TargetApi;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.View;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

@TargetApi(11)
public class MyView extends View implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener,
		Serializable {

	public boolean isRunning;
	float zoomFactor;
	ArrayList<Arrow> arrows;
	ArrayList<Ball> balls;
	ArrayList<Unit> gameUnits;
	ArrayList<Anim> animations;
	float conquer_swordsman_aggressiondistance;
	float conquer_archer_range;
	float conquer_archer_aggressiondistance;
	float conquer_tower_range;
	float myImageWidth;
	float myImageHeight;
	boolean playerLost;
	boolean playerWon;

	/**
	 * Pushes each moving unit (state 1) out of the circle of any mobile unit that is not moving.
	 * Two moving units are never separated from each other, and dead Attackables are ignored on
	 * both sides.
	 */
	public void phsycs() {
		// first move units to right place!!!
		for (int i = 0; i < gameUnits.size(); i++) {
			Unit uShifter = gameUnits.get(i);
			if (uShifter instanceof Mobile && uShifter.state == 1
					&& !(uShifter instanceof Attackable && uShifter.died)) {
				for (int j = 0; j < gameUnits.size(); j++) {
					Unit uStable = gameUnits.get(j);
					if (uStable != uShifter && uStable instanceof Mobile
							&& !(uStable instanceof Attackable && uStable.died)
							&& uStable.state != 1) {
						// both uShifter and uStable are candidates to impact..
						// and they are both movable units, so they shoud collide..
						float xDist = uShifter.x - uStable.x; // x-axis dist
						float yDist = uShifter.y - uStable.y; // y-axis dist
						float totalDist = (float) Math.sqrt((xDist) * (xDist)
								+ (yDist) * (yDist)); // total dist
						// Only uStable's radius counts; the moving unit's own radius is not added.
						if (totalDist < uStable.radius) {
							// they have collided.. now move uShifter..
							// to a position where it dont collide
							float shiftAmount = uStable.radius - totalDist;
							float shiftAmountX = shiftAmount * (xDist / totalDist);
							float shiftAmountY = shiftAmount * (yDist / totalDist);
							if (uShifter.x > uStable.x) {
								uShifter.x += (shiftAmountX / 2);
							} else {
								uShifter.x -= (shiftAmountX);
							}
							if (uShifter.y > uStable.y) {
								uShifter.y += (shiftAmountY);
							} else {
								uShifter.y -= (shiftAmountY);

							}
						}
					}
				}
			}
		}

	}

	public void handleAnimations() {
		Iterator<Anim> itr = animations.iterator();
		while (itr.hasNext()) {
			Anim anim = itr.next();
			if (anim.atFrame > anim.frameCount) {
				itr.remove();
			}
			anim.takeStep();
		}
	}

	public void handleArrows() {
		Iterator<Arrow> itr = arrows.iterator();
		while (itr.hasNext()) {
			Arrow arrow = itr.next();
			float xDist = arrow.sourceX - arrow.destX; // x-axis dist
			float yDist = arrow.sourceY - arrow.destY; // y-axis dist
			float totalDist = (float) Math.sqrt((xDist) * (xDist)
					+ (yDist) * (yDist)); // total dist
			// Arrows advance 30 units per step and land one step early. A 100-unit flight hits
			// when step*30 > 70, at step 3.
			if (arrow.step * 30.0f > totalDist - 30.0f) {
				arrow.target.receiveDamage(arrow.damage, 2);

				// The target must also be a Unit, or this cast throws.
				Unit u = (Unit) arrow.target;
				if (arrow.flaming) {
					Anim flam = new SlowFlame(u.x, u.y - (u.imageWidth / 2));
					registerAnim(flam);
				}
				itr.remove();
			}
			arrow.step += 1;
		}

		// now process balls....
		Iterator<Ball> itrBall = balls.iterator();
		while (itrBall.hasNext()) {
			Ball ball = itrBall.next();
			float xDist = ball.sourceX - ball.destX; // x-axis dist
			float yDist = ball.sourceY - ball.destY; // y-axis dist
			float totalDist = (float) Math.sqrt((xDist) * (xDist)
					+ (yDist) * (yDist)); // total dist
			// Balls advance 25 units per step with a 17-unit margin. A 100-unit flight lands when
			// step*25 > 83, at step 4.
			if (ball.step * 25.0f > totalDist - 17.0f) {
				Anim flambol2 = new Anim(((Unit) ball.target).x, ((Unit) ball.target).y - ((Unit) ball.target).imageHeight / 2);
				registerAnim(flambol2);
				// The blast is centered on the target's current position, so a target that moved
				// is still hit.
				explode(((Unit) ball.target).x, ((Unit) ball.target).y, ball.damage, ball.damageRadius);
				itrBall.remove();
			}
			ball.step += 1;
		}
	}

	/**
	 * Only idle (state 0), living attackers look for a victim, and only teams 1 and 2 count as
	 * enemies. Units of any other team never attack or get attacked here.
	 */
	public void intuitiveActions() {
		if (playerWon || playerLost) {
			return;
		}
		for (int i = 0; i < gameUnits.size(); i++) {
			Unit u = gameUnits.get(i);
			if (u instanceof Attacker && u.state == 0
					&& !u.died) {
				// Starts at twice the aggression distance, but the check below also caps
				// candidates at the aggression distance. This value only seeds the search for the
				// closest one.
				float distanceOfClosestEnemy = ((Attacker) u)
						.getAggressionDistance() * 2;
				Attackable closestVict = null;
				for (int j = 0; j < gameUnits.size(); j++) {
					Unit tar = gameUnits.get(j);
					if (u != tar && tar instanceof Attackable && !tar.died
							&& (tar.team == 2
									&& u.team == 1
									|| tar.team == 1
									&& u.team == 2)) {
						// so target is enemy
						float xDist = tar.x - u.x;
						float yDist = tar.y - u.y;
						float totalDist = (float) Math.sqrt(xDist * xDist + yDist * yDist);
						if (totalDist < distanceOfClosestEnemy
								&& totalDist < ((Attacker) u).getAggressionDistance()) {
							// there is a nearby enemy.. so prepare to attack him
							distanceOfClosestEnemy = totalDist;
							closestVict = (Attackable) tar;
						}
					}
				}
				// if we have found any enemy.. and it is in range... 
				//  and we are not cannons (cannons cause other problems)
				// of course enemy is in agression range. we have checked that.
				if (closestVict != null && !(u instanceof Cannon && u.team == 1)) {
					// Stance 0 attacks whatever is found. Stance 2 attacks only inside its
					// defensive distance. Any other stance never attacks on its own.
					if (((Attacker) u).getStance() == 0) {
						((Attacker) u).attack(closestVict);
					} else if (((Attacker) u).getStance() == 2) {
						if (((Attacker) u).getDefensiveAggressionDistance()
								> distanceOfClosestEnemy) {
							// it is defensive, and enemy is close to it
							// so attack
							((Attacker) u).attack(closestVict);
						}
					}
				}

			}
		}

	}

	/**
	 * Alters the given drawable and returns that same object. Saturation 0 removes all color.
	 */
	public static Drawable convertToGrayscale(Drawable drawable) {

		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);

		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
		drawable.setColorFilter(filter);
		return drawable;
	}

	public void registerArrow(Arrow a) {
		arrows.add(a);
		// Every arrow plays a sound; balls do not.
		MainMenu.sounder.playArrowFire();
	}

	public void registerBall(Ball b) {
		balls.add(b);
	}

	public void registerAnim(Anim anim) {
		animations.add(anim);
	}

	public boolean isOccupied(Position p) {
		Unit colu = collidedWithSomeoneOtherThan(p.x, p.y, null);
		return colu != null;
	}

	/**
	 * Returns the first unit, in list order, whose radius contains the point. Non-Attackable units
	 * such as trees always count. Passing null as u excludes nobody.
	 */
	public Unit collidedWithSomeoneOtherThan(float x, float y, Unit u) {
		for (int i = 0; i < gameUnits.size(); i++) {
			Unit other = gameUnits.get(i);

			if (other != u && !(other instanceof Attackable && other.died)) {
				float xDistOfOther = other.x - x;
				float yDistOfOther = other.y - y;
				float totalDistOfOther = (float) Math.sqrt(xDistOfOther
						* xDistOfOther + yDistOfOther * yDistOfOther);
				if (totalDistOfOther < other.radius) {
					// dot fits
					return other;
				}
			}
		}
		return null;
	}

	/*
	 Finds the point on the obstacle's edge that lies in the direction
	 of the collided point, seen from the obstacle's center.
	 */
	public Position getAlternatePositionForCollidedUnit(Unit walker, Unit obstacle, float collidedX, float collidedY) {
		Position p = new Position(0, 0);
		float xDistObsErr = collidedX - obstacle.x;
		float yDistObsErr = collidedY - obstacle.y;
		float distObsErr = (float) Math.sqrt(xDistObsErr * xDistObsErr
				+ yDistObsErr * yDistObsErr); // total dist

		float xDistanceToEdge = obstacle.radius * (xDistObsErr / distObsErr);
		float yDistanceToEdge = obstacle.radius * (yDistObsErr / distObsErr);


		p.x = obstacle.x + xDistanceToEdge;
		p.y = obstacle.y + yDistanceToEdge;
		return p;
	}

	float myWidth, myHeight;

	/**
	 * Keeps a 20-pixel margin. The unit's anchor sits near its feet: 80% of the image height is
	 * drawn above it and 20% below.
	 */
	public boolean isOnScreen(Unit u) {
		Position unitsScreenPos = mapToScreen(u.x, u.y);
		if (unitsScreenPos.x + u.imageWidth / 2 * zoomFactor < 20) {
			return false;
		}
		if (unitsScreenPos.x - u.imageWidth / 2 * zoomFactor > myWidth - 20) {
			return false;
		}
		if (unitsScreenPos.y + u.imageHeight * (1 - .8f) * zoomFactor < 20) {
			return false;
		}
		if (unitsScreenPos.y - u.imageHeight * .8f * zoomFactor > myHeight - 20) {
			return false;
		}


		return true;

	}

	/**
	 * Tests the point alone, with no margin.
	 */
	public boolean isOnScreen(Snowflake s) {
		Position sfScreen = mapToScreen(s.x, s.y);
		if (sfScreen.x < 0 || sfScreen.x > myWidth) {
			return false;
		}

		if (sfScreen.y < 0 || sfScreen.y > myHeight) {
			return false;
		}

		return true;
	}

	public static float distanceOfUnits(Unit u1, Unit u2) {
		float xDist = u1.x - u2.x;
		float yDist = u1.y - u2.y;
		return (float) Math.sqrt((xDist) * (xDist) + (yDist) * (yDist));
	}

	public void play() {
		isRunning = true;
		invalidate();
		myFatherActivity.startTicking();
	}

	public void pause() {
		myFatherActivity.stopTicking();
		isRunning = false;

		invalidate();
	}

	/**
	 * Transient fields are not serialized, so they are null after deserialization until set again.
	 */
	public transient GameActivity myFatherActivity;
	public transient MediaPlayer cokertmePlayer;
	public transient MediaPlayer tekkePlayer;

	/**
	 * Rewinding means the next start plays from the beginning. Both players must already exist.
	 */
	public void pauseAllMusic() {
		cokertmePlayer.pause();
		cokertmePlayer.seekTo(0);
		tekkePlayer.pause();
		tekkePlayer.seekTo(0);
	}

	/**
	 * Strict comparison, so a unit exactly on the rim is outside.
	 */
	public boolean unitInsideArea(Unit u, float x, float y, float radius) {
		float distanceFromCenter = (float) Math.sqrt((u.x - x)
				* (u.x - x) + (u.y - y)
				* (u.y - y));
		if (distanceFromCenter < radius) {
			return true;
		}
		return false;
	}

	/**
	 * Damage comes in two halves. Damage 40 and radius 100 give 20+20 to a unit at distance 30,
	 * and 20 to a unit at distance 80. Health is checked before each half, so a unit killed by the
	 * first half gets no second hit.
	 */
	public void explode(float x, float y, float damage, float radius) {
		for (int i = 0; i < gameUnits.size(); i++) {
			Unit u = gameUnits.get(i);
			if (unitInsideArea(u, x, y, radius)) {

				if (u instanceof Attackable) {
					Attackable target = (Attackable) u;
					if (target.getHealth() > 0) {
						target.receiveDamage(damage / 2, 3);
					}

					if (unitInsideArea(u, x, y, radius / 2)
							&& target.getHealth() > 0) {
						target.receiveDamage(damage / 2, 1);
					}
				}
			}
		}

		// The sound plays even when no unit was inside the radius.
		MainMenu.sounder.playExplosion();
	}

	/**
	 * Army 0 is Ottoman, army 1 is European, and any other value falls back to Ottoman. Scenario 2
	 * overrides the aggression distance.
	 */
	public OttomanSwordsman newSwordsmanForArmy(int army, float x, float y,
			int team) {
		OttomanSwordsman sw;
		if (army == 0) {
			sw = new OttomanSwordsman("Ottoman Sworsman", x, y, team);
		} else if (army == 1) {
			sw = new EuropeanSwordsman("European Sworsman", x, y, team);
		} else {
			sw = new OttomanSwordsman("Ottoman Sworsman", x, y, team);
		}
		if (scenario == 2) {
			sw.agressionDistance = conquer_swordsman_aggressiondistance;
		}
		return sw;
	}

	public OttomanSwordsman newHeroForArmy(int army, float x, float y,
			int team) {
		OttomanSwordsman sw;
		if (army == 0) {
			sw = new Murad("Murad", x, y, team);
			if (scenario == 2) {
				sw.agressionDistance = conquer_swordsman_aggressiondistance;
			}
		} else if (army == 1) {
			// In scenario 2 the European hero takes the archer's distances and range, not the
			// swordsman's.
			sw = new EuropeanHero("hero", x, y, team);
			if (scenario == 2) {
				sw.agressionDistance = conquer_archer_aggressiondistance;
				((EuropeanHero) sw).range = conquer_archer_range;
			}
		} else {
			sw = new OttomanSwordsman("Ottoman Sworsman", x, y, team);
		}
		return sw;
	}

	public OttomanArcher newArcherForArmy(int army, float x, float y, int team) {
		OttomanArcher ar;
		if (army == 0) {
			ar = new OttomanArcher("Ottoman Archer", x, y, team);
		} else if (army == 1) {
			ar = new EuropeanArcher("European Archer", x, y, team);
		} else {
			ar = new OttomanArcher("Ottoman Archer", x, y, team);
		}
		if (scenario == 2) {
			ar.range = conquer_archer_range;
			ar.agressionDistance = conquer_archer_aggressiondistance;
		}
		return ar;
	}

	public OttomanTower newTowerForArmy(int army, float x, float y, int team) {
		OttomanTower tw;
		if (army == 0) {
			tw = new OttomanTower("Ottoman Archer", x, y, team);
		} else if (army == 1) {
			tw = new EuropeanTower("European Archer", x, y, team);
		} else {
			tw = new OttomanTower("Ottoman Archer", x, y, team);
		}
		if (scenario == 2) {
			tw.range = conquer_tower_range;
		}
		return tw;
	}

	/**
	 * Capitols and town centers ignore the scenario.
	 */
	public OttomanCapitol newCapitolForArmy(int army, float x, float y, int team) {
		OttomanCapitol ar;
		if (army == 0) {
			ar = new OttomanCapitol("Ottoman Archer", x, y, team);
		} else if (army == 1) {
			ar = new EuropeanCapitol("European Archer", x, y, team);
		} else {
			ar = new OttomanCapitol("Ottoman Archer", x, y, team);
		}
		return ar;
	}

	/**
	 * Returns the European type, so OttomanTownCenter must be assignable to it.
	 */
	public EuropeanTownCenter newTownCenterForArmy(int army, float x, float y, int team) {
		EuropeanTownCenter ar;
		if (army == 0) {
			ar = new OttomanTownCenter("Ottoman Archer", x, y, team);
		} else if (army == 1) {
			ar = new EuropeanTownCenter("European Archer", x, y, team);
		} else {
			ar = new OttomanTownCenter("Ottoman Archer", x, y, team);
		}
		return ar;
	}

	/**
	 * Positions are fractions of the map image, so myImageWidth and myImageHeight must be set
	 * first, or every tree lands at the origin. The left column mirrors the right one: .97 on the
	 * right becomes .03 on the left.
	 */
	public void surroundMapWithTrees() {
		gameUnits.add(new Tree2(myImageWidth * .97f, myImageHeight * .17f));
		gameUnits.add(new Tree(myImageWidth * .94f, myImageHeight * .3f));
		gameUnits.add(new Tree3(myImageWidth * .90f, myImageHeight * .36f));
		gameUnits.add(new Tree2(myImageWidth * .98f, myImageHeight * .46f));
		gameUnits.add(new Tree(myImageWidth * .93f, myImageHeight * .59f));
		gameUnits.add(new Tree3(myImageWidth * .99f, myImageHeight * .66f));
		gameUnits.add(new Tree2(myImageWidth * .91f, myImageHeight * .79f));

		gameUnits.add(new Tree2(myImageWidth * .029999971f, myImageHeight * .17f));
		gameUnits.add(new Tree(myImageWidth * .060000002f, myImageHeight * .3f));
		gameUnits.add(new Tree3(myImageWidth * .100000024f, myImageHeight * .36f));
		gameUnits.add(new Tree2(myImageWidth * .01999998f, myImageHeight * .46f));
		gameUnits.add(new Tree(myImageWidth * .06999999f, myImageHeight * .59f));
		gameUnits.add(new Tree3(myImageWidth * .00999999f, myImageHeight * .66f));
		gameUnits.add(new Tree2(myImageWidth * .089999974f, myImageHeight * .79f));

		gameUnits.add(new Tree3(myImageWidth * .07f, myImageHeight * .93f));
		gameUnits.add(new Tree2(myImageWidth * .17f, myImageHeight * .97f));
		gameUnits.add(new Tree(myImageWidth * .3f, myImageHeight * .94f));
		gameUnits.add(new Tree3(myImageWidth * .36f, myImageHeight * .90f));
		gameUnits.add(new Tree2(myImageWidth * .46f, myImageHeight * .98f));
		gameUnits.add(new Tree(myImageWidth * .59f, myImageHeight * .93f));
		gameUnits.add(new Tree3(myImageWidth * .66f, myImageHeight * .99f));
		gameUnits.add(new Tree2(myImageWidth * .79f, myImageHeight * .91f));
		gameUnits.add(new Tree3(myImageWidth * .89f, myImageHeight * .92f));
		gameUnits.add(new Tree(myImageWidth * .97f, myImageHeight * .95f));

		gameUnits.add(new Tree3(myImageWidth * .07f, myImageHeight * .06999999f));
		gameUnits.add(new Tree2(myImageWidth * .17f, myImageHeight * .07999998f));
		gameUnits.add(new Tree(myImageWidth * .3f, myImageHeight * .060000002f));
		gameUnits.add(new Tree3(myImageWidth * .36f, myImageHeight * .04000002f));
		gameUnits.add(new Tree2(myImageWidth * .46f, myImageHeight * .089999974f));
		gameUnits.add(new Tree(myImageWidth * .59f, myImageHeight * .06999999f));
		gameUnits.add(new Tree3(myImageWidth * .66f, myImageHeight * .050000012f));
		gameUnits.add(new Tree2(myImageWidth * .79f, myImageHeight * .060000002f));
		gameUnits.add(new Tree3(myImageWidth * .89f, myImageHeight * .07999998f));
		gameUnits.add(new Tree(myImageWidth * .97f, myImageHeight * .050000012f));
	}

	/**
	 * Same layout as surroundMapWithTrees, with TreeHurma in place of Tree3.
	 */
	public void surroundDesertWithTrees() {
		gameUnits.add(new Tree2(myImageWidth * .97f, myImageHeight * .17f));
		gameUnits.add(new Tree(myImageWidth * .94f, myImageHeight * .3f));
		gameUnits.add(new TreeHurma(myImageWidth * .90f, myImageHeight * .36f));
		gameUnits.add(new Tree2(myImageWidth * .98f, myImageHeight * .46f));
		gameUnits.add(new Tree(myImageWidth * .93f, myImageHeight * .59f));
		gameUnits.add(new TreeHurma(myImageWidth * .99f, myImageHeight * .66f));
		gameUnits.add(new Tree2(myImageWidth * .91f, myImageHeight * .79f));

		gameUnits.add(new Tree2(myImageWidth * .029999971f, myImageHeight * .17f));
		gameUnits.add(new Tree(myImageWidth * .060000002f, myImageHeight * .3f));
		gameUnits.add(new TreeHurma(myImageWidth * .100000024f, myImageHeight * .36f));
		gameUnits.add(new Tree2(myImageWidth * .01999998f, myImageHeight * .46f));
		gameUnits.add(new Tree(myImageWidth * .06999999f, myImageHeight * .59f));
		gameUnits.add(new TreeHurma(myImageWidth * .00999999f, myImageHeight * .66f));
		gameUnits.add(new Tree2(myImageWidth * .089999974f, myImageHeight * .79f));

		gameUnits.add(new TreeHurma(myImageWidth * .07f, myImageHeight * .93f));
		gameUnits.add(new Tree2(myImageWidth * .17f, myImageHeight * .97f));
		gameUnits.add(new Tree(myImageWidth * .3f, myImageHeight * .94f));
		gameUnits.add(new TreeHurma(myImageWidth * .36f, myImageHeight * .90f));
		gameUnits.add(new Tree2(myImageWidth * .46f, myImageHeight * .98f));
		gameUnits.add(new Tree(myImageWidth * .59f, myImageHeight * .93f));
		gameUnits.add(new TreeHurma(myImageWidth * .66f, myImageHeight * .99f));
		gameUnits.add(new Tree2(myImageWidth * .79f, myImageHeight * .91f));
		gameUnits.add(new TreeHurma(myImageWidth * .89f, myImageHeight * .92f));
		gameUnits.add(new Tree(myImageWidth * .97f, myImageHeight * .95f));

		gameUnits.add(new TreeHurma(myImageWidth * .07f, myImageHeight * .06999999f));
		gameUnits.add(new Tree2(myImageWidth * .17f, myImageHeight * .07999998f));
		gameUnits.add(new Tree(myImageWidth * .3f, myImageHeight * .060000002f));
		gameUnits.add(new TreeHurma(myImageWidth * .36f, myImageHeight * .04000002f));
		gameUnits.add(new Tree2(myImageWidth * .46f, myImageHeight * .089999974f));
		gameUnits.add(new Tree(myImageWidth * .59f, myImageHeight * .06999999f));
		gameUnits.add(new TreeHurma(myImageWidth * .66f, myImageHeight * .050000012f));
		gameUnits.add(new Tree2(myImageWidth * .79f, myImageHeight * .060000002f));
		gameUnits.add(new TreeHurma(myImageWidth * .89f, myImageHeight * .07999998f));
		gameUnits.add(new Tree(myImageWidth * .97f, myImageHeight * .050000012f));
	}

	/**
	 * Static, so it is shared by every view and is not part of serialization.
	 */
	public static int scenario = 0;
}
