/*
 * Places a marker at targetX and tests whether the ball's predicted landing x falls on it. Outside
 * multiplayer, trigger arms the marker and sizes it from both sides' accuracy. On a blink, or
 * after a late disarm, it also moves targetX to the player's mirrored x plus 52 and a random
 * offset scaled by 304, in the getOpposite direction. checkHit and urgency measure from that
 * landing x to the marker's edge. disarm clears armed, and with late set it makes the next trigger
 * reposition the marker.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Sine;
import aurelienribon.tweenengine.Tween;
import com.obraren.xengine.graph.XScreen;

public final class CriticalMarker extends Projectile {

	/**
	 * Static so that CritShadow can centre on it.
	 */
	public static float targetX = 0;
	public CritShadow shadow;
	private boolean retarget = false;
	private boolean armed;
	
	public CriticalMarker() {

		super(GameAssets.getTexture("game/critical"), XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 10, 10);
		XScreen.currentScreen.addActor(this);
		setAlpha(0);
		armed = false;
	}

	public final float urgency(GameBall ball) {
		
		// Edge gap is the distance minus half the marker width minus 13, the ball's half-width. A
		// gap of 0 or less means they overlap.
		float distance = Math.abs(ball.predictPosition(true) - targetX) - getWidth() / 2 - 13;
		// Outside contact the urgency falls linearly over the fade span. A span of 200 and a gap
		// of 50 give 0.75.
		return distance <= 0 ? 1 : MathUtil.clamp((computeFade() - distance) / computeFade(), 0, 1);
	}
	
	/**
	 * The span is the larger free room beside the marker, either toward the side's x or toward
	 * 512, each clamped to 0–512.
	 */
	private float computeFade() {
		float backArea = Math.abs(GameBall.currentSide.getSideX() - targetX) - getWidth() / 2 - 26;
		float sideArea = Math.abs(512f - targetX) - 27 - getWidth() / 2 - 26;
		return Math.max(MathUtil.clamp(backArea, 0, 512f), MathUtil.clamp(sideArea, 0, 512f));
	}
	
	public final boolean checkHit(GameBall ball, NinjaActor actor) {
		
		// This counts only in state 3, for a ball that is neither lobbed nor bounced,
		// while the marker is armed.
		if (DuelScreen.match.state == 3 && !ball.lobbed && !ball.bounced && armed && Math.abs(ball.predictPosition(true) - targetX) - getWidth() / 2 - 13 < 0) {
			if (actor.isLocked()) disarm(true, true);
			return true;
		}
		
		return false;
	}
	
	public final void trigger(NinjaActor actor, boolean blink) {
		
		if (!DuelScreen.match.isMultiplayer()) {
			Game.tweens.killTarget(this);
			setAlpha(0);
			Tween.to(this, 1003, 1000).target(0.5f).ease(Sine.INOUT).start(Game.tweens);
			armed = true;
			float size = Skill.blend(1, 104, Hero.player.getOpponent().owner.getActiveSide().accuracySkill.computeValue(DuelScreen.match), actor.accuracySkill.computeValue(DuelScreen.match));
			setCenteredSize(size, size);
			if (blink || retarget) {
				retarget = false;
				targetX = Hero.player.getMirroredX() + Hero.player.getOpposite() * (52f + RandomUtil.nextFloatScaled(304f));
				setCenterXY(targetX, 92f + getHeight() / 8 * 3);
			}
		}
	}
	
	/**
	 * Does nothing unless the marker is armed, so repeated calls have no further effect.
	 */
	public final void disarm(boolean shrink, boolean late) {
		
		if (armed) {
			armed = false;
			Tween.to(this, 1003, 1000).target(0).ease(Quad.OUT).start(Game.tweens);
			if (shrink) Tween.to(this, 1007, 1000).target(120, 120).start(Game.tweens);
			if (late)
				retarget = true;
		}
	}
	
	@Override
	public final void step(float deltaTime) {

	}		
}
