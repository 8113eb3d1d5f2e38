package unnamed;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.tools.XColor;

public final class CritShadow extends Projectile {

	public CritShadow() {

		super(GameAssets.getTexture("game/critshadow"), XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 256, 62);
	}
	
	public final void show(float x, float level) {
		
		setCenterXY(CriticalMarker.targetX, 92f);
		// The width is at least three marker widths and widens by twice the distance from x.
		// level picks along the low–mid–high gradient.
		setCenteredSize(MathUtil.max(Math.abs(x - CriticalMarker.targetX) * 2 + DuelScreen.criticalMarker.getWidth(), DuelScreen.criticalMarker.getWidth() * 3), 64);
		setColor(XColor.blend(level, new GameColor[]{GameColor.GRADIENT_LOW, GameColor.GRADIENT_MID, GameColor.GRADIENT_HIGH}));
		setAlpha(0.5f);
		Tween.to(this, 1003, 1000).target(0).ease(Quad.OUT).start(Game.tweens);
	}
	
	@Override
	public final void step(float deltaTime) {
		
	}
}
