/*
 * Stores the application context once, from the main activity; context stays null until init runs.
 */
package unnamed;

import android.content.Context;

import com.obraren.xengine.android.XMainActivity;

/** Holds the application context for code that runs outside the activity. */
public final class ContextHolder {
	public static Context context;

	public static void init(final XMainActivity activity) {
		// The application context outlives the activity, so keeping it in a static field does not
		// hold on to the activity.
		context = activity.getApplicationContext();
	}
}
