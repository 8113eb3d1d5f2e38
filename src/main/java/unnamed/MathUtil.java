/*
 * Static helpers shared across the game: integer and float range arithmetic, rounding for prices
 * and sprite sizes, text checks for server answers, a blocking HTTP GET, and thin wrappers that
 * play a loaded sound, show a toast through Game.platform or fade an Android view. The methods
 * keep no state of their own; sounds come from ResourceStore and the server address from
 * Localizer. fetch blocks for up to its timeouts, so it has to run off the Android UI thread.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.badlogic.gdx.math.MathUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The game's small helpers: number ranges, messages, sounds and the game server. */
public class MathUtil {

	public static int clamp(final int value, final int min, final int max) {
		// min is tested first, so when min is greater than max every value below min gives min and
		// every other value gives max.
		return value < min ? min : value > max ? max : value;
	}

	public static float clamp(final float value, final float min, final float max) {
		return value < min ? min : value > max ? max : value;
	}

	public static int max(final int a, final int b) {
		return a > b ? a : b;
	}

	public static float max(final float a, final float b) {
		return a > b ? a : b;
	}

	/** Wraps value into min..max (both in range): with 1 and 3, 4 gives 1 and 0 gives 3. */
	public static int wrap(final int value, final int min, final int max) {
		// span is the number of values in the range, 3 for 1..3; it must be positive, so max must
		// be at least min.
		final int span = max - min + 1;
		// Java's % keeps the sign of the dividend, so adding span and taking % again turns a
		// negative remainder into 0..span-1: for 0 in 1..3, (0-1)%3 is -1, plus 3 is 2, %3 is 2,
		// so the result is 3.
		return min + ((value - min) % span + span) % span;
	}

	/** The next value in min..max, back to min after max. */
	public static int cycle(final int value, final int min, final int max) {
		// Goes through wrap, so a value already outside the range is also brought back into it: 7
		// in 1..3 becomes 8, which wraps to 2.
		return wrap(value + 1, min, max);
	}

	/** True when both are positive or both negative; a zero matches nothing. */
	public static boolean sameSign(final float a, final float b) {
		return a * b > 0;
	}

	/** True when a and b are less than a pixel apart. */
	public static boolean isNear(final float a, final float b) {
		return Math.abs(a - b) < 1.0f;
	}

	/** A random whole number from 0 up to, not including, range. */
	public static int randomInt(final int range) {
		// MathUtils.random() lies in 0 inclusive to 1 exclusive, so the cast truncates to
		// 0..range-1: range 6 gives 0 to 5.
		return (int) (MathUtils.random() * range);
	}

	/** Index of the largest entry, the first one on a tie. */
	public static int indexOfMax(final int[] values) {
		// Starts at index 0 and replaces it only on a strictly larger value, which keeps the first
		// of equal maxima; an empty array also gives 0.
		int best = 0;
		for (int i = 1; i < values.length; i++) {
			if (values[i] > values[best]) {
				best = i;
			}
		}
		return best;
	}

	/** Rounds to whole units in band 1, tens in band 2, hundreds in band 3: 4567 in band 2 gives 4570. */
	public static int roundPrice(final int value, final int band) {
		int unit = 1;
		// unit becomes 10 to the power band-1, and a band of 1 or less leaves it at 1. Band 3 with
		// 4567: 45.67 rounds to 46, giving 4600.
		for (int i = 1; i < band; i++) {
			unit *= 10;
		}
		return Math.round((float) value / unit) * unit;
	}

	/**
	 * Rounds a new size to whole pixels so that it differs from the current size by an even
	 * number, which keeps a centred sprite on whole pixels.
	 */
	public static float adjustSize(final float size, final float current) {
		int rounded = Math.round(size);
		// The low bit of the difference separates odd from even and also works for negative
		// differences. Size 10.4 against a current size of 7 gives 10; the difference 3 is odd, so
		// 11 is returned.
		if (((rounded - Math.round(current)) & 1) != 0) {
			rounded++;
		}
		return rounded;
	}

	public static boolean hasText(final String text) {
		return text != null && text.trim().length() > 0;
	}

	/** An HTML page, such as a network login page, instead of the expected plain answer. */
	public static boolean isHtml(final String text) {
		return text != null && text.trim().startsWith("<");
	}

	/** A server answer that can't be used: missing or an HTML page. */
	public static boolean isError(final String response) {
		return response == null || isHtml(response);
	}

	/** The game server's address, a setting read like the game's strings (xe_server_url). */
	public static String getServerUrl() {
		return Localizer.get("xe_server_url");
	}

	/**
	 * GETs url and returns the body, trimmed. An unknown path (404) throws
	 * java.io.FileNotFoundException.
	 */
	public static String fetch(final String url) throws IOException {
		final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Connecting and reading each wait up to ten seconds before a timeout IOException is
		// thrown.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			// getInputStream throws an IOException for error statuses, so only successful answers
			// reach the read loop.
			final InputStream in = connection.getInputStream();
			final ByteArrayOutputStream body = new ByteArrayOutputStream();
			final byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				body.write(buffer, 0, read);
			}
			in.close();
			// The whole body is collected as bytes before decoding, so a multi-byte UTF-8
			// character split across two buffer reads still decodes correctly.
			return body.toString("UTF-8").trim();
		} finally {
			// Runs on success and on any exception, so the connection is released either way.
			connection.disconnect();
		}
	}

	/** Plays a loaded sound effect (its name without soundfx/ and extension) at volume 0..1. */
	public static void playSound(final String name, final float volume) {
		// A name that isn't loaded is skipped, with no sound and no error.
		if (ResourceStore.getSound(name) != null) {
			ResourceStore.getSound(name).play(volume);
		}
	}

	/**
	 * All three message helpers end in the same platform toast.
	 */
	public static void showMessage(final String text) {
		Game.platform.showToast(text);
	}

	public static void showNotice(final String text) {
		Game.platform.showToast(text);
	}

	public static void showToast(final String text) {
		Game.platform.showToast(text);
	}

	/** Fades an Android view in or out over 510 ms. */
	public static void animateVisibility(final boolean visible, final View view) {
		final AlphaAnimation fade = visible ? new AlphaAnimation(0.0f, 1.0f) : new AlphaAnimation(1.0f, 0.0f);
		fade.setDuration(510L);
		// Keeps the final alpha after the animation ends; without it the view would snap back to
		// full opacity. The view's visibility setting itself is never changed.
		fade.setFillAfter(true);
		view.startAnimation(fade);
	}
}
