/*
 * Collects named state values as strings and prints them with each logged exception. setValue and
 * logException share the class lock, so a log line never sees a half-updated map.
 */
package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the values that describe the running game and logs exceptions together with them. */
public final class CrashReporter {
	/**
	 * Keeps insertion order, and a repeated key keeps its first position with the new value.
	 */
	private static final Map<String, String> values = new LinkedHashMap<String, String>();

	public static synchronized void setValue(final String key, final String value) {
		values.put(key, value);
	}

	public static void setValue(final String key, final boolean value) {
		setValue(key, String.valueOf(value));
	}

	public static void setValue(final String key, final float value) {
		setValue(key, String.valueOf(value));
	}

	public static synchronized void logException(final Exception exception) {
		Log.e("CrashReporter", "exception with " + values, exception);
	}
}
