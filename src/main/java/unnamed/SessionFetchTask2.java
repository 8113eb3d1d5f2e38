package unnamed;

import com.heyzap.mediation.adapter.SessionAdapter;

/**
 * Runnable wrapper that calls the adapter's doFetch, so a fetch can be scheduled as a task.
 */
public final class SessionFetchTask2 implements Runnable {

    private final SessionAdapter adapter;

    public SessionFetchTask2(final SessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.doFetch();
    }

}
