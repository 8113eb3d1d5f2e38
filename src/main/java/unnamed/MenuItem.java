package unnamed;

/**
 * One ButtonMenu row. setItem fills the fonts and colours, and the ButtonMenu constructor creates
 * the widgets.
 */
public final class MenuItem {
   public LabelWindow frame;
   public TextureSprite icon;
   public TextLabel text;
   public String titleFont;
   public String textFont;
   public int paddingTop;
   public int paddingBottom;
   public GameColor titleColor;
   public GameColor textColor;
}
