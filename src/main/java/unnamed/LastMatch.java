/*
 * Holds one shared timestamp in milliseconds, starting at 0.
 */
package unnamed;

/** When the last match was logged (ms), which ratings of its opponent refer to. */
public final class LastMatch {
	public static long timestamp = 0;
}
