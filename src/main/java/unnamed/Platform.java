/*
 * Declares the services the game needs from its host platform. These cover sign-in with
 * leaderboards, achievements, quests and events; cloud saves keyed by int; billing, offers and
 * ads; analytics events, screen views and crash values; multiplayer rooms and Bluetooth links that
 * carry ServerMessage objects; and web views, dialogs, toasts and system UI control. DebugInfo
 * reads isDebug through Game.platform.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;

import java.util.ArrayList;
import java.util.Locale;

public interface Platform {
	String getStringResource(final String keyName);

	String getPlatformId();

	void signIn();

	void signOut();

	void startBluetooth(final int mode);

	void setCustomDimension(final int index, final String value);

	/**
	 * Cloud state is addressed by an int key, and saveCloudState writes its data as a String under
	 * that key.
	 */
	void loadCloudState(final int stateKey);

	void startOfferNetworks(final ArrayList<Reward> networks);

	void dimScreen();

	void joinPendingInvitation();

	void createAutoMatchRoom(final int variant);

	float getScreenBrightness();

	boolean isBluetoothAvailable();

	void deleteCloudState(final int key);

	void showToast(final String message);

	void showLeaderboards();

	/**
	 * Takes a sku plus a price tag. The billing methods consumePurchase, isOwned and verifyPayload
	 * also identify items by sku.
	 */
	String getPrice(final String sku, String priceTag);

	void setCrashValue(final String key, final boolean value);

	void openUrl(final String url);

	void loadAd(final InterstitialSource source);

	void showAd(final InterstitialSource source);

	void logException(final Exception exception);

	void submitScore(final String leaderboardId, final long score, final String scoreTag);

	void sendRoomMessage(final ServerMessage serverMessage);

	void layoutWebView(final XScreen screen);

	/**
	 * Device.openStore passes the game definition's subtitle here as productId.
	 */
	void openStore(final String productId);

	void showAchievements();

	void setOverlayVisible(final boolean visible);

	void purchase(final StoreItem storeItem);

	void sendEvent(final String category, final String action, final String label, final long value);

	void showDialog(final RequestBuilder requestBuilder);

	void loadUrl(final String url);

	void consumePurchase(final String sku);

	/**
	 * setCrashValue is overloaded for boolean, String and float values, each under a String key.
	 */
	void setCrashValue(final String key, final String value);

	void setCrashValue(final String key, final float value);

	void saveCloudState(final String fileData, final int stateKey);

	void sendBluetoothMessage(final ServerMessage message);

	void showQuests();

	void showEvents();

	void leaveRoom();

	void submitLeaderboardScore(final String leaderboardId);

	void sendScreenView(final String screenName);

	boolean verifyPayload(String sku);

	void closeBluetoothConnection();

	/**
	 * DebugInfo.isDebug returns this value directly, so it switches all DebugInfo logging and the
	 * memory report on or off.
	 */
	boolean isDebug();

	boolean isTablet();

	boolean isOwned(final String sku);

	void setupBilling();

	boolean isPackageInstalled(final String packageName);

	void showOffers();

	void shareOnGooglePlus(final String text, String subject);

	boolean isSignedIn();

	String getCountryCode();

	void getTapPoints();

	/**
	 * Gates Device.resetTimeSync: when this is false, no time sync starts.
	 */
	boolean isOnline();

	Locale getLocale();

	float getBatteryLevel();

	void hideSystemUi();
}
