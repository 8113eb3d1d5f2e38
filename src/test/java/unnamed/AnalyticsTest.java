/*
 * Replaces the analytics Tracker with ShadowTracker, which records every hit map and screen name
 * in one static list, and reads that list back through hits. One test boots the game and checks
 * the benchmark hits and the screen path. The other reports three kinds of XException and checks
 * the error count, the crash log and the issue hits, and then shows that a debuggable build adds a
 * log line, a toast and a TEST marker.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.analytics.Tracker;
import com.obraren.xengine.tools.XException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Analytics hits reach the tracker; errors are counted, logged and sent by kind. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAndroidGraphics.class, AnalyticsTest.ShadowTracker.class},
		instrumentedPackages = {"com.badlogic.gdx.backends.android", "com.google.android.gms.analytics"})
public class AnalyticsTest {
	/** Records what the analytics stand-in is given: hits, and screen names as "screen: ...". */
	@Implements(value = Tracker.class, isInAndroidSdk = false)
	public static class ShadowTracker {
		/**
		 * The list is static, so it outlives a single test; each test clears it before the actions
		 * it checks.
		 */
		static final List<Object> sent = new ArrayList<Object>();

		@Implementation
		protected void send(final Map<String, String> hit) {
			sent.add(hit);
		}

		@Implementation
		protected void setScreenName(final String screenName) {
			// Null screen names are dropped, so clearing the screen adds no entry.
			if (screenName != null)
				sent.add("screen: " + screenName);
		}
	}

	// Joins the category and label of every hit whose action equals the given one, each written as
	// "category: label;" in the order sent; for example, two matching hits give "a: x;b: y;".
	private static String hits(final String action) {
		final StringBuilder found = new StringBuilder();
		for (final Object hit : ShadowTracker.sent)
			if (hit instanceof Map && action.equals(((Map<?, ?>) hit).get("action")))
				found.append(((Map<?, ?>) hit).get("category")).append(": ").append(((Map<?, ?>) hit).get("label")).append(';');
		return found.toString();
	}

	@Test
	public void bootSendsBenchmarksAndScreenPath() throws Exception {
		// The list is cleared before booting so that only this boot's hits are counted.
		ShadowTracker.sent.clear();
		MenuHost.boot(new GameHost());
		// once per screen: loading time of each screen, framerate of the screen left
		assertEquals("version 1.0: splashscreen;version 1.0: menuscreen;", hits("benchmark > loading time"));
		assertEquals("version 1.0: splashscreen;", hits("benchmark > framerate"));
		assertTrue(ShadowTracker.sent.contains("screen: menuscreen > " + ((MainMenuScreen) com.obraren.xengine.graph.XScreen.currentScreen).currentPanel.getTitle()));
	}

	@Test
	public void errorReportsAreCountedLoggedAndSentByKind() throws Exception {
		final GameHost host = new GameHost();
		MenuHost.boot(host);
		// The list is cleared after the boot, so only the three reports below are found.
		ShadowTracker.sent.clear();
		// errorCount is static and grows across tests, so the check is made relative to its value
		// here.
		final int before = XException.errorCount;
		new XException.XSafetyException(new IllegalStateException("boom")).report();
		new XException.XLibraryException("Billing", "setup failed").report();
		new XException.XDevException("strings", "missing key").report();
		// A frame runs before the checks, which expect the reports to have been handled by then.
		host.frame();
		assertEquals(before + 3, XException.errorCount);
		// the caught exception goes to the crash reporter with the game's custom keys
		final List<ShadowLog.LogItem> crashes = ShadowLog.getLogsForTag("CrashReporter");
		// Only the latest CrashReporter entry is checked, since earlier tests may have logged
		// others.
		final ShadowLog.LogItem crash = crashes.get(crashes.size() - 1);
		assertEquals(Log.ERROR, crash.type);
		assertEquals("boom", crash.throwable.getMessage());
		// Each entry is matched as a substring of the message, so the entries that end in "=" only
		// check that the key appears.
		for (final String key : new String[] {"signed_in=false", "locale=", "screen=menuscreen", "installation=", "connection_state=0", "first_version_played="})
			assertTrue(key + " in " + crash.msg, crash.msg.contains(key));
		// the others are sent as issues
		assertEquals("version 1.0: Billing / setup failed;", hits("issue > library"));
		assertEquals("version 1.0: strings / missing key;", hits("issue > development"));
		// a release build neither logs them nor shows a toast
		assertTrue(ShadowLog.getLogsForTag("XEngine").isEmpty());
		assertNull(ShadowToast.getLatestToast());

		// a debug build logs each with its number, shows library errors and marks the hits TEST
		host.activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		// With FLAG_DEBUGGABLE now set on the running application's info, this report takes the
		// debug path.
		new XException.XLibraryException("Billing", "again").report();
		host.frame();
		final List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("XEngine");
		// The logged number is before + 4, one past the three earlier reports.
		assertEquals("Error " + (before + 4) + " (library): Billing / again", log.get(log.size() - 1).msg);
		assertEquals("again", ShadowToast.getTextOfLatestToast());
		assertTrue(hits("issue > library").endsWith("version 1.0 TEST: Billing / again;"));
	}
}
