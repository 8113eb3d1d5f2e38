/*
 * The callback reads listener when a sound finishes, not at construction, so listener can be set
 * afterwards but must not be null by then.
 */
package unnamed;

import com.badlogic.gdx.assets.loaders.SoundLoader;

/**
 * Sound loading parameters; the listener hears of each sound once it has loaded.
 */
public class SoundLoaderParams extends SoundLoader.SoundParameter {
    public AssetLoadListener listener;

    public SoundLoaderParams() {
        loadedCallback = (manager, fileName, type) -> listener.onLoaded(manager, fileName);
    }
}
