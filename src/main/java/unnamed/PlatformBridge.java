/*
 * Implements the game's Platform interface on Android by forwarding each call to
 * XMainActivity.instance and the objects it holds. Calls that show views, dialogs, sign-in
 * screens, billing or ads are wrapped in Runnable tasks and posted with runOnUiThread, so they
 * return at once and do their work later. Queries such as isOnline, isTablet or getBatteryLevel
 * run on the calling thread and return a value directly. Multiplayer, cloud save and score calls
 * use the activity's MultiplayerManager (signInHelper) and its GoogleApiClient, relying on the
 * currentRoomId and participantId that the manager keeps updated. purchase and verifyPayload share
 * one value through ProgressSync.payload.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.android.vending.utils.Purchase;
import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.obraren.xengine.android.XMainActivity;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.tools.XException.XSafetyException;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Android side of Platform. UI work is posted to the main activity's UI thread, and results for
 * the game go through Game.app.
 */
public final class PlatformBridge implements Platform {

	Purchase pendingPurchase = null;
	
	@Override
	public final void openUrl(final String url) {
		// Returns at once. UrlLauncher starts the intent later on the UI thread and reports a
		// failure instead of throwing it back here.
		XMainActivity.instance.runOnUiThread(new UrlLauncher(url));
	}
	@Override
	public final Locale getLocale() {
		// English is returned if reading the configuration throws. The exception is reported but
		// not rethrown.
		Locale locale = Locale.ENGLISH;
		try {
			locale = XMainActivity.instance.getResources().getConfiguration().locale;
		}
		catch(Exception e) {
			new XSafetyException(e).report();
		}
		return locale;
	}
	
	@Override
	public final void showToast(final String message) {
		XMainActivity.instance.runOnUiThread(new ToastRunnable(message, true));
	}
	
	@Override
	public final void showDialog(final RequestBuilder requestBuilder) {
		XMainActivity.instance.runOnUiThread(new AlertDialogRunnable(this, requestBuilder));
	}
	
	/**
	 * Static so dialog code on the UI thread can hand back the clicked button and the input views.
	 * The result is queued through Game.app.postRunnable instead of being handled directly on the
	 * UI thread.
	 */
	public final static void submitDialogInput(final RequestBuilder requestBuilder, final int clickedButton, final CheckBox checkBoxInput, final EditText textInput, final RadioGroup radioGroup) {
		Game.app.postRunnable(new DialogResultTask(requestBuilder, clickedButton, textInput, checkBoxInput, radioGroup));
	}
	
	@Override
	public final void loadUrl(final String url) {
		// This catch covers only posting the task. Errors inside LoadUrlTask happen later on the
		// UI thread, outside this try.
		try {
			XMainActivity.instance.runOnUiThread(new LoadUrlTask(url));
		}
		catch (Exception e) {
			new XSafetyException(e).report();
		}
	}
	
	@Override
	public final void setOverlayVisible(final boolean visible) {
		try {
			XMainActivity.instance.runOnUiThread(new SetWebViewVisibleTask(visible));
		}
		catch(Exception e) {
			new XSafetyException(e).report();
		}
	}
	
	@Override
	public final boolean isOnline() {
		final ConnectivityManager cm = (ConnectivityManager)XMainActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A null active network counts as offline. Otherwise the result is whether that network is
		// connected.
		return netInfo != null ? netInfo.isConnected() : false;
	}
	
	@Override
	public final void hideSystemUi() {
		// The task is posted only on API level 14 or higher and only once the activity instance
		// exists. Otherwise the call does nothing.
		if(android.os.Build.VERSION.SDK_INT >= 14) {
			if(XMainActivity.instance != null) {
				XMainActivity.instance.runOnUiThread(new HideSystemUiTask());
			}
		}
	}
	
	@Override
	public final void sendEvent(final String category, final String action, final String label, final long value) {
		// The tracker is reset before the event's fields change. The hit is sent only after all
		// four setters have run.
		if(Game.tracker != null) {
			Game.tracker.reset();
		}
		Game.eventBuilder.setCategory(category);
        Game.eventBuilder.setAction(action);
        Game.eventBuilder.setLabel(label);
        Game.eventBuilder.setValue(value);
        Game.tracker.send(Game.eventBuilder.build());
	}
	
