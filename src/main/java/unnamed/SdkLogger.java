package unnamed;

import android.util.Log;

/**
 * Logging for the AppLovin SDK.
 *
 *
 */
public final class SdkLogger {

    public SdkModule sdkModule;

    public SettingsManager settings;

    /**
     * Verbose logging is off when settings is null; a null stored value fails when unboxed, and a
     * non-Boolean one fails the cast.
     */
    private boolean isVerboseLogging() {
        return this.settings != null && ((Boolean) this.settings.get(SettingKeys.VERBOSE_LOGGING)).booleanValue();
    }

    /**
     * Logs a debug message.
     * @param tag the tag
     * @param message the details
     */
    public final void debug(String tag, String message) {
        // The leveled methods share this gate; tag "Ads" with message "loaded" prints "[Ads]
        // loaded".
        if (this.isVerboseLogging()) {
            Log.d("AppLovinSdk", "[" + tag + "] " + message);
        }

    }

    /**
     * Logs a warning.
     * @param tag the tag
     * @param message the details
     * @param throwable the exception
     */
    public final void warn(String tag, String message, Throwable throwable) {
        if (this.isVerboseLogging()) {
            Log.w("AppLovinSdk", "[" + tag + "] " + message, throwable);

        }
    }
    /**
     * Logs an informational message.
     * @param tag the tag
     * @param message the details
     */
    public final void info(String tag, String message) {
        if (this.isVerboseLogging()) {
            Log.i("AppLovinSdk", "[" + tag + "] " + message);
        }
    }
    /**
     * Logs an error.
     * @param tag the tag
     * @param message the details
     */
    public final void error(String tag, String message, Throwable throwable) {
        if (this.isVerboseLogging()) {
            Log.e("AppLovinSdk", "[" + tag + "] " + message, throwable);
        }
    }
    /**
     * Logs an error whatever the SDK settings say.
     * @param tag the tag
     * @param message the details
     */
    public final void forceError(String tag, String message, Throwable throwable) {
        // Skips the verbose check, so it logs even with verbose off or settings null.
        Log.e("AppLovinSdk", "[" + tag + "] " + message, throwable);
    }
}
