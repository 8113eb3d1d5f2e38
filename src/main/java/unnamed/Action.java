package unnamed;

/**
 * Shared instances: only DISCONNECT can be reassigned, while EXIT_GAME, RESTART_GAME and NONE are
 * final.
 */
public abstract class Action {
    public static Action DISCONNECT;
    public static final Action EXIT_GAME;
    public static final Action RESTART_GAME;
    public static final Action NONE;

    public abstract void run();

    static {
        DISCONNECT = new DisconnectAction();
        EXIT_GAME = new ExitGameAction();
        RESTART_GAME = new RestartGameAction();
        NONE = new EmptyAction();
    }
}
