package unnamed;

final class CpuEffectTask extends Action {

	private CpuTactic owner;
	private final GameBall target;

	@Override public final void run () {
		owner.owner.getCurrentSide().playEffect(7, target.xAt(0.35f), target.yAt(0.35f) + 13, 0.35f, true, false);
	}

	CpuEffectTask (CpuTactic owner, GameBall target) {
		this.owner = owner;
		this.target = target;
	}
}
