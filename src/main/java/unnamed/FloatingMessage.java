package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.tools.XColor;

/**
 * Floating text labels. createLabels() must run before showMessage(), because showMessage reads
 * the static labels it creates.
 */
public final class FloatingMessage extends AlignedLabel {
   private static FloatingMessage[][] labelGrid;
   private static FloatingMessage centerLabel;
   public static final GameColor colorPrimary;
   public static final GameColor colorSecondary;
   public static final GameColor colorTertiary;
   public static final GameColor colorHighlight;

   static {
      colorPrimary = GameColor.GREEN;
      colorSecondary = GameColor.LIGHT_GRAY;
      colorTertiary = GameColor.ORANGE;
      colorHighlight = XColor.MESSAGE_HIGHLIGHT;
   }

   private FloatingMessage(String text, String font, GameColor color, float x, float y, BitmapFont.HAlignment alignment, Group layer) {
      super(text, font, color, x, y, alignment, layer);
   }

   public static void createLabels() {
      float centerX = (float)(XScreen.getDesignWidth() / 2);
      int centerY = XScreen.getDesignHeight() / 2;
      // The large centre label is placed 40 units off the vertical centre.
      centerLabel = new FloatingMessage("", "belligerent52", GameColor.WHITE, centerX, (float)(centerY - 40), BitmapFont.HAlignment.CENTER, XScreen.currentScreen.overlayLayer);
      new FloatingMessage("", "belligerent32", GameColor.WHITE, 0.0F, 0.0F, BitmapFont.HAlignment.CENTER, XScreen.currentScreen.stageLayer);
      // [side][slot] labels for each side of the field
      labelGrid = new FloatingMessage[2][2];
      // Left-side labels are right-aligned at x 158 and 311. Right-side labels are left-aligned at
      // 642 and 489, mirrored about x 400 (158 + 642 = 311 + 489 = 800).
      labelGrid[0][1] = new FloatingMessage("", "brawler30", GameColor.WHITE, 311.0F, 68.0F, BitmapFont.HAlignment.RIGHT, XScreen.currentScreen.overlayLayer);
      labelGrid[0][0] = new FloatingMessage("", "brawler30", GameColor.WHITE, 158.0F, 68.0F, BitmapFont.HAlignment.RIGHT, XScreen.currentScreen.overlayLayer);
      labelGrid[1][1] = new FloatingMessage("", "brawler30", GameColor.WHITE, 489.0F, 68.0F, BitmapFont.HAlignment.LEFT, XScreen.currentScreen.overlayLayer);
      labelGrid[1][0] = new FloatingMessage("", "brawler30", GameColor.WHITE, 642.0F, 68.0F, BitmapFont.HAlignment.LEFT, XScreen.currentScreen.overlayLayer);
   }

   /**
    * Mode 0 uses the centre label with 1500, and mode 4 a side label with 2000. Other modes show
    * nothing. tactic and ninja are read only in mode 4.
    */
   public static void showMessage(String text, GameColor color, int mode, Hero tactic, NinjaActor ninja) {
      switch(mode) {
      case 0:
         centerLabel.setTextAndFadeIn(text, color, 1500.0F);
         break;
      case 4:
         // The side comes from the tactic. isSideState, called with 0 for an active ninja and 1
         // otherwise, picks slot 0 when true and slot 1 when false.
         FloatingMessage target = tactic.isLeftSide()?(DuelScreen.isSideState(0, ninja.lineup.female == ninja?0:1)?labelGrid[0][0]:labelGrid[0][1]):(DuelScreen.isSideState(1, ninja.lineup.female == ninja?0:1)?labelGrid[1][0]:labelGrid[1][1]);
         target.setTextAndFadeIn(text, color, 2000.0F);
      }

   }
}
