package unnamed;

import com.badlogic.gdx.graphics.Color;

/**
 * libGDX's colour with the game's named colours; the library's constants are repeated here as Color2.
 */
public class Color2 extends Color {

	public static final Color2 WHITE = new Color2(1f, 1f, 1f, 1f);
	public static final Color2 RED = new Color2(1f, 0f, 0f, 1f);
	public static final Color2 GREEN = new Color2(0f, 1f, 0f, 1f);
	public static final Color2 LIGHT_GRAY = new Color2(0.75f, 0.75f, 0.75f, 1f);
	public static final Color2 GRAY = new Color2(0.5f, 0.5f, 0.5f, 1f);
	public static final Color2 ORANGE = new Color2(1f, 0.78f, 0f, 1f);
	public static final Color2 YELLOW = new Color2(1f, 1f, 0f, 1f);
	public static final Color2 CYAN = new Color2(0f, 1f, 1f, 1f);

	// sprites and labels
	public static final Color2 DEFAULT = new Color2(1f, 1f, 1f, 1f);
	public static final Color2 defaultColor = new Color2(1f, 1f, 1f, 1f);
	public static final Color2 NEUTRAL = new Color2(1f, 1f, 1f, 1f);
	public static final Color2 BRIGHT = new Color2(1f, 1f, 0.85f, 1f);
	public static final Color2 DIM = new Color2(0.5f, 0.5f, 0.55f, 1f);
	public static final Color2 OUTLINE = new Color2(0f, 0f, 0f, 1f);
	public static final Color2 FLASH = new Color2(1f, 1f, 0.7f, 1f);
	public static final Color2 HOLO = new Color2(0.45f, 0.8f, 1f, 1f);

	// text
	public static final Color2 TEXT = new Color2(1f, 1f, 1f, 1f);
	public static final Color2 SUBTEXT = new Color2(0.75f, 0.75f, 0.75f, 1f);
	public static final Color2 MAIN_TEXT = new Color2(0.95f, 0.93f, 0.88f, 1f);
	public static final Color2 SUB_TEXT = new Color2(0.7f, 0.68f, 0.64f, 1f);
	public static final Color2 FRAME_TEXT = new Color2(0.9f, 0.85f, 0.7f, 1f);
	public static final Color2 DONE_TEXT = new Color2(0.45f, 0.85f, 0.45f, 1f);
	public static final Color2 MUTED = new Color2(0.45f, 0.45f, 0.45f, 1f);
	public static final Color2 PRIMARY = new Color2(1f, 0.82f, 0.35f, 1f);
	public static final Color2 ACCENT = new Color2(0.95f, 0.6f, 0.1f, 1f);
	public static final Color2 HIGHLIGHT = new Color2(1f, 0.9f, 0.3f, 1f);
	public static final Color2 MARKED = new Color2(0.3f, 0.8f, 1f, 1f);
	public static final Color2 primary = new Color2(1f, 0.85f, 0.4f, 1f);
	public static final Color2 secondary = new Color2(0.8f, 0.8f, 0.8f, 1f);
	public static final Color2 accent = new Color2(0.95f, 0.6f, 0.1f, 1f);
	public static final Color2 highlight = new Color2(1f, 0.9f, 0.3f, 1f);
	public static final Color2 disabled = new Color2(0.4f, 0.4f, 0.4f, 1f);
	public static final Color2 faded = new Color2(0.6f, 0.6f, 0.6f, 1f);
	public static final Color2 notice = new Color2(1f, 0.75f, 0.3f, 1f);
	public static final Color2 warning = new Color2(1f, 0.55f, 0.1f, 1f);

	// good, even, bad
	public static final Color2 positive = new Color2(0.3f, 0.9f, 0.3f, 1f);
	public static final Color2 neutral = new Color2(1f, 0.9f, 0.3f, 1f);
	public static final Color2 negative = new Color2(0.95f, 0.25f, 0.2f, 1f);

	// coins, shop and rewards
	public static final Color2 GOLD = new Color2(1f, 0.84f, 0f, 1f);
	public static final Color2 coin = new Color2(1f, 0.85f, 0.2f, 1f);
	public static final Color2 coinColor = new Color2(1f, 0.85f, 0.2f, 1f);
	public static final Color2 COIN_HIGHLIGHT = new Color2(1f, 0.95f, 0.5f, 1f);
	public static final Color2 COUNTER_DEFAULT = new Color2(0.75f, 0.75f, 0.75f, 1f);
	public static final Color2 reward = new Color2(0.4f, 1f, 0.4f, 1f);
	public static final Color2 premium = new Color2(0.9f, 0.7f, 0.1f, 1f);
	public static final Color2 panel = new Color2(0.35f, 0.3f, 0.25f, 1f);
	public static final Color2 PANEL_FILL = new Color2(0.08f, 0.1f, 0.14f, 1f);

	// match
	public static final Color2 BAR_BASE = new Color2(0.9f, 0.75f, 0.2f, 1f);
	public static final Color2 GRADIENT_LOW = new Color2(1f, 1f, 0.4f, 1f);
	public static final Color2 GRADIENT_MID = new Color2(1f, 0.55f, 0.15f, 1f);
	public static final Color2 GRADIENT_HIGH = new Color2(1f, 0.15f, 0.15f, 1f);
	public static final Color2 shield = new Color2(0.4f, 0.7f, 1f, 1f);
	public static final Color2 shout = new Color2(1f, 0.4f, 0.2f, 1f);
	public static final Color2 drain = new Color2(0.6f, 0.2f, 0.8f, 1f);
	public static final Color2 glow = new Color2(1f, 1f, 0.6f, 1f);

	public Color2(float r, float g, float b, float a) {
		super(r, g, b, a);
	}
}
