/*
 * Callback given the AssetManager and file name of a loaded asset.
 */
package unnamed;

import com.badlogic.gdx.assets.AssetManager;

public interface AssetLoadListener {
    void onLoaded(AssetManager assetManager, String fileName);
}
