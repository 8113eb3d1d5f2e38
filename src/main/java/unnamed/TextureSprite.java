/*
 * Draws one texture region with a cached horizontally flipped copy, choosing in draw between a
 * source-rectangle path and the plain or flipped region. The scale field brightens or darkens the
 * colour rather than resizing, and alpha is kept apart from the actor colour's alpha. Tween Engine
 * access covers position, alpha, tint, brightness and size, and applyScaling resizes one side by
 * the device ratio.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Actor that draws a TextureRegion with its own alpha, flip and colour scale. It never receives touch
 * input.
 */
public class TextureSprite extends MovableActor implements TweenAccessor<TextureSprite> {
   public TextureRegion texture;
   /**
    * Rebuilt by the constructor and setTexture from texture and flipped on x; setTexture(null)
    * leaves the old copy, but draw then skips on the null texture.
    */
   private TextureRegion flippedTexture;
   public float alpha = 1.0F;
   public boolean flipped = false;
   /**
    * Multiplies the red, green and blue channels when drawing; 0.5 halves the brightness.
    */
   public float scale = 1.0F;
   private Rectangle sourceRect;
   /**
    * Set by setSourceRect and never cleared here, so once set every draw uses the source-rectangle
    * path.
    */
   private boolean hasRegion = false;

   public TextureSprite(TextureRegion texture, int x, int y, int width, int height) {
      this.setTouchable(Touchable.disabled);
      this.setColor(GameColor.DEFAULT);
      this.sourceRect = new Rectangle();
      this.setX((float)x);
      this.setY((float)y);
      this.setWidth((float)width);
      this.setHeight((float)height);
      // Origin at the centre, so rotation turns the sprite about its middle.
      this.setOriginX((float)width / 2.0F);
      this.setOriginY((float)height / 2.0F);
      if(texture != null) {
         this.texture = texture;
         // A null texture leaves both fields null and nothing is drawn until setTexture.
         this.flippedTexture = new TextureRegion(this.texture);
         this.flippedTexture.flip(true, false);
      }

   }

   public TextureSprite(TextureRegion texture, float x, float y, float width, float height) {
      this(texture, (int)x, (int)y, (int)width, (int)height);
   }

   public final void releaseTexture() {
      this.texture = null;
      this.flippedTexture = null;
   }

   public final void setTextureByName(String textureName) {
     this.setTexture(ResourceStore.getTexture(textureName));
   }

   public final void setTexture(TextureRegion texture) {
      this.texture = texture;
      if (this.texture != null) {
         this.flippedTexture = new TextureRegion(texture);
         this.flippedTexture.flip(true, false);
      }
   }

   public final void toggleFlipped() {
      this.flipped = !this.flipped;
   }

   public final void setFlipped(boolean flipped) {
      this.flipped = flipped;
   }

   public final void setSourceRect(int x, int y, int width, int height) {
      this.sourceRect.x = (float)x;
      this.sourceRect.y = (float)y;
      this.sourceRect.width = (float)width;
      this.sourceRect.height = (float)height;
      this.hasRegion = true;
   }

   public final void fitSize(float size) {
      this.setCenteredSize(size, size);
   }

