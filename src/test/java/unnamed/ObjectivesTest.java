/*
 * Runs the game with an SntpResponderStub whose clock is two days ahead and waits until
 * Device.timeOffset has taken that lead. It then claims objectives both through ObjectivesScreen
 * taps and by calling AchievementList.objectives directly. Each claim is checked in coins, in
 * AchievementList.completionDays (which holds the server's day number), and in the row text
 * telling how long until the next claim.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import server.SntpResponderStub;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Objectives (Training > quests, panel 11) pay coins once per cooldown, counted in the time server's days. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ObjectivesTest {
	private static final long DAY = 86400000L;

	@Test
	public void claimsObjectivesOnTheTimeServersDay() throws Exception {
		try (SntpResponderStub time = new SntpResponderStub(123, 2 * DAY)) {
			final MenuDriver game = new MenuDriver();
			assertTrue("the clock follows the time server", game.until(() -> Device.timeOffset > DAY));
			// The day the game should record: local milliseconds plus the server's two-day lead,
			// divided by a day.
			final int today = (int) ((System.currentTimeMillis() + 2 * DAY) / DAY);
			final TrainingScreen training = game.openPanel(1, TrainingScreen.class);
			game.tap(MenuDriver.field(training, "questsButton"));
			assertTrue(game.until(() -> game.menu.currentPanel instanceof ObjectivesScreen));
			final ObjectivesScreen objectives = (ObjectivesScreen) game.menu.currentPanel;
			final int coins = UserSession.getCoins();

			// Row 0, "Call to arms": the Google+ share, and its result, pay 1000 for 30 days.
			game.tap(objectives.items[0].frame);
			final ShadowActivity activity = shadowOf(game.host.activity);
			// The tap starts the share for a result; the test returns RESULT_OK as the share
			// would.
			final Intent share = activity.getNextStartedActivityForResult().intent;
			assertNotNull(share);
			activity.receiveResult(share, Activity.RESULT_OK, null);
			// Frames let the game act on the result before the coins are read.
			game.frames(3);
			assertEquals(coins + 1000, UserSession.getCoins());
			assertEquals(today, AchievementList.completionDays[0]);
			assertEquals(EnglishLocaleProvider.get("objective_completed") + " (+1000)", ShadowToast.getTextOfLatestToast());
			assertEquals(EnglishLocaleProvider.format("questframe_wait_more", "30"), objectives.items[0].text.text);
			game.tap(objectives.items[0].frame);
			assertNull("claimed: no second share", activity.getNextStartedActivityForResult());

			// "Daily victory", as the duel completes it: once a day, again the next day.
			final Match match = new Match();
			AchievementList.objectives[1].complete(null, match, false, false);
			// The second call on the same day pays nothing: the total is 1000 + 250 = 1250, not
			// 1500.
			AchievementList.objectives[1].complete(null, match, false, false);
			assertEquals(coins + 1250, UserSession.getCoins());
			assertEquals(250, match.objectiveBonus);
			objectives.refresh();
			assertEquals(EnglishLocaleProvider.get("questframe_wait_tomorrow"), objectives.items[1].text.text);
			// Dating the last claim yesterday makes the daily cooldown look elapsed, so the third
			// call pays another 250.
			AchievementList.completionDays[1] = today - 1;
			AchievementList.objectives[1].complete(null, match, false, false);
			assertEquals(coins + 1500, UserSession.getCoins());
		}
	}
}
