/*
 * Boots the game against a GameServerStub set up with "banned.4242" and "Cheating". Each test
 * drives OnlineConnection.connect and waits, through SaveLoadTest.finish, for BanCheckThread to
 * end. Each test sets its own installation id, and banned is reset before each test so that one
 * test's ban does not carry into the next. The server is stopped afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.SaveLoadTest.finish;
import static unnamed.SaveLoadTest.latestDialogTitle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import server.GameServerStub;

/** Going online asks the server's banlist for this installation (BanCheckThread). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class BanTest {
	private GameHost host;
	private GameServerStub server;

	@Before
	public void start() throws Exception {
		host = SaveLoadTest.boot();
		UserSession.banned = false;
		server = SaveLoadTest.server("banned.4242", "Cheating");
	}

	@After
	public void stop() {
		// server stays null when setup threw before creating it, and then there is nothing to
		// stop.
		if (server != null)
			server.stop();
	}

	@Test
	public void bannedInstallationIsBannedAndWarned() throws Exception {
		UserSession.installationId = 4242;
		OnlineConnection.connect(true, 0);
		finish(host, BanCheckThread.class);
		assertTrue(UserSession.banned);
		assertEquals("Cheating", UserSession.bannedReason);
		assertEquals("Warning", latestDialogTitle());

		// The ban is saved with the progress (a debug build, as here, would load it as unbanned).
		final String saved = host.activity.getSharedPreferences(GameDefinition.instance.getCompactName(false) + "_progress", 0)
				.getString("serialized", "");
		// The progress JSON is read straight from the "_progress" shared preferences under the key
		// serialized, and both ban fields have to appear in it.
		assertTrue(saved.contains("\"xe_banned\":\"true\"") && saved.contains("\"xe_banned_reason\":\"Cheating\""));
	}

	@Test
	public void cleanInstallationStaysAndBannedOneOnlyWarns() throws Exception {
		UserSession.installationId = 7;
		OnlineConnection.connect(true, 0);
		finish(host, BanCheckThread.class);
		assertFalse(UserSession.banned);

		// A banned player who tries again gets the warning and no server check.
		UserSession.banned = true;
		// Dialogs are reset so that the Warning checked next comes from this second connect and
		// not from the first.
		ShadowAlertDialog.reset();
		OnlineConnection.connect(true, 0);
		finish(host, BanCheckThread.class);
		assertEquals("Warning", latestDialogTitle());
	}
}
