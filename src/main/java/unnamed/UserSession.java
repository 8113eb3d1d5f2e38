/*
 * Static session state for the user: installation id, test group, playtime, coin balance and ban
 * status, plus helpers that run an action once sign-in or connectivity allows it. ProgressSync
 * writes many of these fields on save and reads them back on load. signIn keeps the action in
 * pendingAction; on desktop it runs at once, otherwise the platform sign-in is requested.
 */
package unnamed;

import java.util.GregorianCalendar;

public abstract class UserSession {
	public static long installationId;
	public static boolean signInRequested;
	public static Action pendingAction;
	public static SessionState sessionState;
	public static long playtimeMillis;
	public static float playtimeBonus;
	public static int testGroup = 0;
	public static int gender = -1;
	public static GregorianCalendar birthday = null;
	public static String bannedReason = "";
	public static boolean banned = false;
	private static int coins = 0;

	public static long getPlaytime() {
		// The float bonus is truncated toward zero: 1000 ms plus a bonus of 250.9 gives 1250.
		return playtimeMillis + (long)playtimeBonus;
	}
	
	public static String formatCoins() {
		return Game.numberFormat.format(coins);
	}
	
	public abstract void run();

	public static void runWhenOnline(Action action) {
		// Signed in and online runs the action now; if the platform is not ready, the no-internet
		// message is shown; otherwise sign-in is attempted with the action kept pending.
		if (isOnlineSignedIn()) {
			action.run();
		} else if(!Device.isPlatformReady()){
			MathUtil.showMessage(Localizer.get("xe_nointernet").toUpperCase());
		} else {
			signIn(action);
		}
	}

	public static void runWhenSignedIn(Action action) {
		if (isSignedIn()) {
			action.run();
		} else {
			signIn(action);
		}
	}

	public static void createSession() {
		sessionState = new SessionState();
	}

	public static void ban(String reason) {
		// Only the first ban takes effect; a repeat call sends no event and shows no warning.
		// After setting the state it calls setAutoSave(true) on the progress file.
		if (!banned) {
			if (!DebugInfo.isDebug()) {
				new EventBuilder("user", "banned").setValue(reason).send();
			}
			banned = true;
			bannedReason = reason;
			Game.progress.setAutoSave(true);
			showBannedWarning();
		}
	}

	public static void unban(String reason) {
		if (!DebugInfo.isDebug()) {
			new EventBuilder("user", "unbanned").setValue(reason).send();
		}
		banned = false;
		bannedReason = "";
	}

	public static void setCoins(int amount) {
		coins = amount;
	}

	public static int getCoins() {
		return coins;
	}

	public static void addCoins(int coinsEarned) {
		coins += coinsEarned;
	}

	public static void spendCoins(int cost) {
		coins -= cost;
	}

	public static void signIn(Action action) {
		// SettingsSync stores loginTouched, so the first sign-in attempt also triggers a settings
		// save.
		if(!SettingsSync.loginTouched) {
			SettingsSync.loginTouched = true;
			Game.settings.setAutoSave(true);
		}
		pendingAction = action;
		// On desktop no platform sign-in happens: debug info is switched on and the action runs
		// directly, and a null action is skipped.
		if (DebugInfo.isDesktop()) {
			DebugInfo.enabled = true;
			if (pendingAction != null)
				pendingAction.run();
		
		} else {
			signInRequested = true;
			Game.platform.signIn();
		}
	}

	public static void signOut() {
		Game.platform.setCrashValue("signed_in", false);
		Game.platform.signOut();
	}

	public static boolean isSignedIn() {
		return Game.platform.isSignedIn();
	}

	public static boolean isOnlineSignedIn() {
		return Game.platform.isSignedIn() && Game.platform.isOnline();
	}

	public static void showBannedWarning() {
		RequestBuilder requestBuilder = new RequestBuilder();
		requestBuilder.title = "Warning";
		requestBuilder.message = Localizer.format("xe_banned_text", "<b>"+bannedReason+"</b>");
		requestBuilder.setPositiveButton(Localizer.get("xe_close"), null);
		requestBuilder.submit();
	}
}
