/*
 * Boots the main menu on a GameHost and sends raw key codes through MenuHost, comparing coins, the
 * Premium flag, debug logging and menu zoom before and after. One test marks the application
 * debuggable and expects each key to act. The other leaves the flag unset and expects the whole
 * state string to come out unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.obraren.xengine.tools.XException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The keyboard shortcuts (engine and main menu) work in debug builds only. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class DebugShortcutsTest {
	/** Coins, Premium, debug logging and zoom, as one string. */
	private static String state(final MainMenuScreen menu) {
		// Joining the four values into one string lets a single assertEquals compare the whole
		// state and print every value on failure.
		return UserSession.getCoins() + " " + GameDefinition.debugMode + " " + DebugInfo.enabled + " " + menu.getZoom();
	}

	@Test
	public void debugBuildRunsTheShortcuts() throws Exception {
		final GameHost host = new GameHost();
		// The release test leaves this flag unset and sees every key ignored.
		host.activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		final MainMenuScreen menu = MenuHost.boot(host);
		final int coins = UserSession.getCoins();
		final boolean premium = GameDefinition.debugMode, logging = DebugInfo.enabled;

		MenuHost.key(host, 41);
		assertEquals("+200 coins", coins + 200, UserSession.getCoins());
		MenuHost.key(host, 246);
		assertEquals("Premium toggled", !premium, GameDefinition.debugMode);
		MenuHost.key(host, 247);
		assertEquals("logging toggled", !logging, DebugInfo.enabled);
		MenuHost.key(host, 81);
		assertEquals(1.25f, menu.getZoom(), 0f);
		// One press of 81 set the zoom to 1.25; two presses of 69 bring it to 0.75, a step of 0.25
		// each.
		MenuHost.key(host, 69);
		MenuHost.key(host, 69);
		assertEquals(0.75f, menu.getZoom(), 0f);

		// Key 251 must log the GPU texture line under the XEngine tag without raising
		// XException.errorCount.
		final int errors = XException.errorCount;
		MenuHost.key(host, 251);
		assertTrue(ShadowLog.getLogsForTag("XEngine").stream().anyMatch(item -> item.msg.startsWith("GPU Textures: ")));
		assertEquals(errors, XException.errorCount);
		// Pressing 246 and 247 a second time toggles both flags back; the last assertion checks
		// that Premium is back at its starting value.
		MenuHost.key(host, 246);
		MenuHost.key(host, 247);
		assertEquals(premium, GameDefinition.debugMode);
	}

	@Test
	public void releaseBuildIgnoresThem() throws Exception {
		final GameHost host = new GameHost();
		final MainMenuScreen menu = MenuHost.boot(host);
		// All six keys, including 37, which the debug test never presses, must leave this string
		// unchanged.
		final String before = state(menu);
		for (final int key : new int[] {41, 37, 246, 247, 81, 69})
			MenuHost.key(host, key);
		assertEquals(before, state(menu));
	}
}
