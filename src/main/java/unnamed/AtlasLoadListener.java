package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

final class AtlasLoadListener implements AssetLoadListener {
    private ResourceScreen owner;
    AtlasLoadListener(ResourceScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(AssetManager manager, String path) {
        for (AtlasRegion atlasRegion: Game.resources.<TextureAtlas> get(path, TextureAtlas.class).getRegions()) {
            // Each region is keyed as the atlas path minus extension, then "/", then the region
            // name, for example "textures/ui/button".
            this.owner.textures.put(ResourceScreen.stripExtension(path) + "/" + atlasRegion.name, atlasRegion);
            // Timing is logged once per region, so only the first region's interval covers the
            // load; an empty atlas logs nothing.
            ResourceScreen.lastElapsed = System.currentTimeMillis()-ResourceScreen.loadStart;
            ResourceScreen.loadStart = System.currentTimeMillis();
            String timeElapsed = String.valueOf(String.valueOf(ResourceScreen.lastElapsed)) + "ms / " + String.valueOf(System.currentTimeMillis()-ResourceScreen.startTime) + "ms";
            DebugInfo.logMessage(path + " loaded (" + timeElapsed + ")");
        }
    }
}
