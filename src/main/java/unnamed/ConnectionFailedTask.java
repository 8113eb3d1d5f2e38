/*
 * Runnable that carries a failure reason code. When run, it shows Connection's failure message for
 * that reason and reports the failure to Game.scores.
 */
package unnamed;

public final class ConnectionFailedTask implements Runnable {
    private final int reason;

    public ConnectionFailedTask(int reason)
    {
        this.reason = reason;
    }

    @Override
    public final void run() {
        // The failure is shown only when a match handler exists; the handler is always told.
        if (Game.scores != null) {
            Connection.showFailure(this.reason);
        }
        Game.scores.onConnectionFailed();
    }
}
