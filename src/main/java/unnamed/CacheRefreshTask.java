package unnamed;

public final class CacheRefreshTask implements Runnable {
    public CacheRefreshTask()
    {

    }

    @Override
    public final void run() {
        // Disconnects first, then refreshes the save file.
        Connection.disconnect();
        Game.scores.onConnectionEnded();
    }
}
