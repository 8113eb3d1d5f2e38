/*
 * scene2d group with a name that only the debug log in draw reads, and an opacity that is also a
 * Tween Engine property. getValues and setValues expose x (1001), y (1002), opacity (1003) and x
 * with y together (1006).
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import aurelienribon.tweenengine.TweenAccessor;
import com.obraren.xengine.graph.XScreen;

/**
 * Group whose opacity multiplies the alpha handed to its children; it does not change their
 * size.
 */
public class NamedGroup extends Group implements TweenAccessor<Object> {
  private String name;
  protected float opacity = 1.0F;

  @Override
  public final int getValues(Object source, int property, float[] values) {
    // Returns how many values were written: 1, 2 for 1006, or 0 for an unknown property, which
    // leaves values untouched.
    int count = 1;
    switch (property) {
      case 1001:
        values[0] = this.getX();
        break;
      case 1002:
        values[0] = this.getY();
        break;
      case 1003:
        // In this class 1003 means the children's opacity; in TextureSprite it is its own alpha.
        values[0] = this.opacity;
        break;
      case 1006:
        values[0] = this.getX();
        values[1] = this.getY();
        ++count;
        break;
      default:
        count = 0;
    }

    return count;
  }

  @Override
  public final void setValues(Object source, int property, float[] values) {
    // Unknown properties are ignored, matching the zero count from getValues.
    switch (property) {
      case 1001:
        this.setX(values[0]);
        break;
      case 1002:
        this.setY(values[0]);
        break;
      case 1003:
        this.opacity = values[0];
        break;
      case 1006:
        this.setX(values[0]);
        this.setY(values[1]);
    }

  }

  public NamedGroup(String name, int x, int y, int width, int height) {
    this.name = name;
    this.setX((float) x);
    this.setY((float) y);
    this.setWidth((float) width);
    this.setHeight((float) height);
  }

  public NamedGroup(String name) {
    // Both coordinates take XScreen.negativeDesignWidth and the size is fixed at 108 by 108.
    this(name, XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 108, 108);
  }

  public final void setOpacity(float opacity) {
    this.opacity = opacity;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    if (DebugSpriteBatch.debugLog) {
      DebugInfo.logMessage("Drawing batch '" + this.name + "'...");
    }

    // An opacity of 0.5 halves the children's opacity.
    super.draw(batch, parentAlpha * this.opacity);
  }

  /**
   * Fixed steps: x drops by 54 here, y by 61.59375 in shiftUp.
   */
  public final void shiftLeft() {
    this.setX(this.getX() - 54.0F);
  }

  public final void shiftUp() {
    this.setY(this.getY() - 61.59375F);
  }
}
