/*
 * The size is read from the loaded region on every call, not cached.
 */
package unnamed;

/** Sizes of the match effects. */
public final class ScreenInfo {
	/** The holo effect's full size: the width of its texture. */
	public static int getSize() {
		return GameAssets.getTexture("game/holo").getRegionWidth();
	}
}
