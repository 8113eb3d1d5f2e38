/*
 * Plain holder for a layout's four margins, style, caption, border and fill colours, scale and
 * bounds rectangle.
 */
package unnamed;

import com.badlogic.gdx.math.Rectangle;

public final class LayoutInfo {
   public int marginLeft;
   public int marginTop;
   public int marginRight;
   public int marginBottom;
   public int style = 0;
   public String caption = null;
   public GameColor borderColor;
   public GameColor fillColor;
   public float scale;
   public Rectangle bounds;
}
