package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obraren.xengine.graph.XScreen;

/**
 * Overlay tied to an avatar. It draws only while visible is set, and it takes scale and alpha from
 * the owner's ninja on every draw.
 */
public final class TranscendenceOverlay extends Projectile {
   public boolean visible = false;
   private NinjaAvatar owner;

   public TranscendenceOverlay(NinjaAvatar owner) {
      super((TextureRegion)null, XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 108, 108);
      this.owner = owner;
      this.setAlpha(0.0F);
   }

   /**
    * No per-step state, because everything is pulled from the owner during draw.
    */
   @Override
   public final void step(float delta) {
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      if(this.visible) {
         // texture is loaded lazily on first draw
         if(this.texture == null) {
            this.setTexture(GameAssets.getTexture("custom/details/transcendence"));
         }

         this.setScale(this.owner.ninja.scale);
         // Drawn at half of the ninja's alpha.
         this.setAlpha(this.owner.ninja.alpha * 0.5F);
         super.draw(batch, parentAlpha);
      }

   }
}
