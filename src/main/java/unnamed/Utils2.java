package unnamed;

/** The game's other name for MathUtil: the same helpers. */
public final class Utils2 extends MathUtil {
}
