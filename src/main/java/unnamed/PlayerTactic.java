/*
 * Turns the local player's touch input into shots: aimAt handles taps (flash feedback when acting
 * too early, aiming in phase 1, swipe reset otherwise), dragTo builds up the swipe and commits to
 * an action once it is long enough, and tick fires the committed shot when shotDelay has elapsed.
 * The shot overrides use the shared swipe vector to pick targets and clear committed afterwards so
 * the next input is accepted. Against a CPU opponent, lobs and smashes schedule its strike; in
 * multiplayer, reportState sends the resulting state to the peer, who replays it in DuelistTactic.
 */
package unnamed;

import com.obraren.xengine.graph.XVector;
import com.obraren.xengine.tools.XColor;

public final class PlayerTactic extends Hero {

	/** Number of flash effects used by the player. */
	public static int flashCount = 0;
	/** Cooldown between two successive flash effects (seconds). */
	public static float flashCooldown = 0;

	/** Aim index, reset to -1 after each shot. */
	public int aimIndex = -1;

	/** Pointer of the finger that aims, or -1 when none does. */
	public int touchPointer = -1;

	public PlayerTactic (Lineup line) {
		super(line);
	}

	/** Handles a touch. While the player may not act, a flash is shown at most every 0.35 seconds; during aiming the touch sets the aim. */
	public final void aimAt (final float x, final float y) {
		// Touching while the side in play is not playable, before phase 4 and before committing
		// counts as too early.
		if (!GameBall.currentSide.owner.playable && GameBall.currentSide.owner.phase <= 3 && !committed) {
			if (flashCooldown <= 0) {
				// Phase 1 still flashes but shows no "too soon" message.
				if (GameBall.currentSide.owner.phase != 1) {
					FloatingMessage.showMessage(Localizer.get("flash_toosoon"), FloatingMessage.colorHighlight, 0, this, null);
				}
				DuelScreen.holo.show(GameColor.BRIGHT, true, owner.getOpponent().getCurrentSide(), owner.getActiveSide());
				flashCount += 1;
				// Rate-limits flashes to one per 0.35 seconds; the cooldown is decremented
				// elsewhere.
				flashCooldown = 0.35f;
			}
		} else if (owner.phase == 1) {
			if (DuelScreen.ball != null) {
				final float d = DuelScreen.ball.center.dst(x, y);
				// The reduction comes from the tap's distance to the ball centre, clamped by the
				// holo.
				reduction = DuelScreen.holo.clampedOffset(d);
				// Reduction picks a colour along bright, dim and neutral.
				DuelScreen.holo.show(XColor.blend(reduction, new GameColor[] {GameColor.BRIGHT, GameColor.DIM, GameColor.NEUTRAL}), false, owner.getCurrentSide(),
					getOpponent().owner.getActiveSide());
				aimIndex = -1;
				// Only the first aiming tap plays the landing-zone effect; committed blocks
				// repeats until a shot clears it.
				if (!committed) {
					owner.getActiveSide().playEffect(GameBall.predictZone(DuelScreen.ball, false), DuelScreen.ball.predictPosition(false), 120,
						DuelScreen.ball.timeToGround(107), false, false);
					committed = true;
				}
			}
		} else if ((owner.phase == 0 || owner.phase == 2 || owner.phase == 3) && !committed && shotDelay <= 0) {
			// A fresh touch in a shooting phase starts a new swipe from zero, which dragTo then
			// builds up.
			swipe.set(0, 0);
		}
	}

	/** Called only when the finger is actually moving. Starts the appropriate action once the drag is long enough. */
	public final void dragTo (final float x, final float y) {
		// Accumulates each call's values, so swipe holds the total drag since the last reset.
		swipe.add(x, y);

		// Requires a total drag length of at least 8 before committing, so small jitters do not
		// trigger a shot.
		if (swipe.len() >= 8 && (owner.phase == 0 || owner.phase == 2 || owner.phase == 3)
			&& !committed && shotDelay <= 0) {

			if (owner.phase == 2) shotDelay = 0.35f;
			if (owner.phase == 0 || owner.phase == 3) shotDelay = 0.35f;

			// Contact height is predicted at shotDelay, 13 units above the ball, and never below
			// 120.
			final float cy = MathUtil.max(DuelScreen.ball.yAt(shotDelay) + 13, 120);
			final float cx = DuelScreen.ball.predictX(shotDelay, false);

			if (owner.phase == 2) owner.getOppositeSecondary().playEffect(5, cx, cy, shotDelay, true, false);

			if (owner.phase == 0 || owner.phase == 3) {
				// Lobs when the swipe points up, the contact point is below 240, or the swipe goes
				// toward getOpposite; for example, a downward swipe away from getOpposite at
				// height 300 smashes.
				if (swipe.y > 0 || cy < 240 || MathUtil.sameSign(swipe.x, getOpposite()))
					owner.getCurrentSide().playEffect(6, cx, cy, shotDelay, true, true);
				else owner.getCurrentSide().playEffect(7, cx, cy, shotDelay, true, true);
			}

			// Locks further drags out until tick fires the shot and the shot handler clears the
			// flag.
			committed = true;
		}
	}

