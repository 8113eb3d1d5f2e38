package unnamed;

public final class SharedState {
    public static SharedState instance;
    public static int count;
    /**
     * Each instance starts with seven slots; the two static fields are shared by all instances.
     */
    public int maxSlots = 7;
}
