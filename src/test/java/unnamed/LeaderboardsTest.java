/*
 * Signs in through SignInTest's menu helper and taps row 3 of panel 8. It checks that the player
 * ends up signed in, the leaderboards intent carries a reputation extra and the submitted version
 * equals the game's version code. With UserSession.banned set, the same tap starts nothing and
 * shows a dialog titled Warning. The finally block clears the flag whatever the outcome.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Multiplayer's leaderboards row signs in, submits the scores once per version and opens the leaderboards; banned players get the warning. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LeaderboardsTest {
	@Test
	public void leaderboardsRowSubmitsAndOpensTheLeaderboards() throws Exception {
		final GameHost host = new GameHost();
		SignInTest.menu(host);
		// The items array is read by reflection through SignInTest.field; row 3 of panel 8 is the
		// leaderboards row.
		final MenuItem row = ((MenuItem[]) SignInTest.field(((MainMenuScreen) com.obraren.xengine.graph.XScreen.currentScreen).getPanel(8), "items"))[3];
		try {
			SignInTest.tapOn(host, 8, row.frame);
			SignInTest.frames(host, 2);
			assertTrue(UserSession.isSignedIn());
			final Intent shown = shadowOf(host.activity).getNextStartedActivity();
			assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARDS, shown.getAction());
			assertTrue(shown.hasExtra("reputation"));
			assertEquals(GameDefinition.getVersionCode(), LeaderboardManager.submittedVersion);

			UserSession.banned = true;
			SignInTest.tapOn(host, 8, row.frame);
			// Once banned, the tap starts no activity and shows only the warning dialog.
			assertNull(shadowOf(host.activity).getNextStartedActivity());
			assertEquals("Warning", String.valueOf(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		} finally {
			// Runs even when an assertion fails, so the banned flag never stays set after this
			// test.
			UserSession.banned = false;
		}
	}
}
