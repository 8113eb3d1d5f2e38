/*
 * Plays a six-frame impact animation with a sound at a ball's centre, then fades it through a 600
 * ms tween toward 0. While alpha is above zero, step moves to the next frame every 0.12 s and
 * stops at frame 6, and draw paints the current frame. play resets the frame and timer, so one
 * instance can be replayed.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import aurelienribon.tweenengine.Tween;
import com.obraren.xengine.graph.XScreen;

public final class FrostboltImpact extends Projectile
{
	private float frameTimer = 0;
	private static final float FRAME_DELAY = 0.120000005f;
	private int frameIndex = 1;
	private TextureRegion[] frames;
	
	public FrostboltImpact()
	{
		super(null, XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 216, 216);
		frameTimer = FRAME_DELAY;
		setAlpha(0);
		// Seven slots so indices 1 to 6 match the file numbers; slot 0 stays null and is never
		// drawn because the clamp keeps the index at 1 or more.
		frames = new TextureRegion[7];
		for (int frame = 1; frame <= 6; frame++)
		{
			frames[frame] = GameAssets.getTexture("game/impact" + frame);
		}
	}
	
	public final void play(GameBall ball)
	{
		MathUtil.playSound("game/effect_frostbolt", 1.0f);
		setCenterXY(ball.center.x, ball.center.y);
		frameIndex = 1;
		frameTimer = FRAME_DELAY;
		setAlpha(1);
		Tween.to(this, 1003, 600).target(0).ease(Quad.INOUT).start(Game.tweens);
		XScreen.currentScreen.addActor(this);
	}
	
	@Override
	public final void draw(Batch batch, float parentAlpha)
	{
		if (alpha > 0)
		{
			batch.setColor(getColor().r, getColor().g, getColor().b, alpha * parentAlpha);
			batch.draw(frames[frameIndex], getX(), getY(), getWidth(), getHeight());
		}
	}
	
	@Override
	public final void step(float delta)
	{
		if (alpha > 0)
		{
			frameTimer -= delta;
			if (frameTimer <= 0)
			{
				frameIndex = MathUtil.clamp(frameIndex + 1, 1, 6);
				// Adding the delay keeps the leftover time instead of discarding it.
				frameTimer += FRAME_DELAY;
			}
		}
	}
}
