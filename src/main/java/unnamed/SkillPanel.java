/*
 * A LabelWindow built with a null first argument. Its static helpers read GameOptions.tabletUi on
 * every call, so the layout numbers follow any change of that option.
 */
package unnamed;

public final class SkillPanel extends LabelWindow
{
	/**
	 * A match's skill panels are squares of 65 on the tablet UI and 80 otherwise. Their columns
	 * start 122 (100) below the top, and 3 (4) pixels of each panel stay past the screen edge.
	 */
	public static int edgeInset() {return (GameOptions.tabletUi) ? (3) : (4);}
	public static int panelSize() {return (GameOptions.tabletUi) ? (65) : (80);}
	public static int topMargin() {return (GameOptions.tabletUi) ? (122) : (100);}
	
	public SkillPanel(final int x, final int y, final int width, final int height)
	{
		super(null, x, y, width, height);
	}
}
