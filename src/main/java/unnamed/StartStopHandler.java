package unnamed;

/**
 * Abstract pair of start and stop hooks for subclasses to implement.
 */
public abstract class StartStopHandler {
    public abstract void start();
    public abstract void stop();
}
