/*
 * Lays out five stacked text buttons over a background image and routes each tap to a panel, the
 * tutorial, a practice match, an achievements request or a promo-code dialog. handleInput first
 * flashes the tapped button with the shared textColor, then acts, and refresh() repaints buttons
 * with that same colour. The static startPractice() uses TutorialScreen.tutorialDone to choose
 * between showing the tutorial and starting a match.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;

public final class TrainingScreen extends MenuPanel
{
	/**
	 * Shared by all buttons. It is passed to flashButton on a tap and applied again in refresh().
	 */
	private static GameColor textColor = GameColor.TEXT;
	private LabelWindow achievementsButton;
	private TextureSprite gpgsIcon;
	private LabelWindow redeemButton;
	private LabelWindow questsButton;
	private LabelWindow practiceButton;
	private LabelWindow howToPlayButton;

	public TrainingScreen(XMenuScreen screen)
	{
		super(screen);

		// The background starts 20 px left of the origin, is 533 wide and fills the full design
		// height.
		addActor(new TextureSprite(GameAssets.getTexture("menu/droid"), -20, 0, 533, XScreen.getDesignHeight()));
		achievementsButton = new LabelWindow(null, 20, 55, 493, 53, "Achievements", "banksia48", textColor, 0, 0, HAlignment.LEFT);
		addActor(achievementsButton);
		achievementsButton.setPadding(30, 0, 0, 0);
		// The icon spans y 10 to 100, so it overlaps the achievements row at 55 to 108 and is
		// faded to 0.3 alpha.
		gpgsIcon = new TextureSprite(GameAssets.getTexture("menu/gpgs"), 418, 10, 90, 90);
		addActor(gpgsIcon);
		gpgsIcon.setAlpha(0.3f);
		// Rows sit 78 apart at y = 55 + 78·k: redeem at 133, quests at 211, practice at 289 and
		// how-to-play at 367. Their text alternates right and left alignment.
		redeemButton = new LabelWindow(null, 20, (int)(achievementsButton.getY() + 78), 493, 53, Localizer.get("trainingframe_redeem"), "banksia48", textColor, 0, 0, HAlignment.RIGHT);
		addActor(redeemButton);
		redeemButton.setPadding(30, 0, 0, 0);
		questsButton = new LabelWindow(null, 20, (int)(achievementsButton.getY() + 78 * 2), 493, 53, Localizer.get("trainingframe_quests"), "banksia48", textColor, 0, 0, HAlignment.LEFT);
		addActor(questsButton);
		questsButton.setPadding(30, 0, 0, 0);
		practiceButton = new LabelWindow(null, 20, (int)(achievementsButton.getY() + 78 * 3), 493, 53, Localizer.get("trainingframe_practice"), "banksia48", textColor, 0, 0, HAlignment.RIGHT);
		addActor(practiceButton);
		practiceButton.setPadding(30, 0, 0, 0);
		howToPlayButton = new LabelWindow(null, 20, (int)(achievementsButton.getY() + 78 * 4), 493, 53, Localizer.get("trainingframe_howtoplay"), "banksia48", textColor, 0, 0, HAlignment.LEFT);
		addActor(howToPlayButton);
		howToPlayButton.setPadding(30, 0, 0, 0);
	}

	/**
	 * While tutorialDone ≤ 0 this shows the tutorial with StartPracticeAction as follow-up.
	 * Continuing sets tutorialDone to 1 before the follow-up runs, so the second call starts
	 * practice.
	 */
	public static void startPractice()
	{
		if (TutorialScreen.tutorialDone <= 0)
		{
			// With tutorialDone at 0, showTutorial sets the step to 1.
			TutorialScreen.showTutorial(new StartPracticeAction(), TutorialScreen.tutorialDone);
		}
		else
		{
			// Practice pacing is paused and autosave is enabled before the match starts.
			PracticePacing.paused = true;
			Game.progress.setAutoSave(true);
			MathUtil.playSound("shared/ui_switch", 0.6f);
			Match.startPractice();
		}
	}

	@Override public final void handleInput(Actor source)
	{
		// This is a separate if rather than part of the else-if chain below. The sources are
		// distinct, so only one branch still acts.
		if (source == questsButton)
		{
			MainMenuScreen.flashButton(questsButton, textColor);
			screenSwitcher.showPanel(11, true, true);
		}

		if (source == howToPlayButton)
		{
			MainMenuScreen.flashButton(howToPlayButton, textColor);
			// The tutorial starts at step 1 (0 + 1) and returns to this screen through
			// BackToTrainingAction. Finishing it from here also sets tutorialDone to 1.
			TutorialScreen.showTutorial(new BackToTrainingAction(this), 0);
		}
		else if (source == practiceButton)
		{
			MainMenuScreen.flashButton(practiceButton, textColor);
			startPractice();
		}
		else if (source == achievementsButton)
		{
			MainMenuScreen.flashButton(achievementsButton, textColor);
			MathUtil.playSound("shared/ui_option", 1);
			// The achievements action is handed to UserSession, which runs it once sign-in is
			// available.
			UserSession.runWhenSignedIn(new AchievementsAction());
		}
		else if (source == redeemButton)
		{
			MainMenuScreen.flashButton(redeemButton, textColor);
			MathUtil.playSound("shared/ui_option", 1);
			RequestBuilder dialog = new RequestBuilder();
			dialog.title = Localizer.get("xe_promo_redeem_title");
			dialog.message = Localizer.get("xe_promo_redeem_text");
			// The text input starts empty and is handled by PromoCodeHandler, while both buttons
			// carry Action.NONE.
			dialog.setNegativeButton(Localizer.get("xe_cancel"), Action.NONE).setTextInput("", new PromoCodeHandler()).setPositiveButton(Localizer.get("xe_promo_redeem_request"), Action.NONE).submit();
		}
	}

	@Override public final void refresh()
	{
		howToPlayButton.showWith(null, textColor);
		practiceButton.showWith(null, textColor);
		achievementsButton.showWith(null, textColor);
		redeemButton.showWith(null, textColor);
	}

	@Override public final String getTitle() { return "training"; }
}
