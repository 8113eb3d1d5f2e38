/*
 * Static helpers that drive a caller's GameHost for the menu tests. boot waits up to 60 s of real
 * time for the menu to be shown and active. key sends a down and an up event to the game's view
 * and runs one frame for the game to handle them. tap waits for the current panel's actions before
 * tapping an actor's centre.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** For the menu tests: boots a GameHost into the shown main menu, presses keys, taps actors. */
final class MenuHost {
	private MenuHost() {
	}

	/** Runs frames until the main menu has built its panels and shows one. */
	static MainMenuScreen boot(final GameHost host) {
		final MainMenuScreen menu = host.runUntil(MainMenuScreen.class, 120);
		final long end = System.nanoTime() + 60_000_000_000L;
		while (menu != null && !(menu.shown && menu.active) && System.nanoTime() < end)
			host.frame();
		assertTrue("main menu shown", menu != null && menu.shown);
		return menu;
	}

	/** A key pressed and released on the game's view, then a frame. */
	static void key(final GameHost host, final int keycode) {
		host.graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
		host.graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keycode));
		host.frame();
	}

	/** Lets the current panel finish sliding in, then taps the middle of the actor. */
	static void tap(final GameHost host, final MainMenuScreen menu, final Actor actor) {
		final long end = System.nanoTime() + 10_000_000_000L;
		// The do-while runs at least one frame even when no action is pending.
		do
			host.frame();
		while (menu.currentPanel.getActions().size > 0 && System.nanoTime() < end);
		final Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		host.tap(point.x, point.y);
	}
}
