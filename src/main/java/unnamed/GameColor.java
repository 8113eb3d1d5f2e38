/*
 * Defines the game's palette as shared GameColor constants, grouped by use, with RGBA components
 * from 0 to 1. Each constant is a separate object even where the values repeat, for example ACCENT
 * and accent, or WHITE, DEFAULT and TEXT. Changing one name's colour therefore leaves the others
 * as they are. The references are final, but libGDX Color keeps r, g, b and a as public fields, so
 * code that modifies a constant in place changes it for every user.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;

/**
 * libGDX's colour with the game's named colours; the library's constants are repeated here as GameColor.
 */
public class GameColor extends Color {

	/**
	 * These names hide libGDX's own Color constants, so GameColor.WHITE refers to this object and
	 * these values.
	 */
	public static final GameColor WHITE = new GameColor(1f, 1f, 1f, 1f);
	public static final GameColor RED = new GameColor(1f, 0f, 0f, 1f);
	public static final GameColor GREEN = new GameColor(0f, 1f, 0f, 1f);
	public static final GameColor LIGHT_GRAY = new GameColor(0.75f, 0.75f, 0.75f, 1f);
	public static final GameColor GRAY = new GameColor(0.5f, 0.5f, 0.5f, 1f);
	public static final GameColor ORANGE = new GameColor(1f, 0.78f, 0f, 1f);
	public static final GameColor YELLOW = new GameColor(1f, 1f, 0f, 1f);
	public static final GameColor CYAN = new GameColor(0f, 1f, 1f, 1f);

	// sprites and labels
	public static final GameColor DEFAULT = new GameColor(1f, 1f, 1f, 1f);
	public static final GameColor defaultColor = new GameColor(1f, 1f, 1f, 1f);
	public static final GameColor NEUTRAL = new GameColor(1f, 1f, 1f, 1f);
	/**
	 * BRIGHT and FLASH are whites tinted toward yellow by lowering blue to 0.85 and 0.7.
	 */
	public static final GameColor BRIGHT = new GameColor(1f, 1f, 0.85f, 1f);
	public static final GameColor DIM = new GameColor(0.5f, 0.5f, 0.55f, 1f);
	/**
	 * Opaque black.
	 */
	public static final GameColor OUTLINE = new GameColor(0f, 0f, 0f, 1f);
	public static final GameColor FLASH = new GameColor(1f, 1f, 0.7f, 1f);
	public static final GameColor HOLO = new GameColor(0.45f, 0.8f, 1f, 1f);

	// text
	public static final GameColor TEXT = new GameColor(1f, 1f, 1f, 1f);
	public static final GameColor SUBTEXT = new GameColor(0.75f, 0.75f, 0.75f, 1f);
	public static final GameColor MAIN_TEXT = new GameColor(0.95f, 0.93f, 0.88f, 1f);
	public static final GameColor SUB_TEXT = new GameColor(0.7f, 0.68f, 0.64f, 1f);
	public static final GameColor FRAME_TEXT = new GameColor(0.9f, 0.85f, 0.7f, 1f);
	/**
	 * DONE_TEXT is the one green among the text colours.
	 */
	public static final GameColor DONE_TEXT = new GameColor(0.45f, 0.85f, 0.45f, 1f);
	public static final GameColor MUTED = new GameColor(0.45f, 0.45f, 0.45f, 1f);
	public static final GameColor PRIMARY = new GameColor(1f, 0.82f, 0.35f, 1f);
	public static final GameColor ACCENT = new GameColor(0.95f, 0.6f, 0.1f, 1f);
	public static final GameColor HIGHLIGHT = new GameColor(1f, 0.9f, 0.3f, 1f);
	public static final GameColor MARKED = new GameColor(0.3f, 0.8f, 1f, 1f);
	public static final GameColor primary = new GameColor(1f, 0.85f, 0.4f, 1f);
	public static final GameColor secondary = new GameColor(0.8f, 0.8f, 0.8f, 1f);
	public static final GameColor accent = new GameColor(0.95f, 0.6f, 0.1f, 1f);
	public static final GameColor highlight = new GameColor(1f, 0.9f, 0.3f, 1f);
	public static final GameColor disabled = new GameColor(0.4f, 0.4f, 0.4f, 1f);
	public static final GameColor faded = new GameColor(0.6f, 0.6f, 0.6f, 1f);
	public static final GameColor notice = new GameColor(1f, 0.75f, 0.3f, 1f);
	public static final GameColor warning = new GameColor(1f, 0.55f, 0.1f, 1f);

	// good, even, bad
	public static final GameColor positive = new GameColor(0.3f, 0.9f, 0.3f, 1f);
	/**
	 * positive, neutral and negative run from green through yellow to red; neutral carries the
	 * same values as HIGHLIGHT and highlight.
	 */
	public static final GameColor neutral = new GameColor(1f, 0.9f, 0.3f, 1f);
	public static final GameColor negative = new GameColor(0.95f, 0.25f, 0.2f, 1f);

	// coins, shop and rewards
	public static final GameColor GOLD = new GameColor(1f, 0.84f, 0f, 1f);
	public static final GameColor coin = new GameColor(1f, 0.85f, 0.2f, 1f);
	public static final GameColor coinColor = new GameColor(1f, 0.85f, 0.2f, 1f);
	public static final GameColor COIN_HIGHLIGHT = new GameColor(1f, 0.95f, 0.5f, 1f);
	public static final GameColor COUNTER_DEFAULT = new GameColor(0.75f, 0.75f, 0.75f, 1f);
	public static final GameColor reward = new GameColor(0.4f, 1f, 0.4f, 1f);
	public static final GameColor premium = new GameColor(0.9f, 0.7f, 0.1f, 1f);
	public static final GameColor panel = new GameColor(0.35f, 0.3f, 0.25f, 1f);
	/**
	 * A near-black blue, much darker than panel's brown.
	 */
	public static final GameColor PANEL_FILL = new GameColor(0.08f, 0.1f, 0.14f, 1f);

	// match
	public static final GameColor BAR_BASE = new GameColor(0.9f, 0.75f, 0.2f, 1f);
	/**
	 * The three gradient stops go from LOW pale yellow through MID orange to HIGH red.
	 */
	public static final GameColor GRADIENT_LOW = new GameColor(1f, 1f, 0.4f, 1f);
	public static final GameColor GRADIENT_MID = new GameColor(1f, 0.55f, 0.15f, 1f);
	public static final GameColor GRADIENT_HIGH = new GameColor(1f, 0.15f, 0.15f, 1f);
	public static final GameColor shield = new GameColor(0.4f, 0.7f, 1f, 1f);
	public static final GameColor shout = new GameColor(1f, 0.4f, 0.2f, 1f);
	public static final GameColor drain = new GameColor(0.6f, 0.2f, 0.8f, 1f);
	public static final GameColor glow = new GameColor(1f, 1f, 0.6f, 1f);

	/**
	 * Takes red, green, blue and alpha in that order, each from 0 to 1; every constant above
	 * passes alpha 1, so all of them are opaque.
	 */
	public GameColor(float r, float g, float b, float a) {
		super(r, g, b, a);
	}
}
