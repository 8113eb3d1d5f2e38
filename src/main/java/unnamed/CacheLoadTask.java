package unnamed;

public final class CacheLoadTask implements Runnable {
    public CacheLoadTask()
    {

    }

    @Override
    public final void run() {
        // Triggers a save of the save file when run.
        Game.scores.onSearchCancelled();
    }
}
