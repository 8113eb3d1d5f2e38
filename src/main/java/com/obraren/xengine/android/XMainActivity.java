/*
 * Hosts the libGDX game inside an Android activity and sets up the platform services around it.
 * onCreate fills the shared static Game fields, puts the GL view in a RelativeLayout, prepares a
 * WebView and a Bluetooth client, and creates the analytics tracker. The first onResume where
 * Google Play services reports success creates the sign-in helper and location client; otherwise
 * it pauses the game and shows the services error dialog. The sign-in callbacks record the player
 * in UserSession and then either join a pending invitation or load the cloud save.
 * onActivityResult forwards results to sign-in, billing and share handling.
 */
package com.obraren.xengine.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.android.vending.utils.IabHelper;
import com.android.vending.utils.Inventory;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders.AppViewBuilder;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ItemBuilder;
import com.google.android.gms.analytics.HitBuilders.TransactionBuilder;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.games.Games;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.example.games.basegameutils.GameHelper.GameHelperListener;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.tools.XException.XSafetyException;
import com.tapjoy.TapjoyConnect;

import java.util.GregorianCalendar;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.BluetoothClient;
import unnamed.ShareCompletedTask;
import unnamed.CancelDialogListener;
import unnamed.ContextHolder;
import unnamed.DebugInfo;
import unnamed.EventLogger;
import unnamed.Game;
import unnamed.Device;
import unnamed.GameManager;
import unnamed.GameWebViewClient;
import unnamed.MultiplayerManager;
import unnamed.OnlineConnection;
import unnamed.PlatformBridge;
import unnamed.PlayServicesConnectedListener;
import unnamed.PlayServicesFailureListener;
import unnamed.PurchaseInventoryListener;
import unnamed.SessionCloseTask;
import unnamed.StoreCatalog;
import unnamed.UserSession;

/**
 * Subclasses supply the game listener, its config, the billing key and the analytics tracking id;
 * onCreate calls createConfig before createListener, so the config exists when initializeForView
 * runs.
 */
public abstract class XMainActivity extends AndroidApplication implements GameHelperListener {

	public abstract String getBillingKey();
	public abstract String getTrackingId();

	public static AppConfig config;

	/**
	 * Set in onCreate, so it always points at the most recently created activity.
	 */
	public static XMainActivity instance;
	/**
	 * Starts at 1 and is replaced with SDK_INT in onCreate before the API 11 check reads it.
	 */
	private static int sdkVersion = 1;

	public MultiplayerManager signInHelper;
	public LocationClient locationClient;
	public Location lastLocation;
	/**
	 * Static and shared across activity instances; onDestroy disposes it and sets it to null, so
	 * it must be assigned again before startBilling is called.
	 */
	public static IabHelper billingHelper;

	private ProgressDialog progressDialog;

	/**
	 * Assigned only when Play services are unavailable in onResume; otherwise it stays null, which
	 * is what getErrorDialog returns.
	 */
	private Dialog errorDialog = null;

	public RelativeLayout rootLayout;

	private View gameView;

	public WebView webView;

	public BluetoothClient bluetoothClient;

	public InterstitialAd interstitialAd;

	public Inventory inventory;

	public abstract ApplicationListener createListener();

	public abstract AppConfig createConfig();

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sdkVersion = Build.VERSION.SDK_INT;

		XMainActivity.instance = this;

		handler = new Handler();

		// Game.platform is created first because setCrashValue and getScreenBrightness below call
		// it.
		Game.platform = new PlatformBridge();
		config = this.createConfig();
		ContextHolder.init(this);
		Game.platform.setCrashValue("signed_in", false);

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// Android requires requestWindowFeature before setContentView, so this must stay above the
		// content setup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (Game.platform.getScreenBrightness() < 0.25f)
			Game.platform.dimScreen();

		rootLayout = new RelativeLayout(this);
		setContentView(rootLayout);

		// initializeForView also fills the inherited graphics, input and files fields, so the Game
		// assignments on the next line must come after it.
		gameView = initializeForView(this.createListener(), config);
		Game.app = this; Game.graphics = graphics; Game.input = input; Game.files = files;

