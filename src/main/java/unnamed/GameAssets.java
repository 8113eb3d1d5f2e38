/*
 * Lists a match's textures and passes each one through ResourceStore.loadTexture to load or unload
 * it. Calls to loadGameAssets only queue work; nothing takes effect until flush or refreshTextures
 * runs. Both of those read Game.resources, which must be set.
 */
package unnamed;

/**
 * ResourceStore with the match's own textures, which are loaded on entering a match and unloaded
 * when it is left.
 */
public abstract class GameAssets extends ResourceStore {
	/** Textures every match draws (names as in getTexture). */
	private static final String[] MATCH_TEXTURES = { "game/critical", "game/critshadow", "game/dragon", "game/game-ball",
			"game/holo", "game/lobmark", "game/manadrain", "game/net", "game/pow", "game/rectangle/charge",
			"game/rectangle/floor", "game/rectangle/stamina", "game/rectangle/wall", "game/shuriken", "game/spirit",
			"game/shield1", "game/shield2", "game/shield3", "game/shield4", "game/impact1", "game/impact2", "game/impact3",
			"game/impact4", "game/impact5", "game/impact6", "game/fireball1", "game/fireball2", "game/fireball3",
			"game/frostbolt1", "game/frostbolt2", "game/frostbolt3", "game/shadowbolt1", "game/shadowbolt2",
			"game/shadowbolt3" };

	/** Queues the match textures, or unloads them with load false. */
	public static void loadGameAssets(final boolean load) {
		for (final String name : MATCH_TEXTURES) {
			// The extension is appended here, so the table holds bare names: game/net becomes
			// game/net.png.
			loadTexture(name + ".png", load);
		}
	}

	/**
	 * Brings queued loads and unloads into effect: at once when wait is set, otherwise one step at
	 * a time under the loading screen.
	 */
	public static void flush(final boolean wait) {
		if (wait) {
			// Blocks until the whole queue is done.
			Game.resources.finishLoading();
		} else {
			// Advances the queue by one step per call, so it must be called again each frame until
			// loading completes.
			Game.resources.update();
		}
	}

	/** Finishes the queued loads, so textures chosen just now can be drawn. */
	public static void refreshTextures() {
		// Same blocking call as flush(true).
		Game.resources.finishLoading();
	}
}
