package unnamed;

import com.heyzap.mediation.adapter.SessionAdapter;
import com.heyzap.mediation.adapter.SessionAdapter$SessionState;

public final class SessionFetchTask implements Runnable {
    private SessionAdapter adapter;

    public SessionFetchTask(SessionAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * State goes to LOADING before fetch starts. Any exception thrown by fetch during this call
     * switches it to ERROR.
     */
    @Override
    public final void run() {
        try {
            SessionAdapter.access$4(this.adapter, SessionAdapter$SessionState.LOADING);
            this.adapter.fetch(this.adapter.getContext());
        } catch (Exception e) {
            SessionAdapter.access$4(this.adapter, SessionAdapter$SessionState.ERROR);
        }

    }
}
