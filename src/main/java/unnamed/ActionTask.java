package unnamed;

/**
 * Lets an Action be queued as a GameTask. The action must not be null.
 */
public final class ActionTask extends GameTask {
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
