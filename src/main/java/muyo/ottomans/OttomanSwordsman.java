/*
 * Models a sword-armed foot soldier that hunts, chases and strikes enemy units once per tick and
 * picks the sprite to draw for that tick. Orders reach it through attack, setTargetPosition and
 * the stop methods. takeStep runs the per-tick state machine: hold a target, walk toward it, or
 * swing at it, with the base class handling plain movement when there is no target. The targetUnit
 * field is the shared link between these methods, and the attacker registration on the target must
 * be released whenever it changes. Experience earned by hits feeds the grade methods, which scale
 * health, damage and speed.
 */
package muyo.ottomans;

public class OttomanSwordsman extends Adam implements Mobile, Attacker, Attackable, Graded, Speaker {
	/**
	 * Current victim, or null when idle; any code that replaces or clears it must call
	 * releaseAttacker on the old value first.
	 */
	public Attackable targetUnit = null;
	/**
	 * Walk cycle length in ticks; getImage shows each of its nine walk images for three ticks, so
	 * 27 = 9 × 3.
	 */
	public int walkFrameCount = 27;
	public int atWalkFrame = 0;
	/**
	 * Length of one swing in ticks; the hit images play forward over ticks 0 to 9 and backward
	 * over ticks 10 to 19.
	 */
	public int hitFrameCount = 20;
	public int atHitFrame = 0;
	/**
	 * Damage lands only on the tick when atHitFrame equals this value, so each swing of
	 * hitFrameCount ticks deals exactly one hit.
	 */
	public int hitMomentFrame = 9;
	/**
	 * Extra reach beyond the target's radius within which an ongoing swing may continue; a new
	 * swing still needs the two bodies to overlap.
	 */
	public float swordDistance = 50.0f;
	public float agressionDistance = 350.0f;
	public boolean enemyIsUp = false;
	float damagePerSecond = 20.0f;
	/**
	 * Damage per single hit, derived so one hit per swing gives damagePerSecond; if frameRate were
	 * 30, this is 20 / 30 × 20 ≈ 13.3 per hit. frameRate is read once, when the field is
	 * initialized.
	 */
	public float damage = damagePerSecond / GameActivity.frameRate * hitFrameCount;
	public boolean chasingTarget = false;
	public int experience = 0;
	public int grade = 0;
	public int stance = 0;
	
	/**
	 * Builds a unit at full health; dyingFrameCount 12 matches the four dying images shown for
	 * three ticks each.
	 */
	public OttomanSwordsman(String nam, float x, float y, int team) {
		super(nam, x, y, team);
		dyingFrameCount = 12;
		
		health = 300;
		maxHealth = 300;
		
		speed = 1.8f;
		
		type = 2;
	}
	
	/**
	 * Any manual move order first drops the current target and its attacker registration, so the
	 * unit walks instead of chasing. A dead unit ignores the order.
	 */
	@Override
	public void setTargetPosition(float x, float y) {
		if(!died) {
			if(targetUnit != null) {
				targetUnit.releaseAttacker(this);
				targetUnit = null;
			}
			super.setTargetPosition(x, y);
		}
	}
	
	@Override
	public float getDamage() {
		return damage;
	}
	
	/**
	 * Applies damage scaled by its type: explosions deal a quarter, arrows three quarters, and
	 * siege, sword and unknown types deal full damage. For example, 40 arrow damage removes 30
	 * health. Health below 0.1 counts as dead, so tiny float remainders do not leave a unit alive.
	 * An aggressive unit that is idle and has no target answers by attacking the nearest enemy,
	 * which may not be the unit that hit it.
	 */
	@Override
	public void receiveDamage(float damage, int damageType) {
		if(!died) {
			// Restarts the countdown that takeStep decreases while fighting.
			attackedWhen = healthBarShowDuration;
			
			if(health > 0) {
				if(damageType == MyView.DAMAGETYPE_SIEGE)
					health -= damage;
				else if(damageType == MyView.DAMAGETYPE_SWORD)
					health -= damage;
				else if(damageType == MyView.DAMAGETYPE_EXPLOSION)
					health -= damage / 4;
				else if(damageType == MyView.DAMAGETYPE_ARROW)
					health -= damage * 0.75f;
				else
					health -= damage;
				
				if(health < 0.1f)
					die();
			}
			
			if(!died && stance == Attacker.STANCE_AGGRESSIVE && state == 0 && targetUnit == null) {
				attackClosestEnemy();
			}
		}
	}
	
