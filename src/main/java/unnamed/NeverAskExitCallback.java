/*
 * Callback for the exit dialog: a positive reply sets the global skipQuit flag in GameOptions and
 * turns on auto-save in Game.settings.
 */
package unnamed;

/**
 * Player has selected "Don't ask again", they will not be asked again whether they want to terminate the game.
 */

final class NeverAskExitCallback extends ValueCallback {

    NeverAskExitCallback() {
    }

    @Override
    public final void onResult(int type, Object value) {
        // Only type 2 is acted on, and value is cast to Boolean, so it must be one. The choice is
        // saved at once.
        if ((type == 2) && (Boolean) value) {
            GameOptions.skipQuit = true;
            Game.settings.setAutoSave(true);
        }
    }
}
