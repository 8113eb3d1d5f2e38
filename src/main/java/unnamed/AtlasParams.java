/*
 * Forwards libGDX's loaded callback to listener. The lambda reads listener only when loading
 * finishes, so listener may be set after construction but must be non-null by then.
 */
package unnamed;

import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;

/**
 * Texture atlas loading parameters; the listener hears of each atlas once it has loaded.
 */
public class AtlasParams extends TextureAtlasLoader.TextureAtlasParameter {
    public AssetLoadListener listener;

    public AtlasParams() {
        loadedCallback = (manager, fileName, type) -> listener.onLoaded(manager, fileName);
    }
}
