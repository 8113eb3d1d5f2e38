/*
 * Plays the coin sound, then starts a new singleplayer match.
 */
package unnamed;

final class RetryAction extends Action
{
	@Override public final void run()
	{
		MathUtil.playSound("shared/ui_coins", 1f);
		Match.startSingleplayer();
	}
}
