package unnamed;

public final class ScaledLayout extends LabelWindow
{
	/**
	 * Tablet UI uses 3 rows of 122x65 cells. Otherwise it uses 4 rows of 100x80 cells.
	 */
	public static int rowCount() {return (GameOptions.tabletUi) ? (3) : (4);}
	public static int cellHeight() {return (GameOptions.tabletUi) ? (65) : (80);}
	public static int cellWidth() {return (GameOptions.tabletUi) ? (122) : (100);}
	
	public ScaledLayout(final int x, final int y, final int width, final int height)
	{
		super(null, x, y, width, height);
	}
}
