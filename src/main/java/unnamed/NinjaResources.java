/*
 * Lists, by name without extension, the fonts, textures and sounds that the interface and matches
 * need for the whole run. loadScreen hands each name to the GameAssets loaders with the right
 * extension added. Fonts go first, then textures, then sounds, each list in its written order. The
 * three arrays are the only state, and loadScreen only reads them, so calling it again queues the
 * same names again.
 */
package unnamed;

/** The game's assets (Game.resources): loadScreen queues what the menus and matches draw and play. */
public final class NinjaResources extends GameAssets {
	/**
	 * Bitmap font names; each must match a .fnt file, because loadScreen adds that extension.
	 */
	private static final String[] FONTS = { "banksia48", "belligerent32", "belligerent42", "belligerent52", "brawler25",
			"brawler30" };

	/**
	 * Textures kept for the whole run. Match textures (GameAssets.loadGameAssets), flags, faces and
	 * hair (Lineup, NinjaAvatar) and item icons (Equipment) are loaded by their owners.
	 */
	private static final String[] TEXTURES = { "menu/assign", "menu/backpack", "menu/blackedition", "menu/body-female",
			"menu/body-male", "menu/bollino", "menu/cogs", "menu/coin", "menu/coins", "menu/coloredframe", "menu/delete",
			"menu/droid", "menu/female", "menu/friends", "menu/gloves-female", "menu/gloves-male", "menu/gpgs",
			"menu/invite", "menu/leaderboard", "menu/leftframe", "menu/loginbg", "menu/male", "menu/menu-ball",
			"menu/merchant", "menu/merchanttag", "menu/off", "menu/on", "menu/online", "menu/pendant", "menu/premium",
			"menu/questavailable", "menu/questblocked", "menu/questcomplete", "menu/rightframe", "menu/rollback",
			"menu/shadowedframe", "menu/signout", "menu/slot0", "menu/slot1", "menu/slot2", "menu/slot3",
			"menu/slotlocked", "menu/spark", "menu/star", "menu/volume", "menu/warning", "menu/rectangle/background",
			"menu/rectangle/parchment", "shared/bg1", "shared/bg2", "shared/bg3", "shared/bg4", "shared/bg5",
			"shared/bg6", "shared/bgfake", "shared/droid", "shared/fill", "shared/statusbar", "shared/underline",
			"shared/xpfill", "shared/xpghost", "specials/battleshout", "specials/conflagrate", "specials/counterspell",
			"specials/discharge", "specials/empty", "specials/frostbolt", "specials/infusion", "specials/innerfocus",
			"specials/intervene", "specials/manaburn", "specials/manashield", "specials/poisoned", "specials/potion",
			"specials/shuriken", "specials/spiritlink", "specials/transcendence", "specials/void", "sprites/block1",
			"sprites/block2", "sprites/block3", "sprites/block4", "sprites/inner1", "sprites/inner2", "sprites/inner3",
			"sprites/inner4", "sprites/launch1", "sprites/launch2", "sprites/lob1", "sprites/lob2", "sprites/lob3",
			"sprites/middle1", "sprites/middle2", "sprites/middle3", "sprites/middle4", "sprites/middle5",
			"sprites/middle6", "sprites/middle7", "sprites/mistake1", "sprites/mistake2", "sprites/mistake3",
			"sprites/mistake4", "sprites/outer1", "sprites/outer2", "sprites/outer3", "sprites/raise1", "sprites/raise2",
			"sprites/raise3", "sprites/smash1", "sprites/smash2", "sprites/smash3", "sprites/smash4", "sprites/smash5",
			"custom/details/bandana", "custom/details/cover-F", "custom/details/cover-M", "custom/details/droid",
			"custom/details/expression-intense", "custom/details/expression-normal", "custom/details/eyes-crushed",
			"custom/details/glasses", "custom/details/katana", "custom/details/scarf-back", "custom/details/scarf-front",
			"custom/details/staff", "custom/details/streamer", "custom/details/sunglasses-F",
			"custom/details/sunglasses-M", "custom/details/transcendence", "icons/empty/empty0", "icons/empty/empty1",
			"icons/empty/empty2", "icons/empty/empty3", "icons/empty/empty4", "tutorial/attacking", "tutorial/blocking",
			"tutorial/defending", "tutorial/raising" };

	/** Interface and match sounds; voices and the droid's sounds come with each lineup (Lineup.preloadAssets). */
	private static final String[] SOUNDS = { "shared/ui_coins", "shared/ui_option", "shared/ui_switch",
			"menu/equip_boots", "menu/equip_katana", "menu/equip_potion", "menu/equip_ring", "menu/equip_staff",
			"menu/ui_plus", "game/ball_block", "game/ball_bounce_floor", "game/ball_bounce_wall", "game/ball_defend",
			"game/ball_raise", "game/ball_serve", "game/ball_smash", "game/effect_discharge", "game/effect_fireball",
			"game/effect_frostbolt", "game/effect_manaburn", "game/effect_manashield", "game/effect_potions1",
			"game/effect_potions2", "game/effect_roar", "game/effect_shadowbolt", "game/effect_shuriken",
			"game/effect_spirit", "game/effect_swap", "game/net_collision", "game/referee" };

	/** Queued once at the first launch, under the loading screen; the load times are logged from startTime. */
	@Override
	public final void loadScreen() {
		// Stamped before the first asset is queued, so the logged times cover the whole queue,
		// fonts included.
		ResourceStore.startTime = System.currentTimeMillis();
		// Each list is walked in order, so a name's position in its array sets its place in the
		// queue.
		for (final String name : FONTS) {
			loadFont(name + ".fnt");
		}
		for (final String name : TEXTURES) {
			// Textures get .png added; a name that includes a folder, such as menu/coin, keeps
			// that path.
			loadTexture(name + ".png", true);
		}
		for (final String name : SOUNDS) {
			// Sounds get .wav added. MathUtil.playSound takes names in this same form, such as
			// game/referee.
			loadSound(name + ".wav", true);
		}
	}
}
