/*
 * Boots the game, then has the online connection ask a local server stub whose "version" property
 * is compared with the build's version code. An equal version shows no dialog; a version one
 * higher shows "Update available", and pressing its positive button starts an activity for the
 * store page. start boots before creating the server and clears the banned flag, and stop shuts
 * the server down even when a test fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.SaveLoadTest.finish;
import static unnamed.SaveLoadTest.latestDialogTitle;

import android.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import server.GameServerStub;

/** Going online asks the server's /version (VersionCheckThread); a newer one asks for an update. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class UpdateRequiredTest {
	private GameHost host;
	private GameServerStub server;

	@Before
	public void start() throws Exception {
		host = SaveLoadTest.boot();
		UserSession.banned = false;
		server = SaveLoadTest.server();
	}

	@After
	public void stop() {
		if (server != null)
			server.stop();
	}

	@Test
	public void newerServerVersionShowsUpdateDialog() throws Exception {
		server.data.setProperty("version", String.valueOf(GameDefinition.getVersionCode()));
		OnlineConnection.connect(true, 0);
		finish(host, VersionCheckThread.class);
		// An equal version leaves no dialog, so the latest title is null.
		assertEquals(null, latestDialogTitle());

		server.data.setProperty("version", String.valueOf(GameDefinition.getVersionCode() + 1));
		OnlineConnection.connect(true, 0);
		finish(host, VersionCheckThread.class);
		assertEquals("Update available", latestDialogTitle());

		// Update opens the game's page in the store.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the main looper's queued work, so the click's effect lands before the frame and the
		// started-activity check.
		ShadowLooper.idleMainLooper();
		host.frame();
		assertEquals("market://details?id=com.example.ninjavolley2",
				String.valueOf(Shadows.shadowOf(host.activity).getNextStartedActivity().getData()));
	}
}
