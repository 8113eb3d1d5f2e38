package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Stores a loaded bitmap font in the owner's fonts map under its extension-stripped path and logs
 * how long it took.
 */
final class FontLoadListener implements AssetLoadListener {
    private ResourceStore owner;
    FontLoadListener(ResourceStore owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(AssetManager manager, String path) {
        this.owner.fonts.put(ResourceStore.stripExtension(path), this.owner.get(path, BitmapFont.class));
        // With loadStart 1000 and now 1250, lastElapsed is 250. The second figure in the log
        // counts from startTime.
        ResourceStore.lastElapsed = System.currentTimeMillis()-ResourceStore.loadStart;
        ResourceStore.loadStart = System.currentTimeMillis();
        String timeElapsed = String.valueOf(String.valueOf(ResourceStore.lastElapsed)) + "ms / " + String.valueOf(System.currentTimeMillis()-ResourceStore.startTime) + "ms";
        DebugInfo.logMessage(path + " loaded (" + timeElapsed + ")");
    }
}
