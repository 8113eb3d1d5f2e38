package unnamed;

public final class SetScreenTask implements Runnable {
    private final int type;
    private final int index;

    public SetScreenTask(int index)
    {
        this.type = 4;
        this.index = index;
    }

    @Override
    public final void run() {
        // Forwards the index to the store's tier handler.
        Game.store.onTier(this.index);
    }
}
