/*
 * Forwards libGDX's loaded callback to listener. The lambda reads listener only when loading
 * finishes, so listener may be set after construction but must be non-null by then.
 */
package unnamed;

import com.badlogic.gdx.assets.loaders.BitmapFontLoader;

/**
 * Font loading parameters; the listener hears of each font once it has loaded.
 */
public class FontLoaderParams extends BitmapFontLoader.BitmapFontParameter {
    public AssetLoadListener listener;

    public FontLoaderParams() {
        loadedCallback = (manager, fileName, type) -> listener.onLoaded(manager, fileName);
    }
}