	/**
	 * Strikes back at the first registered attacker, but only if that attacker can itself be
	 * attacked and is not dead. The cast to Unit assumes every attacker is a Unit.
	 */
	public void attackYourFirstAttacker() {
		if(attackers.size() > 0) {
			Attacker firstAttacker = attackers.get(0);
			if(firstAttacker instanceof Attackable && !((Unit)firstAttacker).died) {
				attack((Attackable)firstAttacker);
			}
		}
	}
	
	/**
	 * Linear scan of all game units for the nearest living Attackable on the opposing side. Only
	 * player-versus-enemy pairs count, so units of any other team are never chosen. The 10000
	 * start value means nothing at that distance or beyond is picked. On equal distances the
	 * earlier unit in the list wins because the comparison is strict.
	 */
	public void attackClosestEnemy() {
		float distanceOfClosestEnemy = 10000;
		Attackable closestVict = null;
		for(int i = 0; i < MyView.theGame.gameUnits.size(); i++) {
			Unit tar = MyView.theGame.gameUnits.get(i);
			if(this == tar)
				continue;
			
			if(tar instanceof Attackable) {
				if(!tar.died && ((tar.team == MyView.TEAM_PLAYER && team == MyView.TEAM_ENEMY) || (tar.team == MyView.TEAM_ENEMY && team == MyView.TEAM_PLAYER))) {
					float xDist = tar.x - x;
					float yDist = tar.y - y;
					float totalDist = (float)Math.sqrt(xDist * xDist + yDist * yDist);
					if(totalDist < distanceOfClosestEnemy) {
						distanceOfClosestEnemy = totalDist;
						closestVict = (Attackable)tar;
					}
				}
			}
		}
		
		if(closestVict != null) {
			attack(closestVict);
		}
	}
	
	/**
	 * Switching targets goes through stopAttacking on the old one so its registration is released
	 * before the new target registers this unit. Same-team targets and dead attackers are ignored.
	 * The target must be a Unit because its team is read through a cast.
	 */
	@Override
	public void attack(Attackable target) {
		if(!died && ((Unit)target).team != team) {
			if(targetUnit != null)
				stopAttacking(targetUnit);
			target.registerAttacker(this);
			targetUnit = target;
		}
	}

