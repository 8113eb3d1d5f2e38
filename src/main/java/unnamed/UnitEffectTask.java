/*
 * Scheduled action that plays effect 7 on a given fighter at the ball position predicted 0.35
 * seconds ahead.
 */
package unnamed;

final class UnitEffectTask extends Action {

	private final NinjaActor ninja;
	private final GameBall ball;

	@Override public final void run () {
		// Scheduled by CpuTactic.serve 0.35 seconds before shotDelay, so the effect ends at the
		// serve smash.
		ninja.playEffect(7, ball.xAt(0.35f), ball.yAt(0.35f) + 13, 0.35f, true, false);
	}

	UnitEffectTask (NinjaActor ninja, GameBall ball) {
		this.ninja = ninja;
		this.ball = ball;
	}
}
