/*
 * Scheduled action that plays effect 7 on the owner's current side at the ball's position
 * predicted 0.35 seconds ahead.
 */
package unnamed;

final class CpuEffectTask extends Action {

	private CpuTactic tactic;
	private final GameBall ball;

	@Override public final void run () {
		// Scheduled by CpuTactic.raise at delay minus 0.35, so this 0.35-second effect lines up
		// with the delayed shot.
		tactic.owner.getCurrentSide().playEffect(7, ball.xAt(0.35f), ball.yAt(0.35f) + 13, 0.35f, true, false);
	}

	CpuEffectTask (CpuTactic tactic, GameBall ball) {
		this.tactic = tactic;
		this.ball = ball;
	}
}
