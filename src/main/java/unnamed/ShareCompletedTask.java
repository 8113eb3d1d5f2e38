/*
 * Stateless Runnable that forwards to Game.scores.onShared and holds no data.
 */
package unnamed;

public final class ShareCompletedTask implements Runnable {
    public ShareCompletedTask()
    {

    }

    @Override
    public final void run() {
        // Tells the match handler that the Google+ share went through.
        Game.scores.onShared();
    }
}
