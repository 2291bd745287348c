/*
 * Defines a ranged unit that reuses the parent archer's behaviour but swaps in its own timing,
 * damage, sprite set, voice lines and a timed rate-of-fire boost. The constructor sets the
 * animation frame counts that getImage indexes into, so the two must stay in step: 24 walk frames
 * map to six walk poses and 36 hit frames to eighteen attack poses. Each takeStep runs the parent
 * step first, then counts the boost down and, while it lasts, cuts the attack cycle short. boost
 * arms the timer and isBoosted reads it.
 */
package muyo.ottomans;

public class EuropeanArcher extends OttomanArcher {

	/**
	 * Steps of boost remaining; zero means not boosted, and takeStep lowers it by one per call
	 * until it reaches zero.
	 */
	public int boostTimeLeft = 0;
	/**
	 * Value boost loads into boostTimeLeft; because takeStep decrements before checking, a boost
	 * keeps the shortened attack cycle for 299 calls, the 300th call bringing it to zero.
	 */
	public int boostTimeMax = 300;
	
	public EuropeanArcher(String n, float x, float y, int team) {
		super(n, x, y, team);
		imageHeight = 100;
		// getImage changes walk poses every 4 frames and attack poses every 2, so 24 and 36 give
		// exactly poses 0-5 and 0-17.
		walkFrameCount = 24;
		hitFrameCount = 36;
		// Frame 12 falls on attack pose 6 (12/2), the first firing2 image, and lies below the
		// halfway frame 18 that takeStep resets at while boosted, so a boosted cycle still passes
		// it.
		hitMomentFrame = 12;
		dyingFrameCount = 9;
		damagePerSecond = 5;
		// Per-hit damage is the per-frame rate (damagePerSecond over frameRate) times the frames
		// in one attack cycle, so each hit carries the damage of its whole cycle; the division is
		// done before the multiplication.
		damage = damagePerSecond/GameActivity.frameRate * hitFrameCount;
		type = 3;
	}
	// images, states, positioning, naming
	
