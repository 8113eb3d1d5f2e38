/*
 * Holds the game's global state as static fields, plus small helpers that work on it. The activity
 * and GameDefinition fill in the libGDX services and the platform. Screens then read the save
 * files, managers and connection from here. Delayed work runs either through the scheduler tween
 * manager or through libGDX's Timer, and animations run through tweens. Music is one shared handle
 * whose volume is either set at once or faded by a tween of type 1010 on the current XScreen, so
 * each volume call first cancels a running fade.
 */
package unnamed;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Timer;
import com.google.android.gms.analytics.HitBuilders.AppViewBuilder;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ItemBuilder;
import com.google.android.gms.analytics.HitBuilders.TransactionBuilder;
import com.google.android.gms.analytics.Tracker;
import com.obraren.xengine.graph.XScreen;

import java.text.NumberFormat;
import java.util.LinkedList;
import java.util.Locale;

/**
 * The game's static hub: libGDX's services, the platform, the save files, the shared managers and
 * a few helpers for timing, music and messages.
 */
public class Game {
	// libGDX's application, graphics, input and files are set by XMainActivity once the view
	// exists; gl by GameDefinition.onCreate, when the GL context is up.
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static GL20 gl;

	public static Platform platform;

	/**
	 * Save format version: from 2 on the newer keys (xe_file_version, xe_installation, slotN_)
	 * and the backup folder named after the package; 1 reads the first format. SaveFile reads
	 * xe_file_increment, xe_file_updated and xe_lastdevice without the shared_ prefix (local, backup
	 * and cloud copies), so the progress file is in format 1.
	 */
	public static int saveVersion = 1;

	// The three save files: progress (slot 0 in the cloud), settings and the cache.
	public static SaveData progress = new SaveData();
	public static GameOptions settings = new GameOptions();
	/**
	 * Unlike progress and settings, gameData starts as null.
	 */
	public static GameDataCache gameData;

	public static StoreCatalog store = new PurchaseCatalog();
	public static OfferwallManager offerwall;
	public static AchievementTracker achievements = new AchievementIds();
	public static LeaderboardManager leaderboards = new PlayStatsRegistry();
	public static ScoreTracker scores;
	public static Localizer localeSource = new EnglishLocaleProvider();
	public static ResourceStore resources;
	public static MenuController menuController;

	/** The one live connection (online or Bluetooth), or null. */
	public static Connection connection;

	/**
	 * The English locale fixes the grouping separator, so 12345 formats as 12,345 on every device.
	 */
	public static NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
	/** Promo codes redeemed on this installation, kept in the progress file. */
	public static LinkedList<String> promoCodes = new LinkedList<String>();

	public static TweenUpdater tweenUpdater;
	public static Timer startupTimer;
	public static Timer updateTimer;
	public static int screenWidth;

	/** The music that plays now, and its volume (tweened through XScreen, type 1010). */
	public static Music music;
	/**
	 * Keeps the last level set even while music is null; stopMusic resets it to 0.
	 */
	public static float musicVolume;

	/** Animations; durations are in milliseconds. */
	public static final TweenManager tweens = new TweenManager();
	/** Delayed actions that wait while the game is paused (advanced with the tweens). */
	public static final TweenManager scheduler = new TweenManager();

	public static Tracker tracker;
	public static EventBuilder eventBuilder;
	public static AppViewBuilder appViewBuilder;
	public static TransactionBuilder transactionBuilder;
	public static ItemBuilder itemBuilder;

