/*
 * Shows one tutorial page of four picture panels with captions and a Continue button, then hands
 * control to a queued follow-up action. showTutorial() stores that follow-up and the starting step
 * in statics and asks the current MainMenuScreen to show panel 2. refresh() draws the page for the
 * current step, and handleInput either advances the step or finishes. Only step 1 has content.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;

public final class TutorialScreen extends MenuPanel
{
	/**
	 * Static so that handleInput can match it. Each constructor overwrites it, so the most
	 * recently built screen's button is the one matched.
	 */
	private static LabelWindow continueButton;
	/**
	 * Runs once when the tutorial finishes, then is cleared.
	 */
	private static Action nextAction;
	/**
	 * Zero or less means unfinished; Continue sets it to 1.
	 */
	public static int tutorialDone;
	public static int step = 1;
	private TextureSprite topLeftPanel = new TextureSprite(null, 10, 245, 251, 125);
	private TextureSprite topRightPanel = new TextureSprite(null, 271, 245, 251, 125);
	private TextureSprite bottomLeftPanel = new TextureSprite(null, 10f, 110f, 251f, 125f);
	private TextureSprite bottomRightPanel = new TextureSprite(null, 271f, 110f, 251f, 125f);
	private TextLabel titleLabel = new TextLabel("belligerent52").withPosition(15, 465).withTint(GameColor.TEXT);
	private TextLabel leftTopLabel;
	private TextLabel rightTopLabel;
	private TextLabel leftBottomLabel;
	private TextLabel rightBottomLabel;

	public static void showTutorial(Action action, int startStep)
	{
		nextAction = action;
		// A startStep of 0 gives step 1, which finishes on the first Continue. A negative
		// startStep gives step ≤ 0, where Continue only advances the step.
		step = startStep + 1;
		((MainMenuScreen)XScreen.currentScreen).showPanel(2, true, true);
	}

	public TutorialScreen(XMenuScreen screen)
	{
		super(screen);

		addActor(topLeftPanel);
		addActor(topRightPanel);
		addActor(bottomLeftPanel);
		addActor(bottomRightPanel);
		addActor(titleLabel);
		// Top captions sit 23 above the panel tops (245 + 125 + 23 = 393), and bottom captions sit
		// 3 below the bottom panels' y, at 107. The right captions are right-aligned in a 246 box
		// from x 266, so they end at 512.
		leftTopLabel = new TextLabel("brawler30").withPosition(20, topLeftPanel.getTop() + 23).withTint(GameColor.ACCENT);
		addActor(leftTopLabel);
		rightTopLabel = new TextLabel("brawler30").withPosition(266, topRightPanel.getTop() + 23).withAlign(HAlignment.RIGHT).withWidth(246).withTint(GameColor.ACCENT);
		addActor(rightTopLabel);
		leftBottomLabel = new TextLabel("brawler30").withPosition(20, bottomLeftPanel.getY() - 3).withTint(GameColor.ACCENT);
		addActor(leftBottomLabel);
		rightBottomLabel = new TextLabel("brawler30").withPosition(266, bottomRightPanel.getY() - 3).withAlign(HAlignment.RIGHT).withWidth(246).withTint(GameColor.ACCENT);
		addActor(rightBottomLabel);
		addActor(continueButton = new LabelWindow(null, 266, 0, 251, 65, Localizer.get("xe_continue"), "banksia48", GameColor.NEUTRAL, 0, 12, HAlignment.RIGHT));
	}

	@Override public final void handleInput(Actor source)
	{
		if (source == continueButton)
		{
			MainMenuScreen.flashLabel(continueButton.label, GameColor.NEUTRAL);

			// Any positive step finishes at once: it marks the tutorial done, saves the progress
			// and runs the follow-up.
			if (step > 0)
			{
				tutorialDone = 1;
				// tutorialDone is set before the follow-up runs, so a follow-up that checks it
				// already sees 1.
				Game.progress.setAutoSave(true);

				if (nextAction != null)
				{
					nextAction.run();
					// Clearing it after the run keeps a later tap from repeating the follow-up.
					nextAction = null;
				}
			}
			else
			{
				// Only a step of zero or less reaches this branch. refresh() redraws, but the page
				// stays unchanged until the step reaches 1.
				++step;
				this.refresh();
			}
		}
	}

	@Override public final void refresh()
	{
		// Steps other than 1 leave the panels and labels as they were.
		switch (step)
		{
			case 1:
				titleLabel.withText(Localizer.get("tutorialframe_basics"));
				topLeftPanel.setTexture(GameAssets.getTexture("tutorial/defending"));
				topRightPanel.setTexture(GameAssets.getTexture("tutorial/blocking"));
				bottomLeftPanel.setTexture(GameAssets.getTexture("tutorial/raising"));
				bottomRightPanel.setTexture(GameAssets.getTexture("tutorial/attacking"));
				leftTopLabel.withText(Localizer.get("tutorial_defending"));
				rightTopLabel.withText(Localizer.get("tutorial_blocking"));
				leftBottomLabel.withText(Localizer.get("tutorial_raising"));
				rightBottomLabel.withText(Localizer.get("tutorial_attacking"));
				break;
		}
	}

	@Override public final String getTitle() { return "tutorial"; }
}
