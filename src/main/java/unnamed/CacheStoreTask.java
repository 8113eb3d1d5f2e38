package unnamed;

public final class CacheStoreTask implements Runnable {
    private final int code;

    public CacheStoreTask(int code)
    {
        this.code = code;
    }

    @Override
    public final void run() {
        // The failure is shown only when an online component exists; the load always runs.
        if (Game.scores != null) {
            Connection.showFailure(this.code);
        }
        Game.scores.onConnectionFailed();
    }
}
