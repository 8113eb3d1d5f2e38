/*
 * Sprite that flies as a projectile: each act lowers velocity.y by gravity, moves by velocity,
 * refreshes the cached center, runs scene2d actions and then the subclass's step. timeScale scales
 * both gravity and motion, and is tweenable as property 1011. The prediction helpers use the
 * center for x but the bottom edge getY for y.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obraren.xengine.graph.XVector;

public abstract class Projectile extends TextureSprite {
   public float gravity = 0;
   public XVector velocity = new XVector();
   public float timeScale = 1.0F;
   public XVector center;

   public Projectile(TextureRegion texture, int x, int y, int width, int height) {
      super(texture, x, y, width, height);
      // center is a cache; setCenterXY and setPositionXY update it with the position, while plain
      // setX or setY leave it stale until the next act.
      this.center = new XVector((float)x + (float)width / 2.0F, (float)y + (float)height / 2.0F);
   }

   @Override
   public final void act(float deltaTime) {
      if(this.gravity != 0.0F) {
         this.velocity.y = this.velocity.y - this.gravity * this.timeScale * deltaTime;
      }

      this.moveRight(this.velocity.x * deltaTime * this.timeScale);
      this.moveUp(this.velocity.y * deltaTime * this.timeScale);
      this.center.set(this.getX() + this.getWidth() / 2.0F, this.getY() + this.getHeight() / 2.0F);
      super.act(deltaTime);
      this.step(deltaTime);
   }

   public final void setCenter(XVector vector) {
      this.setCenterXY(vector.x, vector.y);
   }

   public final void setCenterXY(float x, float y) {
      this.center.set(x, y);
      this.setX(x - this.getWidth() / 2.0F);
      this.setY(y - this.getHeight() / 2.0F);
   }

   public final void setPositionXY(float x, float y) {
      this.center.set(this.getWidth() / 2.0F + x, this.getHeight() / 2.0F + y);
      this.setX(x);
      this.setY(y);
   }

   public final float timeForX(float targetX) {
      return (targetX - this.center.x) / this.velocity.x;
   }

   public final float timeToGround(float time) {
      // Larger root of y + velocity.y * t - gravity / 2 * t^2 = 107
      double halfGravity = this.gravity / 2.0F;
      double negVelocityY = -this.velocity.y;
      double groundOffset = -this.getY() + 107.0F;
      // Coefficients are a = gravity / 2, b = -velocity.y, c = 107 - y; e.g. y 147, velocity.y 0
      // and gravity 20 give roots -2 and 2, so 2. Zero gravity divides by zero, and a height that
      // is never reached makes the square root NaN.
      return (float)Math.max((-negVelocityY - Math.sqrt(Math.pow(negVelocityY, 2.0D) - 4.0D * halfGravity * groundOffset)) / (2.0D * halfGravity),
                             (Math.sqrt(Math.pow(negVelocityY, 2.0D) - groundOffset * (4.0D * halfGravity)) + -negVelocityY) / (halfGravity * 2.0D));
   }

   public final void aimAt(float targetX, float targetY, float time) {
      // Solves yAt(time) = targetY for velocity.y; e.g. y 100, target 100, gravity 20 and time 2
      // give (0 + 40) / 2 = 20.
      this.velocity.set((targetX - this.center.x) / time, (targetY - this.getY() + 0.5F * this.gravity * time * time) / time);
   }
   
   public final float xAt(float time) {
      return this.center.x + this.velocity.x * time;
   }

   public final float yAt(float time) {
      return this.getY() + this.velocity.y * time - 0.5F * this.gravity * time * time;
   }
   
   @Override
   public int getValues(TextureSprite source, int property, float[] values) {
      int count = 1;
      switch(property) {
      case 1006:
         values[0] = this.getX();
         values[1] = this.getY();
         ++count;
         break;
      case 1011:
         values[0] = this.timeScale;
         break;
      default:
         count = super.getValues(source, property, values);
      }

      return count;
   }
   
   @Override
   public void setValues(TextureSprite source, int property, float[] values) {
      switch(property) {
      case 1006:
         this.setX(values[0]);
         this.setY(values[1]);
         break;
      case 1011:
         this.timeScale = values[0];
      }

      // Runs for every property; TextureSprite has no case for 1006 or 1011, so those only change
      // here.
      super.setValues(source, property, values);
   }

   public abstract void step(float deltaTime);
}
