/*
 * Opens the objectives panel through the training panel's quests button, taps row 4, and reads the
 * TapjoyConnect instance's private fields by reflection. A set viewNotifier shows the wall was
 * asked for, and earnedPointsNotifier is called directly as Tapjoy would call it. Removing the
 * network through Robolectric then checks the no-internet toast and that OfferwallManager reports
 * itself unavailable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyEarnedPointsNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The "Sponsors" objective opens Tapjoy's offerwall, which here never has an offer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class OfferwallTest {
	@Test
	public void sponsorsOpenAnOfferwallWithoutOffers() throws Exception {
		final MenuDriver game = new MenuDriver();
		assertTrue("Tapjoy connected at start", OfferwallManager.isAvailable());
		final TrainingScreen training = game.openPanel(1, TrainingScreen.class);
		game.tap(MenuDriver.field(training, "questsButton"));
		assertTrue(game.until(() -> game.menu.currentPanel instanceof ObjectivesScreen));
		final ObjectivesScreen objectives = (ObjectivesScreen) game.menu.currentPanel;
		final int coins = UserSession.getCoins();

		game.tap(objectives.items[4].frame);
		// Frames let the game act on the tap before the notifier field is read.
		game.frames(3);
		assertNotNull("the wall was asked for", MenuDriver.field(TapjoyConnect.getTapjoyConnectInstance(), "viewNotifier"));
		assertNull("no offerwall opens", shadowOf(game.host.activity).getNextStartedActivity());
		assertEquals("no offer, no coins", coins, UserSession.getCoins());
		// The same object, not a rebuilt panel: the tap left the objectives panel current.
		assertTrue(game.menu.currentPanel == objectives);

		// Tapjoy's earned-points callback, which the game installed at start, pays the points as the objective.
		final TapjoyEarnedPointsNotifier earned = MenuDriver.field(TapjoyConnect.getTapjoyConnectInstance(), "earnedPointsNotifier");
		// 120 points pay exactly 120 coins, while the objective stays unreached and so claimable
		// later, as MenuNavigationTest expects.
		earned.earnedTapPoints(120);
		game.frames(3);
		assertEquals(coins + 120, UserSession.getCoins());
		assertFalse("sponsors stay open", AchievementList.objectives[4].isReached());

		final ConnectivityManager network = (ConnectivityManager) game.host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the next tap cannot reach the wall.
		shadowOf(network).setActiveNetworkInfo(null);
		game.tap(objectives.items[4].frame);
		game.frames(2);
		assertEquals(EnglishLocaleProvider.get("xe_nointernet").toUpperCase(), ShadowToast.getTextOfLatestToast());
		assertFalse(OfferwallManager.isAvailable());
	}
}