	/**
	 * Runs once per tick. A target that has left the game list or changed to this unit's team is
	 * dropped first. Otherwise, with a live target and the unit neither dying nor dead, it faces
	 * the target and either swings or closes in. After that the animation counter for the current
	 * state advances, and a target that died this tick is released.
	 */
	@Override
	public void takeStep() {
		if(targetUnit != null && !MyView.theGame.gameUnits.contains(targetUnit)) {
			stopAttacking();
		} else if(targetUnit != null && ((Unit)targetUnit).team == team) {
			stopAttacking();
		} else {
			// States 3 and 4 show the dying and dead images in getImage, so a dying unit neither
			// fights nor moves here and defers to the base step.
			if(targetUnit != null && state != 3 && state != 4 && targetUnit.getHealth() > 0) {
				float xDist = ((Unit)targetUnit).x - x;
				float yDist = ((Unit)targetUnit).y - y;
				float totalDist = (float)Math.sqrt(xDist * xDist + yDist * yDist);
				// direction 1 selects the unflipped images in getImage and 0 the flipped ones.
				if(xDist > 0)
					direction = 1;
				else
					direction = 0;
				if(yDist > 0)
					enemyIsUp = false;
				else
					enemyIsUp = true;
				
				// if you are inside him
				if(totalDist < radius + ((Unit)targetUnit).radius) {
					// A swing starts only when the bodies overlap. For example, with both radii
					// 20, swinging starts below a distance of 40.
					state = 2;
					
					// The check comes before the frame counter advances at the end of the method.
					// The counter is not reset when a target changes, so the first hit on a new
					// target can land sooner than a full swing.
					if(atHitFrame == hitMomentFrame) {
						targetUnit.receiveDamage(damage, MyView.DAMAGETYPE_SWORD);
						if(!(targetUnit instanceof Building)) {
							// Hits on buildings give no experience; every other hit adds one point
							// toward getRequiredExperienceForGrade.
							experience++;
						}
						MainMenu.sounder.playSwordHit();
					}
				} else if(totalDist < swordDistance + ((Unit)targetUnit).radius && state == 2) { // if he is sword distance
					if(atHitFrame == hitMomentFrame) {
						targetUnit.receiveDamage(damage, MyView.DAMAGETYPE_SWORD);
						if(!(targetUnit instanceof Building)) {
							experience++;
						}
						MainMenu.sounder.playSwordHit();
					}
				} else {
					// if mode is defensive and chasing disabled, shut it !
					if(stance != Attacker.STANCE_AGGRESSIVE && !chasingTarget) {
						stopAttacking(targetUnit);
					} else {
						// if he is approachable, approach him
						float xMovement = speed * (xDist / totalDist);
						float yMovement = speed * (yDist / totalDist);
						
						float newX = x + xMovement;
						float newY = y + yMovement;
						
						// If the next position would collide with another unit, the game supplies
						// a substitute position so the unit slides around it instead of stopping.
						Unit collidedUnit = MyView.theGame.collidedWithSomeoneOtherThan(newX, newY, this);
						if(collidedUnit == null) {
							x = newX;
							y = newY;
						} else {
							Position p = MyView.theGame.getAlternatePositionForCollidedUnit(this, collidedUnit, newX, newY);
							x = p.x;
							y = p.y;
						}
						
						state = 1;
					}
				}
				
				// The countdown is decreased only in this fighting branch; without a target the
				// base step runs instead.
				if(attackedWhen > 0) {
					attackedWhen --;
				}
			} else {
				super.takeStep();
			}
			
			// Counters wrap with modulo, so the walk frame stays in 0 to 26 and the hit frame in 0
			// to 19, the ranges getImage expects.
			if(state == 1) {
				atWalkFrame = (atWalkFrame + 1) % walkFrameCount;
			} else if(state == 2) {
				atHitFrame = (atHitFrame + 1) % hitFrameCount;
			}
			
			// A target killed this tick is released right away, so the next tick starts idle and
			// does not attack a corpse.
			if(targetUnit != null && ((Unit)targetUnit).died) {
				stopAttacking(targetUnit);
			}
		}
	}

