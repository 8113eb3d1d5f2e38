/*
 * Shows six settings items: save slot, graphics, music, handedness, tablet UI and friends. refresh
 * maps each GameOptions flag to an on/off icon with matching text. handleInput flips the flag and
 * calls refresh so the item shows its new state, then calls Game.settings.setAutoSave. The
 * save-slot item is active only when GameDefinition.debugMode is set. Otherwise it shows a locked
 * icon and accent colour and ignores clicks.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;

public final class SettingsScreen extends ButtonMenu {
	/**
	 * A decorative 266x266 image at x 267, drawn at 15% alpha as set in the constructor.
	 */
	private TextureSprite cogsImage = new TextureSprite(GameAssets.getTexture("menu/cogs"), 267, 0, 266, 266);

	public SettingsScreen(XMenuScreen screen) {
		super(screen, 6, 20, 50, 35, 15, 5);
		addElement(cogsImage);
		cogsImage.setAlpha(0.15F);
	}

	@Override
	public final void createButtons() {
		// All six items share the same fonts, colours and final argument 40. The item index is the
		// only difference.
		setItem(0, "belligerent42", GameColor.MAIN_TEXT, 0, "brawler25", GameColor.SUB_TEXT, 40);
		setItem(1, "belligerent42", GameColor.MAIN_TEXT, 0, "brawler25", GameColor.SUB_TEXT, 40);
		setItem(2, "belligerent42", GameColor.MAIN_TEXT, 0, "brawler25", GameColor.SUB_TEXT, 40);
		setItem(3, "belligerent42", GameColor.MAIN_TEXT, 0, "brawler25", GameColor.SUB_TEXT, 40);
		setItem(4, "belligerent42", GameColor.MAIN_TEXT, 0, "brawler25", GameColor.SUB_TEXT, 40);
		setItem(5, "belligerent42", GameColor.MAIN_TEXT, 0, "brawler25", GameColor.SUB_TEXT, 40);
	}

	@Override
	public final void refresh() {
		// The icon and the label text both come from the progress slot,
		// SettingsSync.progressSlot.
		setItemContent(0, GameAssets.getTexture("menu/slot" + String.valueOf(GameOptions.progressSlot)), Localizer.get("settingsframe_saveslot_select_" + String.valueOf(SettingsSync.progressSlot)),
		GameDefinition.debugMode ? Localizer.format("settingsframe_saveslot_select_sub", String.valueOf(Hero.player.owner.getCombinedScore())) : Localizer.get("settingsframe_saveslot_select_sub_locked"));

		// Outside debug mode the slot texture set just above is replaced by the locked texture,
		// dimmed and tinted with the accent colour.
		if (GameDefinition.debugMode) {
			items[0].icon.setAlpha(1.0F);
			items[0].frame.label.setTint(GameColor.MAIN_TEXT);
		}

		else {
			items[0].icon.setAlpha(0.7F);
			items[0].icon.setTextureByName("menu/slotlocked");
			items[0].frame.label.setTint(PurchaseCatalog.ACCENT_COLOR);
		}

		// Item 5 has fixed content. Items 1 to 4 each pick the on or off texture and text from
		// their flag.
		setItemContent(5, GameAssets.getTexture("menu/friends"), Localizer.get("settingsframe_friends"), Localizer.get("settingsframe_friends_sub"));

		if (GameOptions.rightHanded)
			setItemContent(3, GameAssets.getTexture("menu/on"), Localizer.get("settingsframe_righthanded"), Localizer.get("settingsframe_righthanded_sub"));
		else
			setItemContent(3, GameAssets.getTexture("menu/off"), Localizer.get("settingsframe_lefthanded"), Localizer.get("settingsframe_lefthanded_sub"));

		if (GameOptions.music)
			setItemContent(2, GameAssets.getTexture("menu/on"), Localizer.get("settingsframe_musicon"), Localizer.get("settingsframe_musicon_sub"));
		else
			setItemContent(2, GameAssets.getTexture("menu/off"), Localizer.get("settingsframe_musicoff"), Localizer.get("settingsframe_musicoff_sub"));

		if (GameOptions.tabletUi)
			setItemContent(4, GameAssets.getTexture("menu/on"), Localizer.get("settingsframe_tabletui"), Localizer.get("settingsframe_tabletui_sub"));
		else
			setItemContent(4, GameAssets.getTexture("menu/off"), Localizer.get("settingsframe_phoneui"), Localizer.get("settingsframe_phoneui_sub"));

		if (GameOptions.advancedGraphics)
			setItemContent(1, GameAssets.getTexture("menu/on"), Localizer.get("settingsframe_graphics_advanced"), Localizer.get("settingsframe_graphics_advanced_sub"));
		else
			setItemContent(1, GameAssets.getTexture("menu/off"), Localizer.get("settingsframe_graphics_low"), Localizer.get("settingsframe_graphics_low_sub"));
	}

	@Override
	public final void arrangeButtons() {}

	@Override
	public final void handleInput(Actor clicked) {
		// Because this branch needs debugMode, the flash colour chosen below is always MAIN_TEXT.
		if (clicked == items[0].frame && GameDefinition.debugMode) {
			MainMenuScreen.flashLabel(items[0].frame.label, GameDefinition.debugMode ? GameColor.MAIN_TEXT : PurchaseCatalog.ACCENT_COLOR);
			MathUtil.playSound("shared/ui_switch", 1);
			// Order: disconnect, cycle the slot with bounds 1 and 3, save the settings, load the new
			// slot's progress, then rebuild the main menu after the slot has changed.
			Connection.disconnect();
			SettingsSync.progressSlot = MathUtil.cycle(SettingsSync.progressSlot, 1, 3);
			// The slot change passes true to setAutoSave, while the option toggles below pass
			// false.
			Game.settings.setAutoSave(true);
			Game.progress.load();
			XScreen.changeScreen(new MainMenuScreen(9, false), false);
		}

		if (clicked == items[5].frame) {
			MainMenuScreen.flashLabel(items[5].frame.label, GameColor.MAIN_TEXT);
			MathUtil.playSound("shared/ui_switch", 1);
			// Opening the friends page is handed to UserSession.runWhenOnline as an action rather
			// than called directly.
			UserSession.runWhenOnline(new OpenGooglePlusAction());
		}

		if (clicked == items[1].frame) {
			MainMenuScreen.flashLabel(items[1].frame.label, GameColor.MAIN_TEXT);
			// Each toggle follows the same order: flip the flag, play the sound, refresh so the
			// item shows the new state, then call setAutoSave(false).
			GameOptions.advancedGraphics = !GameOptions.advancedGraphics;
			MathUtil.playSound("shared/ui_option", 1);
			refresh();
			Game.settings.setAutoSave(false);
		}

		if (clicked == items[3].frame) {
			MainMenuScreen.flashLabel(items[3].frame.label, GameColor.MAIN_TEXT);
			GameOptions.rightHanded = !GameOptions.rightHanded;
			MathUtil.playSound("shared/ui_option", 1);
			refresh();
			Game.settings.setAutoSave(false);
		}

		if (clicked == items[2].frame) {
			MainMenuScreen.flashLabel(items[2].frame.label, GameColor.MAIN_TEXT);
			GameOptions.music = !GameOptions.music;
			MathUtil.playSound("shared/ui_option", 1);
			refresh();
			Game.settings.setAutoSave(false);
		}

		if (clicked == items[4].frame) {
			MainMenuScreen.flashLabel(items[4].frame.label, GameColor.MAIN_TEXT);
			GameOptions.tabletUi = !GameOptions.tabletUi;
			MathUtil.playSound("shared/ui_option", 1);
			refresh();
			Game.settings.setAutoSave(false);
		}
	}

	@Override
	public final String getTitle() {
		return "settings";
	}
}
