package unnamed;

/**
 * Adds a server message to Game.scores.inbox when run, deferring the add to whichever thread runs
 * it.
 */
public final class QueueEventTask implements Runnable {
    private final ServerMessage event;

    public QueueEventTask(ServerMessage event)
    {
        this.event = event;
    }

    @Override
    public final void run() {
        Game.scores.inbox.add(this.event);
    }
}
