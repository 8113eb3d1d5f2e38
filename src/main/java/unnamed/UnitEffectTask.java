package unnamed;

final class UnitEffectTask extends Action {

	private final NinjaActor caster;
	private final GameBall target;

	@Override public final void run () {
		caster.playEffect(7, target.xAt(0.35f), target.yAt(0.35f) + 13, 0.35f, true, false);
	}

	UnitEffectTask (NinjaActor caster, GameBall target) {
		this.caster = caster;
		this.target = target;
	}
}
