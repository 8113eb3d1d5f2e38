/*
 * Tests the menu's sign-in button and supplies static helpers to other tests. The helpers boot to
 * a menu with its panels ready, run a number of frames, click a dialog button, read a field by
 * name, and tap an actor on a shown panel. The test signs in with one tap, and signs out with a
 * second tap answered through the confirmation dialog. While signed out, a waiting action brings
 * sign-in about and runs exactly once. A second host then checks that the hint stays hidden
 * without another tap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.appstate.AppStateManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obraren.xengine.graph.XScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The menu's top-right button signs in and, after confirming, out; its hint hides for good; an action waiting for sign-in runs once signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SignInTest {
	/**
	 * Boots into the main menu and waits until its panels are built. The AppState stand-in keeps
	 * slots for the whole run, so slot 0 is emptied: a copy an earlier test saved would be synced on sign-in.
	 */
	static MainMenuScreen menu(final GameHost host) {
		AppStateManager.delete(host.activity.signInHelper.getApiClient(), 0);
		// Waits within runUntil's limit of 120 for the menu screen; its panel may not exist yet,
		// hence the loop below, capped at 60 seconds.
		final MainMenuScreen menu = host.runUntil(MainMenuScreen.class, 120);
		assertNotNull(menu);
		final long end = System.nanoTime() + 60000000000L;
		while (menu.currentPanel == null && System.nanoTime() < end)
			host.frame();
		assertNotNull(menu.currentPanel);
		return menu;
	}

	static void frames(final GameHost host, final int count) {
		for (int i = 0; i < count; i++)
			host.frame();
	}

	/** Clicks a button of the game's latest Android dialog; the game takes the answer on its next frames. */
	static void answer(final GameHost host, final int button) {
		// A dialog must have been shown since the last reset; otherwise getLatestAlertDialog gives
		// null and this call throws.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Three frames let the game take the answer the click posted.
		frames(host, 3);
	}

	/** A field of a menu panel (walking up its classes). */
	static Object field(final Object owner, final String name) throws Exception {
		// Walks from the object's own class up through its superclasses, so a private field
		// declared in a parent panel class is still found. The first class that declares the name
		// wins, and NoSuchFieldException is thrown once the walk goes past Object.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass())
			try {
				final java.lang.reflect.Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (final NoSuchFieldException e) {
				// look further up
			}
		throw new NoSuchFieldException(name);
	}

	/** Shows a menu panel, lets it slide in, and taps the centre of one of its actors. */
	static void tapOn(final GameHost host, final int panel, final Actor actor) {
		((MainMenuScreen) XScreen.currentScreen).showPanel(panel, false, true);
		// Ninety frames let the panel finish sliding in, so the actor is in its final place when
		// its centre is computed.
		frames(host, 90);
		// Converts the actor's centre, half its width and height from its origin, into stage
		// coordinates for host.tap.
		final Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		host.tap(centre.x, centre.y);
	}

	@Test
	public void signsInAndOutFromTheMenuButton() throws Exception {
		final GameHost host = new GameHost();
		TextureSprite hint = (TextureSprite) field(menu(host), "signInHint");
		assertFalse(UserSession.isSignedIn());
		assertTrue("the sign-in hint pulses", hint.isVisible() && hint.getAlpha() > 0);

		// The same fixed point is tapped both times; while signed out, the first tap signs in at
		// once with no dialog.
		host.tap(764, 444);
		assertTrue(UserSession.isSignedIn());
		assertTrue(SettingsSync.loginTouched);
		frames(host, 30);
		assertFalse("the hint is hidden once signed in", hint.isVisible() && hint.getAlpha() > 0);

		// While signed in, the tap asks first: the dialog carries the disconnect title, and only
		// the positive answer signs out.
		host.tap(764, 444);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Localizer.get("xe_disconnect_title"), String.valueOf(shadowOf(dialog).getTitle()));
		answer(host, AlertDialog.BUTTON_POSITIVE);
		assertFalse(UserSession.isSignedIn());

		// An array, so the anonymous Action can raise a counter that the test reads afterwards.
		final int[] runs = {0};
		UserSession.runWhenSignedIn(new Action() {
			@Override
			public void run() {
				runs[0]++;
			}
		});
		// Registering the action while signed out leads to a sign-in; two frames are enough for it
		// to complete and for the action to run exactly once.
		frames(host, 2);
		assertTrue(UserSession.isSignedIn());
		assertEquals(1, runs[0]);

		// the button was touched: after a restart the hint stays hidden
		final GameHost next = new GameHost();
		hint = (TextureSprite) field(menu(next), "signInHint");
		frames(next, 30);
		assertFalse(hint.isVisible() && hint.getAlpha() > 0);
	}
}