		// setPreserveEGLContextOnPause exists from API 11. Older devices skip it and leave
		// Device.eglContextPreserved false.
		if (sdkVersion >= 11) {
			((GLSurfaceView) gameView).setPreserveEGLContextOnPause(true);
			Device.eglContextPreserved = true;
		} else {
			Device.eglContextPreserved = false;
		}

		rootLayout.addView(gameView);

		// The WebView is configured here but not added to rootLayout in this method.
		webView = new WebView(this);
		webView.setWebViewClient(new GameWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setScrollbarFadingEnabled(false);
		webView.setBackgroundColor(0xFF000000);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		bluetoothClient = new BluetoothClient();
		bluetoothClient.start();

		String trackingId = getTrackingId();
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(XMainActivity.this);
		// In debug builds, dry run keeps hits from being dispatched while the tracker still works.
		analytics.setDryRun(DebugInfo.isDebug());
		if (DebugInfo.isDebug()) {
			analytics.getLogger().setLogLevel(0);
		}
		// The tracker is created once per process; an activity that is recreated reuses the
		// existing one.
		if (Game.tracker == null) {
			Game.tracker = analytics.newTracker(trackingId);
		}

		Game.eventBuilder = new EventBuilder();
		Game.appViewBuilder = new AppViewBuilder();
		Game.transactionBuilder = new TransactionBuilder();
		Game.itemBuilder = new ItemBuilder();
	}

	/**
	 * Does nothing unless a screen exists and is active; a dialog already showing is kept, so
	 * repeated calls never stack dialogs. The dialog is indeterminate and cancelable.
	 */
	public static void showProgress(final XMainActivity activity, final String title) {
		if (XScreen.currentScreen == null || !XScreen.currentScreen.active)
			return;
		if (activity.progressDialog == null || !activity.progressDialog.isShowing())
			activity.progressDialog = ProgressDialog.show(activity, "", title, true, true);
	}

