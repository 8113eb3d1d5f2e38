/*
 * Runnable that carries whether a connection is being accepted. When run, it stores that flag as
 * OnlineConnection.inviteOpen and passes it to Game.scores.onConnecting.
 */
package unnamed;

public final class ConnectionStartingTask implements Runnable {
    private final boolean accept;

    public ConnectionStartingTask(boolean accept)
    {
        this.accept = accept;
    }

    @Override
    public final void run() {
        // The same flag goes to the invite state first, then to the match handler.
        OnlineConnection.inviteOpen = this.accept;
        Game.scores.onConnecting(this.accept);
    }
}
