/*
 * Label window placed at the origin with left-aligned text in the default colour, plus two
 * counters that start at zero.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;

public final class CounterLabel extends LabelWindow {
   public int clickCount = 0;
   public int tapCount = 0;

   public CounterLabel(String text, String fontName, int width, int height, int textOffsetX, int textOffsetY) {
      super(null, 0, 0, width, height, text, fontName, GameColor.DEFAULT, textOffsetX, textOffsetY, HAlignment.LEFT);
   }
}
