/*
 * Each update advances the tweens and then the scheduler by the same step.
 */
package unnamed;

/** Advances the game's tweens and its scheduled calls; steps are given in milliseconds. */
public final class TweenUpdater {
	public void update(float milliseconds) {
		Game.tweens.update(milliseconds);
		Game.scheduler.update(milliseconds);
	}
}
