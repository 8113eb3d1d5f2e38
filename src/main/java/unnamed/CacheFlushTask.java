package unnamed;

public final class CacheFlushTask implements Runnable {
    public CacheFlushTask()
    {

    }

    @Override
    public final void run() {
        // Wraps the save file flush so it can be posted as a Runnable.
        Game.scores.onShared();
    }
}
