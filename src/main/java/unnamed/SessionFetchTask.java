/*
 * Marks the session adapter as LOADING, then asks it to fetch using its own context. Any exception
 * from either step sets the state to ERROR instead of propagating.
 */
package unnamed;

import com.heyzap.mediation.adapter.SessionAdapter;

public final class SessionFetchTask implements Runnable {
    private SessionAdapter adapter;

    public SessionFetchTask(SessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        try {
            this.adapter.setState(SessionAdapter.SessionState.LOADING);
            this.adapter.fetch(this.adapter.getContext());
        } catch (Exception e) {
            this.adapter.setState(SessionAdapter.SessionState.ERROR);
        }

    }
}
