/*
 * Texture parameters whose loaded callback forwards the manager and file name to listener, so
 * listener has to be set before the texture finishes loading.
 */
package unnamed;

import com.badlogic.gdx.assets.loaders.TextureLoader;

/**
 * Texture loading parameters; the listener hears of each texture once it has loaded.
 */
public class TextureLoaderParams extends TextureLoader.TextureParameter {
    public AssetLoadListener listener;

    public TextureLoaderParams() {
        loadedCallback = (manager, fileName, type) -> listener.onLoaded(manager, fileName);
    }
}
