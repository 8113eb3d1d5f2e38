package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

final class SoundLoadListener implements AssetLoadListener {
    private ResourceStore owner;
    SoundLoadListener(ResourceStore owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(AssetManager manager, String path) {
        // For example, "soundfx/click.ogg" is stored as "soundfx/click", which getSound("click")
        // finds.
        this.owner.sounds.put(ResourceStore.stripExtension(path), this.owner.get(path, Sound.class));
        ResourceStore.lastElapsed = System.currentTimeMillis()-ResourceStore.loadStart;
        // Resetting loadStart here starts the interval for the next asset.
        ResourceStore.loadStart = System.currentTimeMillis();
        String timeElapsed = String.valueOf(String.valueOf(ResourceStore.lastElapsed)) + "ms / " + String.valueOf(System.currentTimeMillis()-ResourceStore.startTime) + "ms";
        DebugInfo.logMessage(path + " loaded (" + timeElapsed + ")");
    }
}
