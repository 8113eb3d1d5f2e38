package unnamed;

public final class CacheDisableTask extends Action {
    public CacheDisableTask()
    {

    }

    @Override
    public final void run() {
        // Turns auto-save off; nothing in this task turns it back on.
        Game.scores.searchAgain(false);
    }
}
