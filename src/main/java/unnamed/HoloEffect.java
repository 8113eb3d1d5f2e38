/*
 * Ball-following pulses. spawnHolos tints the arena and spawns one full-size and one half-size
 * effect. Each adds itself to the screen, starts at alpha 0.4 and 1 px, and runs 1000 ms tweens
 * toward ScreenInfo.getSize × DuelScreen.getScale, halved for the small one. Each removes itself
 * once its alpha is at or below 0.001.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.Batch;
import aurelienribon.tweenengine.Tween;
import com.obraren.xengine.graph.XScreen;

public final class HoloEffect extends Projectile {

	/**
	 * DuelScreen.ball must exist at construction. The effect starts at 1 px and grows while
	 * fading from 0.4.
	 */
	private HoloEffect(boolean fullSize) {
		
		super(GameAssets.getTexture("game/holo"), (int) DuelScreen.ball.center.x, (int) DuelScreen.ball.center.y, 1, 1);
		XScreen.currentScreen.addActor(this);
		setAlpha(0.4f);
		setColor(GameColor.HOLO);
		Tween.to(this, 1003, 1000).ease(Quad.IN).target(0).start(Game.tweens);
		Tween.to(this, 1007, 1000).ease(Quad.IN).target((fullSize ? 1 : 0.5f) * (ScreenInfo.getSize() * DuelScreen.getScale()), DuelScreen.getScale() * ScreenInfo.getSize() * (fullSize ? 1 : 0.5f)).start(Game.tweens);
	}
	
	@Override
	public final void step(float deltaTime) {
		
		// The threshold avoids waiting on a float to reach exactly 0.
		if (alpha <= 0.001F) remove();
	}
	
	@Override
	public final void draw(Batch batch, float parentAlpha) {
		
		// The effect follows the ball each frame while it exists.
		if (DuelScreen.ball != null) setCenterXY(DuelScreen.ball.center.x, DuelScreen.ball.center.y);
		super.draw(batch, parentAlpha);
	}
	
	public static void spawnHolos() {
		
		Arena.drawTint(GameColor.HOLO);
		new HoloEffect(true);
		new HoloEffect(false);
	}

}
