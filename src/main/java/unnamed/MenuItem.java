package unnamed;

/**
 * One ButtonMenu row. setItem fills the text and colours, and the ButtonMenu constructor creates
 * the widgets.
 */
public final class MenuItem {
   public LabelWindow frame;
   public TextureSprite icon;
   public TextLabel text;
   public String title;
   public String subtitle;
   public int paddingTop;
   public int paddingBottom;
   public Color2 normalColor;
   public Color2 textColor;
}
