package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class FontLoadListener implements AssetLoadListener {
    private ResourceScreen owner;
    FontLoadListener(ResourceScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(AssetManager manager, String path) {
        // Stored under the path minus extension, which is the same key getFont builds from
        // "fonts/" plus the name.
        this.owner.fonts.put(ResourceScreen.stripExtension(path), this.owner.get(path, BitmapFont.class));
        // The first figure is the time since the previous asset finished; the second is the time
        // since startTime.
        ResourceScreen.lastElapsed = System.currentTimeMillis()-ResourceScreen.loadStart;
        ResourceScreen.loadStart = System.currentTimeMillis();
        String timeElapsed = String.valueOf(String.valueOf(ResourceScreen.lastElapsed)) + "ms / " + String.valueOf(System.currentTimeMillis()-ResourceScreen.startTime) + "ms";
        DebugInfo.logMessage(path + " loaded (" + timeElapsed + ")");
    }
}