	@Override
	public final void layoutWebView(final XScreen screen) {
		// The 533 by 480 web view area is mapped through stageToScreenCoordinates, and the results are rounded
		// to whole pixels.
		final Vector2 topLeft = screen.stageToScreenCoordinates(new Vector2(0, 0));
		final Vector2 bottomRight = screen.stageToScreenCoordinates(new Vector2(533.0f, 480.0f));
		// Each edge comes from a different axis. Top is topLeft.x and right is bottomRight.y.
		// Bottom is the graphics width minus bottomRight.x, and left is the graphics height minus
		// topLeft.y. Example: width 1280 and bottomRight.x 1000.4 give webviewBottom 280.
		final int webviewTop = Math.round(topLeft.x), webviewRight = Math.round(bottomRight.y), webviewBottom = Math.round(Game.graphics.getWidth() - bottomRight.x), webviewLeft = Math.round(Game.graphics.getHeight() - topLeft.y);
		XMainActivity.instance.runOnUiThread(new LayoutWebViewTask(533, 480, webviewTop, webviewRight, webviewBottom, webviewLeft));
	}
	
	@Override
	public final boolean isBluetoothAvailable() {
		// A null adapter means the device has no Bluetooth, so this returns false.
		return XMainActivity.instance.bluetoothClient.adapter != null;
	}
	
	@Override
	public final void startBluetooth(final int mode) {
		XMainActivity.instance.runOnUiThread(new StartBluetoothActivityTask(this, mode));
	}
	
	@Override
	public final void sendBluetoothMessage(final ServerMessage message) {
		XMainActivity.instance.bluetoothClient.sendPacket(message);
	}
	
	@Override
	public final void closeBluetoothConnection() {
		XMainActivity.instance.bluetoothClient.closeConnection();
	}
	
