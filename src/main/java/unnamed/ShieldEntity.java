/*
 * Shows a shield flash over the ball. activate() sets the tint, centres the shield on the ball at
 * 26 by 26, clears old tweens and starts new ones on Game.tweens. step() then cycles four texture
 * frames every 0.0375 s while alpha is above zero. draw() paints the current frame only while
 * alpha is positive.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.tools.XColor;

public final class ShieldEntity extends Projectile {
   private float frameTimer = 0.0F;
   private int frameIndex = 1;
   private TextureRegion[] frames;

   public ShieldEntity() {
      // There is no base texture because draw() paints from frames. The start position is
      // negativeDesignWidth on both axes.
      super((TextureRegion)null, XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 26, 26);
      this.frameTimer = 0.0375F;
      this.setAlpha(0.0F);
      this.frames = new TextureRegion[5];

      // frames are 1-based, slot 0 stays empty
      for(int frame = 1; frame <= 4; ++frame) {
         this.frames[frame] = GameAssets.getTexture("game/shield" + String.valueOf(frame));
      }

   }

   public final void activate(int tintIndex, GameBall ball) {
      // Tint indexes other than 0 and 1 keep whatever tint was set before.
      switch(tintIndex) {
      case 0:
         this.setTint(XColor.SHIELD_BLOCK);
         break;
      case 1:
         this.setTint(XColor.SHIELD_ABSORB);
      }

      this.setAlpha(0.0F);
      // Old tweens are killed first, so a shield activated again is not driven by two sets of
      // tweens at once.
      this.killTweens();
      this.setCenterXY(ball.center.x, ball.center.y);
      this.setCenteredSize(26.0F, 26.0F);
      Tween.to(this, 1007, 200.0F).target(216.0F, 216.0F).ease(Quad.OUT).start(Game.tweens);
      // fade in, then fade out again
      Timeline.createSequence().push(Tween.to(this, 1003, 346.5F).target(1.0F).ease(Quad.OUT)).push(Tween.to(this, 1003, 693.0F).target(0.0F)).start(Game.tweens);
      // Restarts the animation at the first frame. Index 0 must never be used, because that slot
      // is empty.
      this.frameIndex = 1;
      XScreen.currentScreen.addActor(this);
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      if(this.alpha > 0.0F) {
         batch.setColor(this.getColor().r, this.getColor().g, this.getColor().b, this.alpha * parentAlpha);
         batch.draw(this.frames[this.frameIndex], this.getX(), this.getY(), this.getWidth(), this.getHeight());
      }

   }

   @Override
   public final void step(float delta) {
      if(this.alpha > 0.0F) {
         this.frameTimer -= delta;
         // Adding the period instead of resetting keeps the overshoot. A 0.05 s delta takes 0.0375
         // to -0.0125, which becomes 0.025 until the next frame. A frame advances at most once per
         // step.
         if(this.frameTimer <= 0.0F) {
            this.frameIndex = MathUtil.cycle(this.frameIndex, 1, 4);
            this.frameTimer += 0.0375F;
         }
      }

   }
}
