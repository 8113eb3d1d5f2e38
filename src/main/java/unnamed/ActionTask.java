package unnamed;

import com.badlogic.gdx.utils.Timer;

/**
 * Lets an Action be queued as a timer task. The action must not be null.
 */
public final class ActionTask extends Timer.Task {
	private final Action action;

	public ActionTask(final Action action) {
		super();
		this.action = action;
	}

	@Override
	public final void run() {
		this.action.run();
	}
}
