/*
 * Abstract base class whose constructor stores the new object as the static instance before it
 * calls the subclass's createVersionInfo and createScreenSize. The results go into static fields,
 * which getVersionCode, getVersionName and GameManager read. A later construction overwrites all
 * three static fields.
 */
package unnamed;

import com.badlogic.gdx.ApplicationListener;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;

import java.util.Locale;
import java.util.UUID;

// Root instance of a game: holds its name, version and screen size,
// and forwards the engine lifecycle callbacks to GameManager.
public abstract class GameDefinition implements ApplicationListener
{
    public static GameDefinition instance;

    public static ScreenSize screenConfig;
    private static VersionInfo versionInfo;

    private String displayName      = null;
    private String subtitle         = null;
    private String compactName      = null;
    public UUID appUuid;

    public static boolean debugMode = false;

    public GameDefinition(String displayName, String subtitle, String appUuid)
    {
        // Only spaces are removed, so "My Game" becomes "MyGame". A null displayName throws here.
        compactName         = displayName.replace(" ", "");
        GameDefinition.instance = this;

        this.displayName        = displayName;
        this.subtitle           = subtitle;

        // With a null appUuid the field stays null, and the Bluetooth threads pass that null on as
        // the service UUID.
        if(appUuid != null) this.appUuid = UUID.fromString(appUuid);

        // These abstract methods run inside the base constructor, before the subclass's own field
        // initializers, so they must not rely on subclass fields.
        versionInfo     = createVersionInfo();
        screenConfig    = createScreenSize();
    }

    public final String getDisplayName()
    {
        return displayName;
    }

    public final String getSubtitle()
    {
        return subtitle;
    }

    // Display name without spaces, lower-cased unless capitalized is set.
    public final String getCompactName(boolean capitalized)
    {
        // true returns the stored form, for example "MyGame", and false returns "mygame".
        // Locale.ENGLISH keeps the lowercasing the same on every device locale.
        return capitalized
                ? compactName
                : compactName.toLowerCase(Locale.ENGLISH);
    }

    /** Required to be overridden by a subclass to initialize the initial menu screen. */
    public abstract XMenuScreen createMenu(boolean firstLaunch);

    /** Required to be overridden, called on every update with the frame delta. */
    public abstract void updateGame(float screenDelta);

    /**
     * These read the static versionInfo that the constructor set, so they throw if
     * createVersionInfo returned null.
     */
    public static int getVersionCode(){return versionInfo.versionCode;}

    public static String getVersionName(){return versionInfo.versionName;}

    public abstract VersionInfo createVersionInfo();

    public abstract ScreenSize createScreenSize();

    public abstract void releaseResources();

    @Override
    public final void create()
    {
        Game.gl = com.badlogic.gdx.Gdx.gl;
        // pause runs Game.pauseGame and sets paused. start then resets paused to false and runs
        // the first-launch setup.
        GameManager.pause();
        GameManager.start();
    }

    @Override
    public final void dispose()
    {
        // Assets are released only if the resource manager exists.
        if(Game.resources != null)
            Game.resources.disposeAll();
    }

    @Override
    public final void render()
    {
        GameManager.update();
    }

    @Override
    public final void resume()
    {
        if(Game.platform != null) Device.readScreenBrightness();

        GameManager.refreshState();
    }

    @Override
    public final void pause()
    {
        // Pausing ends the session, which disconnects and deactivates the screen. resume only
        // resyncs time and does not reverse this.
        GameManager.endSession();
    }

    @Override
    public final void resize(int width, int height)
    {
        if(XScreen.currentScreen != null) XScreen.currentScreen.getViewport().update(width, height, true);
    }
}
