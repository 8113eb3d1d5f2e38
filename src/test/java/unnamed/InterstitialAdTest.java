/*
 * Boots to the menu with MenuDriver and checks that exactly one interstitial load was requested,
 * for a source with network 7. It then shows that source, and loads and shows a second source with
 * network 0, as leaving a match does. No ad ever becomes available, so three frames later nothing
 * has loaded, no activity has started and the menu is still the current screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.obraren.xengine.graph.XScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Interstitials load on entering the menu and show on leaving a match; none ever fills. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class InterstitialAdTest {
	@Test
	public void interstitialsNeverFillAndNothingBreaks() throws Exception {
		final MenuDriver game = new MenuDriver();
		assertEquals("the menu asked Heyzap for an interstitial", 1, InterstitialSource.loadCount);
		assertEquals(7, InterstitialSource.current.network);
		assertFalse(com.heyzap.sdk.ads.InterstitialAd.isAvailable());

		// What leaving a match does (Match.exitToMenu), for Heyzap and for the AdMob source.
		Game.platform.showAd(InterstitialSource.current);
		final InterstitialSource admob = new InterstitialSource();
		admob.network = 0;
		Game.platform.loadAd(admob);
		Game.platform.showAd(admob);
		game.frames(3);
		// Even after loadAd and showAd, the activity's interstitial reports that it has not
		// loaded.
		assertFalse(game.host.activity.interstitialAd.isLoaded());
		assertNull("no ad shows", shadowOf(game.host.activity).getNextStartedActivity());
		assertSame(game.menu, XScreen.currentScreen);
	}
}