	/** Once the aiming is done, plays the shot for the current phase and clears the aim. */
	public final void tick () {
		// Runs once the 0.35-second windup set in dragTo has counted down.
		if (committed && DuelScreen.ball != null && shotDelay <= 0) {

			switch (owner.phase) {
			case 0:
				shoot(swipe, owner.server, DuelScreen.ball, true);
				// Forced to phase 4 here even though shoot also receives the serving flag.
				owner.phase = 4;
				aimIndex = -1;
				swipe.set(0, 0);
				break;
			case 2:
				raise(owner.getOppositeSecondary(), DuelScreen.ball);
				aimIndex = -1;
				swipe.set(0, 0);
				break;
			case 3:
			// Phase 4 shares the rally shot path with phase 3.
			case 4:
				shoot(swipe, owner.getCurrentSide(), DuelScreen.ball, false);
				aimIndex = -1;
				swipe.set(0, 0);
				break;
			default:
				break;
			}
		}
	}

	@Override public final void serve (final NinjaActor current, final GameBall ball) {
		tossServe(current, ball);
		aimIndex = -1;
		// In solo play the CPU times its special to the toss's rise time.
		if (DuelScreen.match.isSolo()) Special.castBestSpecial(cpu.owner, ball.velocity.y / ball.gravity, false);
		DuelScreen.setFocus(current);
	}

	@Override public final void miss (final NinjaActor current, final GameBall ball) {
		current.playAction(GameBall.predictZone(ball, true), ball, ball.center.x, 105, false, false, current.getStamina() <= 0);
		DuelScreen.endRound(0, this, true, true, false, false);
		DuelScreen.setFocus(null);
	}

	@Override public final void defend (final NinjaActor current, final GameBall ball) {
		final NinjaActor opposite = getOpponent().owner.getCurrentSide();
		final boolean miss = ball.lobbed;
		final float curpos = ball.center.x;
		final float x = computeSpriteX(this, opposite, current);
		final float y = 107;
		final float dur = 1.25f;
		// Phase advances before aiming; the CPU variant advances it after aiming.
		owner.phase += 1;
		ball.aimAt(x, y, dur);

		current.playAction(GameBall.predictZone(ball, true), ball, ball.center.x, ball.center.y, true, true, current.getStamina() <= 0);
		DuelScreen.criticalMarker.trigger(player.owner.getCurrentSide(), false);
		ball.lobbed = false;
		ball.bounced = false;
		// Reopens input for the player's next action.
		committed = false;
		DuelScreen.setFocus(current.getOpponent());
	}

	/** Lobs the ball to a spot set by the horizontal swipe. */
	@Override public final void lob (final NinjaActor current, final GameBall ball, boolean serving) {
		float offset = 0;
		final float x;
		final float y;

		final float base = 512 + 27 * getFacing();
		// The left side accepts only positive swipe offsets and the right side only negative ones;
		// for example, swipe.x -40 on the right gives x = base - 40, while +40 gives base.
		if (isLeftSide()) offset = MathUtil.max(swipe.x, 0);
		else if (swipe.x > 0) offset = 0;
		else offset = swipe.x;

		x = base + offset;
		y = CpuTactic.computeHeight(x);
		final float dur = 1.4f * (0.75f + 0.5f * Math.abs(ball.center.x - 512) / 512);
		ball.aimAt(x, y, dur);
		ball.lobbed = true;

		if (serving) owner.phase = 4;
		else owner.phase += 1;

		current.playAction(6, ball, ball.center.x, ball.center.y, true, true, false);
		GameBall.applyShotEffects(current, this, dur);
		getOpponent().handleAction(ball);
		// Clears the shared player instance's flag rather than this one's.
		player.committed = false;
		// A CPU opponent is scheduled to strike where and when the lob reaches height 107.
		if (getOpponent().owner.cpu)
			scheduleStrike(owner.getOpponent().getActiveSide(), GameBall.predictZone(ball, false), ball.timeToGround(107), ball.predictPosition(false), 120);
		DuelScreen.setFocus(getOpponent().owner.getActiveSide());
	}

