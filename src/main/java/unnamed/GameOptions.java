package unnamed;

import java.util.HashMap;

/**
 * Device-local options; every key written in serialize is read back with a default in
 * readSaveData.
 */
public final class GameOptions extends SettingsSync {
    public static boolean rightHanded;

    public static boolean music;

    public static boolean advancedGraphics;

    public static boolean skipQuit;

    public static boolean skipQueue;

    public static boolean tabletUi;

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
        rightHanded = getSyncedBoolean("righthanded", true);
        music = getSyncedBoolean("music", true);
        // Advanced graphics default on only for displays wider than 480 pixels.
        advancedGraphics = getSyncedBoolean("advanced_graphics", Game.graphics.getWidth() > 480);
        // The tablet UI default follows the sign-in state at load time.
        tabletUi = getSyncedBoolean("tablet_ui", Device.isSignedIn());
        skipQuit = getSyncedBoolean("skip_quit", false);
        skipInternet = getSyncedBoolean("skip_internet", false);
        skipQueue = getSyncedBoolean("skip_queue", false);
        skipProposal = getSyncedBoolean("skip_proposal", false);
        skipAllocation = getSyncedBoolean("skip_allocation", false);
    }

    @Override
    public final void migrate(int saved) {
        // Any save older than the current version code resets loginTouched.
        if (saved < GameDefinition.getVersionCode()) {
            loginTouched = false;
        }
    }

    @Override
    protected final void onLoaded(HashMap<String, String> map, int saved) {
    }
}
