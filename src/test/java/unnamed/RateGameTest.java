/*
 * Reads the positive button text of a won match's result dialog three times in one signed-in
 * singleplayer session. With 4 completed matches the button is something other than the rate
 * offer, with 5 it is the offer, and after rating it is not the offer again. Answering the offer
 * must start a view intent and set SaveData.ratedFree. The dialog is raised by calling
 * showResultScreen directly rather than by playing a match.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.gms.appstate.AppStateManager;
import com.obraren.xengine.android.XMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A solo win's result offers "rate" once 5 matches are done (signed in, online, not yet rated); rating saves rated_free and opens the Play Store page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class RateGameTest {
	/** Skips the class where libGDX's natives don't load, before the cleanup below could load them. */
	@BeforeClass
	public static void natives() {
		GameHost.assumeNatives();
	}

	/** Later tests should not find this run's cloud copy (the AppState stand-in keeps slots for the run). */
	@After
	public void forgetCloudCopy() {
		AppStateManager.delete(XMainActivity.instance.signInHelper.getApiClient(), 0);
	}
	/** The result dialog of a won league match, as MatchResultAction shows it; returns its positive button's text. */
	private static String wonMatchResult(final GameHost host) {
		DuelScreen.match.showResultScreen(1, false, true, 0, 0, 0, false, Hero.player.owner.male.getLevel(), Hero.player.owner.female.getLevel(), 1f);
		// One frame lets the game show the dialog before the latest one is read.
		SignInTest.frames(host, 1);
		// String.valueOf turns a null button text into the text "null" instead of throwing.
		return String.valueOf(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void ratingAfterFiveMatchesOpensTheStorePage() throws Exception {
		final GameHost host = new GameHost();
		SignInTest.menu(host);
		// Signing in with null, then two frames, puts the session in the signed-in state the offer
		// needs.
		UserSession.signIn(null);
		SignInTest.frames(host, 2);
		Match.startSingleplayer();
		SignInTest.frames(host, 5);
		// Clears a flag an earlier test may have left set, and puts the match count one short of
		// the threshold.
		SaveData.ratedFree = false;
		SaveData.matchesCompleted = 4;
		assertFalse(Localizer.get("final_rate").equals(wonMatchResult(host)));

		SaveData.matchesCompleted = 5;
		assertEquals(Localizer.get("final_rate"), wonMatchResult(host));
		SignInTest.answer(host, AlertDialog.BUTTON_POSITIVE);
		final Intent store = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.ninjavolley2", store.getDataString());
		assertTrue(SaveData.ratedFree);
		// Once ratedFree is true the offer is not made again, even with 5 completed matches.
		assertFalse(Localizer.get("final_rate").equals(wonMatchResult(host)));
	}
}
