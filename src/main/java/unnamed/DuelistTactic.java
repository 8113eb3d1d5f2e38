package unnamed;

import java.util.HashMap;

/** This tactic replays game states reported by the opponent in a versus match. */
public final class DuelistTactic extends Hero {

	public static int variant;

	private static int spriteId;
	private static NinjaActor actor;
	private static boolean intervening;
	private static float reduction;
	private static float startY, startVy, startX, startVx;
	private static float delay;
	public static long timestamp = 0;

	public DuelistTactic () {
		super(null);
	}

	/** Imports a dictionary representing game state as input from the opponent. */
	public final void applyState (HashMap<String, String> d) {
		spriteId = Integer.parseInt(d.get("sprite"));

		actor = Boolean.parseBoolean(d.get("female")) ? owner.female : owner.male;
		intervening = Boolean.parseBoolean(d.get("intervene"));
		reduction = Float.parseFloat(d.get("reduction"));
		startY = Float.parseFloat(d.get("y"));
		startVy = Float.parseFloat(d.get("vy"));
		startX = Arena.unmirrorX(Float.parseFloat(d.get("x")));
		startVx = Arena.unmirrorDx(Float.parseFloat(d.get("vx")));
		swipe.set(Arena.unmirrorDx(Float.parseFloat(d.get("swipe_x"))), Float.parseFloat(d.get("swipe_y")));
		delay = Float.parseFloat(d.get("delay"));

		/* Only an intervening action changes the ball state. */
		if (intervening && DuelScreen.ball != null) {
			DuelScreen.ball.lobbed = Boolean.parseBoolean(d.get("lobbed"));
			DuelScreen.ball.bounced = Boolean.parseBoolean(d.get("bounced"));
		}
		if (DuelScreen.ball != null && intervening) {
			DuelScreen.ball.setCenterXY(startX, startY);
			DuelScreen.ball.velocity.set(startVx, startVy);
		}

		switch ((spriteId)) {
		case 0:
			DuelScreen.beginRound();
			break;
		case 2:
		case 3:
		case 4:
			if (intervening) receive(actor, DuelScreen.ball, reduction);
			else actor.playEffect(spriteId, startX, startY, delay, true, false);
			break;
		case 5:
			if (intervening) raise(actor, DuelScreen.ball);
			else actor.playEffect(5, startX, startY, delay, true, false);
			break;
		case 6:
			if (intervening) lob(actor, DuelScreen.ball, owner.phase == 0);
			else actor.playEffect(6, startX, startY, delay, true, false);
			break;
		case 7:
			if (intervening) smash(actor, DuelScreen.ball, owner.phase == 0);
			else actor.playEffect(spriteId, startX, startY, delay, true, false);
			break;
		case 8:
			miss(actor, DuelScreen.ball);
			break;
		case 9:
			miss(actor, DuelScreen.ball);
			break;
		default:
			break;
		}

		owner.male.setStamina(Float.parseFloat(d.get("hp_m")));
		owner.female.setStamina(Float.parseFloat(d.get("hp_f")));
		owner.momentum = Float.parseFloat(d.get("mana"));
	}

	@Override public final void serve (final NinjaActor current, final GameBall ball) {
		tossServe(current, ball);
		DuelScreen.setFocus(current);
	}

	@Override public final void miss (final NinjaActor current, final GameBall ball) {
		current.playAction(GameBall.predictZone(ball, true), ball, ball.center.x, 105, false, false, current.getStamina() <= 0);
		DuelScreen.endRound(0, this, true, true, false, false);
		DuelScreen.setFocus((NinjaActor)null);
	}

	@Override public final void defend (final NinjaActor current, final GameBall ball) {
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
		GameBall.applyShotEffects(current, this, ball.timeToGround(107));
		DuelScreen.holo.showIfIdle(current, player.owner.getActiveSide());
		getOpponent().handleAction(ball);
		DuelScreen.setFocus(getOpponent().owner.getActiveSide());
	}

	@Override public final String getName () {
		return "duelist";
	}
}
