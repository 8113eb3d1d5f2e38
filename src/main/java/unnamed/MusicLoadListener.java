package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;

final class MusicLoadListener implements AssetLoadListener {
    private ResourceScreen owner;
    MusicLoadListener(ResourceScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(AssetManager manager, String path) {
        // For example, "music/theme.ogg" is stored as "music/theme", which getMusic("theme")
        // finds.
        this.owner.music.put(ResourceScreen.stripExtension(path), this.owner.get(path, Music.class));
        ResourceScreen.lastElapsed = System.currentTimeMillis()-ResourceScreen.loadStart;
        // Resetting loadStart here starts the interval for the next asset.
        ResourceScreen.loadStart = System.currentTimeMillis();
        String timeElapsed = String.valueOf(String.valueOf(ResourceScreen.lastElapsed)) + "ms / " + String.valueOf(System.currentTimeMillis()-ResourceScreen.startTime) + "ms";
        DebugInfo.logMessage(path + " loaded (" + timeElapsed + ")");
    }
}
