/*
 * Drives the computer opponent: tick picks serve, raise or smash from the owner's phase once the
 * shot delay has run out and the ball is on this side. Shot targets and timings blend fixed values
 * with randomness, weighted by damping, which falls as the average fighter level (or the practice
 * level) rises. Most shots set shotDelay and schedule an effect task 0.35 seconds before it, so
 * the windup plays just before contact. computeReduction and scaleAt are the numeric helpers used
 * when hits land and when rivals are scaled.
 */
package unnamed;

import com.obraren.xengine.graph.XVector;

public final class CpuTactic extends Hero {

	public static final GameColor tint = GameColor.NEUTRAL;

	/** Level last used by damping. */
	private static float dampingLevel = 0f;

	/** Bounds of the scale returned by scaleAt. */
	private static final float minScale = 3f / Lineup.computeRating(1f, false);

	/**
	 * Ratio of the rating at level 90 to the rating at level 72; the upper end of scaleAt.
	 */
	private static final float maxScale = Lineup.computeRating(90f, false) / Lineup.computeRating(72f, false);

	/**
	 * Complement of damping, so with dif 1 it grows from 0 at level 1 to 1 at level 72.
	 */
	public final float remaining (final int dif) {
		return 1 - damping(dif);
	}

	/** Returns a curve in the interval 0..1 that shrinks as the level rises; a higher dif damps more. */
	public final float damping (final int dif) {
		// Shared static state overwritten on every call, so it always reflects the latest damping
		// call rather than a per-instance value.
		dampingLevel = DuelScreen.match.isPractice() ? PracticePacing.getLevelFor(owner.getStrongerSide()) : (owner.male.getLevel() + owner.female.getLevel()) / 2f;
		// Computes ((72 - level) / 71) ^ dif. Level 1 gives 1 and level 72 gives 0. At level 36.5
		// with dif 2 it gives (35.5/71)^2 = 0.25. Levels above 72 make the base negative.
		return (float)(Math.pow(72 - dampingLevel, dif) / Math.pow(71, dif));
	}

	/** Lets the CPU play its move while the match is in play (state 3) and the ball is on its side. */
	public final void tick () {
		// State 3 is treated as in-play. Waiting for shotDelay to reach zero keeps the CPU from
		// acting before the delay set by its previous shot has elapsed.
		if (DuelScreen.match.state == 3 && shotDelay <= 0 && GameBall.currentSide == this) {
			// Phase 0 is the serve smash, 2 the raise by the secondary fighter and 3 the finishing
			// smash; phase 1 needs no action here.
			switch (owner.phase) {
			case 0:
				smash(owner.server, DuelScreen.ball, true);
				break;
			case 2:
				raise(owner.getOppositeSecondary(), DuelScreen.ball);
				break;
			case 3:
				smash(owner.getCurrentSide(), DuelScreen.ball, false);
				break;
			default:
				break;
			}
		}
	}

	@Override public final void raise (final NinjaActor current, final GameBall ball) {
		// Moves the target from the ball toward the facing direction by a share of the ball's
		// distance from centre 512 minus 27; at low levels damping(2) is near 1, so the ball
		// barely moves.
		final float x = ball.center.x + getFacing() * (1 - damping(2)) * (Math.abs(512 - ball.center.x) - 27);
		final float y = 227;
		// Duration ranges from 1.28 at low level to 1.48 at high level.
		final float dur = 1.2800001f + (1 - damping(1)) * 0.2f;
		ball.aimAt(x, y, dur);

		// Vertical velocity divided by gravity after aiming; used as the base time before the CPU
		// may act.
		final float flight = ball.velocity.y / ball.gravity;
		final float margin = (dur - flight) * 0.2f;
		// Delay lies between flight and flight plus 20% of the remaining time. For example, dur
		// 1.4 and flight 0.9 give margin 0.1, so the delay falls in 0.9..1.0, with a wider random
		// pull toward 0.9 at higher levels.
		final float delay = flight + margin - margin * RandomUtil.nextFloatRange(0, 1 - damping(1));
		shotDelay = delay;
		owner.phase++;
		current.playAction(5, ball, ball.center.x, ball.center.y, true, true, false);
		Special.castBestSpecial(owner, delay, false);
		// Scheduled 0.35 seconds early so the 0.35-second effect in CpuEffectTask finishes exactly
		// at the shot.
		Game.schedule(delay - 0.35f, true, new CpuEffectTask(this, ball));
		DuelScreen.setFocus(current.getOpponent());
	}

	@Override public final void lob (final NinjaActor current, final GameBall ball, final boolean serving) {
	}

	@Override public final void serve (final NinjaActor current, final GameBall ball) {
		tossServe(current, ball);
		final float flight = ball.velocity.y / ball.gravity;
		// Randomly shifts the shot time by up to a quarter of the gap between flight and 1.8 in
		// either direction; the shift shrinks toward zero at low levels as damping approaches 1.
		final float dur = flight + (1.8f - flight) * RandomUtil.nextFloatRange(-.25f, .25f) * (1 - damping(1));
		Special.castBestSpecial(owner, dur, false);

		shotDelay = dur;
		DuelScreen.setFocus(current);
		// Effect starts 0.35 seconds before shotDelay so it completes when the serving smash
		// fires.
		Game.schedule(shotDelay - 0.35f, true, new UnitEffectTask(current, ball));
	}

