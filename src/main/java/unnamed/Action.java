package unnamed;

/**
 * Shared instances: only DEFAULT can be reassigned, while SECOND, THIRD and NONE are final.
 */
public abstract class Action {
    public static Action DEFAULT;
    public static final Action SECOND;
    public static final Action THIRD;
    public static final Action NONE;

    public abstract void run();

    static {
        DEFAULT = new ResetAction();
        SECOND = new HelpAction();
        THIRD = new ShareAction();
        NONE = new EmptyAction();
    }
}
