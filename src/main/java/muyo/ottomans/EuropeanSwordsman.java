/*
 * Defines a swordsman unit that inherits its behaviour from OttomanSwordsman but sets its own
 * animation lengths, hit timing, damage and type code. It also picks a drawable for its state,
 * facing and zoom, and scales incoming damage by damage type. getImage turns the walk, hit and
 * dying frame counters into images, using the frame counts set in the constructor. Any state or
 * counter value it does not map falls back to the standing image of the chosen set. Voice lines go
 * through the shared sounder created in MainMenu.onCreate.
 */
package muyo.ottomans;

public class EuropeanSwordsman extends OttomanSwordsman {
	public EuropeanSwordsman(String name, float x, float y, int team) {
		super(name, x, y, team);
		// getImage changes the walk image every 4 frames, so 28 frames give 7 images: frames 0 to
		// 3 show move1 and frames 24 to 27 show move7.
		this.walkFrameCount = 28;
		// getImage pairs hit frames 0 to 15 into 8 images and gives frames 16 to 21 one image
		// each, so these 22 frames cover every mapped hit image.
		this.hitFrameCount = 22;
		// Frame 20 is also where getImage reaches hit11, the image held through the last two hit
		// frames.
		this.hitMomentFrame=20;
		// getImage changes the dying image every 3 frames, so 12 frames give 4 images, die0 to
		// die3.
		this.dyingFrameCount = 12;
		this.imageHeight= 105.0f;
		this.damagePerSecond = 15.5f;
		// Spreads the per-second rate over one full swing. At the default frameRate of 30: 15.5 /
		// 30 * 22 ≈ 11.37 per hit. It is computed once here, so a later change to
		// GameActivity.frameRate does not alter it.
		this.damage = this.damagePerSecond / GameActivity.frameRate * this.hitFrameCount;
		this.type = 2;
	}
	
	
	@Override
	public int getImage(float zoom) {
		// Direction 0 picks the _flipped images and any other direction picks the unflipped set;
		// inside each set, zoom below 1 picks the _l variants.
		if (this.direction == 0) {
			if (zoom < 1) {
				// State 1 reads only atWalkFrame, state 2 only atHitFrame, state 3 only
				// atDyingFrame, and state 4 shows a single image whatever the counters hold.
				if (this.state == 1) {
					// Integer division groups the walk frames by four, e.g. atWalkFrame 13 gives
					// 13 / 4 = 3 and so move4.
					if (this.atWalkFrame / 4 == 0) {
						return R.drawable.european_swordsman_move1_l_flipped;
					} else if (this.atWalkFrame / 4 == 1) {
						return R.drawable.european_swordsman_move2_l_flipped;
					} else if (this.atWalkFrame / 4 == 2) {
						return R.drawable.european_swordsman_move3_l_flipped;
					} else if (this.atWalkFrame / 4 == 3) {
						return R.drawable.european_swordsman_move4_l_flipped;
					} else if (this.atWalkFrame / 4 == 4) {
						return R.drawable.european_swordsman_move5_l_flipped;
					} else if (this.atWalkFrame / 4 == 5) {
						return R.drawable.european_swordsman_move6_l_flipped;
					} else if (this.atWalkFrame / 4 == 6) {
						return R.drawable.european_swordsman_move7_l_flipped;
					}
				} else if (this.state == 2) {
					// Hit frames 0 and 1 show the standing image, so the swing starts from rest;
					// frame 7 gives 7 / 2 = 3 and so hit2.
					if (this.atHitFrame / 2 == 0) {
						return R.drawable.european_swordsman_l_flipped;
					} else if (this.atHitFrame / 2 == 1) {
						return R.drawable.european_swordsman_hit0_l_flipped;
					} else if (this.atHitFrame / 2 == 2) {
						return R.drawable.european_swordsman_hit1_l_flipped;
					} else if (this.atHitFrame / 2 == 3) {
						return R.drawable.european_swordsman_hit2_l_flipped;
					} else if (this.atHitFrame / 2 == 4) {
						return R.drawable.european_swordsman_hit3_l_flipped;
					} else if (this.atHitFrame / 2 == 5) {
						return R.drawable.european_swordsman_hit4_l_flipped;
					} else if (this.atHitFrame / 2 == 6) {
						return R.drawable.european_swordsman_hit5_l_flipped;
					} else if (this.atHitFrame / 2 == 7) {
						return R.drawable.european_swordsman_hit6_l_flipped;
					} else if (this.atHitFrame == 16) {
						return R.drawable.european_swordsman_hit7_l_flipped;
					} else if (this.atHitFrame == 17) {
						return R.drawable.european_swordsman_hit8_l_flipped;
					} else if (this.atHitFrame == 18) {
						return R.drawable.european_swordsman_hit9_l_flipped;
					} else if (this.atHitFrame == 19) {
						return R.drawable.european_swordsman_hit10_l_flipped;
					} else if (this.atHitFrame == 20) {
						return R.drawable.european_swordsman_hit11_l_flipped;
					} else if (this.atHitFrame == 21) {
						return R.drawable.european_swordsman_hit11_l_flipped;
					}
				} else if (this.state == 3) {
					// Dying frame 7 gives 7 / 3 = 2 and so die2; frames from 12 up fall through to
					// the standing image below.
					if (this.atDyingFrame / 3 == 0) {
						return R.drawable.european_swordsman_die0_l_flipped;
					} else if (this.atDyingFrame / 3 == 1) {
						return R.drawable.european_swordsman_die1_l_flipped;
					} else if (this.atDyingFrame / 3 == 2) {
						return R.drawable.european_swordsman_die2_l_flipped;
					} else if (this.atDyingFrame / 3 == 3) {
						return R.drawable.european_swordsman_die3_l_flipped;
					}
				} else if (this.state == 4) {
					return R.drawable.european_swordsman_dead_l_flipped;
				}
				// Reached for state 0, for any unlisted state, and for counters past the mapped
				// ranges.
				return R.drawable.european_swordsman_l_flipped;
			} else {
				// Same mapping as the branch above, using the full-size flipped images.
				if (this.state == 1) {
					if (this.atWalkFrame / 4 == 0) {
						return R.drawable.european_swordsman_move1_flipped;
					} else if (this.atWalkFrame / 4 == 1) {
						return R.drawable.european_swordsman_move2_flipped;
					} else if (this.atWalkFrame / 4 == 2) {
						return R.drawable.european_swordsman_move3_flipped;
					} else if (this.atWalkFrame / 4 == 3) {
						return R.drawable.european_swordsman_move4_flipped;
					} else if (this.atWalkFrame / 4 == 4) {
						return R.drawable.european_swordsman_move5_flipped;
					} else if (this.atWalkFrame / 4 == 5) {
						return R.drawable.european_swordsman_move6_flipped;
					} else if (this.atWalkFrame / 4 == 6) {
						return R.drawable.european_swordsman_move7_flipped;
					}
				} else if (this.state == 2) {
					if (this.atHitFrame / 2 == 0) {
						return R.drawable.european_swordsman_flipped;
					} else if (this.atHitFrame / 2 == 1) {
						return R.drawable.european_swordsman_hit0_flipped;
					} else if (this.atHitFrame / 2 == 2) {
						return R.drawable.european_swordsman_hit1_flipped;
					} else if (this.atHitFrame / 2 == 3) {
						return R.drawable.european_swordsman_hit2_flipped;
					} else if (this.atHitFrame / 2 == 4) {
						return R.drawable.european_swordsman_hit3_flipped;
					} else if (this.atHitFrame / 2 == 5) {
						return R.drawable.european_swordsman_hit4_flipped;
					} else if (this.atHitFrame / 2 == 6) {
						return R.drawable.european_swordsman_hit5_flipped;
					} else if (this.atHitFrame / 2 == 7) {
						return R.drawable.european_swordsman_hit6_flipped;
					} else if (this.atHitFrame == 16) {
						return R.drawable.european_swordsman_hit7_flipped;
					} else if (this.atHitFrame == 17) {
						return R.drawable.european_swordsman_hit8_flipped;
					} else if (this.atHitFrame == 18) {
						return R.drawable.european_swordsman_hit9_flipped;
					} else if (this.atHitFrame == 19) {
						return R.drawable.european_swordsman_hit10_flipped;
					} else if (this.atHitFrame == 20) {
						return R.drawable.european_swordsman_hit11_flipped;
					} else if (this.atHitFrame == 21) {
						return R.drawable.european_swordsman_hit11_flipped;
					}
				} else if (this.state == 3) {
					if (this.atDyingFrame / 3 == 0) {
						return R.drawable.european_swordsman_die0_flipped;
					} else if (this.atDyingFrame / 3 == 1) {
						return R.drawable.european_swordsman_die1_flipped;
					} else if (this.atDyingFrame / 3 == 2) {
						return R.drawable.european_swordsman_die2_flipped;
					} else if (this.atDyingFrame / 3 == 3) {
						return R.drawable.european_swordsman_die3_flipped;
					}
				} else if (this.state == 4) {
					return R.drawable.european_swordsman_dead_flipped;
				}
				return R.drawable.european_swordsman_flipped;
			}
		} else {
			// Unflipped set, laid out like the flipped branch; zoom below 1 again picks the _l
			// images.
			if (zoom < 1) {
				if (this.state == 1) {
					if (this.atWalkFrame / 4 == 0) {
						return R.drawable.european_swordsman_move1_l;
					} else if (this.atWalkFrame / 4 == 1) {
						return R.drawable.european_swordsman_move2_l;
					} else if (this.atWalkFrame / 4 == 2) {
						return R.drawable.european_swordsman_move3_l;
					} else if (this.atWalkFrame / 4 == 3) {
						return R.drawable.european_swordsman_move4_l;
					} else if (this.atWalkFrame / 4 == 4) {
						return R.drawable.european_swordsman_move5_l;
					} else if (this.atWalkFrame / 4 == 5) {
						return R.drawable.european_swordsman_move6_l;
					} else if (this.atWalkFrame / 4 == 6) {
						return R.drawable.european_swordsman_move7_l;
					}
				} else if (this.state == 2) {
					if (this.atHitFrame / 2 == 0) {
						return R.drawable.european_swordsman_l;
					} else if (this.atHitFrame / 2 == 1) {
						return R.drawable.european_swordsman_hit0_l;
					} else if (this.atHitFrame / 2 == 2) {
						return R.drawable.european_swordsman_hit1_l;
					} else if (this.atHitFrame / 2 == 3) {
						return R.drawable.european_swordsman_hit2_l;
					} else if (this.atHitFrame / 2 == 4) {
						return R.drawable.european_swordsman_hit3_l;
					} else if (this.atHitFrame / 2 == 5) {
						return R.drawable.european_swordsman_hit4_l;
					} else if (this.atHitFrame / 2 == 6) {
						return R.drawable.european_swordsman_hit5_l;
					} else if (this.atHitFrame / 2 == 7) {
						return R.drawable.european_swordsman_hit6_l;
					} else if (this.atHitFrame == 16) {
						return R.drawable.european_swordsman_hit7_l;
					} else if (this.atHitFrame == 17) {
						return R.drawable.european_swordsman_hit8_l;
					} else if (this.atHitFrame == 18) {
						return R.drawable.european_swordsman_hit9_l;
					} else if (this.atHitFrame == 19) {
						return R.drawable.european_swordsman_hit10_l;
					} else if (this.atHitFrame == 20) {
						return R.drawable.european_swordsman_hit11_l;
					} else if (this.atHitFrame == 21) {
						return R.drawable.european_swordsman_hit11_l;
					}
				} else if (this.state == 3) {
					if (this.atDyingFrame / 3 == 0) {
						return R.drawable.european_swordsman_die0_l;
					} else if (this.atDyingFrame / 3 == 1) {
						return R.drawable.european_swordsman_die1_l;
					} else if (this.atDyingFrame / 3 == 2) {
						return R.drawable.european_swordsman_die2_l;
					} else if (this.atDyingFrame / 3 == 3) {
						return R.drawable.european_swordsman_die3_l;
					}
				} else if (this.state == 4) {
					return R.drawable.european_swordsman_dead_l;
				}
				return R.drawable.european_swordsman_l;
			} else {
				// Unflipped full-size images, with the same frame grouping as the other three
				// branches.
				if (this.state == 1) {
					if (this.atWalkFrame / 4 == 0) {
						return R.drawable.european_swordsman_move1;
					} else if (this.atWalkFrame / 4 == 1) {
						return R.drawable.european_swordsman_move2;
					} else if (this.atWalkFrame / 4 == 2) {
						return R.drawable.european_swordsman_move3;
					} else if (this.atWalkFrame / 4 == 3) {
						return R.drawable.european_swordsman_move4;
					} else if (this.atWalkFrame / 4 == 4) {
						return R.drawable.european_swordsman_move5;
					} else if (this.atWalkFrame / 4 == 5) {
						return R.drawable.european_swordsman_move6;
					} else if (this.atWalkFrame / 4 == 6) {
						return R.drawable.european_swordsman_move7;
					}
				} else if (this.state == 2) {
					if (this.atHitFrame / 2 == 0) {
						return R.drawable.european_swordsman;
					} else if (this.atHitFrame / 2 == 1) {
						return R.drawable.european_swordsman_hit0;
					} else if (this.atHitFrame / 2 == 2) {
						return R.drawable.european_swordsman_hit1;
					} else if (this.atHitFrame / 2 == 3) {
						return R.drawable.european_swordsman_hit2;
					} else if (this.atHitFrame / 2 == 4) {
						return R.drawable.european_swordsman_hit3;
					} else if (this.atHitFrame / 2 == 5) {
						return R.drawable.european_swordsman_hit4;
					} else if (this.atHitFrame / 2 == 6) {
						return R.drawable.european_swordsman_hit5;
					} else if (this.atHitFrame / 2 == 7) {
						return R.drawable.european_swordsman_hit6;
					} else if (this.atHitFrame == 16) {
						return R.drawable.european_swordsman_hit7;
					} else if (this.atHitFrame == 17) {
						return R.drawable.european_swordsman_hit8;
					} else if (this.atHitFrame == 18) {
						return R.drawable.european_swordsman_hit9;
					} else if (this.atHitFrame == 19) {
						return R.drawable.european_swordsman_hit10;
					} else if (this.atHitFrame == 20) {
						return R.drawable.european_swordsman_hit11;
					} else if (this.atHitFrame == 21) {
						return R.drawable.european_swordsman_hit11;
					}
				} else if (this.state == 3) {
					if (this.atDyingFrame / 3 == 0) {
						return R.drawable.european_swordsman_die0;
					} else if (this.atDyingFrame / 3 == 1) {
						return R.drawable.european_swordsman_die1;
					} else if (this.atDyingFrame / 3 == 2) {
						return R.drawable.european_swordsman_die2;
					} else if (this.atDyingFrame / 3 == 3) {
						return R.drawable.european_swordsman_die3;
					}
				} else if (this.state == 4) {
					return R.drawable.european_swordsman_dead;
				}
				return R.drawable.european_swordsman;
			}
		}
		
	}

	
	
