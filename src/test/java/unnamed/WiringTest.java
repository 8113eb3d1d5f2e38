/*
 * Checks two pieces the game wires at start. The main menu's sign-out button alpha follows
 * UserSession: 0.2 while signed out and 0.8 once signed in. The shared StatusBar attaches to
 * XScreen.topLayer while Connection's state is 1 or 3, and detaches on the next frame after
 * Game.connection is set back to null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obraren.xengine.graph.XScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Parts the program must start: the menu's sign-in buttons and the shared status bar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class WiringTest {
	/** The shown menu dims the sign out button while signed out; signing in lights it. */
	@Test
	public void menuSignInButtonsFollowTheSession() throws Exception {
		final GameHost host = new GameHost();
		final MainMenuScreen menu = SignInTest.menu(host);
		final TextureSprite signOut = (TextureSprite) SignInTest.field(menu, "signOutButton");
		assertEquals(0.2f, signOut.getAlpha(), 0.001f);

		// A tap at this stage point must sign the player in within the two frames that follow.
		host.tap(764, 444);
		SignInTest.frames(host, 2);
		assertTrue(UserSession.isSignedIn());
		assertEquals(0.8f, signOut.getAlpha(), 0.001f);
	}

	/** The status bar is built once loaded and joins the shared top layer while the connection queues or connects. */
	@Test
	public void statusBarFollowsTheConnection() throws Exception {
		final GameHost host = new GameHost();
		SignInTest.menu(host);
		final StatusBar bar = StatusBar.instance;
		assertNotNull(bar);
		assertNull(bar.getParent());
		try {
			Game.connection = new OnlineConnection();
			// State 1 shows the queued text; state 3 shows the latency line ending in "---".
			Connection.setState(1);
			host.frame();
			assertSame(XScreen.topLayer, bar.getParent());
			assertEquals(Localizer.get("statusbar_queued"), bar.label.text);

			Connection.setState(3);
			host.frame();
			assertEquals(Localizer.get("match_latency") + ": ---", bar.label.text);
		} finally {
			// Reset in finally so a failed assertion does not leave a connection set for the frame
			// below or for other tests.
			Game.connection = null;
		}
		host.frame();
		assertNull(bar.getParent());
	}
}
