/*
 * Spawns a spinning shuriken that flies toward a target point, sticks there once it falls to the
 * target height, then fades out and removes itself.
 */
package unnamed;

import aurelienribon.tweenengine.Tween;
import com.obraren.xengine.graph.XScreen;

public final class ShurikenProjectile extends Projectile {
   private boolean reachedTarget = false;
   private float targetY = 0.0F;
   private float targetX = 0.0F;

   public ShurikenProjectile(float startX, float startY, float targetX, float targetY) {
      // The start is shifted by 16, half the 32-pixel size, so the sprite's centre sits on the
      // start point.
      super(GameAssets.getTexture("game/shuriken"), (int)startX - 16, (int)startY - 16, 32, 32);
      XScreen.currentScreen.addActor(this);
      this.targetX = targetX;
      this.targetY = targetY;
      this.aimAt(targetX, targetY, 0.25F + RandomUtil.nextFloatScaled(0.1F));
   }

   @Override
   public final void step(float delta) {
      if(!this.reachedTarget) {
         this.rotateBy(3600.0F * delta);
         // Only y is tested, so this expects a downward flight. x is then snapped to targetX.
         if(this.getY() <= this.targetY) {
            // stick at the target and fade out
            this.setCenterXY(this.targetX, this.targetY + 16.0F);
            this.reachedTarget = true;
            this.velocity.reset();
            Tween.to(this, 1003, 4000.0F).target(0.0F).start(Game.tweens);
         }
      }

      // Checked on every step, so the actor goes away once the 4000 fade reaches exactly zero.
      if(this.alpha == 0.0F) {
         this.remove();
      }

   }
}
