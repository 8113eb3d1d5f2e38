/*
 * An AssetManager that also keeps four name-keyed maps of finished assets. initLoaders builds
 * shared static loader parameters whose listeners receive each asset when it finishes. The static
 * load helpers prefix a folder, record the path and queue a load or unload on Game.resources. The
 * static getters prefix the same folder and read the maps. A load only queues work, so a getter
 * returns null until the manager has finished that asset.
 */
package unnamed;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;

/**
 * Assets are stored under their folder-prefixed path minus extension, so "textures/hero.png" is
 * stored as "textures/hero" and getTexture("hero") finds it.
 */
public abstract class ResourceStore extends AssetManager {
    /**
     * These params are null until initLoaders runs, and a load queued with null params has no
     * listener, so its asset never reaches a map.
     */
    private static TextureLoaderParams textureParams;
    private static FontLoaderParams fontParams;
    private static SoundLoaderParams soundParams;
    private static MusicLoaderParams musicParams;
    private static String currentPath;
    public static long startTime = 0L;
    static long loadStart = 0L;
    static long lastElapsed = 0L;
    public HashMap<String, TextureRegion> textures = new HashMap<String, TextureRegion>();
    public HashMap<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();
    public HashMap<String, Sound> sounds = new HashMap<String, Sound>();
    public HashMap<String, Music> music = new HashMap<String, Music>();

    /**
     * The listeners are attached here, before any load call, so each finished asset lands in its
     * matching map.
     */
    public final void initLoaders() {
        ResourceStore.loadStart = System.currentTimeMillis();
        currentPath = null;
        fontParams = new FontLoaderParams();
        // Fonts are filtered linearly so scaled text stays smooth. Textures below use nearest
        // filtering without mipmaps, so their pixels stay hard-edged when scaled.
        fontParams.minFilter = Texture.TextureFilter.Linear;
        fontParams.magFilter = Texture.TextureFilter.Linear;
        fontParams.listener = new FontLoadListener(this);
        AtlasParams atlasParams = new AtlasParams();
        atlasParams.listener = new AtlasLoadListener(this);
        textureParams = new TextureLoaderParams();
        textureParams.minFilter = Texture.TextureFilter.Nearest;
        textureParams.magFilter = Texture.TextureFilter.Nearest;
        textureParams.genMipMaps = false;
        textureParams.listener = new TextureLoadListener(this);
        soundParams = new SoundLoaderParams();
        soundParams.listener = new SoundLoadListener(this);
        musicParams = new MusicLoaderParams();
        musicParams.listener = new MusicLoadListener(this);
        // With an error listener set, a failed load is logged with its file name and cause instead
        // of being thrown from update.
        this.setErrorListener((asset, error) -> DebugInfo.logMessage(asset.fileName + " failed (" + error + ")"));
    }

    public static final BitmapFont getFont(String path) {
        return Game.resources.fonts.get("fonts/" + path);
    }

    /**
     * Getters take a name without folder or extension; a name that was never loaded returns null.
     */
    public static final TextureRegion getTexture(String path) {
        return Game.resources.textures.get("textures/" + path);
    }

    public static final Sound getSound(String path) {
        return Game.resources.sounds.get("soundfx/" + path);
    }

    public static final Music getMusic(String path) {
        return Game.resources.music.get("music/" + path);
    }

    public static void loadTexture(String path, boolean load) {
        // currentPath always holds the last path passed to a load or unload call.
        ResourceStore.currentPath = "textures/" + path;
        if (load) {
            // load only queues the asset. It reaches the textures map when the manager finishes it
            // and the listener fires.
            Game.resources.load(ResourceStore.currentPath, Texture.class, textureParams);
        } else {
            // Any exception from unloading is ignored.
            try {
                // AssetManager throws when asked to unload a path that was never loaded, and the
                // empty catch turns such a call into a no-op.
                Game.resources.unload(ResourceStore.currentPath);
            } catch (Exception e) {}
        }
    }

    public static void loadFont(String path) {
        ResourceStore.currentPath = "fonts/" + path;
        // Fonts have no unload branch: loadFont always queues a load.
        Game.resources.load(ResourceStore.currentPath, BitmapFont.class, fontParams);
    }

    public static void loadMusic(String path, boolean load) {
        ResourceStore.currentPath = "music/" + path;
        if (load) {
            Game.resources.load(ResourceStore.currentPath, Music.class, musicParams);
        } else {
            try {
                Game.resources.unload(ResourceStore.currentPath);
            } catch (Exception e) {}
        }
    }

    public static void loadSound(String path, boolean load) {
        ResourceStore.currentPath = "soundfx/" + path;
        if (load) {
            Game.resources.load(ResourceStore.currentPath, Sound.class, soundParams);
        } else {
            try {
                Game.resources.unload(ResourceStore.currentPath);
            } catch (Exception e) {}
        }
    }

    public static String stripExtension(String path) {
        // Cuts at the file name's last dot, so "textures/v1.2/x.png" becomes "textures/v1.2/x"; a
        // path whose file name has no dot is kept whole.
        int dot = path.lastIndexOf(".");
        return dot > path.lastIndexOf("/") ? path.substring(0, dot) : path;
    }

    public abstract void loadScreen();

    public final void disposeAll() {
        // The maps are cleared before dispose, and a failing dispose is swallowed so the rest of
        // the teardown completes.
        Game.killAnimations();
        if (fonts != null) fonts.clear();
        if (textures != null) textures.clear();
        if (sounds != null) sounds.clear();
        if (music != null) music.clear();
        try {
            this.dispose();
        } catch (Exception e) {

        }
    }

    public static void disposeAssets() {
        // AssetManager.clear unloads every asset and empties the queue. Unlike disposeAll, it
        // leaves the four maps as they are and keeps the manager usable.
        Game.resources.clear();
    }
}
