/*
 * Works two of the Training panel's buttons from a booted main menu. "How to play" opens the
 * tutorial, whose Continue returns to Training; "practice" with an unseen tutorial goes through
 * the tutorial first and then into a duel. Both tests reset the static TutorialScreen.tutorialDone
 * to 0, so an earlier test that saw the tutorial can't make this one skip it. The practice test
 * then picks the Incremental pacing mode, plays until one rally ends and backs out, checking that
 * no score or coins change. Panels and dialogs are reached through LeagueMatchTest helpers by
 * field name and dialog index.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Practice against the training droid, and the tutorial ("how to play"). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class PracticeTutorialTest {
	@Test
	public void howToPlayShowsTheBasicsAndContinuesToTraining() throws Exception {
		// A one-element array, so the boot helper can hand back the host alongside the menu it
		// returns.
		final GameHost[] host = {null};
		final MainMenuScreen menu = LeagueMatchTest.boot(host);
		TutorialScreen.tutorialDone = 0;
		menu.showPanel(1, false, false);
		final TrainingScreen training = (TrainingScreen) menu.currentPanel;
		training.handleInput(LeagueMatchTest.field(training, "howToPlayButton"));
		final TutorialScreen tutorial = (TutorialScreen) menu.currentPanel;
		assertEquals(Localizer.get("tutorialframe_basics"), ((TextLabel) LeagueMatchTest.field(tutorial, "titleLabel")).text);
		// the top captions sit in one line above the top row
		final float captionY = LeagueMatchTest.field(tutorial, "leftTopLabel").getY();
		assertEquals(captionY, LeagueMatchTest.field(tutorial, "rightTopLabel").getY(), 0);
		// In scene2d y grows upwards, so a caption y greater than the panel's top edge places the
		// caption above that panel.
		assertTrue(captionY > LeagueMatchTest.field(tutorial, "topLeftPanel").getTop());
		tutorial.handleInput(LeagueMatchTest.field(tutorial, "continueButton"));
		// Continue records the tutorial as seen (tutorialDone goes from 0 to 1) and returns to
		// Training instead of starting a match.
		assertEquals(1, TutorialScreen.tutorialDone);
		assertTrue(menu.currentPanel instanceof TrainingScreen);
	}

	@Test
	public void practiceFollowsTheTutorialAndKeepsNoScore() throws Exception {
		final GameHost[] host = {null};
		final MainMenuScreen menu = LeagueMatchTest.boot(host);
		TutorialScreen.tutorialDone = 0;
		final int coins = UserSession.getCoins();
		menu.showPanel(1, false, false);
		final TrainingScreen training = (TrainingScreen) menu.currentPanel;
		training.handleInput(LeagueMatchTest.field(training, "practiceButton"));
		// an unseen tutorial comes first; Continue starts the practice
		final TutorialScreen tutorial = (TutorialScreen) menu.currentPanel;
		tutorial.handleInput(LeagueMatchTest.field(tutorial, "continueButton"));
		// Waits, within runUntil's limit of 5, for a DuelScreen to become current; null means it
		// never appeared.
		assertNotNull(host[0].runUntil(DuelScreen.class, 5));
		final Match match = DuelScreen.match;
		assertTrue(match.isPractice());
		assertTrue(Hero.cpu.owner.male.isDroid);

		// the mode dialog: "Incremental" paces the droid from the team's rating
		final AlertDialog modes = LeagueMatchTest.dialog(host[0], 10);
		// In the mode dialog, the radio button with view id 1 is the Incremental choice.
		final RadioButton incremental = modes.findViewById(1);
		incremental.setChecked(true);
		modes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Two frames let the game take the dialog's answer before PracticePacing.mode is read.
		host[0].frame();
		host[0].frame();
		assertEquals(1, PracticePacing.mode);
		final int level = PracticePacing.getLevelFor(Hero.cpu.owner.male);
		// Incremental sets the droid's level to the player team's average rating truncated to an
		// int, with a floor of 1. An average of 0.7 gives max(1, 0) = 1, and an average of 12.9
		// gives 12.
		assertEquals(Math.max(1, (int) Hero.player.owner.getAverageRating(true)), level);

		// a tap starts the rally; its point moves only the droid's pacing, never a score
		int rallies = 0;
		// Two minutes in nanoseconds, so a rally that never ends fails the count below instead of
		// hanging the test.
		final long end = System.nanoTime() + 120_000_000_000L;
		while (rallies < 1 && System.nanoTime() < end) {
			final int state = match.state;
			LeagueMatchTest.play(host[0]);
			// A rally counts only on a change from state 3, read before this step of play, to
			// state 1, read after it.
			if (state == 3 && match.state == 1)
				rallies++;
		}
		assertEquals(1, rallies);
		// Both sides' scores are still zero after a completed rally.
		assertEquals(0, match.sideA.score + match.sideB.score);
		assertTrue(match.state < 4);

		// Back stops the practice; it pays nothing
		host[0].graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host[0].graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNotNull(host[0].runUntil(MainMenuScreen.class, 30));
		assertEquals(coins, UserSession.getCoins());
	}
}
