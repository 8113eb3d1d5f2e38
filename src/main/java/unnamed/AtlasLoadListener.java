/*
 * Loads each region of a texture atlas into the owner's textures map once the atlas finishes
 * loading, logging per-entry timing.
 */
package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

final class AtlasLoadListener implements AssetLoadListener {
    private ResourceStore owner;
    AtlasLoadListener(ResourceStore owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(AssetManager manager, String path) {
        for (AtlasRegion atlasRegion: Game.resources.<TextureAtlas> get(path, TextureAtlas.class).getRegions()) {
            // A region named button is stored under the extension-stripped atlas path followed by
            // /button.
            this.owner.textures.put(ResourceStore.stripExtension(path) + "/" + atlasRegion.name, atlasRegion);
            // Timing is taken inside the loop, so the first region gets the atlas's full load time
            // and later regions get only the few milliseconds since the previous one.
            ResourceStore.lastElapsed = System.currentTimeMillis()-ResourceStore.loadStart;
            ResourceStore.loadStart = System.currentTimeMillis();
            String timeElapsed = String.valueOf(String.valueOf(ResourceStore.lastElapsed)) + "ms / " + String.valueOf(System.currentTimeMillis()-ResourceStore.startTime) + "ms";
            DebugInfo.logMessage(path + " loaded (" + timeElapsed + ")");
        }
    }
}