	@Override
	public int getImage(float zoom) {
		// Direction 0 selects the flipped sprites, any other direction the unflipped ones, and
		// within each, zoom below 1 uses the _l images; the four branches are otherwise identical,
		// so a change to one pose table must be repeated in all four.
		if (direction == 0) {		
			if (zoom < 1) {
				// 0 = not moving or attacking
				if(state == 1) {
					// 1 = moving 0-5
					if (atWalkFrame/4 == 0)
						return (R.drawable.european_archer_move0_l_flipped);
					else if (atWalkFrame/4 == 1)
						return (R.drawable.european_archer_move1_l_flipped);
					else if (atWalkFrame/4 == 2)
						return (R.drawable.european_archer_move2_l_flipped);
					else if (atWalkFrame/4 == 3)
						return (R.drawable.european_archer_move3_l_flipped);
					else if (atWalkFrame/4 == 4)
						return (R.drawable.european_archer_move4_l_flipped);
					else if (atWalkFrame/4 == 5)
						return (R.drawable.european_archer_move5_l_flipped);
				} else if (state == 2) {	// 2 = attacking
					// Attack pose is atHitFrame/2, two frames per image: poses 1-5 and 6-8 are the
					// aiming images, the only ones with upward variants picked by enemyIsUp, and
					// poses 9-17 play firing3 up to firing7 and back down.
					if (atHitFrame/2 == 0) {
						return (R.drawable.european_archer_firing3_l_flipped);
					} if (atHitFrame/2 == 1 || atHitFrame/2 == 2 || atHitFrame/2 == 3 || atHitFrame/2 == 4 || atHitFrame/2 == 5) {
						if (!enemyIsUp)
							return (R.drawable.european_archer_firing1_l_flipped);
						else return (R.drawable.european_archer_firing1_up_l_flipped);
					} if (atHitFrame/2 == 6 || atHitFrame/2 == 7 || atHitFrame/2 == 8) {
						if (!enemyIsUp)
							return (R.drawable.european_archer_firing2_l_flipped);
						else
							return (R.drawable.european_archer_firing2_up_l_flipped);
					} if (atHitFrame/2 == 9) {
						return (R.drawable.european_archer_firing3_l_flipped);
					} if (atHitFrame/2 == 10) {
						return (R.drawable.european_archer_firing4_l_flipped);
					} if (atHitFrame/2 == 11) {
						return (R.drawable.european_archer_firing5_l_flipped);
					} if (atHitFrame/2 == 12) {
						return (R.drawable.european_archer_firing6_l_flipped);
					} if (atHitFrame/2 == 13) {
						return (R.drawable.european_archer_firing7_l_flipped);
					} if (atHitFrame/2 == 14) {
						return (R.drawable.european_archer_firing6_l_flipped);
					} if (atHitFrame/2 == 15) {
						return (R.drawable.european_archer_firing5_l_flipped);
					} if (atHitFrame/2 == 16) {
						return (R.drawable.european_archer_firing4_l_flipped);
					} if (atHitFrame/2 == 17) {
						return (R.drawable.european_archer_firing3_l_flipped);
					}
				} else if(state == 3) {
					// Dying pose is atDyingFrame/3, three frames per image; index 3 already shows
					// the dead image, the same one state 4 uses.
					if (atDyingFrame/3 == 0)
						return (R.drawable.european_archer_dying0_l_flipped);
					else if (atDyingFrame/3 == 1)
						return (R.drawable.european_archer_dying1_l_flipped);
					else if (atDyingFrame/3 == 2)
						return (R.drawable.european_archer_dying2_l_flipped);
					else if (atDyingFrame/3 == 3)
						return (R.drawable.european_archer_dead_l_flipped);
				} else if(state == 4) {
					return (R.drawable.european_archer_dead_l_flipped);
				}
				// Reached for state 0 and for any state whose frame index matches no pose, for
				// example atWalkFrame 24 gives index 6 and falls through to the standing image.
				return (R.drawable.european_archer_l_flipped);
			} else {
				if(state == 1) {
					// 1 = moving 0-5
					if (atWalkFrame/4 == 0)
						return (R.drawable.european_archer_move0_flipped);
					else if (atWalkFrame/4 == 1)
						return (R.drawable.european_archer_move1_flipped);
					else if (atWalkFrame/4 == 2)
						return (R.drawable.european_archer_move2_flipped);
					else if (atWalkFrame/4 == 3)
						return (R.drawable.european_archer_move3_flipped);
					else if (atWalkFrame/4 == 4)
						return (R.drawable.european_archer_move4_flipped);
					else if (atWalkFrame/4 == 5)
						return (R.drawable.european_archer_move5_flipped);
				} else if (state == 2) {	// 2 = attacking
					if (atHitFrame/2 == 0) {
						return (R.drawable.european_archer_firing3_flipped);
					} if (atHitFrame/2 == 1 || atHitFrame/2 == 2 || atHitFrame/2 == 3 || atHitFrame/2 == 4 || atHitFrame/2 == 5) {
						if (!enemyIsUp)
							return (R.drawable.european_archer_firing1_flipped);
						else return (R.drawable.european_archer_firing1_up_flipped);
					} if (atHitFrame/2 == 6 || atHitFrame/2 == 7 || atHitFrame/2 == 8) {
						if (!enemyIsUp)
							return (R.drawable.european_archer_firing2_flipped);
						else
							return (R.drawable.european_archer_firing2_up_flipped);
					} if (atHitFrame/2 == 9) {
						return (R.drawable.european_archer_firing3_flipped);
					} if (atHitFrame/2 == 10) {
						return (R.drawable.european_archer_firing4_flipped);
					} if (atHitFrame/2 == 11) {
						return (R.drawable.european_archer_firing5_flipped);
					} if (atHitFrame/2 == 12) {
						return (R.drawable.european_archer_firing6_flipped);
					} if (atHitFrame/2 == 13) {
						return (R.drawable.european_archer_firing7_flipped);
					} if (atHitFrame/2 == 14) {
						return (R.drawable.european_archer_firing6_flipped);
					} if (atHitFrame/2 == 15) {
						return (R.drawable.european_archer_firing5_flipped);
					} if (atHitFrame/2 == 16) {
						return (R.drawable.european_archer_firing4_flipped);
					} if (atHitFrame/2 == 17) {
						return (R.drawable.european_archer_firing3_flipped);
					}
				} else if(state == 3) {
					if (atDyingFrame/3 == 0)
						return (R.drawable.european_archer_dying0_flipped);
					else if (atDyingFrame/3 == 1)
						return (R.drawable.european_archer_dying1_flipped);
					else if (atDyingFrame/3 == 2)
						return (R.drawable.european_archer_dying2_flipped);
					else if (atDyingFrame/3 == 3)
						return (R.drawable.european_archer_dead_flipped);
				} else if(state == 4) {
					return (R.drawable.european_archer_dead_flipped);
				}
				return (R.drawable.european_archer_flipped);
			}
		} else {
			// Unflipped direction, with the same pose tables: first the _l images for zoom below
			// 1, then the plain images.
			if (zoom < 1) {
				// 0 = not moving or attacking
				if(state == 1) {
					// 1 = moving 0-5
					if (atWalkFrame/4 == 0)
						return (R.drawable.european_archer_move0_l);
					else if (atWalkFrame/4 == 1)
						return (R.drawable.european_archer_move1_l);
					else if (atWalkFrame/4 == 2)
						return (R.drawable.european_archer_move2_l);
					else if (atWalkFrame/4 == 3)
						return (R.drawable.european_archer_move3_l);
					else if (atWalkFrame/4 == 4)
						return (R.drawable.european_archer_move4_l);
					else if (atWalkFrame/4 == 5)
						return (R.drawable.european_archer_move5_l);
				} else if (state == 2) {	// 2 = attacking
					if (atHitFrame/2 == 0) {
						return (R.drawable.european_archer_firing3_l);
					} if (atHitFrame/2 == 1 || atHitFrame/2 == 2 || atHitFrame/2 == 3 || atHitFrame/2 == 4 || atHitFrame/2 == 5) {
						if (!enemyIsUp)
							return (R.drawable.european_archer_firing1_l);
						else return (R.drawable.european_archer_firing1_up_l);
					} if (atHitFrame/2 == 6 || atHitFrame/2 == 7 || atHitFrame/2 == 8) {
						if (!enemyIsUp)
							return (R.drawable.european_archer_firing2_l);
						else
							return (R.drawable.european_archer_firing2_up_l);
					} if (atHitFrame/2 == 9) {
						return (R.drawable.european_archer_firing3_l);
					} if (atHitFrame/2 == 10) {
						return (R.drawable.european_archer_firing4_l);
					} if (atHitFrame/2 == 11) {
						return (R.drawable.european_archer_firing5_l);
					} if (atHitFrame/2 == 12) {
						return (R.drawable.european_archer_firing6_l);
					} if (atHitFrame/2 == 13) {
						return (R.drawable.european_archer_firing7_l);
					} if (atHitFrame/2 == 14) {
						return (R.drawable.european_archer_firing6_l);
					} if (atHitFrame/2 == 15) {
						return (R.drawable.european_archer_firing5_l);
					} if (atHitFrame/2 == 16) {
						return (R.drawable.european_archer_firing4_l);
					} if (atHitFrame/2 == 17) {
						return (R.drawable.european_archer_firing3_l);
					}
				} else if(state == 3) {
					if (atDyingFrame/3 == 0)
						return (R.drawable.european_archer_dying0_l);
					else if (atDyingFrame/3 == 1)
						return (R.drawable.european_archer_dying1_l);
					else if (atDyingFrame/3 == 2)
						return (R.drawable.european_archer_dying2_l);
					else if (atDyingFrame/3 == 3)
						return (R.drawable.european_archer_dead_l);
				} else if(state == 4) {
					return (R.drawable.european_archer_dead_l);
				}
				return (R.drawable.european_archer_l);
				
			} else {
				if(state == 1) {
					// 1 = moving 0-5
					if (atWalkFrame/4 == 0)
						return (R.drawable.european_archer_move0);
					else if (atWalkFrame/4 == 1)
						return (R.drawable.european_archer_move1);
					else if (atWalkFrame/4 == 2)
						return (R.drawable.european_archer_move2);
					else if (atWalkFrame/4 == 3)
						return (R.drawable.european_archer_move3);
					else if (atWalkFrame/4 == 4)
						return (R.drawable.european_archer_move4);
					else if (atWalkFrame/4 == 5)
						return (R.drawable.european_archer_move5);
				} else if (state == 2) {	// 2 = attacking
					if (atHitFrame/2 == 0) {
						return (R.drawable.european_archer_firing3);
					} if (atHitFrame/2 == 1 || atHitFrame/2 == 2 || atHitFrame/2 == 3 || atHitFrame/2 == 4 || atHitFrame/2 == 5) {
						if (!enemyIsUp)
							return (R.drawable.european_archer_firing1);
						else return (R.drawable.european_archer_firing1_up);
					} if (atHitFrame/2 == 6 || atHitFrame/2 == 7 || atHitFrame/2 == 8) {
						if (!enemyIsUp)
							return (R.drawable.european_archer_firing2);
						else
							return (R.drawable.european_archer_firing2_up);
					} if (atHitFrame/2 == 9) {
						return (R.drawable.european_archer_firing3);
					} if (atHitFrame/2 == 10) {
						return (R.drawable.european_archer_firing4);
					} if (atHitFrame/2 == 11) {
						return (R.drawable.european_archer_firing5);
					} if (atHitFrame/2 == 12) {
						return (R.drawable.european_archer_firing6);
					} if (atHitFrame/2 == 13) {
						return (R.drawable.european_archer_firing7);
					} if (atHitFrame/2 == 14) {
						return (R.drawable.european_archer_firing6);
					} if (atHitFrame/2 == 15) {
						return (R.drawable.european_archer_firing5);
					} if (atHitFrame/2 == 16) {
						return (R.drawable.european_archer_firing4);
					} if (atHitFrame/2 == 17) {
						return (R.drawable.european_archer_firing3);
					}
				} else if(state == 3) {
					if (atDyingFrame/3 == 0)
						return (R.drawable.european_archer_dying0);
					else if (atDyingFrame/3 == 1)
						return (R.drawable.european_archer_dying1);
					else if (atDyingFrame/3 == 2)
						return (R.drawable.european_archer_dying2);
					else if (atDyingFrame/3 == 3)
						return (R.drawable.european_archer_dead);
				} else if(state == 4) {
					return (R.drawable.european_archer_dead);
				}
				return (R.drawable.european_archer);
			}
		}
	}
	