	/**
	 * Picks the sprite from four sets: flipped when direction is 0, and the "_l" variants when
	 * zoomFactor is below 1. Walk and dying images use the counter divided by 3; for example,
	 * atWalkFrame 14 gives 14 / 3 = 4, which is move4. Hit images go forward over ticks 0 to 9 and
	 * back over ticks 10 to 19, so hit9 shows twice and a swing ends where it began. Any state or
	 * counter outside these tables falls through to the idle image.
	 */
	@Override
	public int getImage(float zoomFactor) {
			if(direction == 0) {
				if(zoomFactor < 1) {
					if(state == 1) {
						if(atWalkFrame / 3 == 0)
							return R.drawable.ottoman_swordsman_move0_l_flipped;
						else if(atWalkFrame / 3 == 1)
							return R.drawable.ottoman_swordsman_move1_l_flipped;
						else if(atWalkFrame / 3 == 2)
							return R.drawable.ottoman_swordsman_move2_l_flipped;
						else if(atWalkFrame / 3 == 3)
							return R.drawable.ottoman_swordsman_move3_l_flipped;
						else if(atWalkFrame / 3 == 4)
							return R.drawable.ottoman_swordsman_move4_l_flipped;
						else if(atWalkFrame / 3 == 5)
							return R.drawable.ottoman_swordsman_move5_l_flipped;
						else if(atWalkFrame / 3 == 6)
							return R.drawable.ottoman_swordsman_move6_l_flipped;
						else if(atWalkFrame / 3 == 7)
							return R.drawable.ottoman_swordsman_move7_l_flipped;
						else if(atWalkFrame / 3 == 8)
							return R.drawable.ottoman_swordsman_move8_l_flipped;
					} else if(state == 3) {
						if(atDyingFrame / 3 == 0)
							return R.drawable.ottoman_swordsman_dying0_l_flipped;
						else if(atDyingFrame / 3 == 1)
							return R.drawable.ottoman_swordsman_dying1_l_flipped;
						else if(atDyingFrame / 3 == 2)
							return R.drawable.ottoman_swordsman_dying2_l_flipped;
						else if(atDyingFrame / 3 == 3)
							return R.drawable.ottoman_swordsman_dying3_l_flipped;
					} else if(state == 4) {
						return R.drawable.ottoman_swordsman_dead_l_flipped;
					} else if(state == 2) {
						if(atHitFrame == 0)
							return R.drawable.ottoman_swordsman_hit0_l_flipped;
						else if(atHitFrame == 1)
							return R.drawable.ottoman_swordsman_hit1_l_flipped;
						else if(atHitFrame == 2)
							return R.drawable.ottoman_swordsman_hit2_l_flipped;
						else if(atHitFrame == 3)
							return R.drawable.ottoman_swordsman_hit3_l_flipped;
						else if(atHitFrame == 4)
							return R.drawable.ottoman_swordsman_hit4_l_flipped;
						else if(atHitFrame == 5)
							return R.drawable.ottoman_swordsman_hit5_l_flipped;
						else if(atHitFrame == 6)
							return R.drawable.ottoman_swordsman_hit6_l_flipped;
						else if(atHitFrame == 7)
							return R.drawable.ottoman_swordsman_hit7_l_flipped;
						else if(atHitFrame == 8)
							return R.drawable.ottoman_swordsman_hit8_l_flipped;
						else if(atHitFrame == 9)
							return R.drawable.ottoman_swordsman_hit9_l_flipped;
						else if(atHitFrame == 10)
							return R.drawable.ottoman_swordsman_hit9_l_flipped;
						else if(atHitFrame == 11)
							return R.drawable.ottoman_swordsman_hit8_l_flipped;
						else if(atHitFrame == 12)
							return R.drawable.ottoman_swordsman_hit7_l_flipped;
						else if(atHitFrame == 13)
							return R.drawable.ottoman_swordsman_hit6_l_flipped;
						else if(atHitFrame == 14)
							return R.drawable.ottoman_swordsman_hit5_l_flipped;
						else if(atHitFrame == 15)
							return R.drawable.ottoman_swordsman_hit4_l_flipped;
						else if(atHitFrame == 16)
							return R.drawable.ottoman_swordsman_hit3_l_flipped;
						else if(atHitFrame == 17)
							return R.drawable.ottoman_swordsman_hit2_l_flipped;
						else if(atHitFrame == 18)
							return R.drawable.ottoman_swordsman_hit1_l_flipped;
						else if(atHitFrame == 19)
							return R.drawable.ottoman_swordsman_hit0_l_flipped;
					}
					return R.drawable.ottoman_swordsman_l_flipped;
				} else {
					if(state == 1) {
						if(atWalkFrame / 3 == 0)
							return R.drawable.ottoman_swordsman_move0_flipped;
						else if(atWalkFrame / 3 == 1)
							return R.drawable.ottoman_swordsman_move1_flipped;
						else if(atWalkFrame / 3 == 2)
							return R.drawable.ottoman_swordsman_move2_flipped;
						else if(atWalkFrame / 3 == 3)
							return R.drawable.ottoman_swordsman_move3_flipped;
						else if(atWalkFrame / 3 == 4)
							return R.drawable.ottoman_swordsman_move4_flipped;
						else if(atWalkFrame / 3 == 5)
							return R.drawable.ottoman_swordsman_move5_flipped;
						else if(atWalkFrame / 3 == 6)
							return R.drawable.ottoman_swordsman_move6_flipped;
						else if(atWalkFrame / 3 == 7)
							return R.drawable.ottoman_swordsman_move7_flipped;
						else if(atWalkFrame / 3 == 8)
							return R.drawable.ottoman_swordsman_move8_flipped;
					} else if(state == 3) {
						if(atDyingFrame / 3 == 0)
							return R.drawable.ottoman_swordsman_dying0_flipped;
						else if(atDyingFrame / 3 == 1)
							return R.drawable.ottoman_swordsman_dying1_flipped;
						else if(atDyingFrame / 3 == 2)
							return R.drawable.ottoman_swordsman_dying2_flipped;
						else if(atDyingFrame / 3 == 3)
							return R.drawable.ottoman_swordsman_dying3_flipped;
					} else if(state == 4) {
						return R.drawable.ottoman_swordsman_dead_flipped;
					} else if(state == 2) {
						if(atHitFrame == 0)
							return R.drawable.ottoman_swordsman_hit0_flipped;
						else if(atHitFrame == 1)
							return R.drawable.ottoman_swordsman_hit1_flipped;
						else if(atHitFrame == 2)
							return R.drawable.ottoman_swordsman_hit2_flipped;
						else if(atHitFrame == 3)
							return R.drawable.ottoman_swordsman_hit3_flipped;
						else if(atHitFrame == 4)
							return R.drawable.ottoman_swordsman_hit4_flipped;
						else if(atHitFrame == 5)
							return R.drawable.ottoman_swordsman_hit5_flipped;
						else if(atHitFrame == 6)
							return R.drawable.ottoman_swordsman_hit6_flipped;
						else if(atHitFrame == 7)
							return R.drawable.ottoman_swordsman_hit7_flipped;
						else if(atHitFrame == 8)
							return R.drawable.ottoman_swordsman_hit8_flipped;
						else if(atHitFrame == 9)
							return R.drawable.ottoman_swordsman_hit9_flipped;
						else if(atHitFrame == 10)
							return R.drawable.ottoman_swordsman_hit9_flipped;
						else if(atHitFrame == 11)
							return R.drawable.ottoman_swordsman_hit8_flipped;
						else if(atHitFrame == 12)
							return R.drawable.ottoman_swordsman_hit7_flipped;
						else if(atHitFrame == 13)
							return R.drawable.ottoman_swordsman_hit6_flipped;
						else if(atHitFrame == 14)
							return R.drawable.ottoman_swordsman_hit5_flipped;
						else if(atHitFrame == 15)
							return R.drawable.ottoman_swordsman_hit4_flipped;
						else if(atHitFrame == 16)
							return R.drawable.ottoman_swordsman_hit3_flipped;
						else if(atHitFrame == 17)
							return R.drawable.ottoman_swordsman_hit2_flipped;
						else if(atHitFrame == 18)
							return R.drawable.ottoman_swordsman_hit1_flipped;
						else if(atHitFrame == 19)
							return R.drawable.ottoman_swordsman_hit0_flipped;
					}
					return R.drawable.ottoman_swordsman_flipped;
				}
			} else {
				if(zoomFactor < 1) {
					if(state == 1) {
						if(atWalkFrame / 3 == 0)
							return R.drawable.ottoman_swordsman_move0_l;
						else if(atWalkFrame / 3 == 1)
							return R.drawable.ottoman_swordsman_move1_l;
						else if(atWalkFrame / 3 == 2)
							return R.drawable.ottoman_swordsman_move2_l;
						else if(atWalkFrame / 3 == 3)
							return R.drawable.ottoman_swordsman_move3_l;
						else if(atWalkFrame / 3 == 4)
							return R.drawable.ottoman_swordsman_move4_l;
						else if(atWalkFrame / 3 == 5)
							return R.drawable.ottoman_swordsman_move5_l;
						else if(atWalkFrame / 3 == 6)
							return R.drawable.ottoman_swordsman_move6_l;
						else if(atWalkFrame / 3 == 7)
							return R.drawable.ottoman_swordsman_move7_l;
						else if(atWalkFrame / 3 == 8)
							return R.drawable.ottoman_swordsman_move8_l;
					} else if(state == 3) {
						if(atDyingFrame / 3 == 0)
							return R.drawable.ottoman_swordsman_dying0_l;
						else if(atDyingFrame / 3 == 1)
							return R.drawable.ottoman_swordsman_dying1_l;
						else if(atDyingFrame / 3 == 2)
							return R.drawable.ottoman_swordsman_dying2_l;
						else if(atDyingFrame / 3 == 3)
							return R.drawable.ottoman_swordsman_dying3_l;
					} else if(state == 4) {
						return R.drawable.ottoman_swordsman_dead_l;
					} else if(state == 2) {
						if(atHitFrame == 0)
							return R.drawable.ottoman_swordsman_hit0_l;
						else if(atHitFrame == 1)
							return R.drawable.ottoman_swordsman_hit1_l;
						else if(atHitFrame == 2)
							return R.drawable.ottoman_swordsman_hit2_l;
						else if(atHitFrame == 3)
							return R.drawable.ottoman_swordsman_hit3_l;
						else if(atHitFrame == 4)
							return R.drawable.ottoman_swordsman_hit4_l;
						else if(atHitFrame == 5)
							return R.drawable.ottoman_swordsman_hit5_l;
						else if(atHitFrame == 6)
							return R.drawable.ottoman_swordsman_hit6_l;
						else if(atHitFrame == 7)
							return R.drawable.ottoman_swordsman_hit7_l;
						else if(atHitFrame == 8)
							return R.drawable.ottoman_swordsman_hit8_l;
						else if(atHitFrame == 9)
							return R.drawable.ottoman_swordsman_hit9_l;
						else if(atHitFrame == 10)
							return R.drawable.ottoman_swordsman_hit9_l;
						else if(atHitFrame == 11)
							return R.drawable.ottoman_swordsman_hit8_l;
						else if(atHitFrame == 12)
							return R.drawable.ottoman_swordsman_hit7_l;
						else if(atHitFrame == 13)
							return R.drawable.ottoman_swordsman_hit6_l;
						else if(atHitFrame == 14)
							return R.drawable.ottoman_swordsman_hit5_l;
						else if(atHitFrame == 15)
							return R.drawable.ottoman_swordsman_hit4_l;
						else if(atHitFrame == 16)
							return R.drawable.ottoman_swordsman_hit3_l;
						else if(atHitFrame == 17)
							return R.drawable.ottoman_swordsman_hit2_l;
						else if(atHitFrame == 18)
							return R.drawable.ottoman_swordsman_hit1_l;
						else if(atHitFrame == 19)
							return R.drawable.ottoman_swordsman_hit0_l;
					}
					return R.drawable.ottoman_swordsman_l;
				} else {
					if(state == 1) {
						if(atWalkFrame / 3 == 0)
							return R.drawable.ottoman_swordsman_move0;
						else if(atWalkFrame / 3 == 1)
							return R.drawable.ottoman_swordsman_move1;
						else if(atWalkFrame / 3 == 2)
							return R.drawable.ottoman_swordsman_move2;
						else if(atWalkFrame / 3 == 3)
							return R.drawable.ottoman_swordsman_move3;
						else if(atWalkFrame / 3 == 4)
							return R.drawable.ottoman_swordsman_move4;
						else if(atWalkFrame / 3 == 5)
							return R.drawable.ottoman_swordsman_move5;
						else if(atWalkFrame / 3 == 6)
							return R.drawable.ottoman_swordsman_move6;
						else if(atWalkFrame / 3 == 7)
							return R.drawable.ottoman_swordsman_move7;
						else if(atWalkFrame / 3 == 8)
							return R.drawable.ottoman_swordsman_move8;
					} else if(state == 3) {
						if(atDyingFrame / 3 == 0)
							return R.drawable.ottoman_swordsman_dying0;
						else if(atDyingFrame / 3 == 1)
							return R.drawable.ottoman_swordsman_dying1;
						else if(atDyingFrame / 3 == 2)
							return R.drawable.ottoman_swordsman_dying2;
						else if(atDyingFrame / 3 == 3)
							return R.drawable.ottoman_swordsman_dying3;
					} else if(state == 4) {
						return R.drawable.ottoman_swordsman_dead;
					} else if(state == 2) {
						if(atHitFrame == 0)
							return R.drawable.ottoman_swordsman_hit0;
						else if(atHitFrame == 1)
							return R.drawable.ottoman_swordsman_hit1;
						else if(atHitFrame == 2)
							return R.drawable.ottoman_swordsman_hit2;
						else if(atHitFrame == 3)
							return R.drawable.ottoman_swordsman_hit3;
						else if(atHitFrame == 4)
							return R.drawable.ottoman_swordsman_hit4;
						else if(atHitFrame == 5)
							return R.drawable.ottoman_swordsman_hit5;
						else if(atHitFrame == 6)
							return R.drawable.ottoman_swordsman_hit6;
						else if(atHitFrame == 7)
							return R.drawable.ottoman_swordsman_hit7;
						else if(atHitFrame == 8)
							return R.drawable.ottoman_swordsman_hit8;
						else if(atHitFrame == 9)
							return R.drawable.ottoman_swordsman_hit9;
						else if(atHitFrame == 10)
							return R.drawable.ottoman_swordsman_hit9;
						else if(atHitFrame == 11)
							return R.drawable.ottoman_swordsman_hit8;
						else if(atHitFrame == 12)
							return R.drawable.ottoman_swordsman_hit7;
						else if(atHitFrame == 13)
							return R.drawable.ottoman_swordsman_hit6;
						else if(atHitFrame == 14)
							return R.drawable.ottoman_swordsman_hit5;
						else if(atHitFrame == 15)
							return R.drawable.ottoman_swordsman_hit4;
						else if(atHitFrame == 16)
							return R.drawable.ottoman_swordsman_hit3;
						else if(atHitFrame == 17)
							return R.drawable.ottoman_swordsman_hit2;
						else if(atHitFrame == 18)
							return R.drawable.ottoman_swordsman_hit1;
						else if(atHitFrame == 19)
							return R.drawable.ottoman_swordsman_hit0;
					}
					return R.drawable.ottoman_swordsman;
				}
			}
	}