	/** Raises the ball to a position relative to the drag end. */
	@Override public final void raise (NinjaActor current, final GameBall ball) {
		// Target is the ball plus twice the horizontal swipe, kept within 27..485 on the left or
		// 539..997 on the right; for example, ball 300 with swipe 100 gives 500, clamped to 485.
		final float x = isLeftSide() ? MathUtil.clamp(ball.center.x + 2 * swipe.x, 27, 485) : MathUtil.clamp(ball.center.x + 2 * swipe.x, 539, 997);
		final float y = 227;
		// A zero vertical swipe gives 1.6 * 0.7 = 1.12 seconds; the factor is clamped to 0.5..1,
		// so the duration stays between 0.8 and 1.6.
		final float dur = 1.6f * MathUtil.clamp(0.7f + (swipe.y * 0.5f / DuelScreen.getViewHeight()), 0.5f, 1f);
		ball.aimAt(x, y, dur);

		owner.phase++;
		if (DuelScreen.match.isSolo()) Special.castBestSpecial(cpu.owner, ball.velocity.y / ball.gravity, false);
		current.playAction(5, ball, ball.center.x, ball.center.y, true, true, false);
		committed = false;
		DuelScreen.setFocus(current.getOpponent());
	}

	/** Launches the ball along the drag, then scales its speed by where it would land. */
	@Override public final void smash (final NinjaActor current, final GameBall ball, final boolean serving) {
		// Distance equals the swipe's length, since the target is the ball plus the swipe.
		final float dist = XVector.distance(ball.center.x, ball.center.y, ball.center.x + swipe.x, ball.center.y + swipe.y);
		// Speed depends on the shooter and ball only, because the target x argument is 0 with the
		// final flag false.
		final float dur = dist / GameBall.computeShotSpeed(current, ball, 0, false);
		ball.aimAt(ball.center.x + swipe.x, ball.center.y + swipe.y - 13, dur);

		// Landing x at the aimed duration is clamped into the opponent's half: 539..997 from the
		// left, 27..485 from the right.
		final float posX = isLeftSide() ? MathUtil.clamp(ball.xAt(dur), 539, 997) : MathUtil.clamp(ball.xAt(dur), 27, 485);
		// Scales velocity by the distance to the clamped landing spot over the distance to the
		// reference spot 256 past centre, so a shot toward a nearer landing spot is slowed.
		ball.velocity.scl(ball.center.dst(posX, 107) / ball.center.dst(512 + 256 * getFacing(), 107));

		if (serving) owner.phase = 4;
		else owner.phase += 1;
		current.playAction(7, ball, ball.center.x, ball.center.y, true, true, false);
		GameBall.applyShotEffects(current, this, ball.timeToGround(107));
		getOpponent().handleAction(ball);
		committed = false;
		if (getOpponent().owner.cpu)
			scheduleStrike(owner.getOpponent().getActiveSide(), GameBall.predictZone(DuelScreen.ball, false), DuelScreen.ball.timeToGround(107),
				DuelScreen.ball.predictPosition(false), 120);
		DuelScreen.setFocus(getOpponent().owner.getActiveSide());
	}

	/** Sends the current game state in an online match. */
	public static void reportState (NinjaActor ninja, int action, float x, float y, boolean intervening, float delay) {
		// Sent only in multiplayer. x, vx and swipe_x are mirrored for the receiver to unmirror,
		// and stamina, momentum, swipe and reduction always come from the shared player.
		if (DuelScreen.match.isMultiplayer())
			Connection.send(new ServerMessage(3)
				.addArg("female", String.valueOf(ninja.isFemale()))
				.addArg("sprite", String.valueOf(action))
				.addArg("intervene", String.valueOf(intervening))
				.addArg("hp_m", String.valueOf(player.owner.male.getStamina()))
				.addArg("hp_f", String.valueOf(player.owner.female.getStamina()))
				.addArg("mana", String.valueOf(player.owner.momentum))
				.addArg("x", "" + Arena.mirrorX(x))
				.addArg("y", "" + y)
				.addArg("vx", "" + Arena.mirrorDx(DuelScreen.ball.velocity.x))
				.addArg("vy", "" + DuelScreen.ball.velocity.y)
				.addArg("swipe_x", "" + Arena.mirrorDx(player.swipe.x))
				.addArg("swipe_y", "" + player.swipe.y)
				.addArg("lobbed", "" + DuelScreen.ball.lobbed)
				.addArg("bounced", "" + DuelScreen.ball.bounced)
				.addArg("reduction", "" + player.reduction)
				.addArg("delay", String.valueOf(delay)));
	}

	/** Coins plus the value of the equipment of both fighters. */
	public static int computeWorth () {
		int worth = UserSession.getCoins();
		// Covers equipment slots 0 to 4 inclusive for both fighters, skipping empty (null) slots.
		for (int i = 0; i <= 4; i++) {
			if (player.owner.male.equipment[i] != null) worth += player.owner.male.equipment[i].getValue();
			if (player.owner.female.equipment[i] != null) worth += player.owner.female.equipment[i].getValue();
		}
		return worth;
	}

	@Override public final String getName () {
		return "player";
	}
}
