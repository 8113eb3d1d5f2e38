package unnamed;

import com.obraren.xengine.graph.XScreen;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Host services that the shared game code reaches through Game.platform, such as preferences,
 * store, ads, sharing, dialogs and logging.
 */
public interface Platform {
	String getDeviceHash(final String text);

	String getPlatformId();

	void pauseMusic();

	void resumeMusic();

	void setLoadingState(final int state);

	void reportValue(final int type, final String value);

	void setOrientation(final int orientation);

	void showRewards(final ArrayList<Reward> rewards);

	void startSession();

	void endSession();

	void setVibration(final int duration);

	float getElapsedSeconds();

	/**
	 * Gates GameHelper2.resetTimeSync: when this is false, no time sync starts.
	 */
	boolean isPlatformReady();

	void vibrate(final int vibrate);

	void shareText(final String text);

	void flushLogs();

	String getPreference(final String name, final String defaultValue);

	void setBoolPref(final String s, final boolean value);

	void openUrl(final String url);

	void loadSharedState(final SharedState mergeState);

	void saveSharedState(final SharedState state);

	void reportException(final Exception e);

	void logTiming(final String category, final long millis, final String label);

	void sendServerMessage(final ServerMessage message);

	void setScreen(final XScreen screen);

	/**
	 * GameHelper2.openStore passes the game definition's subtitle here as productId.
	 */
	void openStore(final String productId);

	void showInterstitial();

	void setFullscreen(final boolean isFullscreen);

	void handlePurchase(final StoreItem storeItem);

	void logRecord(final String category, final String action, final String label, final long value);

	void showAlert(final RequestBuilder builder);

	void openEmail(final String email);

	void setClipboard(final String text);

	void setStringPref(final String key, final String value);

	void setFloatPref(final String password_pref_name, final float value);

	void setIntPref(final String password_pref_name, final int value);

	void handleServerMessage(final ServerMessage message);

	void hideKeyboard();

	void restartApp();

	void clearCache();

	void removePref(final String alias);

	void requestPermission(final String permission);

	boolean isFeatureEnabled(final String feature);

	void showKeyboard();

	/**
	 * When this is false, DebugInfo's logging and memory-stat calls do nothing.
	 */
	boolean isDebug();

	boolean isTablet();

	boolean hasPermission(final String permission);

	void requestReview();

	boolean isInstalled(final String productId);

	void showBanner();

	void openUrlWithTitle(final String title, String url);

	boolean isSignedIn();

	String getUserId();

	void hideBanner();

	boolean isOnline();

	Locale getLocale();

	float getBatteryLevel();

	void refresh();
}
