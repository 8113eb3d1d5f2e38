package unnamed;

/** Delays the spawning of the CPU counter attack effect so it appears at the impact time rather than immediately. */
final class CpuCounterEffectTask extends Action {

	private CpuTactic owner;
	private final GameBall target;

	@Override public final void run () {
		owner.owner.getOppositeSecondary().playEffect(5, target.xAt(0.35f), target.yAt(0.35f) + 13, 0.35f, true, false);
	}

	CpuCounterEffectTask (CpuTactic owner, GameBall target) {
		this.owner = owner;
		this.target = target;
	}
}
