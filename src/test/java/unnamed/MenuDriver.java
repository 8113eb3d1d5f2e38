/*
 * Boots a GameHost into the main menu and gives tests the player's actions on it, every helper
 * advancing the game by running frames on that one host. The constructor waits until the menu has
 * a current panel, which tap and openPanel then read. Taps wait for that panel's actions to finish
 * before turning an actor's centre into stage coordinates. Dialogs are taken from Robolectric's
 * latest AlertDialog, and field reads private state by reflection.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;

/** What the merchant, billing, objectives, sponsor and interstitial tests share: the game booted into its main menu, the player's taps and dialogs. */
final class MenuDriver {
	final GameHost host;
	final MainMenuScreen menu;

	MenuDriver() throws Exception {
		host = new GameHost();
		menu = host.runUntil(MainMenuScreen.class, 120);
		assertNotNull("the main menu shows", menu);
		until(() -> menu.currentPanel != null);
	}

	void frames(final int count) {
		for (int i = 0; i < count; i++)
			host.frame();
	}

	/** Runs frames until the condition holds (at most 10 s); false if it never did. */
	boolean until(final BooleanSupplier condition) {
		// The limit is real time, not a frame count. The condition is tested once more after the
		// loop, so a success on the last frame still returns true.
		final long end = System.nanoTime() + 10_000_000_000L;
		while (!condition.getAsBoolean() && System.nanoTime() < end)
			host.frame();
		return condition.getAsBoolean();
	}

	/** Taps the middle of an actor, once the panel it sits on has stopped sliding. */
	void tap(final Actor actor) {
		until(() -> menu.currentPanel.getActions().size == 0);
		final Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		host.tap(at.x, at.y);
	}

	/** Opens a menu panel through the menu's own button. */
	<T extends MenuPanel> T openPanel(final int button, final Class<T> panel) {
		tap(menu.buttons.get(button));
		until(() -> panel.isInstance(menu.currentPanel) && menu.currentPanel.getActions().size == 0);
		return panel.cast(menu.currentPanel);
	}

	/** The dialog on show now (after the frame that posted it), or null. */
	AlertDialog dialog() {
		frames(2);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog that was shown and then dismissed can still be Robolectric's latest one, so
		// isShowing decides between it and null.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Presses a dialog button (AlertDialog.BUTTON_*) and runs the frame that acts on it. */
	void press(final AlertDialog dialog, final int button) {
		dialog.getButton(button).performClick();
		frames(3);
	}

	static CharSequence title(final AlertDialog dialog) {
		return org.robolectric.Shadows.shadowOf(dialog).getTitle();
	}

	@SuppressWarnings("unchecked")
	static <T> T field(final Object owner, final String name) throws Exception {
		// getDeclaredField looks only at the owner's own class, so a field inherited from a
		// superclass throws NoSuchFieldException.
		final Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
