package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;

final class TextureLoadListener implements AssetLoadListener {
    private ResourceScreen owner;
    TextureLoadListener(ResourceScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(AssetManager manager, String path) {
        // The whole texture is wrapped in a single region, stored under the path minus extension.
        this.owner.textures.put(ResourceScreen.stripExtension(path), new TextureRegion(this.owner.get(path, Texture.class)));
        // Resetting loadStart makes each logged interval the gap since the previous asset
        // finished.
        ResourceScreen.lastElapsed = System.currentTimeMillis()-ResourceScreen.loadStart;
        ResourceScreen.loadStart = System.currentTimeMillis();
        String timeElapsed = String.valueOf(String.valueOf(ResourceScreen.lastElapsed)) + "ms / " + String.valueOf(System.currentTimeMillis()-ResourceScreen.startTime) + "ms";
        DebugInfo.logMessage(path + " loaded (" + timeElapsed + ")");
    }
}