	/**
	 * Runs action after delay seconds on the game thread. A pausable action waits while the game
	 * is paused; any other one runs after the delay in real time.
	 */
	public static void schedule(final float delay, final boolean pausable, final Action action) {
		// Pausable actions are tweens on scheduler, whose durations count milliseconds, so a 1.5 s
		// delay becomes 1500. They only progress while scheduler is being updated.
		if (pausable) {
			Tween.call(new TweenCallback() {
				@Override
				public void onEvent(final int type, final BaseTween<?> source) {
					action.run();
				}
			}).delay(delay * 1000.0f).start(scheduler);
		} else {
			// Timer.schedule takes seconds directly and does not depend on scheduler, so
			// killAnimations and onMenuLeft never cancel these tasks.
			Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					action.run();
				}
			}, delay);
		}
	}

	/** Drops every running animation and every waiting action. */
	public static void killAnimations() {
		tweens.killAll();
		scheduler.killAll();
	}

	/** Unloads every asset. */
	public static void disposeAssets() {
		// Skipped until Game.resources is set, even though the disposal call itself is static.
		if (resources != null) {
			ResourceStore.disposeAssets();
		}
	}

	/** Called when the game stops updating: the music pauses with it. */
	public static void pauseGame() {
		pauseAudio();
	}

	public static void resumeGame() {
		// Pausing ignores the music setting but resuming honours it, so with music switched off a
		// paused track stays paused.
		if (GameOptions.music) {
			resumeAudio();
		}
	}

	public static void pauseAudio() {
		if (music != null) {
			music.pause();
		}
	}

	public static void resumeAudio() {
		if (music != null) {
			music.play();
		}
	}

	/** Sets the music volume at once, cancelling a fade. */
	public static void setMusicVolume(final float volume) {
		if (XScreen.currentScreen != null) {
			// A fade still running would overwrite the new volume on its next update, so it is
			// killed first.
			tweens.killTarget(XScreen.currentScreen, 1010);
		}
		musicVolume = volume;
		if (music != null) {
			music.setVolume(volume);
		}
	}

	/** Fades the music volume to volume over the given seconds. */
	public static void fadeMusic(final float volume, final float seconds) {
		if (XScreen.currentScreen == null) {
			// With no screen to tween on, the change is applied at once.
			setMusicVolume(volume);
			return;
		}
		// Cancelling the previous fade keeps two tweens from driving the volume at the same time.
		tweens.killTarget(XScreen.currentScreen, 1010);
		// Seconds become milliseconds for the tween, so a 0.5 s fade lasts 500.
		Tween.to(XScreen.currentScreen, 1010, seconds * 1000.0f).target(volume).start(tweens);
	}

	/** Back in the menu after a match: the match music stops and is let go. */
	public static void stopMusic() {
		if (music != null) {
			music.stop();
		}
		// With music null, pauseAudio, resumeAudio and setMusicVolume leave playback alone until a
		// new track is assigned.
		music = null;
		musicVolume = 0;
	}

	/** Leaving the menu cancels the menu's waiting actions. */
	public static void onMenuLeft() {
		// Only scheduler is cleared; running tweens and Timer tasks go on.
		scheduler.killAll();
	}

	/** Days since 1 January 1970 (UTC) for a time in milliseconds. */
	public static int toDayNumber(final long millis) {
		// 86400000 ms is one day, and the division truncates, so 86399999 gives 0 and 86400000
		// gives 1.
		return (int) (millis / 86400000L);
	}

	/** Sine of an angle in degrees. */
	public static float sin(final float degrees) {
		return MathUtils.sinDeg(degrees);
	}

	/** Two decimals, for example 1.5 gives "1.50". */
	public static String formatMultiplier(final float value) {
		// Locale.ENGLISH keeps a dot as the decimal separator on every device; 1/3 gives "0.33".
		return String.format(Locale.ENGLISH, "%.2f", value);
	}

	/** Whole percent, for example 0.45 gives "45%". */
	public static String formatPercent(final float value) {
		// Math.round rounds half up, so 0.125 becomes 12.5 and then "13%".
		return Math.round(value * 100.0f) + "%";
	}

	/** Upper-cases the first letter: "samsung" gives "Samsung". */
	public static String capitalize(final String text) {
		// Null and empty input come back unchanged instead of failing on charAt.
		if (text == null || text.length() == 0) {
			return text;
		}
		return Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}

	/** The server could not be asked properly about a promo code. */
	public static void onRedeemInvalid() {
		showRedeemDialog(Localizer.get("xe_redeem_problem_title"), Localizer.get("xe_redeem_problem_text"));
	}

	/** The promo code is malformed or unknown to the server. */
	public static void showInvalidCode(final String code) {
		showRedeemDialog(Localizer.get("xe_redeem_invalid_title"), Localizer.format("xe_redeem_invalid_text", code));
	}

	public static void showOffline() {
		showRedeemDialog(Localizer.get("xe_redeem_problem_title"), Localizer.get("xe_nointernet"));
	}

	private static void showRedeemDialog(final String title, final String text) {
		// All three redeem messages share this dialog: the given title and text, and a single
		// close button whose action is Action.NONE.
		final RequestBuilder dialog = new RequestBuilder();
		dialog.title = title;
		dialog.message = text;
		dialog.setNeutralButton(Localizer.get("xe_close"), Action.NONE).submit();
	}
}
