package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.obraren.xengine.android.XMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each resume checks Play services until they are there; then the sign-in helper and the location client start.
 * Without them the game pauses behind the Play services dialog, and cancelling it exits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class PlayServicesTest {
	@Test
	public void resumeWaitsForPlayServicesAndCancellingTheDialogExits() throws Exception {
		final GameHost host = new GameHost();
		SignInTest.menu(host);
		assertNotNull(host.activity.signInHelper);
		assertNotNull(host.activity.locationClient);

		// Cleared so the assertions can tell whether a resume builds a fresh helper; if the old
		// helper were kept, the null and not-null checks below would prove nothing.
		host.activity.signInHelper = null;
		GooglePlayServicesUtil.status = 2; // Play services: SERVICE_VERSION_UPDATE_REQUIRED
		try {
			host.controller.pause().resume();
			final Dialog dialog = XMainActivity.getErrorDialog(host.activity);
			assertTrue(dialog.isShowing());
			assertTrue(GameManager.paused);
			assertNull(host.activity.signInHelper);

			GooglePlayServicesUtil.status = ConnectionResult.SUCCESS;
			host.controller.pause().resume();
			assertNotNull(host.activity.signInHelper);
			assertFalse(GameManager.paused);

			// The dialog from the failed check is still this same object after the successful
			// resume, and cancelling it still finishes the activity. Idling the main looper first
			// runs the posted cancel handling.
			dialog.cancel();
			ShadowLooper.idleMainLooper();
			assertFalse(dialog.isShowing());
			assertTrue(host.activity.isFinishing());
		} finally {
			// Restored even when an assertion fails, so later tests in the same run don't start
			// with a failing Play services status.
			GooglePlayServicesUtil.status = ConnectionResult.SUCCESS;
		}
	}
}
