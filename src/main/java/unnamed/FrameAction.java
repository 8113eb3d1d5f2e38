/*
 * Runs apply once per call of run and always returns false.
 */
package unnamed;

public abstract class FrameAction extends BaseAction {
	@Override
	public final boolean run() {
		apply();
		return false;
	}

	public abstract void apply();
}
