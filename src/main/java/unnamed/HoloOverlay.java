/*
 * A tinted overlay sprite whose square size depends on the opponent's level and on both ninjas'
 * accuracy. show flashes it in a colour and fades it through a tween; showIfIdle sets a dimmer
 * state with no fade, only while the player has not committed.
 */
package unnamed;

import aurelienribon.tweenengine.Tween;
import com.obraren.xengine.graph.XScreen;

public final class HoloOverlay extends Projectile
{
	public HoloOverlay()
	{
		super(GameAssets.getTexture("game/holo"), XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 0, 0);
		
		setAlpha(0);
	}
	
	/**
	 * Flashes in at alpha 0.7 with the colour, then fadeOut animates the alpha down to 0.
	 */
	public final void show(GameColor color, boolean scaled, NinjaActor striker, NinjaActor receiver)
	{
		// Stops tweens on this overlay first, so an earlier fade does not keep pulling the new
		// alpha down.
		killTweens();
		setAlpha(0.7f);
		setColor(color);
		if (scaled) applyScale(striker, receiver);
		fadeOut();
	}
	
	public final void fadeOut()
	{
		Tween.to(this, 1003, 500).target(0).start(Game.tweens);
	}
	
	public final float clampedOffset(float x)
	{
		// Gives 1 at the left edge and 0 at the centre: width 200 and x 50 give (100 − 50) / 100 =
		// 0.5, and any x past 100 clamps to 0.
		return MathUtil.clamp((getWidth() / 2 - x) / (getWidth() / 2), 0, 1);
	}
	
	public final void showIfIdle(NinjaActor striker, NinjaActor receiver)
	{
		if (!Hero.player.committed)
		{
			applyScale(striker, receiver);
			setAlpha(0.4f);
			setColor(GameColor.DIM);
		}
	}
	
	private void applyScale(NinjaActor striker, NinjaActor receiver)
	{
		float opponentLevel = ((DuelScreen.match.isPractice()) ? (PracticePacing.getLevelFor(Hero.cpu.owner.male)) : (OnlineMode.isLeagueMatch() ? 40 : Hero.player.owner.getAverageRating(true)));
		// ((90 − level) / 90)^flashCount scales the blended size; level 45 with flashCount 2 keeps
		// a quarter of it.
		float size = (float) Math.pow((90 - opponentLevel) / 90, PlayerTactic.flashCount)
			* Skill.blend(0, 235,
				striker.accuracySkill.computeValue(DuelScreen.match),
				receiver.accuracySkill.computeValue(DuelScreen.match));
		setCenteredSize(size, size);
	}
	
	@Override
	public final void step(float delta)
	{
	}
}