	public final void startBilling(final boolean publicBilling) {

		final PurchaseInventoryListener listener = new PurchaseInventoryListener(XMainActivity.this, publicBilling);
		// The query runs asynchronously for every store item id, and its result goes to
		// PurchaseInventoryListener.
		billingHelper.queryInventoryAsync(Game.store.getItemIds(), listener);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The location client that onStop disconnected connects again.
		if (locationClient != null)
			locationClient.connect();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Clears any progress dialog left over from before the pause.
		this.hideProgressDialog();

		// A null helper means the services setup has not succeeded yet. After a failure it stays
		// null, so every later resume checks again and shows the dialog again.
		if (signInHelper == null) {
			final int googlePlayAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(XMainActivity.this);
			if (googlePlayAvailable == ConnectionResult.SUCCESS) {
				GameManager.resume();
				signInHelper = new MultiplayerManager(XMainActivity.this);
				locationClient = new LocationClient(this, new PlayServicesConnectedListener(this),
						new PlayServicesFailureListener(this));
				locationClient.connect();
			} else {
				// A failure while logging is reported but does not prevent the error dialog from
				// being shown.
				try {
					EventLogger.logUpdateRequired("Google Play Services", GooglePlayServicesUtil.getErrorString(googlePlayAvailable));
				} catch (final Exception e) {
					new XSafetyException(e).report();
				}

				GameManager.pause();
				// 10004 is the request code for the dialog's activity result; a touch outside the
				// dialog cannot dismiss it.
				errorDialog = GooglePlayServicesUtil.getErrorDialog(googlePlayAvailable, XMainActivity.this,
						10004, new CancelDialogListener(this));
				errorDialog.setCanceledOnTouchOutside(false);
				errorDialog.show();
			}
		}

		// Tapjoy is resumed only while the game runs, and any exception it throws is ignored so
		// that resume still completes.
		if (GameManager.running)
			try {
				TapjoyConnect.getTapjoyConnectInstance().appResume();
			} catch (final Exception e) {
			}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onPause() {
		super.onPause();

		this.hideProgressDialog();

		try {
			// Unlike resume, pause is sent every time, and its exceptions are ignored in the same
			// way.
			TapjoyConnect.getTapjoyConnectInstance().appPause();
		} catch (final Exception e) {

		}
	}

	@Override
	protected void onStop() {
		// The location client disconnects before the superclass stop, and onStart reconnects it.
		if (locationClient != null)
			locationClient.disconnect();

		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (signInHelper != null)
			signInHelper.shutdown();

		handler = null;
		// The helper is static, so it is set to null as well as disposed, and a new activity
		// cannot reach the old one.
		if (billingHelper != null) {
			billingHelper.dispose();
			billingHelper = null;
		}
	}

	public static void dismissProgressDialog(final XMainActivity activity) {
		activity.hideProgressDialog();
	}

	private void hideProgressDialog() {
		if (this.progressDialog != null && this.progressDialog.isShowing())
			this.progressDialog.dismiss();
	}

	public static Dialog getErrorDialog(final XMainActivity activity) {
		return activity.errorDialog;
	}

	@Override
	public final void onSignInFailed() {
		// Clearing the pending action and the request flag keeps a later successful sign-in from
		// acting on stale state.
		Game.platform.setCrashValue("signed_in", false);
		UserSession.pendingAction = null;
		UserSession.signInRequested = false;
	}

	@Override
	public final void onSignInSucceeded() {
		// The invite is cleared first and set again below only when the helper holds an invitation
		// id.
		OnlineConnection.lastInvite = null;
		Games.Invitations.registerInvitationListener(signInHelper.getApiClient(), signInHelper);
		Game.platform.setCrashValue("signed_in", true);

		final Person user = Plus.PeopleApi.getCurrentPerson(signInHelper.getApiClient());
		// The Plus profile can be null, and in that case gender and birthday keep their previous
		// values.
		if (user != null) {
			UserSession.gender = user.getGender();
			final String birthday = user.getBirthday();
			/* Calendar months start at zero */
			if (birthday != null && birthday.length() == 10)
				UserSession.birthday = //
				new GregorianCalendar(//
						Integer.parseInt(birthday.substring(0, 4)), //
						Integer.parseInt(birthday.substring(5, 7)) - 1, //
						Integer.parseInt(birthday.substring(8, 10)) //
						);
		}

		// A pending invitation takes precedence, and the cloud save is loaded only when there is
		// none.
		final String invitationId = signInHelper.getInvitationId();
		if (invitationId != null) {
			OnlineConnection.lastInvite = invitationId;
			try {
				Game.platform.joinPendingInvitation();
			} catch (final Exception e) {
				new XSafetyException(e).report();
			}
		} else if (Game.progress != null) {
			if (UserSession.isSignedIn())
				Game.platform.loadCloudState(Game.progress.slot);
		}

		// The close task is queued once each time signInRequested is set, then the flag is cleared.
		if (UserSession.signInRequested) {
			// The task receives true when this sign-in came with an invitation.
			Game.app.postRunnable(new SessionCloseTask(invitationId != null));
			UserSession.signInRequested = false;
		}
	}

	@Override
	public void onActivityResult(final int request, final int response, final Intent intent) {
		super.onActivityResult(request, response, intent);

		// Sign-in sees every result first; billing then sees it only when the store catalog
		// reports that billing is supported.
		if (signInHelper != null)
			signInHelper.onActivityResult(request, response, intent);

		if (billingHelper != null && StoreCatalog.billingSupported)
			billingHelper.handleActivityResult(request, response, intent);

		// Only a successful Google+ share (request 10012) queues ShareCompletedTask through Game.app.
		if (request == 10012) {
			if (response == Activity.RESULT_OK) {
				Game.app.postRunnable(new ShareCompletedTask());
			}
		}
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public final void hideSystemUi() {
		// LOW_PROFILE dims the system bars rather than hiding them; the call needs API 14.
		rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
	}

	public static boolean isEmulator() {
		// Lowercasing with Locale.ENGLISH makes the result independent of the device locale, so
		// both "GENERIC" and "Generic" match.
		return Build.BRAND.toLowerCase(Locale.ENGLISH).equals("generic");
	}

}
