package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;

/**
 * Wraps a loaded texture in a TextureRegion covering it whole. It stores the region under the
 * extension-stripped path in the same textures map that atlas regions use, then logs timing.
 */
final class TextureLoadListener implements AssetLoadListener {
    private ResourceStore owner;
    TextureLoadListener(ResourceStore owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(AssetManager manager, String path) {
        this.owner.textures.put(ResourceStore.stripExtension(path), new TextureRegion(this.owner.get(path, Texture.class)));
        // Each asset's time runs from the previous asset's completion; the second figure in the
        // log is the total since startTime.
        ResourceStore.lastElapsed = System.currentTimeMillis()-ResourceStore.loadStart;
        ResourceStore.loadStart = System.currentTimeMillis();
        String timeElapsed = String.valueOf(String.valueOf(ResourceStore.lastElapsed)) + "ms / " + String.valueOf(System.currentTimeMillis()-ResourceStore.startTime) + "ms";
        DebugInfo.logMessage(path + " loaded (" + timeElapsed + ")");
    }
}
