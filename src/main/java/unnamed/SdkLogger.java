package unnamed;

import android.util.Log;

/**
 *为AppLovin SDK提供日志记录支持。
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
     * 显示日志
     * @param tag 标签名字
     * @param message 细节信息
     */
    public final void debug(String tag, String message) {
        // The leveled methods share this gate; tag "Ads" with message "loaded" prints "[Ads]
        // loaded".
        if (this.isVerboseLogging()) {
            Log.d("AppLovinSdk", "[" + tag + "] " + message);
        }

    }

    /**
     * 发出警告消息
     * @param tag 标签名字
     * @param message 细节信息
     * @param throwable 异常信息
     */
    public final void warn(String tag, String message, Throwable throwable) {
        if (this.isVerboseLogging()) {
            Log.w("AppLovinSdk", "[" + tag + "] " + message, throwable);

        }
    }
    /**
     * 发出信息
     * @param tag 标签名字
     * @param message 细节信息
     */
    public final void info(String tag, String message) {
        if (this.isVerboseLogging()) {
            Log.i("AppLovinSdk", "[" + tag + "] " + message);
        }
    }
    /**
     * 发出错误信息
     * @param tag 标签名字
     * @param message 细节信息
     */
    public final void error(String tag, String message, Throwable throwable) {
        if (this.isVerboseLogging()) {
            Log.e("AppLovinSdk", "[" + tag + "] " + message, throwable);
        }
    }
    /**
     * 强制记录错误，而不考虑SDK设置。
     * @param tag 标签名字
     * @param message 细节信息
     */
    public final void forceError(String tag, String message, Throwable throwable) {
        // Skips the verbose check, so it logs even with verbose off or settings null.
        Log.e("AppLovinSdk", "[" + tag + "] " + message, throwable);
    }
}
