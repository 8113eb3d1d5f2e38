/*
 * Takes the training screen's panel switcher back to panel 1 when run.
 */
package unnamed;

/**
 * Follow-up for the how-to-play tutorial.
 */
final class BackToTrainingAction extends Action
{
	private TrainingScreen screen;

	BackToTrainingAction(TrainingScreen screen)
	{
		this.screen = screen;
	}

	/**
	 * Returns to screen 1 once the tutorial is continued.
	 */
	@Override public final void run()
	{
		// Reverse and animated: panel 1 slides in from below while the current panel leaves
		// upward.
		this.screen.screenSwitcher.showPanel(1, true, true);
	}
}