	@Override
	public void receiveDamage(float amount, int damageType) {
		// A unit that has already died ignores further damage and does not restart its health-bar
		// timer.
		if (!this.died) {
			// Restarts the health-bar display timer on every hit while alive, before the health
			// check, so it also runs when health is already at or below 0.
			this.attackedWhen = this.healthBarShowDuration;
			if (this.health > 0) {
				// Siege, sword and unlisted damage types apply in full.
				if (damageType == MyView.DAMAGETYPE_SIEGE) {
					this.health -= amount;
				} else if (damageType == MyView.DAMAGETYPE_SWORD) {
					this.health -= amount;
				} else if (damageType == MyView.DAMAGETYPE_EXPLOSION) {
					// Explosions apply a quarter, e.g. 40 becomes 10.
					this.health -= amount / 4;
				} else if (damageType == MyView.DAMAGETYPE_ARROW) {
					// Arrows apply half, e.g. 20 becomes 10.
					this.health -= amount / 2;
				} else {
					this.health -= amount;
				}
				// The threshold is 0.1 rather than 0, so a small float remainder such as 0.05
				// still counts as death.
				if (this.health < 0.1f) {
					this.die();
				}
			}
			// Checks died again because die() may have just run; an idle, aggressive unit with no
			// target strikes back at the closest enemy.
			if (!died && this.stance == Attacker.STANCE_AGGRESSIVE && this.state == 0 && this.targetUnit == null ) {
				this.attackClosestEnemy();
			}
		}
	}
	
	
	@Override
	public void sayReady() {
		// MainMenu.sounder is assigned in MainMenu.onCreate, so these voice calls depend on that
		// having run first.
		MainMenu.sounder.playOsmanSelect2();
	}
	
	@Override
	public void sayOk() {
		MainMenu.sounder.playOsmanMove2();
	}
	
	@Override
	public void sayAttack() {
		MainMenu.sounder.playOsmanAttack2();
	}
	
	@Override
	public void sayDie() {
		MainMenu.sounder.playOsmanDie();
	}
}
