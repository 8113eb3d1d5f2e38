/*
 * Mirrors a remote opponent in a versus match: applyState parses one message of string fields,
 * saves them in static fields, and turns the "sprite" code into a shot, receive, miss or round
 * start. Only intervening messages change the ball's flags, position and velocity. Other messages
 * only preview an effect. The shot overrides set phase, animation and focus without computing a
 * trajectory, because the ball motion has already come from the message. Stamina and momentum from
 * the message are applied last.
 */
package unnamed;

import java.util.HashMap;

/** This tactic replays game states reported by the opponent in a versus match. */
public final class DuelistTactic extends Hero {

	public static int variant;

	private static int action;
	private static NinjaActor ninja;
	private static boolean intervening;
	private static float receivedReduction;
	private static float startY, startVy, startX, startVx;
	private static float delay;
	public static long timestamp = 0;

	public DuelistTactic () {
		super(null);
	}

	/** Imports a dictionary representing game state as input from the opponent. */
	public final void applyState (HashMap<String, String> state) {
		// Each field is parsed straight from the map, so a missing or malformed key throws before
		// any state is applied.
		action = Integer.parseInt(state.get("sprite"));

		// The remote side reports which of its two fighters acted; the same flag picks the
		// matching local fighter.
		ninja = Boolean.parseBoolean(state.get("female")) ? owner.female : owner.male;
		intervening = Boolean.parseBoolean(state.get("intervene"));
		receivedReduction = Float.parseFloat(state.get("reduction"));
		startY = Float.parseFloat(state.get("y"));
		startVy = Float.parseFloat(state.get("vy"));
		// The sender mirrors x, vx and swipe_x (see PlayerTactic.reportState), so they are
		// unmirrored here into local coordinates; y values are sent unchanged.
		startX = Arena.unmirrorX(Float.parseFloat(state.get("x")));
		startVx = Arena.unmirrorDx(Float.parseFloat(state.get("vx")));
		swipe.set(Arena.unmirrorDx(Float.parseFloat(state.get("swipe_x"))), Float.parseFloat(state.get("swipe_y")));
		delay = Float.parseFloat(state.get("delay"));

		/* Only an intervening action changes the ball state. */
		if (intervening && DuelScreen.ball != null) {
			// Lob and bounce flags are copied only when intervening, so they stay consistent with
			// the velocity set below.
			DuelScreen.ball.lobbed = Boolean.parseBoolean(state.get("lobbed"));
			DuelScreen.ball.bounced = Boolean.parseBoolean(state.get("bounced"));
		}
		if (DuelScreen.ball != null && intervening) {
			// Snaps the local ball to the remote ball's position and velocity so both clients
			// follow the same path.
			DuelScreen.ball.setCenterXY(startX, startY);
			DuelScreen.ball.velocity.set(startVx, startVy);
		}

		// Codes 2 to 7 either act on the ball when intervening or just play the effect preview at
		// the reported spot with the reported delay.
		switch ((action)) {
		case 0:
			DuelScreen.beginRound();
			break;
		case 2:
		case 3:
		case 4:
			// Passes the remote reduction on, so damage matches what the sender computed.
			if (intervening) receive(ninja, DuelScreen.ball, receivedReduction);
			else ninja.playEffect(action, startX, startY, delay, true, false);
			break;
		case 5:
			if (intervening) raise(ninja, DuelScreen.ball);
			else ninja.playEffect(5, startX, startY, delay, true, false);
			break;
		case 6:
			// Phase 0 at this point means the remote move is a serve.
			if (intervening) lob(ninja, DuelScreen.ball, owner.phase == 0);
			else ninja.playEffect(6, startX, startY, delay, true, false);
			break;
		case 7:
			if (intervening) smash(ninja, DuelScreen.ball, owner.phase == 0);
			else ninja.playEffect(action, startX, startY, delay, true, false);
			break;
		case 8:
			// Codes 8 and 9 both end the rally as a miss by the chosen fighter.
			miss(ninja, DuelScreen.ball);
			break;
		case 9:
			miss(ninja, DuelScreen.ball);
			break;
		default:
			break;
		}

		// Applied after the action so these reported values replace any stamina or momentum
		// changes made by the handlers above.
		owner.male.setStamina(Float.parseFloat(state.get("hp_m")));
		owner.female.setStamina(Float.parseFloat(state.get("hp_f")));
		owner.momentum = Float.parseFloat(state.get("mana"));
	}

	@Override public final void serve (final NinjaActor current, final GameBall ball) {
		tossServe(current, ball);
		DuelScreen.setFocus(current);
	}

	@Override public final void miss (final NinjaActor current, final GameBall ball) {
		current.playAction(GameBall.predictZone(ball, true), ball, ball.center.x, 105, false, false, current.getStamina() <= 0);
		DuelScreen.endRound(0, this, true, true, false, false);
		DuelScreen.setFocus(null);
	}

	@Override public final void defend (final NinjaActor current, final GameBall ball) {
		// No aiming happens here: the ball's path is taken from the received state.
		owner.phase++;
		current.playAction(GameBall.predictZone(ball, true), ball, ball.center.x, ball.center.y, true, true, current.getStamina() <= 0);
		ball.lobbed = false;
		ball.bounced = false;
		DuelScreen.setFocus(current.getOpponent());
	}

	@Override public final void raise (final NinjaActor current, final GameBall ball) {
		owner.phase++;
		current.playAction(5, ball, ball.center.x, ball.center.y, true, true, false);
		DuelScreen.setFocus(current.getOpponent());
	}

	@Override public final void lob (final NinjaActor current, final GameBall ball, boolean serving) {
		// Lob time grows with distance from centre 512: at 512 it is 1.4 * 0.75 = 1.05; at 0 or
		// 1024 it is 1.4 * 1.25 = 1.75.
		final float dur = 1.4f * (0.75f + 0.5f * Math.abs(ball.center.x - 512) / 512);
		ball.lobbed = true;

		if (serving) owner.phase = 4;
		else owner.phase++;

		current.playAction(6, ball, ball.center.x, ball.center.y, true, true, false);
		GameBall.applyShotEffects(current, this, dur);
		getOpponent().handleAction(ball);
		DuelScreen.holo.showIfIdle(current, player.owner.getActiveSide());
		DuelScreen.setFocus(getOpponent().owner.getActiveSide());
	}

	@Override public final void smash (final NinjaActor current, final GameBall ball, boolean serving) {
		if (serving) owner.phase = 4;
		else owner.phase++;

		current.playAction(7, ball, ball.center.x, ball.center.y, true, true, false);
		// Effects are timed to when the already-set trajectory reaches height 107.
		GameBall.applyShotEffects(current, this, ball.timeToGround(107));
		DuelScreen.holo.showIfIdle(current, player.owner.getActiveSide());
		getOpponent().handleAction(ball);
		DuelScreen.setFocus(getOpponent().owner.getActiveSide());
	}

	@Override public final String getName () {
		return "duelist";
	}
}
