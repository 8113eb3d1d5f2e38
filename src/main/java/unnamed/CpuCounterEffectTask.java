/*
 * Scheduled action that plays effect 5 on the owner's opposite secondary fighter at the ball's
 * position predicted 0.35 seconds ahead, 13 units higher.
 */
package unnamed;

/** Delays the CPU's raise windup after its defence so it appears at the impact time rather than immediately. */
final class CpuCounterEffectTask extends Action {

	private CpuTactic tactic;
	private final GameBall ball;

	@Override public final void run () {
		// The 0.35-second lookahead matches the offset CpuTactic.defend subtracts when scheduling
		// this task, so the effect ends at the CPU's shot time.
		tactic.owner.getOppositeSecondary().playEffect(5, ball.xAt(0.35f), ball.yAt(0.35f) + 13, 0.35f, true, false);
	}

	CpuCounterEffectTask (CpuTactic tactic, GameBall ball) {
		this.tactic = tactic;
		this.ball = ball;
	}
}
