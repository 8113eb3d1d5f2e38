/*
 * Boots the menu twice to check that an achievement unlocked while signed out survives a fresh
 * GameHost and is sent only once the Achievements button has signed the player in. After that, new
 * unlocks go out at once, and the intent that shows the achievements lists both. SignInTest
 * supplies the menu boot, the taps, the frame stepping and the field access.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.android.gms.games.achievement.Achievements;
import com.obraren.xengine.graph.XScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Training's Achievements button signs in and opens the achievements; one unlocked while signed out is sent after sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AchievementsTest {
	@Test
	public void achievementsButtonOpensTheAchievementsWithTheUnlockedOnes() throws Exception {
		SignInTest.menu(new GameHost());
		AchievementIds.lowBattery.unlock();
		// While signed out, the unlock is kept but not sent.
		assertFalse(Game.achievements.sent.contains("low_battery"));

		// kept through a restart, and sent once the player signs in
		final GameHost host = new GameHost();
		SignInTest.menu(host);
		final Actor button = (Actor) SignInTest.field(((MainMenuScreen) XScreen.currentScreen).getPanel(1), "achievementsButton");
		SignInTest.tapOn(host, 1, button);
		// Two frames let the sign-in finish before the intent and the sent list are checked.
		SignInTest.frames(host, 2);
		assertTrue(UserSession.isSignedIn());
		assertEquals(Achievements.ACTION_SHOW_ACHIEVEMENTS, shadowOf(host.activity).getNextStartedActivity().getAction());
		assertTrue(Game.achievements.sent.contains("low_battery"));

		AchievementIds.equilibrium.unlock();
		// Now that the player is signed in, the unlock is sent at once without another tap.
		assertTrue(Game.achievements.sent.contains("equilibrium"));
		SignInTest.tapOn(host, 1, button);
		final Intent shown = shadowOf(host.activity).getNextStartedActivity();
		assertTrue(shown.getStringArrayListExtra(Achievements.EXTRA_UNLOCKED).contains("equilibrium"));
		assertTrue(shown.getStringArrayListExtra(Achievements.EXTRA_UNLOCKED).contains("low_battery"));
	}
}