	@Override
	public final boolean isTablet() {
		// screenLayout is masked to its size bits. Large or xlarge counts as a tablet, while small
		// and normal do not.
		boolean large = (XMainActivity.instance.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
		boolean xlarge = (XMainActivity.instance.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
		return large || xlarge;
	}
	
	@Override
	public final void signIn() {
		XMainActivity.instance.runOnUiThread(new SignInRunnable());
	}
	
	@Override
	public final boolean isSignedIn() {
		// Returns false, instead of throwing, while the sign-in helper does not exist.
		return XMainActivity.instance.signInHelper == null ? false : XMainActivity.instance.signInHelper.isSignedIn();
	}
	
	@Override
	public final void signOut() {
		XMainActivity.instance.runOnUiThread(new SignOutRunnable());
	}
	
	@Override
	public final void showAchievements() {
		XMainActivity.instance.runOnUiThread(new ShowInvitationInboxRunnable());
	}
	
	@Override
	public final void submitLeaderboardScore(final String leaderboardId) {
		XMainActivity.instance.runOnUiThread(new UnlockAchievementRunnable(leaderboardId));
	}
	
	@Override
	public final void showLeaderboards() {
		XMainActivity.instance.runOnUiThread(new ShowAchievementsRunnable());
	}
	
	@Override
	public final void sendRoomMessage(final ServerMessage serverMessage) {
		byte[] bytes;
		try {
			final String jsonMsg = JsonUtil.toJson(serverMessage);
			bytes = jsonMsg.getBytes("UTF-8");
			// The peer is the opponent participant that MultiplayerManager last stored from its
			// room callbacks.
			final String peerId = XMainActivity.instance.signInHelper.participantId;
			
			// Routing depends on messageId. 1005, 1006 and 1009 are sent reliable only, 1007 and
			// 1008 unreliable only, and any other id is sent both ways with the same bytes.
			// Example: id 1007 passes this test and goes out unreliable, then fails the next test,
			// so no reliable copy is sent.
			if(serverMessage.messageId != 1009 && serverMessage.messageId != 1005 && serverMessage.messageId != 1006) {
				Games.RealTimeMultiplayer.sendUnreliableMessage(XMainActivity.instance.signInHelper.getApiClient(), bytes, XMainActivity.instance.signInHelper.currentRoomId, peerId);
			}
			if(serverMessage.messageId != 1007 && serverMessage.messageId != 1008) {
				Games.RealTimeMultiplayer.sendReliableMessage(XMainActivity.instance.signInHelper.getApiClient(), new ReliableMessageSentCallbackImpl(), bytes, XMainActivity.instance.signInHelper.currentRoomId, peerId);
			}
		}
		catch(Exception e) {
			e.getMessage();
			// Any failure in serializing, encoding or sending ends the connection instead of being
			// reported.
			MenuController.connectionEnded();
		}
	}
	
	@Override
	public final void submitScore(final String leaderboardId, final long score, final String scoreTag) {
		Games.Leaderboards.submitScore(XMainActivity.instance.signInHelper.getApiClient(), leaderboardId, score, scoreTag);
	}
	
	@Override
	public final String getStringResource(final String keyName) {
		String resourceName = keyName;
		final String packageName = XMainActivity.instance.getPackageName();
		// getIdentifier returns 0 when no string resource has that name, so the key itself is
		// returned as the text. Example: key "xe_ok" with no matching resource returns "xe_ok".
		final int resId = XMainActivity.instance.getResources().getIdentifier(keyName, "string", packageName);
		if(resId != 0) {
			resourceName = XMainActivity.instance.getString(resId);
		}
		return resourceName;
	}
	
	@Override
	public final void saveCloudState(final String fileData, final int stateKey) {
		// Nothing is written while the user is signed out. The text is stored as UTF-8 bytes under
		// stateKey, and encoding or API failures are reported.
		if(UserSession.isSignedIn()) {
			try {
				AppStateManager.update(XMainActivity.instance.signInHelper.getApiClient(), stateKey, fileData.getBytes("UTF-8"));
			}
			catch(Exception e) {
				new XSafetyException(e).report();
			}
		}
	}
	
	@Override
	public final void loadCloudState(final int stateKey) {
		// The load is asynchronous, and its result arrives later in AppStateResultCallback.
		AppStateManager.load(XMainActivity.instance.signInHelper.getApiClient(), stateKey).setResultCallback(new AppStateResultCallback());
	}
	
	@Override
	public final void logException(final Exception exception) {
		CrashReporter.logException(exception);
	}
	
	@Override
	public final void leaveRoom() {
		// MultiplayerManager.leaveRoom clears currentRoomId even when leaving throws.
		XMainActivity.instance.signInHelper.leaveRoom();
	}
	
	@Override
	public final void createAutoMatchRoom(final int variant) {
		XMainActivity.instance.runOnUiThread(new AutoMatchRoomRunnable(variant));
	}
	
	@Override
	public final void showQuests() {
		XMainActivity.instance.runOnUiThread(new ShowSelectOpponentsRunnable());
	}
	
	@Override
	public final void showEvents() {
		XMainActivity.instance.runOnUiThread(new ShowLeaderboardsRunnable());
	}
	
	@Override
	public final void dimScreen() {
		final WindowManager.LayoutParams lp = XMainActivity.instance.getWindow().getAttributes();
		// Only this window's brightness changes. The system setting read by getScreenBrightness
		// stays as it was.
		lp.screenBrightness = 0.25f; // [0.0f, 1.0f] 
		XMainActivity.instance.getWindow().setAttributes(lp);
	}
	
	@Override
	public final void showAd(final InterstitialSource source) {
		if(source != null) {
			XMainActivity.instance.runOnUiThread(new InterstitialShowRunnable(source));
		}
	}
	
	@Override
	public final boolean isDebug() {
		// True when the installed build carries the debuggable flag.
		return (XMainActivity.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
	
	@Override
	public final String getPlatformId() {
		final String manufacturer = android.os.Build.MANUFACTURER;
		final String model = android.os.Build.MODEL;
		// startsWith is case-sensitive. When the model already begins with the manufacturer, only
		// the model is capitalized and used, so the manufacturer does not appear twice. Otherwise
		// the capitalized manufacturer, a space and the model are joined.
		return model.startsWith(manufacturer) ? Game.capitalize(model) : Game.capitalize(manufacturer) + " " + model;
	}
	
	@Override
	public final float getScreenBrightness() {
		float brightness = -1.0f;
		try {
			// The system setting is an integer from 0 to 255, so it is scaled to the range 0 to 1.
			// Example: 128 gives about 0.502. If the setting is missing, -1 is returned.
			brightness = (float)Settings.System.getInt(XMainActivity.instance.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
		}
		catch (Settings.SettingNotFoundException e) {
			new XSafetyException(e).report();
		}
		return brightness;
	}
	
	@Override
	public final void setCrashValue(final String key, final boolean value) {
		CrashReporter.setValue(key, value);
	}
	
	@Override
	public final void setCrashValue(final String key, final float value) {
		CrashReporter.setValue(key, value);
	}
	
	@Override
	public final void setCrashValue(final String key, final String value) {
		CrashReporter.setValue(key, value);
	}
	
	@Override
	public final void setCustomDimension(final int index, final String value) {
		try {
			// The same index and value go to all four builders, so every kind of hit carries the
			// dimension. If one call throws, the builders before it keep the new value and the
			// ones after it are not updated.
			Game.eventBuilder.setCustomDimension(index, value);
			Game.appViewBuilder.setCustomDimension(index, value);
			Game.transactionBuilder.setCustomDimension(index, value);
			Game.itemBuilder.setCustomDimension(index, value);
		}
		catch(Exception e) {
			new XSafetyException(e).report();
		}
	}
	
	@Override
	public final float getBatteryLevel() {
		// Passing a null receiver only reads the sticky battery broadcast and registers nothing.
		final Intent batteryIntent = XMainActivity.instance.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		final int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
	    final int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
	    // The level is divided by the scale. Example: 45 of 100 gives 0.45. If either extra is
	    // missing, 0.5 is returned.
	    return (level != -1 && scale != -1) ? ((float)level / (float)scale) : 0.5f;
	}
	
	@Override
	public final void openStore(final String packageName) {
		try {
			// The market URI is tried first. If no activity handles it, the web page for the same
			// package is opened instead.
			XMainActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} 
		catch (ActivityNotFoundException anfe) {
			XMainActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
	
	@Override
	public final void loadAd(final InterstitialSource source) {
		if(source != null) {
			XMainActivity.instance.runOnUiThread(new InterstitialLoadRunnable(source, false));
		}
	}
	
	@Override
	public final void shareOnGooglePlus(final String text, final String subject) {
		// The shared link always points to this app's own store page, whatever text and subject
		// are passed.
		final String url = "https://play.google.com/store/apps/details?id=" + XMainActivity.instance.getPackageName();
		XMainActivity.instance.runOnUiThread(new GooglePlusShareRunnable(text, subject, url));
	}
	
	@Override
	public final boolean isPackageInstalled(final String packageName) {
		final PackageManager pm = XMainActivity.instance.getPackageManager();
		boolean installed;
		try {
		   // Only whether the lookup succeeds matters. NameNotFoundException means the package is
		   // not installed.
		   pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		   installed = true;
		} 
		catch (PackageManager.NameNotFoundException e) {
		   installed = false;
		}
		return installed;
	}
	
	@Override
	public final void sendScreenView(final String screenName) {
		// Sets the screen name, sends the screen view, then clears the name, in that order.
		Game.tracker.reset();
		Game.tracker.setScreenName(screenName);
		Game.tracker.send(Game.appViewBuilder.build());
		Game.tracker.setScreenName(null);
	}
	
	@Override
	public final void joinPendingInvitation() {
		// The join runs only if there is a stored invitation and the API client exists and is
		// connected. Otherwise the call does nothing.
		if(OnlineConnection.lastInvite != null && XMainActivity.instance.signInHelper != null && XMainActivity.instance.signInHelper.getApiClient() != null && XMainActivity.instance.signInHelper.getApiClient().isConnected()) {
			Connection.setConnection(0, true);
			final MultiplayerManager multiplayerManager = XMainActivity.instance.signInHelper;
			// createRoomConfigBuilder records the version code as the variant that onRoomConnected
			// logs. It also sends the room's messages and status updates to the manager.
			final RoomConfig.Builder roomConfigBuilder = multiplayerManager.createRoomConfigBuilder(GameDefinition.getVersionCode());
			roomConfigBuilder.setInvitationIdToAccept(OnlineConnection.lastInvite);
			Games.RealTimeMultiplayer.join(XMainActivity.instance.signInHelper.getApiClient(), roomConfigBuilder.build());
			MenuController.connectionStarting(true);
			// lastInvite is cleared after the join is sent, so a second call without a new
			// invitation does nothing.
			OnlineConnection.lastInvite = null;
		}
	}
	
	@Override
	public final void consumePurchase(final String sku) {
		XMainActivity.instance.runOnUiThread(new ConsumePurchaseRunnable(this, sku));
	}
	
	@Override
	public final void purchase(final StoreItem storeItem) {
		// Without a billing helper, the user sees a localized "not supported" message and no
		// purchase starts.
		if(XMainActivity.billingHelper == null) {
			MathUtil.showMessage(Localizer.get("xe_billing_notsupported"));
		}
		else {
			// A random payload is stored before the purchase task is posted. verifyPayload later
			// compares it with the inventory's value, and each purchase call replaces the previous
			// payload.
			final String payload = String.valueOf(RandomUtil.nextLong());
			ProgressSync.payload = payload;
			Game.progress.setAutoSave(true);
			XMainActivity.instance.runOnUiThread(new PurchaseRunnable(this, storeItem, payload));
		}
	}
	
	@Override
	public final boolean isOwned(final String sku) {
		// Returns false while the inventory has not been loaded.
		return XMainActivity.instance.inventory == null ? false : XMainActivity.instance.inventory.c(sku);
	}
	
	@Override
	public final String getPrice(final String sku, String priceTag) {
		// priceTag is returned unchanged unless the inventory exists, the sku check passes and the
		// looked-up string is non-null. In that case that string with "*" appended is returned.
		if(XMainActivity.instance.inventory != null && XMainActivity.instance.inventory.d(sku) && XMainActivity.instance.inventory.a(sku).b() != null) {
			final String price = XMainActivity.instance.inventory.a(sku).b();
			priceTag = price + "*";
		}
		return priceTag;
	}
	
	@Override
	public final String getCountryCode() {
		try {
			final TelephonyManager manager = (TelephonyManager)XMainActivity.instance.getSystemService(Context.TELEPHONY_SERVICE);
			// The SIM country is used first when it is exactly two letters, and it is upper-cased.
			// Example: "de" becomes "DE".
			final String networkCC = manager.getSimCountryIso();
			if(networkCC != null && networkCC.length() == 2) {
				return networkCC.toUpperCase(Locale.ENGLISH);
			}
			
			// The network country is skipped on CDMA phones. If no source gives a two-letter code,
			// or a call throws, null is returned.
			if (manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
				final String inCC = manager.getNetworkCountryIso();
				if (inCC != null && inCC.length() == 2) {
					return inCC.toUpperCase(Locale.US);
				}
			}
		}
		catch(Exception e) {
			new XSafetyException(e).report();
		}
		return null;
	}
	@Override
	public final void setupBilling() {
		// If this one package is installed, StoreCatalog.freedomBlocked is set before billing
		// setup is posted.
		if(Game.platform.isPackageInstalled("cc.madkite.freedom"))
		{
			StoreCatalog.freedomBlocked = true;
		}
		XMainActivity.instance.runOnUiThread(new BillingSetupRunnable(this));
	}
	@Override
	public final void startOfferNetworks(final ArrayList<Reward> networks) {
		// A null list posts nothing.
		if(networks != null)
		{
			XMainActivity.instance.runOnUiThread(new TapjoyAdsRunnable(networks));
		}
	}
	@Override
	public final void showOffers() {
		XMainActivity.instance.runOnUiThread(new ShowOffersTask(4));
	}
	@Override
	public final void getTapPoints() {
		XMainActivity.instance.runOnUiThread(new GetTapPointsTask(4));
	}
	
	@Override
	public final boolean verifyPayload(String sku) {
		// True only when the string from the inventory lookup for this sku equals the payload that
		// the last purchase call stored.
		return XMainActivity.instance.inventory.b(sku).d().equals(ProgressSync.payload);
	}
	@Override
	public final void deleteCloudState(int key) {
		AppStateManager.delete(XMainActivity.instance.signInHelper.getApiClient(), key);
	}
}
