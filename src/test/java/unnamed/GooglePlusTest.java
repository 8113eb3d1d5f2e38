/*
 * Boots to the menu through SignInTest's helpers, then taps rows of menu panels and checks the
 * intents the activity starts. The share row must start a send intent for result with request code
 * 10012, and only a RESULT_OK reply to that code completes objective 0. The friends row starts
 * nothing while offline and starts a view intent once the network is back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.plus.PlusShare;
import com.obraren.xengine.graph.XScreen;

import com.google.android.gms.appstate.AppStateManager;
import com.obraren.xengine.android.XMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Objectives' "call to arms" shares the game on Google+, and a sent share completes objective 0. Settings' friends row opens the Google+ circles, online only. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GooglePlusTest {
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
	private static MenuItem row(final int panel, final int index) {
		// Fails with a ClassCastException if the current screen is not the main menu or the panel
		// is not a ButtonMenu.
		return ((ButtonMenu) ((MainMenuScreen) XScreen.currentScreen).getPanel(panel)).items[index];
	}

	@Test
	public void sharesTheGameAndASentShareCompletesTheObjective() throws Exception {
		final GameHost host = new GameHost();
		SignInTest.menu(host);
		assertFalse(AchievementList.objectives[0].isReached());
		// Row 0 of panel 11 is the share row; tapping it starts the share activity for result.
		SignInTest.tapOn(host, 11, row(11, 0).frame);
		final ShadowActivity.IntentForResult share = shadowOf(host.activity).getNextStartedActivityForResult();
		assertEquals(10012, share.requestCode);
		assertEquals(Intent.ACTION_SEND, share.intent.getAction());
		// The content URL must begin with the store page for this package followed by the
		// referrer; anything after that is not checked.
		assertTrue(share.intent.getStringExtra(PlusShare.EXTRA_CONTENT_URL).startsWith(
				"https://play.google.com/store/apps/details?id=" + host.activity.getPackageName() + "&referrer=utm_source%3Dgoogleplus"));
		// The text must end with a space followed by the hashtags string from the English locale
		// provider.
		assertTrue(String.valueOf(share.intent.getCharSequenceExtra(Intent.EXTRA_TEXT)).endsWith(" " + EnglishLocaleProvider.get("share_hashtags")));

		// Results go straight to onActivityResult with the share's request code, and two frames
		// run before the objective is read.
		host.activity.onActivityResult(10012, Activity.RESULT_CANCELED, null);
		SignInTest.frames(host, 2);
		// A cancelled share leaves the objective open.
		assertFalse(AchievementList.objectives[0].isReached());
		host.activity.onActivityResult(10012, Activity.RESULT_OK, null);
		SignInTest.frames(host, 2);
		assertTrue(AchievementList.objectives[0].isReached());
	}

	@Test
	public void friendsRowOpensTheCirclesWhenOnline() throws Exception {
		final GameHost host = new GameHost();
		SignInTest.menu(host);
		final ConnectivityManager network = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		final android.net.NetworkInfo online = network.getActiveNetworkInfo();
		// Keeps the current network info so it can be restored later, then removes it to take the
		// device offline.
		shadowOf(network).setActiveNetworkInfo(null);
		SignInTest.tapOn(host, 9, row(9, 5).frame);
		SignInTest.frames(host, 2);
		// While offline, the friends row starts no activity and does not sign in.
		assertNull(shadowOf(host.activity).getNextStartedActivity());
		assertFalse(UserSession.isSignedIn());

		shadowOf(network).setActiveNetworkInfo(online);
		SignInTest.tapOn(host, 9, row(9, 5).frame);
		SignInTest.frames(host, 2);
		final Intent circles = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, circles.getAction());
		// Online again, the same tap starts a view intent for the circles page.
		assertEquals("https://plus.google.com/circles", circles.getDataString());
	}
}
