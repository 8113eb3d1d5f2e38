package unnamed;

import com.badlogic.gdx.utils.Timer;

/**
 * Wraps an Action as a timer task so it can be queued and run later.
 */
public final class ActionRunnable extends Timer.Task {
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