	/**
	 * Releases the victim only if it is the current target, and clears movement. It then always
	 * calls stopAttacking(), which resets the state and the chasing flag even when the victim was
	 * some other unit.
	 */
	@Override
	public void stopAttacking(Attackable victim) {
		if(victim == targetUnit) {
			targetUnit.releaseAttacker(this);
			targetUnit = null;
			state = 0;
			isMoving = false;
			targetPos.x = -1;
			targetPos.y = -1;
		}
		stopAttacking();
	}
	
	/** stops attacking and releases the target. */
	@Override
	public void stopAttacking() {
		if(targetUnit != null) {
			targetUnit.releaseAttacker(this);
			targetUnit = null;
		}
		state = 0;
		setTargetPosition(x, y);
		chasingTarget = false;
	}

	@Override
	public void die() {
		sayDie();
		super.die();
		if(targetUnit != null) {
			targetUnit.releaseAttacker(this);
			targetUnit = null;
		}
		if(team == MyView.TEAM_PLAYER) {
			MyView.theGame.playerSoldierDied();
		} else if(team == MyView.TEAM_ENEMY) {
			MyView.theGame.enemySoldierDied();
		}
	}

	@Override
	public float getAggressionDistance() {
		return agressionDistance;
	}

	@Override
	public int getCurrentGrade() {
		return grade;
	}

