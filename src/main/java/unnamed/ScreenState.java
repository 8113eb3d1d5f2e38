package unnamed;

/**
 * State of a MenuController's screen, as returned by getScreenState().
 */
public interface ScreenState {
}
