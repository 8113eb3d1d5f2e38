/*
 * Moves the duel ball each frame. It spins the ball, drags the attached sprites along and handles
 * net and wall contact. It also runs one block attempt per crossing, dispatches an action by phase
 * at contact height 107, and bounces the ball on the floor outside play. Static fields hold
 * match-wide state: currentSide is the side owning the ball, and switchSide reassigns it on a
 * crossing and resets both sides to phase 1. Net handling, the snap at contact and strike
 * scheduling all use predictPosition, the x projected at height 107. The static helpers give shot
 * speed, zone, bounce sounds and shot effects.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.Batch;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.obraren.xengine.graph.XScreen;

public final class GameBall extends Projectile {

	/**
	 * Side that owns the ball. While it is null, step removes the ball.
	 */
	public static Hero currentSide;
	/**
	 * Counts the floor bounces that still sound in states 1 and 4. Each sound is louder by 0.15
	 * per remaining count.
	 */
	public static int bounceCount;
	/**
	 * When set, a crossing does not mark the ball lobbed, the block attempt is skipped and
	 * isActive is false.
	 */
	public static boolean frozen;
	public static SpellSprite spellEffect;
	public static FrostboltImpact frostboltImpact;
	/**
	 * A single static drain. Each new ball replaces it, and applyShotEffects reuses it.
	 */
	private static ManaDrain manaDrain;

	private static float lastShotSpeed; 
	/**
	 * Unclamped landing x, written by every predictZone call made with atBall false.
	 */
	private static float lastAimX = 0;
	
	
	/**
	 * Set by a crossing during play. A lobbed ball skips the block attempt and the critical check,
	 * and it always falls in zone 3.
	 */
	public boolean lobbed = false;
	/**
	 * Set by a net-top deflection, or by a wall bounce in phase 1. checkHit ignores bounced balls.
	 */
	public boolean bounced = false;
	
	public GameBall() {
		
		super(GameAssets.getTexture("game/game-ball"), 0, 0, 26, 26);

		// Building a ball replaces the shared drain that applyShotEffects uses.
		manaDrain = new ManaDrain();
		gravity = 700f;
		setColor(Match.getColorForRank(DuelScreen.match.levelIndex));
	}
			
	@Override
	public final void draw(Batch batch, float parentAlpha) {

		// The ball is drawn only at y ≥ 0 and is dimmed as the spell sprite shows. Spell alpha 0.8
		// leaves 0.2 of the parent alpha.
		if (getY() >= 0) super.draw(batch, spellEffect != null ? parentAlpha*(1f - spellEffect.alpha) : parentAlpha);
	}
	
	private static boolean isLeftSide() {
		
		// Compares against side A's tactic. Without a match it is false.
		return (DuelScreen.match != null && currentSide == DuelScreen.match.sideA.getTactic());
	}

	private static boolean isRightSide() {
		
		return (DuelScreen.match != null && currentSide == DuelScreen.match.sideB.getTactic());
	}
	
	public final void fadeOut() {

		Tween.to(this, 1003, 1500).target(0).start(Game.tweens);
	}
	
	@Override
	public final void step(float deltaTime) {
		
		// Every branch of step needs a duel screen, a match, an owner with an opponent and a state
		// other than 0. Otherwise the ball removes itself.
		if (XScreen.currentScreen != null && XScreen.currentScreen instanceof DuelScreen && DuelScreen.match != null && currentSide != null && currentSide.getOpponent() != null && DuelScreen.match.state != 0) {

			// Spin follows horizontal speed. With velocity.x 70, a 0.1 s frame and timeScale 1,
			// rotation drops by 10.
			setRotation(getRotation() - velocity.x * deltaTime / 0.7f * timeScale);

			// A rotation within ±1 is pushed out to ±1. It takes the facing sign when velocity.x
			// points the getOpposite way, and the getOpposite sign otherwise.
			if (Math.abs(getRotation()) <= 1f) {
				if (MathUtil.sameSign(velocity.x, currentSide.getOpposite()))
					setRotation(currentSide.getFacing() * 1f);
				else
					setRotation(currentSide.getOpposite() * 1f);
			}
			// spellEffect must be assigned before step runs, because its alpha is read with no
			// null check. The sprite's rotation follows the travel angle, offset by 180.
			if (spellEffect.alpha > 0) {
				spellEffect.setCenter(center);
				spellEffect.setRotation(velocity.angle() - 180f);
			}
			if (manaDrain.alpha > 0)
				manaDrain.setCenter(center);
			if (DuelScreen.holo != null) {
				DuelScreen.holo.setCenter(center);
			}
			
			// A crossing is the centre lying on the far side of 512 from the current owner's half.
			// It is only checked in states below 4.
			if (DuelScreen.match.state < 4 && (center.x > 512f && isLeftSide() || center.x < 512f && isRightSide())) {

				// the ball crosses the net line
				if (NetPanel.crossingHeight < 227f && !currentSide.owner.cpu) {
					
					// This is a hit on the top band of the net (crossing height 201–227) while falling and
					// still heading across. A predicted landing between 256 and 512 is pushed to
					// 256, and one between 512 and 768 is pushed to 768.
					if (!lobbed && NetPanel.crossingHeight > 201f && velocity.y < 0 && MathUtil.sameSign(velocity.x, currentSide.getFacing())) {
						
						MathUtil.playSound("game/net_collision", 1f);
						// Pins the ball 1 px past 512 in the facing direction and 13 px above the
						// crossing height, so that the new landing is predicted from the net top.
						setCenterXY(currentSide.getFacing() * 1 + 512, NetPanel.crossingHeight + 13f);
						float landingX = predictPosition(false);
						if (landingX < 512f && landingX > 256f)
							landingX = 256f;
						aimAt(landingX > 512f && landingX < 768f ? 768f : landingX, 107, 1.2f);
						currentSide.getOpponent().owner.male.fadeTo(0.35f, false);
						currentSide.getOpponent().owner.female.fadeTo(0.35f, false);
						bounced = true;
						
						// A CPU receiver gets a strike scheduled from this new flight: its zone,
						// the time to height 107 and the predicted landing.
						if (currentSide.getOpponent().owner.cpu) {
							Hero.scheduleStrike(currentSide.getOpponent().owner.getActiveSide(), predictZone(DuelScreen.ball, false), timeToGround(107), predictPosition(false), 120);
						}
						// Runs after aimAt and after the ball has moved, because switchSide picks
						// the new owner from center.x.
						switchSide();
						DuelScreen.resetCamera();
					} else if (NetPanel.crossingHeight >= 152f) {
						// Crossings at height 152 or above, below the top band, put the ball back
						// 1 px on the getOpposite side of 512.
						setCenterXY(currentSide.getOpposite() * 1 + 512, NetPanel.crossingHeight + 13f);
						if (MathUtil.sameSign(velocity.x, currentSide.getFacing())) {
							MathUtil.playSound("game/net_collision", 1f);
							setCenterXY(1024f - center.x, center.y);
							// The ball is mirrored across 512 and rebounds at half speed, capped
							// at 300. A velocity of 400 becomes −200, and 800 becomes −300.
							velocity.x = MathUtil.clamp(velocity.x * -0.5f, -300f, 300f);
						}
					}
				} else
					switchSide();
				
				((DuelScreen) XScreen.currentScreen).stackActors(isRightSide(), false);
			}

			// Block attempt. It needs state 3, phase 1, a ball that is not frozen and at least 27
			// px from 512, and no earlier hit since the last crossing.
			if (DuelScreen.match.state == 3 && !frozen && currentSide.owner.phase == 1 && !currentSide.owner.hasHit && Math.abs(512f - center.x) >= 27f) {
				if (currentSide.owner.getActiveSide().alpha > 0) {
					if (!lobbed) {
						Hero side = currentSide;
						NinjaActor actor = currentSide.owner.getActiveSide();
						// The position is captured before aimAt moves the ball, so the action
						// plays where the contact happened.
						float x = center.x;
						float y = center.y;
						// With the opponent's effect 11 active the chance roll is skipped and the plain attack
						// plays.
						if (side.getOpponent().owner.effects[11].isActive() ? false : RandomUtil.chance(side.owner.getActiveSide().getBlockChance())) {
							DuelScreen.holo.fadeOut();
							// Re-aims the ball to 256 px from 512 on the getOpposite side, landing
							// at height 107.
							aimAt(512f + 256f * side.getOpposite(), 107, 1.25f);

							// Phase 1 becomes 2, so the contact dispatch below later takes the
							// raise branch.
							side.owner.phase++;
							actor.playAction(1, this, x, y, true, true, false);

							// A playable blocker re-arms the critical marker without moving it,
							// unless a late disarm set retarget.
							if (side.owner.playable) DuelScreen.criticalMarker.trigger(Hero.player.owner.getCurrentSide(), false);
							side.getOpponent().clearExpired();

							Special.cleanse(side.owner);
							
							// The opponent's visible ninja dims to 0.35, or to 0 when the blocking
							// side is CPU.
							if (actor.getOpponent().alpha > 0) actor.getOpponent().fadeTo(side.owner.cpu ? 0 : 0.35f, false);
							
							// Clears the player's swipe, aim and commit, so the next shot needs
							// fresh input.
							if (side.owner.playable) {
								PlayerTactic.flashCooldown = 0.35f;
								Hero.player.swipe.set(0, 0);
								Hero.player.aimIndex = -1;
								Hero.player.committed = false;
							}
							
							// A CPU blocker casts its best special, gets a shot delay of 100 and
							// schedules the opponent's zone-5 strike.
							if (side.owner.cpu) {
								Special.castBestSpecial(side.owner, timeToGround(107), true);
								side.shotDelay = 100f;
								Hero.scheduleStrike(actor.getOpponent(), 5, 1.25f, DuelScreen.ball.predictPosition(false), 120);
							}
							
						} else
							actor.playAction(1, this, x, y, false, false, false);
						
						
					} else
						currentSide.owner.getActiveSide().fadeTo(0.35f, false);
				}
				// Set even when the ninja is hidden or the ball is lobbed, so this block runs once
				// until switchSide clears it.
				currentSide.owner.hasHit = true;
			}

			// Wall bounce. The left wall needs x ≤ 0 while moving left. The right wall needs x ≥
			// 1024 while moving right with y above 60.
			if (DuelScreen.match.state < 4 && (center.x <= 0 && velocity.x < 0 || center.x >= 1024f && velocity.x > 0 && getY() > 60f)) {
				
				MathUtil.playSound("game/ball_bounce_wall", 1f);
				// The reflection depends on the owner's side, around 0 or around 1024. For
				// example, −6 becomes 6, and 1030 becomes 1018.
				if (isLeftSide())
					setCenterXY(-center.x, center.y);
				if (isRightSide())
					setCenterXY(2048f - center.x, center.y);
				velocity.x = MathUtil.clamp(velocity.x * -0.5f, -300f, 300f);
				if (currentSide.owner.phase == 1)
					bounced = true;
			}
			
			// Contact at height 107 in state 3 while falling. Player and CPU sides snap the ball's
			// centre to the predicted landing x, so the action starts from the same point the
			// prediction used.
			if (DuelScreen.match.state == 3 && getY() <= 107 && velocity.y < 0) {

				if (currentSide.owner.cpu || currentSide.owner.playable) { 
					setY(107);
					setX(predictPosition(true) - 13f);
				}

				// Phases 0 and 3 shoot for a committed player or smash for the CPU, passing true
				// only in phase 0. Phase 1 receives, phase 2 raises, and phase 4 is a player miss.
				// An uncommitted player misses in phases 0, 2 and 3.
				switch (currentSide.owner.phase) {
				case 0:
					if (currentSide.owner.playable) {
						if (Hero.player.committed)
							currentSide.shoot(Hero.player.swipe, currentSide.owner.getCurrentSide(), this, true);
						else
							currentSide.miss(currentSide.owner.getCurrentSide(), this);
					} else if (currentSide.owner.cpu)
						currentSide.smash(currentSide.owner.getCurrentSide(), this, true);
					break;
				case 1:
					if (currentSide.owner.playable) {
						if (Hero.player.committed)
							currentSide.receive(currentSide.owner.getActiveSide(), this, Hero.player.reduction);
						else
							currentSide.receive(currentSide.owner.getActiveSide(), this, Hero.player.reduction);
					} else if (currentSide.owner.cpu) {
						// The CPU's reduction is recomputed at contact from the ball and both
						// active ninjas before receive uses it.
						Hero.cpu.reduction = Hero.cpu.computeReduction(this, Hero.cpu.owner.getActiveSide(), Hero.player.owner.getCurrentSide());
						currentSide.receive(currentSide.owner.getActiveSide(), this, Hero.cpu.reduction);
					}
					break;
				case 2:
					if (currentSide.owner.playable) {
						if (Hero.player.committed)
							currentSide.raise(currentSide.owner.getOppositeSecondary(), this);
						else
							currentSide.miss(currentSide.owner.getOppositeSecondary(), this);
					} else if (currentSide.owner.cpu)
						currentSide.raise(currentSide.owner.getOppositeSecondary(), this);
					break;
				case 3:
					if (currentSide.owner.playable) {
						if (Hero.player.committed)
							currentSide.shoot(Hero.player.swipe, currentSide.owner.getCurrentSide(), this, false);
						else
							currentSide.miss(currentSide.owner.getCurrentSide(), this);
					} else if (currentSide.owner.cpu)
						currentSide.smash(currentSide.owner.getCurrentSide(), this, false);
					break;
				case 4:
					if (currentSide.owner.playable) {
						currentSide.miss(currentSide.owner.getCurrentSide(), this);
					}
					break;
				default:
					break;
				}
			}

			// Floor bounce below 92 in states 1 and 4. The vertical speed reverses at half and is
			// clamped to 0–600, the horizontal speed is capped at 300, and y is reflected above
			// 92, so 80 becomes 104. With bounceCount 3 the sound plays at 0.7.
			if ((DuelScreen.match.state == 1 || DuelScreen.match.state == 4) && getY() < 92f && velocity.y < 0) {
				if (bounceCount > 0) {
					MathUtil.playSound("game/ball_bounce_floor", 0.25f + 0.15f * bounceCount);
					bounceCount--;
				}
				velocity.y = MathUtil.clamp(velocity.y * -0.5f, 0f, 600f);
				velocity.x = MathUtil.clamp(velocity.x, -300f, 300f);
				setY(92f + (92f - getY()));
			}
		} else
			remove();
	}
	
	/**
	 * Every active effect fires, so several can run in one call. charge is passed on as the spell
	 * charge, and the fade-in lasts 1000 × charge.
	 */
	public static void applyShotEffects(NinjaActor actor, Hero tactic, float charge) {

		if (actor.lineup.effects[5].isActive()) {
			
			// The effect's remaining value is split in half between the two opposing ninjas, and
			// each half passes through shield absorption first.
			float damage = tactic.owner.effects[5].getRemaining();
			tactic.getOpponent().owner.male.receiveHit(Special.absorbWithShield(damage / 2, tactic.getOpponent().owner.male, false), true, false, tactic.owner.getCurrentSide(), false, true);
			tactic.getOpponent().owner.female.receiveHit(Special.absorbWithShield(damage / 2, tactic.getOpponent().owner.female, false), true, false, tactic.owner.getCurrentSide(), false, true);

			for (int i = 1; i <= 3; i++) {
				// There are three targets, spaced 102.4 px apart going away from the mirrored tactic
				// x, each jittered by ±34.13 px. For i = 3 the centre is 307.2 px out.
				float targetX = tactic.getMirroredX() + 102.4f * tactic.getOpposite() * i + RandomUtil.nextFloatRange(-34.133335f, 34.133335f);
				float targetY = 60f + RandomUtil.nextFloatScaled(64f);
				// Shuriken projectiles start from the ball only when one exists.
				if (DuelScreen.ball != null)
					new ShurikenProjectile(DuelScreen.ball.center.x, DuelScreen.ball.center.y, targetX, targetY);
			}
			
			((DuelScreen) XScreen.currentScreen).stackActors(tactic.isRightSide(), false);
			MathUtil.playSound("game/effect_shuriken", 1f);
		} 
		if (actor.lineup.effects[9].isActive()) {
			ManaDrain drain = manaDrain;
			MathUtil.playSound("game/effect_discharge", 0.65f);
			// Killing earlier tweens lets a repeated cast restart the sequence cleanly.
			Game.tweens.killTarget(drain);
			XScreen.currentScreen.addActor(drain);
			drain.setCenteredSize(1f, 1f);
			drain.setRotation(0);
			// The drain is re-added each time because its step removes it at alpha 0. Alpha is set
			// to 0.1 first so that it is not removed before the tweens start. Index 3453455 tweens
			// drainSpeed, so the spin rate rises to 21600 × facing and then falls back to 0.
			drain.setAlpha(0.1f);
			// spins and grows in, then spins back and shrinks while fading out
			Timeline.createSequence().beginParallel().
							push(Tween.to(drain, 3453455, 350).target(21600f * tactic.getFacing())).
							push(Tween.to(drain, 1003, 350).target(1f)).
							push(Tween.to(drain, 1007, 350).ease(Quad.IN).target(192f, 192f)).end().beginParallel().
							push(Tween.to(drain, 3453455, 1400).target(0)).
							push(Tween.to(drain, 1003, 1400).target(0)).
							push(Tween.to(drain, 1007, 350).ease(Quad.OUT).target(1f, 1f)).end().
							start(Game.tweens);
		}

		// All three casts use the one shared spellEffect, and each cast kills the previous tweens.
		// When several of these are active, the last cast, effect 11, is the one shown.
		if (actor.lineup.effects[2].isActive())
			spellEffect.cast(0, charge);
		if (actor.lineup.effects[12].isActive())
			spellEffect.cast(1, charge);
		if (actor.lineup.effects[11].isActive())
			spellEffect.cast(2, charge);
	}
	
	/**
	 * Hands the ball to the side whose half holds the centre; 512 or less is side A. It must run
	 * after the ball has been placed.
	 */
	private void switchSide() {
		
		if (currentSide.owner.playable) PlayerTactic.flashCount = 0;
		// Effect 6 applies equipment slot 3 to both of the old owner's ninjas, then ends.
		if (currentSide.owner.effects[6].isActive()) {
			Equipment.useOn(currentSide.owner.male, currentSide.owner.male.equipment[3]);
			Equipment.useOn(currentSide.owner.female, currentSide.owner.female.equipment[3]);
			currentSide.owner.effects[6].deactivate(true);
		}
		if (currentSide.owner.playable)
			Hero.player.committed = false;
		if (currentSide.owner.phase < 4) DuelScreen.resetCamera();
		// A crossing marks the ball lobbed unless it is frozen or the old side is past phase 3.
		if (!frozen && currentSide.owner.phase <= 3) lobbed = true;
		currentSide = center.x <= 512f ? DuelScreen.match.sideA.getTactic() : DuelScreen.match.sideB.getTactic();
		DuelScreen.match.sideA.hasHit = false;
		DuelScreen.match.sideB.hasHit = false;
		// Both sides restart at phase 1, so the new owner's next contact at height 107 takes the
		// receive branch.
		DuelScreen.match.sideA.phase = 1;
		DuelScreen.match.sideB.phase = 1;
	}
	
	/**
	 * Indexes 0 and 5 always sound. Indexes 1–4 sound only while the owner is in phase 2. Index 6
	 * always sounds, and index 7 picks the serve sound at phase 0 and the smash sound otherwise.
	 * Any other index is silent.
	 */
	public static void playBounceSound(int index) {
		
		switch(index) {
		case 0: case 5:
			MathUtil.playSound("game/ball_raise", 1f);
			break;
		case 1:
			if (currentSide.owner.phase == 2)
				MathUtil.playSound("game/ball_block", 1f);
			break;
		case 2: case 3: case 4:
			if (currentSide.owner.phase == 2)
				MathUtil.playSound("game/ball_defend", 1f);
			break;
		case 6:
			MathUtil.playSound("game/ball_defend", 1f);
			break;
		case 7:
			if (currentSide.owner.phase == 0)
				MathUtil.playSound("game/ball_serve", 1f);
			else
				MathUtil.playSound("game/ball_smash", 1f);
			break;
		default:
			break;
		}
	}
	
	public static float computeShotSpeed(NinjaActor actor, GameBall ball, float targetX, boolean scaleToTarget) {
		
		float power = actor.powerSkill.computeValue(DuelScreen.match);
		// Speed is (max(power + bonus, 1) × 2e6)^(5/12), clamped to 300–10000. With power 1 and
		// no bonus this gives about 422.
		lastShotSpeed = MathUtil.clamp((float)Math.pow(MathUtil.max((actor.equipment[1] != null ? actor.equipment[1].level / 18 - 2 : 0) + power, 1f) * 2E06F, 0.4166666666666667), 300f, 10000f);
		// This scales by the ratio of distances at contact height: from the ball to targetX, over from
		// the ball to 512 + 256 × facing.
		if (scaleToTarget)
			lastShotSpeed *= ball.center.dst(targetX, 107) / ball.center.dst(512f + 256f * actor.lineup.getTactic().getFacing(), 107);
		return lastShotSpeed;
	}
	
	/**
	 * Projects the centre x after dt at constant horizontal speed. getX plus 13 turns the left
	 * edge into the centre. With checkNet false, a point past a wall is folded back, and above 300
	 * the fold is scaled by 300/|vx| to match the capped wall bounce. For example, vx −600 and
	 * −100 give 50, and vx 400 and 1100 give 967.
	 */
	public final float predictX(float dt, boolean checkNet) {
		
		float predicted;	
		// With no horizontal speed the ball stays at its centre.
		if (velocity.x == 0) predicted = center.x;
		else {
			predicted = getX() + velocity.x * dt + 13f; 
			boolean speedLimitTriggered = Math.abs(velocity.x) > 300f;
			if (!checkNet) {
				// mirror the landing point back off the walls
				if (predicted < 0)
					predicted = (speedLimitTriggered ? 300f / Math.abs(velocity.x) : 1) * Math.abs(predicted);
				else
					predicted = predicted > 1024f ? 1024f - (speedLimitTriggered ? 300f / Math.abs(velocity.x) : 1) * (predicted - 1024f) : predicted;
			}
		}
		return predicted;
	}

	/**
	 * Projects to the moment the ball reaches height 107, the contact height step uses.
	 */
	public final float predictPosition(boolean checkNet) {

		return predictX(timeToGround(107), checkNet);
	}
	
	public final boolean isActive() {
		
		return !lobbed && !frozen;
	}
	
	/**
	 * For a predicted landing, a landing point outside 0–1024 gives zone 3, and lastAimX keeps that
	 * unclamped x.
	 */
	public static int predictZone(GameBall ball, boolean atBall) {
		
		// With atBall the zone uses the current x. Otherwise lastAimX is assigned inside the
		// condition, so it updates on every predicted call.
		return atBall ? zoneFor(ball, ball.center.x) :
			!((lastAimX = ball.xAt(ball.timeToGround(107))) < 0) && !(lastAimX > 1024f) ? zoneFor(ball, ball.predictPosition(false)) : 3;
	}
	
	/**
	 * For example, x 700 is 188 from 512, which gives zone 2, and x 950 is 438 away, which gives
	 * zone 4.
	 */
	private static int zoneFor(GameBall ball, float x) {
						
		// Zone 2 is within 204.8 of the net and zone 4 is beyond 409.6. Zone 3 covers everything
		// else and any lobbed ball.
		return !ball.lobbed ? (Math.abs(512f - x) < 204.8f ? 2 : (Math.abs(512f - x) > 409.6f ? 4 : 3)) : 3;
	}

}
