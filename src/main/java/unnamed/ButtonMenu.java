/*
 * Builds a vertical list of equal-height rows inside a menu panel, each with a full-width framed
 * title, a square icon at the left and a text label beside it. The constructor gets the row styles
 * from the subclass through createButtons, lays out the widgets from those styles, then calls
 * arrangeButtons; setItemContent fills icons and text afterwards.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.obraren.xengine.graph.templates.XMenuScreen;

public abstract class ButtonMenu extends MenuPanel {
  public MenuItem[] items;

  public abstract void createButtons();

  public ButtonMenu(XMenuScreen screen, int count, int marginX, int marginTop, int marginBottom, int textGap, int rowGap) {
    super(screen);
    this.items = new MenuItem[count];
    // createButtons must call setItem for every index from 0 to count - 1, since the loop below
    // reads each entry's fonts and paddings; it runs before subclass field initializers.
    this.createButtons();
    int textWidth = (int) (this.getWidth() - (float) (marginX << 1));
    // Height left after both margins and the count - 1 gaps, split evenly; e.g. height 400,
    // margins 20 and 20, 4 rows and gap 10 give (400 - 40 - 30) / 4 = 82.5, cut to 82.
    int rowHeight = (int) ((this.getHeight() - (float) marginTop - (float) marginBottom - (float) ((count - 1) * rowGap)) / (float) count);

    for (int index = 0; index <= count - 1; ++index) {
      // Rows fill from the top down: with the numbers above, row 0 sits at y 298 and row 1 at 206.
      int rowY = (int) (this.getHeight() - (float) marginTop - (float) ((index + 1) * rowHeight) - (float) (rowGap * index));
      this.addActor(this.items[index].frame = new LabelWindow(null, marginX, rowY, textWidth, rowHeight, "", this.items[index].titleFont, this.items[index].titleColor, rowHeight + textGap, this.items[index].paddingTop, HAlignment.LEFT));
      this.addActor(this.items[index].icon = new TextureSprite(null, marginX, rowY, rowHeight, rowHeight));
      this.addActor(this.items[index].text = new TextLabel(this.items[index].textFont).withPosition(marginX + rowHeight + textGap, rowY + rowHeight - this.items[index].paddingTop - this.items[index].paddingBottom).withWidth(textWidth - rowHeight - textGap).withAlign(HAlignment.LEFT).withTint(this.items[index].textColor));
    }

    this.arrangeButtons();
  }

  public abstract void arrangeButtons();

  public final void setItem(int index, String titleFont, GameColor titleColor, int paddingTop, String textFont, GameColor textColor, int paddingBottom) {
    this.items[index] = new MenuItem();
    this.items[index].titleFont = titleFont;
    this.items[index].textFont = textFont;
    this.items[index].paddingTop = paddingTop;
    this.items[index].paddingBottom = paddingBottom;
    this.items[index].titleColor = titleColor;
    this.items[index].textColor = textColor;
  }

  public final void setItemContent(int index, TextureRegion texture, String label, String text) {
    this.items[index].icon.setTexture(texture);
    this.items[index].frame.label.withText(label);
    this.items[index].text.withText(text);
  }
}