	@Override
	public int getMaxGrade() {
		return 3;
	}

	@Override
	public int getExperience() {
		return experience;
	}

	/**
	 * Total experience needed to reach each grade: 0, 20, 60 and 120 for grades 0 to 3. Higher
	 * grades use grade × 120, so grade 4 would need 480. With one point per hit on a non-building,
	 * grade 1 takes 20 hits.
	 */
	@Override
	public int getRequiredExperienceForGrade(int grade) {
		return grade == 0 ? 0 : grade == 1 ? 20 : grade == 2 ? 60 : grade == 3 ? 120 : grade * 120;
	}
	
	@Override
	public void upGrade() {
		grade++;
		maxHealth *= 1.25f;
		health *= 1.25f;
		damage *= 1.2f;
		speed *= 1.1f;
		
		MyView.theGame.registerAnim(new UpgradeAnimPurple(x, y - imageHeight / 2.0f));
	}

	@Override
	public void healForOneSecond() {
		if(health < maxHealth)
			health = Math.min(health + maxHealth * (1.0f / 60), maxHealth);
	}

	@Override
	public boolean hasTarget() {
		return targetUnit != null;
	}

	@Override
	public void sayReady() {
		MainMenu.sounder.playOsmanSelect();
	}

	@Override
	public void sayOk() {
		MainMenu.sounder.playOsmanMove();
	}

	@Override
	public void sayAttack() {
		MainMenu.sounder.playOsmanAttack();
	}

	@Override
	public void sayDie() {
		MainMenu.sounder.playOsmanDie();
	}

	@Override
	public void setStance(int stance) {
		this.stance = stance;
	}

	@Override
	public int getStance() {
		return stance;
	}

	@Override
	public float getDefensiveAggressionDistance() {
		return radius + swordDistance;
	}

	@Override
	public void setTargetChasing(boolean chase) {
		chasingTarget = chase;
	}
}
