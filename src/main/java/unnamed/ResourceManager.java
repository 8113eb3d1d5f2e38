package unnamed;

import com.badlogic.gdx.assets.AssetManager;

/**
 * libGDX's asset manager, the base of ResourceScreen.
 */
public class ResourceManager extends AssetManager {
}
