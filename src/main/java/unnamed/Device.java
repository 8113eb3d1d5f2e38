/*
 * Gathers static helpers that forward to Game.platform and Game.graphics, and holds the clock
 * offset that currentTimeMillisAdjusted adds. resetTimeSync clears the offset and the retry budget
 * as asked, and starts a TimeSyncThread when online. The scale helpers compare the screen size
 * with XScreen's design size.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;

public abstract class Device {
	/** Whether the GL view keeps its EGL context while paused (API 11 and up). */
	public static boolean eglContextPreserved;

	/**
	 * Server clock minus local clock in milliseconds, set by TimeSyncThread. For example, local
	 * 1000 and server 1500 give 500.
	 */
	public static long timeOffset = 0;
	static Action retryAction = null;
	public static int retriesLeft = 5;

	public static void openGooglePlus() {
		EventLogger.logEvent("google+");
		Game.platform.openUrl("https://plus.google.com/circles");
	}

	public static void openUrl(final String url) {
		Game.platform.openUrl(url);
	}

	public static void openStore() {
		Game.platform.openStore(GameDefinition.instance.getSubtitle());
	}

	public static void shareOnGooglePlus(final String text, final String hashtags) {
		Game.platform.shareOnGooglePlus(text, hashtags);
	}

	public static boolean isPlatformReady() {
		return Game.platform.isOnline();
	}

	public static long currentTimeMillisAdjusted() {
		// With an offset of -200, a local time of 10000 reads as 9800.
		return System.currentTimeMillis() + timeOffset;
	}

	public static void readScreenBrightness() {
		Game.platform.getScreenBrightness();
	}

	public static String getPlatformId() {
		return Game.platform.getPlatformId();
	}

	public static boolean isSignedIn() {
		return Game.platform.isSignedIn();
	}

	/**
	 * A sync starts only when the platform is ready. Otherwise nothing runs and no retry is
	 * scheduled.
	 */
	public static void resetTimeSync(final boolean resetTimeOffset, final boolean resetRetries) {
		if (resetTimeOffset)
			timeOffset = 0;
		if (resetRetries)
			retriesLeft = 5;
		if (Game.platform.isOnline())
			new TimeSyncThread().start();
	}

	private static int getScreenWidth() {
		return Game.graphics.getWidth();
	}

	private static int getScreenHeight() {
		return Game.graphics.getHeight();
	}

	/**
	 * The float cast avoids integer division: 1920x1080 gives about 1.778, not 1.
	 */
	public static float getAspectRatio() {
		// A height of 0 does not throw: the float division gives Infinity, or NaN when the width
		// is 0 too.
		return (float) getScreenWidth() / getScreenHeight();
	}

	/**
	 * This equals 1 when the screen matches the design aspect ratio.
	 */
	public static float getScaledRatioX() {
		// For a 1920x1080 screen and a 1280x800 design, 1.778 over 1.6 gives about 1.111.
		return getAspectRatio() / XScreen.getDesignAspectRatio();
	}

	public static float getScaleX() {
		// A 1920-pixel-wide screen over a design width of 1280 gives 1.5.
		return (float) getScreenWidth() / XScreen.getDesignWidth();
	}

	public static float getScaleY() {
		return (float) getScreenHeight() / XScreen.getDesignHeight();
	}
}
