/*
 * Plays real league matches on a GameHost. boot brings up the built main menu with the team ready,
 * play feeds one frame of simple player input, dialog waits for a native dialog, and text gathers
 * a view's text. The first test plays a zone-0 match to its end, casting one special, then checks
 * stamina wear, where CPU points land, the ball after the match, the result title and the lirae
 * reward. The second leaves a match with Back and resumes it from the league. Every wait is
 * bounded by real time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obraren.xengine.graph.XScreen;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** League zones and the practice suggestion, the duel and its specials, its result and rewards, and Back out of a match. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LeagueMatchTest {
	/** Boots to the built main menu with a created team, no practice suggestion and the tutorial seen. */
	static MainMenuScreen boot(final GameHost[] host) throws Exception {
		// The one-element array works as an out parameter, so the caller gets the host as well as
		// the returned menu.
		host[0] = new GameHost();
		final MainMenuScreen menu = host[0].runUntil(MainMenuScreen.class, 120);
		// The menu screen can be current before its first panel is built, so frames run until
		// currentPanel appears, for up to 60 s.
		final long end = System.nanoTime() + 60_000_000_000L;
		while (menu.currentPanel == null && System.nanoTime() < end)
			host[0].frame();
		Hero.player.owner.male.created = Hero.player.owner.female.created = true;
		Hero.player.owner.male.unallocatedPoints = Hero.player.owner.female.unallocatedPoints = 0;
		PracticePacing.paused = true;
		TutorialScreen.tutorialDone = 1;
		return menu;
	}

	static Actor field(final Object panel, final String name) throws Exception {
		// getDeclaredField looks only at the panel's own runtime class, so the field must be
		// declared there and not in a superclass.
		final Field field = panel.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (Actor) field.get(panel);
	}

	/**
	 * One frame of a player who taps the arena to start each rally and swipes up to serve, raise
	 * and attack (the input TouchInputHandler hands to PlayerTactic); receiving is left to the
	 * ninjas' own first touch, so the CPU wins quickly.
	 */
	static void play(final GameHost host) {
		final Match match = DuelScreen.match;
		final PlayerTactic player = Hero.player;
		final GameBall ball = DuelScreen.ball;
		// In state 2, a tap at the centre of the 800 by 480 surface starts the rally. In state 3,
		// a swipe from (0, 0) to (0, 20) is fed only when the ball is on the player's side, the
		// player has not committed, its lineup is in neither phase 1 nor phase 4, and the shot
		// delay has run out. Every other case only runs the frame.
		if (match.state == 2)
			host.tap(400, 240);
		else if (match.state == 3 && ball != null && !player.committed && GameBall.currentSide == player
				&& player.owner.phase != 1 && player.owner.phase != 4 && player.shotDelay <= 0) {
			player.aimAt(0, 0);
			player.dragTo(0, 20);
		}
		// A frame runs in every case, so loops built on play always move the game on.
		host.frame();
	}

	static AlertDialog dialog(final GameHost host, final int seconds) {
		final long end = System.nanoTime() + seconds * 1_000_000_000L;
		// Returns as soon as any dialog exists, so callers reset ShadowAlertDialog first when they
		// want a new one; returns null after the timeout.
		while (ShadowAlertDialog.getLatestAlertDialog() == null && System.nanoTime() < end)
			host.frame();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String text(final View view) {
		// Works depth-first: each TextView adds its text plus a newline, in child order, and other
		// views add nothing. A title view and a message view therefore come out as two lines.
		if (view instanceof TextView)
			return ((TextView) view).getText() + "\n";
		String text = "";
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				text += text(((ViewGroup) view).getChildAt(i));
		return text;
	}

	@Test
	public void leagueMatchPlaysToTheWinningScoreAndPaysTheResult() throws Exception {
		final GameHost[] host = {null};
		final MainMenuScreen menu = boot(host);
		// with no match yet, resetting the specials' timers has no buttons to refresh
		DuelScreen.match = null;
		SpecialEffect.resetAll(true);
		// A fresh MatchStats for zone 0, so that Play starts a new match instead of resuming one.
		ZoneManager.zones[0].matchStats = new MatchStats();
		menu.showPanel(7, false, false);
		final LeagueScreen league = (LeagueScreen) menu.currentPanel;
		// zone 1 stays locked until zone 0 has a star
		league.handleInput(field(league, "nextButton"));
		assertFalse(((LabelWindow) field(league, "playButton")).active);
		league.handleInput(field(league, "prevButton"));
		assertTrue(((LabelWindow) field(league, "playButton")).active);
		final int coins = UserSession.getCoins();
		// an unplayed practice is suggested first; one Ignore starts the match
		PracticePacing.paused = false;
		// Clears earlier dialogs so that dialog() waits for the suggestion itself.
		ShadowAlertDialog.reset();
		league.handleInput(field(league, "playButton"));
		final AlertDialog suggestion = dialog(host[0], 10);
		suggestion.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		final DuelScreen duel = host[0].runUntil(DuelScreen.class, 60);
		assertNotNull(duel);
		// The latest dialog is still the suggestion after the duel loads, so it was shown only
		// once.
		assertSame("asked once", suggestion, ShadowAlertDialog.getLatestAlertDialog());
		// Cleared again so that the result dialog is the only one found later.
		ShadowAlertDialog.reset();
		final Match match = DuelScreen.match;
		assertTrue(match.isSingleplayer());
		assertEquals(8, (int) match.getWinningScore());

		// rallies run until one side reaches 8 with a lead of two; hits wear stamina down; the
		// CPU's winning shots land in the player's court; a tap on a lit side panel casts its special
		final Lineup player = Hero.player.owner, cpu = player.getOpponent();
		player.slotIndices[0] = 8; // Energy Shield, cast while receiving
		final Field field = DuelScreen.class.getDeclaredField("panels");
		field.setAccessible(true);
		final SkillPanel[] panels = (SkillPanel[]) field.get(null); // filled as the screen loads
		boolean worn = false;
		int casts = 0;
		// The loop ends when the match reaches state 4, or after 240 s of real time.
		final long end = System.nanoTime() + 240_000_000_000L;
		while (match.state != 4 && System.nanoTime() < end) {
			// State and CPU score are read before the frame, so a rise in cpu.score afterwards
			// marks a point scored during that frame.
			final int state = match.state, cpuTicks = cpu.score;
			if (casts == 0)
				player.momentum = 1000; // mana enough
			final SkillPanel panel = panels[0];
			// Casts once, in state 3, when special 8 has a target, its panel is lit and no tween
			// 1001 is running on the panel. The tap goes to the panel's centre converted to stage
			// coordinates.
			if (casts == 0 && state == 3 && Special.specialsById[8].findTarget(player) != null && panel.active && !Game.tweens.containsTarget(panel, 1001)) {
				final Vector2 at = panel.localToStageCoordinates(new Vector2(panel.getWidth() / 2, panel.getHeight() / 2));
				host[0].tap(at.x, at.y);
				assertEquals("the tap cast the special", 1, Special.useCounts[8]);
				assertTrue("and spent its mana", player.momentum < 1000);
				casts++;
			} else
				play(host[0]);
			for (final NinjaActor ninja : new NinjaActor[] {player.male, player.female, cpu.male, cpu.female})
				worn |= ninja.getStamina() > 0 && ninja.getStamina() < ninja.getMaxStamina(match);
			// 512 - 27 = 485: after each CPU point, the ball's centre must lie within that
			// distance of the player's side x.
			if (state == 3 && cpu.score > cpuTicks)
				assertTrue("in the player's court", Math.abs(DuelScreen.ball.center.x - Hero.player.getSideX()) <= 512 - 27);
		}
		// worn is set if any ninja, on any frame, had stamina strictly between zero and its
		// maximum, that is, a hit took part of it.
		assertTrue("a hit took part of a ninja's stamina", worn);
		assertEquals(1, casts);
		assertEquals(4, match.state);
		// The end condition: scores of 8-6 or 10-8 end a match, 8-7 does not.
		assertTrue(Math.max(player.score, cpu.score) >= 8 && Math.abs(player.score - cpu.score) >= 2);
		final int hits = Match.getTotalHits();
		assertTrue("the player returned the ball", player.male.hits + player.female.hits > 0);
		// once the match is over, whichever side holds the ball, it neither changes sides at the net nor bounces off a wall
		final GameBall ball = DuelScreen.ball;
		// GameBall.currentSide is static, so the holder is saved here and restored after the
		// checks.
		final Hero owner = GameBall.currentSide, left = match.sideA.getTactic(), right = match.sideB.getTactic();
		GameBall.currentSide = right;
		ball.setCenterXY(400, 300);
		ball.step(0.016f);
		assertSame(right, GameBall.currentSide);
		GameBall.currentSide = left;
		// At velocity 100, a 0.016 s step would move the ball 1.6, more than the tolerance of 1,
		// so the check expects the ball to stay put.
		ball.setCenterXY(1030, 300);
		ball.velocity.x = 100;
		ball.step(0.016f);
		assertEquals(1030, ball.center.x, 1);
		GameBall.currentSide = owner;

		// the result dialog, and lirae = (66.67 + 200 * opponent rating / 72) * hits / 180, to tens
		final AlertDialog result = dialog(host[0], 30);
		assertNotNull(result);
		final boolean won = player.score > cpu.score;
		final String title = String.valueOf(org.robolectric.Shadows.shadowOf(result).getTitle());
		assertEquals((won ? "Victory" : "Defeat") + " (" + player.score + "-" + cpu.score + ")", title);
		// The inner round gives a whole amount and the outer one rounds to tens. With rating 72
		// and 180 hits, 266.67 rounds to 267, then 26.7 rounds to 27, giving 270.
		final int reward = Math.round(Math.round((66.66667f + 200.00002f * cpu.getAverageRating(false) / 72f) * hits / 180f) / 10f) * 10;
		// (a won match may also complete the daily-victory objective, which pays on its own)
		assertTrue(UserSession.getCoins() - coins >= reward && (won || UserSession.getCoins() - coins == reward));
		assertTrue(text(result.getWindow().getDecorView()).contains("Lirae earned: " + reward));
		// Zone 0's progress becomes 1 after a win and stays 0 after a loss.
		assertEquals(won ? 1 : 0, ZoneManager.progress[0]);
		if (!won)
			assertEquals("Retry", String.valueOf(result.getButton(AlertDialog.BUTTON_POSITIVE).getText()));
		// The negative button leads back to the main menu.
		result.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertNotNull(host[0].runUntil(MainMenuScreen.class, 30));
	}

	@Test
	public void backKeyLeavesTheMatchAndTheLeagueResumesIt() throws Exception {
		final GameHost[] host = {null};
		final MainMenuScreen menu = boot(host);
		ZoneManager.zones[0].matchStats = new MatchStats();
		menu.showPanel(7, false, false);
		LeagueScreen league = (LeagueScreen) menu.currentPanel;
		league.handleInput(field(league, "playButton"));
		assertNotNull(host[0].runUntil(DuelScreen.class, 60));
		final Lineup player = Hero.player.owner;
		final long end = System.nanoTime() + 120_000_000_000L;
		// Plays until the match is between rallies (state 2), the player has hit the ball at least
		// once and at least two points have been scored, for up to 120 s.
		while ((DuelScreen.match.state != 2 || player.male.hits + player.female.hits == 0 || player.score + player.getOpponent().score < 2)
				&& System.nanoTime() < end)
			play(host[0]);
		final int own = player.score, other = player.getOpponent().score;

		// Back (keycode 4) between rallies ends a solo match at once, without a result
		host[0].graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host[0].graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		final MainMenuScreen back = host[0].runUntil(MainMenuScreen.class, 30);
		assertNotNull(back);
		// The match is marked over (state 4) without any result dialog.
		assertEquals(4, DuelScreen.match.state);

		// the zone kept the score point by point, and Play resumes from it
		final long built = System.nanoTime() + 60_000_000_000L;
		// Waits for the returned menu to build its first panel before the league panel is shown.
		while (back.currentPanel == null && System.nanoTime() < built)
			host[0].frame();
		assertTrue(ZoneManager.zones[0].hasMatchInProgress());
		back.showPanel(7, false, false);
		league = (LeagueScreen) back.currentPanel;
		league.handleInput(field(league, "playButton"));
		assertNotNull(host[0].runUntil(DuelScreen.class, 60));
		// Play resumes the match with the scores it had when Back was pressed.
		assertEquals(own, Hero.player.owner.score);
		assertEquals(other, Hero.player.owner.getOpponent().score);
	}
}
