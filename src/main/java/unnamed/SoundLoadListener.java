package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

final class SoundLoadListener implements AssetLoadListener {
    private ResourceScreen owner;
    SoundLoadListener(ResourceScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(AssetManager manager, String path) {
        // For example, "soundfx/click.ogg" is stored as "soundfx/click", which getSound("click")
        // finds.
        this.owner.sounds.put(ResourceScreen.stripExtension(path), this.owner.get(path, Sound.class));
        ResourceScreen.lastElapsed = System.currentTimeMillis()-ResourceScreen.loadStart;
        // Resetting loadStart here starts the interval for the next asset.
        ResourceScreen.loadStart = System.currentTimeMillis();
        String timeElapsed = String.valueOf(String.valueOf(ResourceScreen.lastElapsed)) + "ms / " + String.valueOf(System.currentTimeMillis()-ResourceScreen.startTime) + "ms";
        DebugInfo.logMessage(path + " loaded (" + timeElapsed + ")");
    }
}
