/*
 * Gives GameDataCache empty game hooks, so reading, writing and loading the cache file are left
 * entirely to the base class.
 */
package unnamed;

import java.util.HashMap;

/**
 * The cache file (Game.gameData). Everything it keeps (pending achievements, benchmarks, the
 * leaderboard marker) is written and read by GameDataCache itself; the game adds no keys.
 */
public final class GameCache extends GameDataCache {
	@Override
	protected final void readSaveData() {
		// no game keys to read
	}

	@Override
	protected final void serialize() {
		// no game keys to write
	}

	@Override
	protected final void onLoaded(final HashMap<String, String> values, final int version) {
		// nothing to convert: the shared keys are read in afterLoad and old benchmarks dropped in migrate
	}
}