   public final void setCenteredSize(float newWidth, float newHeight) {
      // Shifting by half the growth keeps the centre fixed: width 40 to 60 moves x left by 10.
      this.moveLeft((newWidth - this.getWidth()) / 2.0F);
      this.moveDown((newHeight - this.getHeight()) / 2.0F);
      this.setWidth(newWidth);
      this.setHeight(newHeight);
      this.setOriginX(this.getWidth() / 2.0F);
      this.setOriginY(this.getHeight() / 2.0F);
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      if (this.texture != null && this.alpha > 0.0F) {
         // Colour alpha is ignored; only the alpha field times parentAlpha reaches the batch.
         batch.setColor(this.getColor().r * this.scale, this.getColor().g * this.scale, this.getColor().b * this.scale, this.alpha * parentAlpha);

         if (this.hasRegion) {
            // Reads sourceRect in texel coordinates of the whole underlying texture, not relative
            // to the region, and applies the actor's scale and the flip flag.
            batch.draw(this.texture.getTexture(), this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation(), (int)this.sourceRect.x, (int)this.sourceRect.y, (int)this.sourceRect.width, (int)this.sourceRect.height, this.flipped, false);
         } else if (!this.flipped) {
            // These two paths draw at scale 1 whatever the actor's scale.
            batch.draw(this.texture, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), 1.0F, 1.0F, this.getRotation());
         } else {
            batch.draw(this.flippedTexture, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), 1.0F, 1.0F, this.getRotation());
         }

      }
   }

   @Override
   public int getValues(TextureSprite source, int property, float[] values) {
      // Returns the number of values written: 3 for tint, 2 for size, 0 for unknown properties;
      // callers need arrays of at least three.
      int count = 1;
      switch(property) {
      case 1001:
         values[0] = this.getX();
         break;
      case 1002:
         values[0] = this.getY();
         break;
      case 1003:
         values[0] = this.alpha;
         break;
      case 1004:
         values[0] = this.getColor().r;
         values[1] = this.getColor().g;
         values[2] = this.getColor().b;
         count = 3;
         break;
      case 1005:
         values[0] = this.scale;
         break;
      case 1007:
         values[0] = this.getWidth();
         values[1] = this.getHeight();
         count = 2;
         break;
      case 1008:
         values[0] = this.getWidth();
         break;
      default:
         count = 0;
      }

      return count;
   }

   /**
    * 2001, 2003 and 2005 rescale the width, 2002, 2004 and 2006 the height.
    * 2001 and 2004 keep the far edge in place, 2005 and 2006 keep the center.
    * When exact is false the new size is passed through MathUtil.adjustSize.
    */
   public final void applyScaling(int mode, boolean exact) {
      float size;
      switch(mode) {
      case 2001:
         // Width divides and height multiplies by the ratio; e.g. ratio 1.25 turns width 100 into
         // 80, and moveLeft(-20) then raises x by 20 so the right edge stays.
         size = this.getWidth() / Device.getScaledRatioX();
         if (!exact) {
            size = MathUtil.adjustSize(size, this.getWidth());
         }

         this.moveLeft(size - this.getWidth());
         this.setWidth(size);
         break;
      case 2002:
         size = this.getHeight() * Device.getScaledRatioX();
         if (!exact) {
            size = MathUtil.adjustSize(size, this.getHeight());
         }

         // Only the height changes, so the bottom edge stays; 2003 likewise keeps the left edge.
         this.setHeight(size);
         break;
      case 2003:
         size = this.getWidth() / Device.getScaledRatioX();
         if (!exact) {
            size = MathUtil.adjustSize(size, this.getWidth());
         }

         this.setWidth(size);
         break;
      case 2004:
         size = this.getHeight() * Device.getScaledRatioX();
         if (!exact) {
            size = MathUtil.adjustSize(size, this.getHeight());
         }

         // moveDown by the growth keeps the top edge at the same y.
         this.moveDown(size - this.getHeight());
         this.setHeight(size);
         break;
      case 2005:
         size = this.getWidth() / Device.getScaledRatioX();
         if (!exact) {
            size = MathUtil.adjustSize(size, this.getWidth());
         }

         this.setCenteredSize(size, this.getHeight());
         break;
      case 2006:
         size = this.getHeight() * Device.getScaledRatioX();
         float newHeight = exact ? size : MathUtil.adjustSize(size, this.getHeight());
         this.setCenteredSize(this.getWidth(), newHeight);
      }

   }

   @Override
   public void setValues(TextureSprite source, int property, float[] values) {
      switch(property) {
      case 1001:
         this.setX(values[0]);
         break;
      case 1002:
         this.setY(values[0]);
         break;
      case 1003:
         this.alpha = values[0];
         break;
      case 1004:
         // Colour alpha is set to 1; draw uses the alpha field instead.
         this.setColor(values[0], values[1], values[2], 1.0F);
         break;
      case 1005:
         this.scale = values[0];
         break;
      case 1007:
         // Size tweens grow around the centre, while 1008 below changes width only and keeps x.
         this.setCenteredSize(values[0], values[1]);
         break;
      case 1008:
         this.setWidth(values[0]);
      }

   }

   public void setRgb(float red, float green, float blue) {
      this.setColor(red, green, blue, this.alpha);
   }

   public final float getAlpha() {
      return this.alpha;
   }

   public void setAlpha(float alpha) {
      this.alpha = alpha;
   }

   public void setScale(float scale) {
      this.scale = scale;
   }

   public final void moveRight(float amount) {
      this.setX(this.getX() + amount);
   }

   public final void moveLeft(float amount) {
      this.setX(this.getX() - amount);
   }

   /**
    * scene2d's y grows upward, so moveUp adds to y and moveDown subtracts.
    */
   public final void moveUp(float amount) {
      this.setY(this.getY() + amount);
   }

   public final void moveDown(float amount) {
      this.setY(this.getY() - amount);
   }
}
