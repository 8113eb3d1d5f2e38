/*
 * Plays the switch sound at 0.6 volume and then starts the training screen's practice, in that
 * order.
 */
package unnamed;

/**
 * Follow-up for the practice tutorial.
 */
final class StartPracticeAction extends Action
{
	/**
	 * tutorialDone is already 1 here, so practice starts directly.
	 */
	@Override public final void run()
	{
		MathUtil.playSound("shared/ui_switch", 0.6f);
		TrainingScreen.startPractice();
	}
}