	@Override
	public void sayReady() {
		// Voice lines go through the sound player held statically on MainMenu, so it must exist
		// before any unit speaks.
		MainMenu.sounder.playOsmanSelect3();
	}
	
	@Override
	public void sayOk() {
		MainMenu.sounder.playOsmanMove3();
	}
	@Override
	public void sayAttack() {
		MainMenu.sounder.playOsmanAttack3();
	}
	
	@Override
	public void sayDie() {
		// Death uses the unnumbered death sound, unlike the other three voice lines.
		MainMenu.sounder.playOsmanDie();
	}
	
	@Override
	public void takeStep() {
		// The parent step runs first, so the boost logic below sees the frame counters as that
		// step left them.
		super.takeStep();
		// Guarded so the counter stops at zero instead of going negative, which isBoosted would
		// read as still boosted.
		if (boostTimeLeft > 0)
			boostTimeLeft--;
		if (isBoosted()) {
			// While boosted, reaching frame 18 (half of 36) restarts the attack at frame 0 instead
			// of running on to 36, skipping poses 9-17 (firing3 to firing7 and back); hit frame 12
			// is still passed in each shortened cycle.
			if (atHitFrame == hitFrameCount/2)
				atHitFrame = 0;
		}
	}
	
	public void boost() {
		// Sets rather than adds, so boosting an already boosted archer only refills the timer to
		// boostTimeMax.
		boostTimeLeft = boostTimeMax;
	}
	
	public boolean isBoosted() {
		// Tests for nonzero, not for positive.
		return (boostTimeLeft != 0);
	}
}
