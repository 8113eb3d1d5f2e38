/*
 * Holds one adapter for its whole life, and each run calls doFetch on that same adapter, so
 * running the task twice fetches twice.
 */
package unnamed;

import com.heyzap.mediation.adapter.SessionAdapter;

/**
 * Runnable wrapper that calls the adapter's doFetch, so a fetch can be scheduled as a task.
 */
public final class SessionDoFetchTask implements Runnable {

    private final SessionAdapter adapter;

    public SessionDoFetchTask(final SessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.doFetch();
    }

}
