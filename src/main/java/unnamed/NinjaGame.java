/*
 * Defines the game for the engine. The constructor registers the names, fills the static tables
 * and creates the global sides and services, and the overrides supply the first menu screen, the
 * version written into saves, the allowed screen size range and a fresh resource set. Everything
 * the constructor assigns is a static field on Hero or Game, so it must run before any screen or
 * save reads those fields.
 */
package unnamed;

import com.obraren.xengine.graph.templates.XMenuScreen;

/**
 * The game's definition: its names, version and design size, and the main menu as first screen.
 */
public final class NinjaGame extends GameDefinition {
	public NinjaGame() {
		super("Ninja Match", "com.example.ninjavolley2", "5d1c2f6e-8a4b-4c39-9e57-2b6f0d3a7c11");
		// The game's tables, its three sides (player, CPU, online) and services exist before the
		// engine loads the saves.
		Special.init();
		AttackFrames.initFrames();
		AchievementList.initObjectives();
		CountryNames.initCountries();
		Hero.player = new PlayerTactic(new Lineup(true, false, false));
		Hero.cpu = new CpuTactic();
		Hero.remote = new DuelistTactic();
		Game.gameData = new GameCache();
		Game.scores = new OnlineMatchHandler();
		Game.offerwall = new TapjoyOfferwall();
	}

	@Override
	public XMenuScreen createMenu(final boolean firstLaunch) {
		// Every launch opens on MainMenuScreen, and firstLaunch is passed through unchanged.
		return new MainMenuScreen(-1, firstLaunch);
	}

	@Override
	public void updateGame(final float screenDelta) {
	}

	@Override
	public VersionInfo createVersionInfo() {
		final VersionInfo info = new VersionInfo();
		// Files this build writes are current: SaveData's migrations run for saves below 26.
		info.versionCode = 26;
		info.versionName = "1.0";
		return info;
	}

	@Override
	public ScreenSize createScreenSize() {
		final ScreenSize size = new ScreenSize();
		size.minWidth = 800;
		size.minHeight = 480;
		size.maxWidth = 854;
		size.maxHeight = 1000;
		return size;
	}

	@Override
	public void releaseResources() {
		// Replaces Game.resources with a new NinjaResources each time it is called.
		Game.resources = new NinjaResources();
	}
}
