/*
 * Connects libGDX's music load callback to the game's AssetLoadListener.
 */
package unnamed;

import com.badlogic.gdx.assets.loaders.MusicLoader;

/**
 * Music loading parameters; the listener hears of each track once it has loaded.
 */
public class MusicLoaderParams extends MusicLoader.MusicParameter {
    public AssetLoadListener listener;

    public MusicLoaderParams() {
        // listener is read only when a load finishes, so it must be set by then; the asset type is
        // dropped.
        loadedCallback = (manager, fileName, type) -> listener.onLoaded(manager, fileName);
    }
}
