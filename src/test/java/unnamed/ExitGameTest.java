/*
 * Checks what Back does on the main menu. On a top-level panel it shows an exit dialog holding the
 * question and a never-ask checkbox; Exit finishes the activity and, with the box checked, stores
 * skip_quit so the next launch exits without asking. Inner panels step back instead, and Back
 * during loading exits at once. ShadowAlertDialog keeps the latest dialog, so when back() returns
 * the same object again, no new dialog appeared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back on a top-level menu panel asks to exit, with a "never ask" checkbox saved as skip_quit. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ExitGameTest {
	/** Back on the menu, then the exit dialog that it shows. */
	private static AlertDialog back(final GameHost host) {
		MenuHost.key(host, KeyEvent.KEYCODE_BACK);
		// One frame lets the game handle the key and show the dialog before the latest one is
		// read. If none appears, the previous dialog, or null, comes back.
		host.frame();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static CheckBox neverAsk(final AlertDialog dialog) {
		final ViewGroup content = (ViewGroup) shadowOf(dialog).getView();
		// The content is a ViewGroup: child 0 wraps the question text and child 1 is the checkbox,
		// and both texts must match the localized strings.
		assertEquals(Localizer.get("xe_exit_question"), ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
		final CheckBox box = (CheckBox) content.getChildAt(1);
		assertEquals(Localizer.get("xe_neveraskconfirmation"), box.getText().toString());
		return box;
	}

	@Test
	public void exitWithNeverAskSkipsTheQuestionNextLaunch() throws Exception {
		final GameHost host = new GameHost();
		final MainMenuScreen menu = MenuHost.boot(host);
		MenuHost.tap(host, menu, menu.getButton(1));
		final AlertDialog dialog = back(host);
		assertTrue(dialog.isShowing());
		neverAsk(dialog).setChecked(true);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Two frames pass before isFinishing is read, so the exit has reached the activity.
		host.frame();
		host.frame();
		assertTrue("exited", host.activity.isFinishing());
		// All settings sit in one serialized string under the key serialized in the
		// ninjamatch_settings preferences; the check looks for skip_quit stored as the text true.
		assertTrue(host.activity.getSharedPreferences("ninjamatch_settings", 0).getString("serialized", "").contains("\"skip_quit\":\"true\""));

		// the next launch reads skip_quit: Back exits at once
		final GameHost next = new GameHost();
		MenuHost.boot(next);
		assertTrue(GameOptions.skipQuit);
		// The same object as the first host's dialog means Back on the new host created none.
		assertSame("no new dialog", dialog, back(next));
		assertTrue("exited", next.activity.isFinishing());
	}

	@Test
	public void cancelStaysAndInnerPanelsStepBack() throws Exception {
		final GameHost host = new GameHost();
		final MainMenuScreen menu = MenuHost.boot(host);
		AlertDialog dialog = back(host);
		// "never ask" counts only with Exit
		neverAsk(dialog).setChecked(true);
		// Cancel with the box checked neither finishes the activity nor sets GameOptions.skipQuit.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.frame();
		assertFalse(host.activity.isFinishing());
		assertFalse(GameOptions.skipQuit);

		// panels 2, 4, 5 and 6 step back inside the menu; the tutorial first back to its step 1
		TutorialScreen.step = 1;
		// Each pair is a panel to show and the panel Back must land on: 4 goes to 3, 5 to 4, 6 to
		// 3, and 2 to 1. The dialog stays the same object throughout.
		final int[][] steps = {{4, 3}, {5, 4}, {6, 3}, {2, 1}};
		for (final int[] step : steps) {
			menu.showPanel(step[0], false, false);
			assertSame(dialog, back(host));
			assertEquals(step[1], menu.currentPanel.index);
		}
		// With the tutorial at step 3, Back on panel 2 stays on panel 2 and only sets the tutorial
		// back to step 1.
		TutorialScreen.step = 3;
		menu.showPanel(2, false, false);
		back(host);
		assertEquals(2, menu.currentPanel.index);
		assertEquals(1, TutorialScreen.step);
		assertFalse(host.activity.isFinishing());

		// Back on the dialog itself closes it and exits
		menu.showPanel(7, false, false);
		// Panel 7 is top-level, so Back shows the dialog again. A Back key sent to the dialog
		// itself then exits after two frames.
		dialog = back(host);
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.frame();
		host.frame();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void backWhileLoadingExitsAtOnce() throws Exception {
		final GameHost host = new GameHost();
		// After a single frame the current screen is still LoadingScreen, before any menu exists.
		host.frame();
		assertTrue(com.obraren.xengine.graph.XScreen.currentScreen instanceof LoadingScreen);
		MenuHost.key(host, KeyEvent.KEYCODE_BACK);
		host.frame();
		assertTrue(host.activity.isFinishing());
		// No dialog was ever created in this test, so Back while loading skipped the question.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
