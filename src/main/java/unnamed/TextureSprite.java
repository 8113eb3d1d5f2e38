package unnamed;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Actor that draws a Stage with its own alpha, flip and colour scale. It never receives touch
 * input.
 */
public class TextureSprite extends MovableActor implements Tweenable<TextureSprite> {
   public Stage texture;
   private Stage flippedTexture;
   public float alpha = 1.0F;
   public boolean flipped = false;
   public float scale = 1.0F;
   private Rectangle sourceRect;
   private boolean hasRegion = false;

   public TextureSprite(Stage texture, int x, int y, int width, int height) {
      this.touchable = Touchable.disabled;
      this.setColor(Color2.DEFAULT);
      this.sourceRect = new Rectangle();
      this.setX((float)x);
      this.setY((float)y);
      this.setWidth((float)width);
      this.setHeight((float)height);
      // Origin at the middle, so rotation pivots around the center.
      this.originX = (float)width / 2.0F;
      this.originY = (float)height / 2.0F;
      if(texture != null) {
         this.texture = texture;
         // The flipped copy is built once per texture, so draw only has to choose between the two.
         // With a null texture, both stay null and draw does nothing.
         this.flippedTexture = new Stage(this.texture);
         this.flippedTexture.flip(true, false);
      }

   }

   public TextureSprite(Stage texture, float x, float y, float width, float height) {
      this(texture, (int)x, (int)y, (int)width, (int)height);
   }

   /**
    * Clearing texture is enough to stop draw.
    */
   public final void releaseTexture() {
      this.texture = null;
      this.flippedTexture = null;
   }

   public final void setTextureByName(String textureName) {
     this.setTexture(ResourceScreen.getTexture(textureName));
   }

   public final void setTexture(Stage texture) {
      this.texture = texture;
      if (this.texture != null) {
         // setTexture(null) keeps the old flipped copy, but draw still skips because texture is
         // null.
         this.flippedTexture = new Stage(texture);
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
      // Once set, hasRegion stays true. draw then uses the raw texture with the flip flag and
      // ignores flippedTexture.
      this.hasRegion = true;
   }

   public final void fitSize(float size) {
      this.setCenteredSize(size, size);
   }

   public final void setCenteredSize(float newWidth, float newHeight) {
      // Keeps the center fixed: widening from 100 to 140 moves x left by 20.
      this.moveLeft((newWidth - this.width) / 2.0F);
      this.moveDown((newHeight - this.height) / 2.0F);
      this.setWidth(newWidth);
      this.setHeight(newHeight);
      this.originX = this.width / 2.0F;
      this.originY = this.height / 2.0F;
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      if (this.texture != null && this.alpha > 0.0F) {
         // scale multiplies only the RGB, so it changes brightness, not size. Alpha is multiplied
         // by the parent's alpha.
         batch.setColor(this.getColor().red * this.scale, this.getColor().green * this.scale, this.getColor().blue * this.scale, this.alpha * parentAlpha);

         if (this.hasRegion) {
            batch.drawTexture(this.texture.getTexture(), this.x, this.y, this.originX, this.originY, this.width, this.height, this.scaleX, this.scaleY, this.rotation, (int)this.sourceRect.x, (int)this.sourceRect.y, (int)this.sourceRect.width, (int)this.sourceRect.height, this.flipped);
         } else if (!this.flipped) {
            // These paths use a fixed scale of 1. scaleX and scaleY apply only when a source rect
            // is set.
            batch.drawRegion(this.texture, this.x, this.y, this.originX, this.originY, this.width, this.height, 1.0F, 1.0F, this.rotation);
         } else {
            batch.drawRegion(this.flippedTexture, this.x, this.y, this.originX, this.originY, this.width, this.height, 1.0F, 1.0F, this.rotation);
         }

      }
   }

   @Override
   public int getProperty(TextureSprite source, int property, float[] values) {
      // Returns how many values were written; 0 means the property is not handled here.
      int count = 1;
      switch(property) {
      case 1001:
         values[0] = this.x;
         break;
      case 1002:
         values[0] = this.y;
         break;
      case 1003:
         values[0] = this.alpha;
         break;
      case 1004:
         values[0] = this.getColor().red;
         values[1] = this.getColor().green;
         values[2] = this.getColor().blue;
         count = 3;
         break;
      case 1005:
         values[0] = this.scale;
         break;
      case 1007:
         values[0] = this.width;
         values[1] = this.height;
         count = 2;
         break;
      case 1008:
         values[0] = this.width;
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
         // Width is divided by the ratio and height multiplied by it. At ratio 1.25, a width of
         // 100 becomes 80.
         size = this.width / GameHelper2.getScaledRatioX();
         if (!exact) {
            size = MathUtil.adjustSize(size, this.width);
         }

         // Moving by the size change keeps the right edge fixed: shrinking 100 to 80 moves x right
         // by 20.
         this.moveLeft(size - this.width);
         this.setWidth(size);
         break;
      case 2002:
         size = this.height * GameHelper2.getScaledRatioX();
         if (!exact) {
            size = MathUtil.adjustSize(size, this.height);
         }

         this.setHeight(size);
         break;
      case 2003:
         size = this.width / GameHelper2.getScaledRatioX();
         if (!exact) {
            size = MathUtil.adjustSize(size, this.width);
         }

         this.setWidth(size);
         break;
      case 2004:
         size = this.height * GameHelper2.getScaledRatioX();
         if (!exact) {
            size = MathUtil.adjustSize(size, this.height);
         }

         // Keeps the top edge fixed.
         this.moveDown(size - this.height);
         this.setHeight(size);
         break;
      case 2005:
         size = this.width / GameHelper2.getScaledRatioX();
         if (!exact) {
            size = MathUtil.adjustSize(size, this.width);
         }

         this.setCenteredSize(size, this.height);
         break;
      case 2006:
         size = this.height * GameHelper2.getScaledRatioX();
         float newHeight = exact ? size : MathUtil.adjustSize(size, this.height);
         this.setCenteredSize(this.width, newHeight);
      }

   }

   @Override
   public void setProperty(TextureSprite source, int property, float[] values) {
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
         // The colour alpha is forced to 1. The sprite's own alpha field is separate and
         // unchanged.
         this.setRgba(values[0], values[1], values[2], 1.0F);
         break;
      case 1005:
         this.scale = values[0];
         break;
      case 1007:
         // 1007 resizes around the center, while 1008 changes only the width and keeps x.
         this.setCenteredSize(values[0], values[1]);
         break;
      case 1008:
         this.setWidth(values[0]);
      }

   }

   public void setRgb(float red, float green, float blue) {
      // Uses the sprite's alpha field as the colour alpha.
      this.setRgba(red, green, blue, this.alpha);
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
      this.setX(this.x + amount);
   }

   public final void moveLeft(float amount) {
      this.setX(this.x - amount);
   }

   public final void moveUp(float amount) {
      this.setY(this.y + amount);
   }

   public final void moveDown(float amount) {
      this.setY(this.y - amount);
   }
}