	@Override public final void defend (final NinjaActor current, final GameBall ball) {
		final NinjaActor opposite = getOpponent().owner.getCurrentSide();
		final boolean miss = ball.lobbed;
		final float curpos = ball.center.x;
		final float x = computeSpriteX(this, opposite, current);
		final float y = 107;
		final float dur = 1.25f;
		ball.aimAt(x, y, dur);

		final float flight = ball.velocity.y / ball.gravity;
		// Waits from flight toward the full 1.25 duration as damping grows, so lower-level CPUs
		// react later.
		shotDelay = flight + (dur - flight) * damping(1);
		owner.phase++;
		current.playAction(GameBall.predictZone(ball, true), ball, ball.center.x, ball.center.y, true, true, current.getStamina() <= 0);
		Special.castBestSpecial(owner, shotDelay, true);
		Game.schedule(shotDelay - 0.35f, true, new CpuCounterEffectTask(this, ball));
		ball.lobbed = false;
		ball.bounced = false;
		DuelScreen.setFocus(current.getOpponent());
	}

	@Override public final void miss (final NinjaActor current, final GameBall ball) {
		current.playAction(GameBall.predictZone(ball, true), ball, ball.center.x, 105, false, false, current.getStamina() <= 0);
		DuelScreen.endRound(0, this, true, true, false, false);
		DuelScreen.setFocus(null);
	}

	@Override public final void smash (final NinjaActor current, final GameBall ball, final boolean serving) {
		final float x0 = getMirroredX() + 27 * getOpposite();
		// When serving (phase 0) the landing point is offset from x0 by a random amount scaled
		// from 229, otherwise from 458, always toward getOpposite.
		final float x1 = owner.phase == 0 ? x0 + getOpposite() * RandomUtil.nextFloatScaled(229f) : x0 + getOpposite() * RandomUtil.nextFloatScaled(458f);
		final float y1 = computeHeight(x1);
		final float dist = XVector.distance(ball.center.x, ball.center.y, x1, y1);
		// Duration is distance divided by the computed shot speed, so farther targets take
		// proportionally longer.
		final float dur = dist / GameBall.computeShotSpeed(current, ball, x1, true);
		ball.aimAt(x1, y1, dur);

		// A serving smash jumps straight to phase 4 instead of stepping through the rally phases.
		if (serving) owner.phase = 4;
		else owner.phase++;
		current.playAction(7, ball, ball.center.x, ball.center.y, true, true, false);
		DuelScreen.holo.showIfIdle(owner.getCurrentSide(), player.owner.getActiveSide());
		GameBall.applyShotEffects(current, this, dur);
		// Hands the ball to the opponent's tactic so it can respond to this smash.
		getOpponent().handleAction(ball);
		DuelScreen.setFocus(getOpponent().owner.getActiveSide());
	}

	/** Returns the CPU receiver's damage reduction for the shot, or -1 for a critical. */
	public final float computeReduction (final GameBall ball, final NinjaActor receiver, final NinjaActor shooter) {
		final float reduction;

		// A lobbed ball gets the reduction 1 - damping(3), which stays near 0 at low level and
		// approaches 1 at level 72.
		if (ball.lobbed) reduction = 1 - damping(3);
		else if (DuelScreen.criticalMarker.checkHit(DuelScreen.ball, shooter)) {
			DuelScreen.criticalMarker.shadow.show(DuelScreen.ball.predictPosition(true), 1);
			// -1 signals a critical hit to the caller instead of a reduction amount.
			reduction = -1;
		} else {
			final float urgency = DuelScreen.criticalMarker.urgency(DuelScreen.ball);
			// Shooter skill counts two thirds accuracy and one third power, weighted by urgency;
			// the receiver's accuracy is weighted by the remaining 1 - urgency.
			reduction = Skill.blend(0, 1, (0.6666667f * shooter.accuracySkill.computeValue(DuelScreen.match) + 0.33333334f * shooter.powerSkill.computeValue(DuelScreen.match)) * urgency,
				(1 - urgency) * receiver.accuracySkill.computeValue(DuelScreen.match));
			// The shadow's second argument is the unreduced share, so a larger reduction shows a
			// fainter marker.
			DuelScreen.criticalMarker.shadow.show(DuelScreen.ball.predictPosition(true), 1 - reduction);
		}
		return reduction;
	}

	/** Linear scale between minScale and maxScale for rival levels 1 to 72. */
	public static float scaleAt (final int rivalLevel) {
		// Level 1 yields minScale and level 72 yields maxScale; for example, level 36 lies 35/71
		// of the way between them.
		return minScale + (maxScale - minScale) * (float)(rivalLevel - 1) / 71f;
	}

	public CpuTactic () {
		super(null);
	}

	@Override public final String getName () {
		return "cpu";
	}
}
