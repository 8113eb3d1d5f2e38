/*
 * Holds user preferences in static flags and saves each one under its own local key, reading them
 * back with defaults that depend on screen width or sign-in state when no saved value exists.
 */
package unnamed;

import java.util.HashMap;

public final class GameOptions extends SettingsSync {
    public static boolean rightHanded;

    public static boolean music;

    public static boolean advancedGraphics;

    public static boolean skipQuit;

    public static boolean skipQueue;

    public static boolean tabletUi;

    /**
     * The private skip flags are still saved and loaded with the public ones, so their keys must
     * stay in both serialize and readSaveData.
     */
    private static boolean skipInternet;

    private static boolean skipAllocation;

    private static boolean skipProposal;

    @Override
    public final void serialize() {
        putLocal("righthanded", rightHanded);
        putLocal("music", music);
        putLocal("advanced_graphics", advancedGraphics);
        putLocal("tablet_ui", tabletUi);
        putLocal("skip_quit", skipQuit);
        putLocal("skip_internet", skipInternet);
        putLocal("skip_queue", skipQueue);
        putLocal("skip_proposal", skipProposal);
        putLocal("skip_allocation", skipAllocation);
    }

    @Override
    public final void readSaveData() {
        rightHanded = getLocalBoolean("righthanded", true);
        music = getLocalBoolean("music", true);
        // Defaults to on only for widths above 480, so a 720-wide display gets true and a 480-wide
        // one gets false.
        advancedGraphics = getLocalBoolean("advanced_graphics", Game.graphics.getWidth() > 480);
        tabletUi = getLocalBoolean("tablet_ui", Device.isSignedIn());
        skipQuit = getLocalBoolean("skip_quit", false);
        skipInternet = getLocalBoolean("skip_internet", false);
        skipQueue = getLocalBoolean("skip_queue", false);
        skipProposal = getLocalBoolean("skip_proposal", false);
        skipAllocation = getLocalBoolean("skip_allocation", false);
    }

    @Override
    public final void migrate(int saved) {
        // A save from an older version code clears loginTouched, while an equal or newer save
        // keeps it.
        if (saved < GameDefinition.getVersionCode()) {
            loginTouched = false;
        }
    }

    @Override
    protected final void onLoaded(HashMap<String, String> map, int saved) {
    }
}
