/*
 * Builds a GameHost and runs frames until the main menu is the current screen.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launcher activity boots through the loading screen into the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LaunchTest {
	@Test
	public void bootsIntoMainMenu() throws Exception {
		final GameHost host = new GameHost();
		// Waits up to 120 s of real time because assets load on a background thread; runUntil
		// returns null on timeout, which fails the test.
		assertNotNull(host.runUntil(MainMenuScreen.class, 120));
	}
}
