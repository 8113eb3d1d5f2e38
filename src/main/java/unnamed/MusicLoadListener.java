package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;

/**
 * Stores loaded music under its extension-stripped path in the owner's music map and logs the load
 * timing.
 */
final class MusicLoadListener implements AssetLoadListener {
    private ResourceStore owner;
    MusicLoadListener(ResourceStore owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(AssetManager manager, String path) {
        this.owner.music.put(ResourceStore.stripExtension(path), this.owner.get(path, Music.class));
        // Elapsed time is measured from the previous asset's completion, after which the mark
        // resets for the next asset.
        ResourceStore.lastElapsed = System.currentTimeMillis()-ResourceStore.loadStart;
        ResourceStore.loadStart = System.currentTimeMillis();
        String timeElapsed = String.valueOf(String.valueOf(ResourceStore.lastElapsed)) + "ms / " + String.valueOf(System.currentTimeMillis()-ResourceStore.startTime) + "ms";
        DebugInfo.logMessage(path + " loaded (" + timeElapsed + ")");
    }
}
