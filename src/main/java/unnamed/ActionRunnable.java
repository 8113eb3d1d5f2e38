package unnamed;

/**
 * Wraps an Action as a GameTask so it can be queued and run later.
 */
public final class ActionRunnable extends GameTask {
    private final Action action;

    public ActionRunnable(final Action action) {
        super();
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.run();
    }
}
