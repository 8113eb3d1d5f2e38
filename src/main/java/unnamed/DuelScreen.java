/*
 * Runs the match screen. enter() loads assets and shows the loading bar, and load() builds the
 * HUD, the arena and the fighters. update() then moves the stage and background cameras each frame
 * and ticks both heroes while a round is in play. Almost all state is static and shared with other
 * game code, so load() must run before beginRound(), endRound() or the bar helpers touch match,
 * ball or the HUD arrays. A round starts with startDuel(), which moves the camera and schedules a
 * StartMatchAction, and ends with endRound(), which either calls startDuel() again or finishes the
 * match once match.state is 4. slotIndex and sideIndex are scratch fields that several helpers
 * overwrite, so they hold meaning only right after a call sets them.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.XScreen.XRatio;
import com.obraren.xengine.graph.XVector;
import com.obraren.xengine.tools.XColor;

public final class DuelScreen extends RatioScreen {
	/**
	 * Created in load(); stackActors() adds its bottomWall again as the last actor on every call.
	 */
	private static Arena arena;
	private static NetPanel netPanel;

	private static AnchoredLabel instructionsLabel;

	/**
	 * Camera point that update() eases toward the focus or the ball, then copies into stageCamera
	 * each frame; moveCamera() also tweens it and unload() resets it to the top of the stage.
	 */
	private static XVector cameraPosition;
	/**
	 * Derived from cameraPosition in update() with a reduced x range, then copied into
	 * backgroundCamera.
	 */
	private static XVector backgroundPosition;

	/**
	 * Scratch values: slotIndex is 0 for the female fighter and 1 for the male, and sideIndex is 0
	 * for sideA and 1 for sideB.
	 */
	private static int slotIndex;
	private static int sideIndex;
	/**
	 * Practice-only scratch in beginRound(): the bar side of the player and the bar side of the
	 * CPU.
	 */
	private static int activeSide;
	private static int inactiveSide;

	public static TextureSprite background;
	public static Match match;
	public static GameBall ball;
	public static HoloOverlay holo;
	public static ShieldEntity shield;
	public static CriticalMarker criticalMarker;
	public static AnchoredLabel[] actionButtons;
	public static TextureSprite levelBackground;
	public static ChargeBar chargeBar;
	public static ChargeFrame chargeFrame;
	/**
	 * When set before load(), the duel starts at once. In multiplayer, while it is false,
	 * updateInstructions() shows the waiting text.
	 */
	public static boolean readyToStart;

	public static LabelWindow leftScoreLabel;
	public static LabelWindow rightScoreLabel;

	private static AnchoredLabel[][][] staminaBars;
	/**
	 * One bar per side; its full width of 303 px is scaled by the team's stamina ratio.
	 */
	private static AnchoredLabel[] ratioBars;
	/**
	 * Indices 0 to 2 sit on the left edge and 3 to 5 on the right; index i uses the special in
	 * Hero.player.owner.slotIndices[i].
	 */
	private static SkillPanel[] panels;

	/**
	 * Written by moveCamera() and read by update() while cameraFollowing is true; resetCamera()
	 * clears the flag so ball tracking takes over.
	 */
	private static XVector cameraFocus;
	private static XVector cameraStart;
	private static boolean cameraFollowing;
	private static float followDuration;
	/**
	 * Holds -1 so that the first whole countdown second reached always differs and refreshes the
	 * text.
	 */
	private static int lastCountdownSecond;
	/**
	 * Scratch results of clampToCameraX() and clampToCameraY().
	 */
	private static float clampedX;
	private static float clampedY;
	private static GameColor colorNeutral;

	private static GameColor colorHighlight;
	private static GameColor colorInstructions;
	private static GameColor colorPlayer;
	private static GameColor colorDuelist;

	static {
		// Indexed [row][side][slot]. Row 0 holds the stamina bars that resize and carry names; row
		// 1 holds level labels. Side 0 is sideA. Slot 0 is the female fighter, slot 1 the male.
		staminaBars = new AnchoredLabel[2][2][2];
		ratioBars = new AnchoredLabel[2];
		panels = new SkillPanel[6];

		cameraFocus = new XVector();
		cameraStart = new XVector();

		cameraFollowing = false;
		followDuration = 0.0F;

		lastCountdownSecond = -1;

		colorNeutral = GameColor.NEUTRAL;
		colorHighlight = GameColor.HIGHLIGHT;
		colorInstructions = new GameColor(0.66F, 0.33F, 0.33F, 1.0F);
		colorPlayer = MainMenuScreen.COLOR_ORANGE;
		colorDuelist = GameColor.TEXT;
		new GameColor(1.0F, 1.0F, 0.5F, 1.0F);
	}

	public DuelScreen() {
		super(XRatio.Independent);
	}

	/**
	 * Height in world units that the stage and background cameras show: 320 with the tablet UI,
	 * 290 otherwise.
	 */
	public static float getViewHeight() {
		return (float) (GameOptions.tabletUi ? 320 : 290);
	}

	/** World units per design pixel: the match camera shows getViewHeight() of the design height. */
	public static float getScale() {
		return getViewHeight() / XScreen.getDesignHeight();
	}

	@Override
	public final void enter(boolean firstEnter) {
		// First entry resets the match state, rebalances league matches, loads every asset and
		// shows the loading frame. Later entries only reload game assets and the opponent's
		// assets.
		if (firstEnter) {
			match.state = 0;
			if (OnlineMode.isLeagueMatch()) {
				Rebalancer.rebalance();
			}

			CountryNames.initCountries();
			GameAssets.loadGameAssets(true);

			match.sideA.preloadAssets(true, true);
			match.sideB.preloadAssets(true, true);

			if (GameOptions.music) {
				// The track name comes from the level, so levelIndex 2 loads "field2.mp3".
				GameAssets.loadMusic("field" + match.levelIndex + ".mp3", true);
			}

			// The grey backdrop is built once and reused on later first entries.
			if (background == null) {
				(background = new TextureSprite(new TextureRegion(new Texture(Game.files.internal("textures/shared/bnw.png"))), 0, 0, 800, 480)).applyScaling(2005, false);
			}

			globalLayer.addActor(background);
			// tick() widens loadingProgress as loading advances.
			globalLayer.addActor(LoadingScreen.loadingFrame);
			globalLayer.addActor(LoadingScreen.loadingProgress);
		} else {
			GameAssets.loadGameAssets(false);
			if (match != null) {
				Hero.player.getOpponent().owner.preloadAssets(false, true);
			}
		}

	}

	@Override
	public final void load() {
		// Every load starts at state 0 with no ball; beginRound() creates the ball later.
		match.state = 0;
		frameSkip = 2;
		SpecialEffect.initEffects();
		ball = null;
		// The stage is 1024 x 892 world units. The background layer is 772 x 896 and sits 2 units
		// outside the origin on both axes.
		stageLayer.setWidth(1024.0F);
		stageLayer.setHeight(892.0F);
		this.backgroundLayer.setX(-2.0F);
		this.backgroundLayer.setY(-2.0F);
		this.backgroundLayer.setWidth(772.0F);
		this.backgroundLayer.setHeight(896.0F);
		// Both cameras are sized from getViewHeight() and the device aspect ratio. For example,
		// height 290 at aspect 16:9 gives width of about 515.6. The stage camera then starts at x
		// 512 and y 892 - 145 = 747, at the top of the stage.
		this.stageCamera.viewportHeight = getViewHeight();
		this.stageCamera.viewportWidth = getViewHeight() * Device.getAspectRatio();
		this.stageCamera.position.x = 512.0F;
		this.stageCamera.position.y = 892.0F - getViewHeight() / 2.0F;
		backgroundCamera.viewportHeight = getViewHeight();
		backgroundCamera.viewportWidth = getViewHeight() * Device.getAspectRatio();
		// Background camera x 384 is the centre of the 768-wide background, and its y sits half a
		// view below 768.
		backgroundCamera.position.x = 384.0F;
		backgroundCamera.position.y = 768.0F - getViewHeight() / 2.0F;
		cameraFollowing = false;
		float startY = 892.0F - this.stageCamera.viewportHeight / 2.0F;
		cameraPosition = new XVector(512.0F, startY);
		float targetX = backgroundCamera.position.x;
		float targetY = backgroundCamera.position.y;
		backgroundPosition = new XVector(targetX, targetY);
		GameColor labelColor = GameColor.TEXT;
		short labelAlign;
		if (match.isPractice()) {
			labelAlign = 15;
		} else {
			labelAlign = 174;
		}

		instructionsLabel = new AnchoredLabel("", "belligerent42", labelColor, labelAlign);
		TextureRegion staminaImage = GameAssets.getTexture("game/rectangle/stamina");

		int slot;
		// Each slot gets four bars: a name bar and a level bar for each side. Side 0 bars pass
		// 3007 and side 1 bars pass 3009, as ratioBars and actionButtons do.
		for (slot = 0; slot <= 1; ++slot) {
			this.overlayLayer.addActor(staminaBars[1][0][slot] =
					new AnchoredLabel(staminaImage, 3007, 0, 0, 150, 20));
			this.overlayLayer.addActor(staminaBars[1][1][slot] =
					new AnchoredLabel(staminaImage, 3009, 0, 0, 150, 20));
			this.overlayLayer.addActor(staminaBars[0][0][slot] =
					new AnchoredLabel(staminaImage, 3007, 0, 0, 150, 20));
			this.overlayLayer.addActor(staminaBars[0][1][slot] =
					new AnchoredLabel(staminaImage, 3009, 0, 0, 150, 20));
		}

		this.overlayLayer.addActor(ratioBars[0] =
				new AnchoredLabel(staminaImage, 3007, 0, 0, 303, 10));
		this.overlayLayer.addActor(ratioBars[1] =
				new AnchoredLabel(staminaImage, 3009, 0, 0, 303, 10));
		// Name labels are drawn only with advanced graphics. An empty fighter name is replaced by
		// randomName(), which is called fresh on each load.
		if (GameOptions.advancedGraphics) {
			staminaBars[0][0][1].setText(match.sideA.male.name.equals("") ?
							match.sideA.male.randomName() : match.sideA.male.name,
					"brawler25", GameColor.TEXT, 38.0F, 5.0F);
			staminaBars[0][0][0].setText(match.sideA.female.name.equals("") ?
							match.sideA.female.randomName() : match.sideA.female.name,
					"brawler25", GameColor.TEXT, 38.0F, 5.0F);
			staminaBars[0][1][1].setText(match.sideB.male.name.equals("") ?
							match.sideB.male.randomName() : match.sideB.male.name,
					"brawler25", GameColor.TEXT, 38.0F, 5.0F);
			staminaBars[0][1][0].setText(match.sideB.female.name.equals("") ?
							match.sideB.female.randomName() : match.sideB.female.name,
					"brawler25", GameColor.TEXT, 38.0F, 5.0F);
			// Level labels start empty; beginRound() fills them.
			staminaBars[1][0][1].setText("", "brawler30", GameColor.SUBTEXT, 5.0F, 6.0F);
			staminaBars[1][0][0].setText("", "brawler30", GameColor.SUBTEXT, 5.0F, 6.0F);
			staminaBars[1][1][1].setText("", "brawler30", GameColor.SUBTEXT, 5.0F, 6.0F);
			staminaBars[1][1][0].setText("", "brawler30", GameColor.SUBTEXT, 5.0F, 6.0F);
		}

		// All bars start fully transparent and off their final places; setStaminaVisible(true)
		// slides them in and fades them up.
		for (slot = 0; slot <= 1; ++slot) {
			for (int side = 0; side <= 1; ++side) {
				staminaBars[0][side][slot].setColor(colorNeutral);
				staminaBars[0][side][slot].setAlpha(0.0F);
				if (GameOptions.advancedGraphics) {
					staminaBars[0][side][slot].label.setTextAlpha(0.0F);
				}

				ratioBars[side].setColor(XColor.BAR);
				ratioBars[side].setAlpha(0.0F);
				if (GameOptions.advancedGraphics) {
					staminaBars[1][side][slot].label.setTextAlpha(0.0F);
				}

				staminaBars[1][side][slot].setAlpha(0.0F);
			}
		}

		// skill panels: three on the left edge, three on the right edge
		for (slot = 0; slot <= 2; ++slot) {
			// Starts one cell fully off the left edge, stacked downward from 480 - topMargin in
			// steps of panelSize + 20.
			panels[slot] = new SkillPanel(-SkillPanel.panelSize(),
					480 - SkillPanel.topMargin() - SkillPanel.panelSize() * (slot + 1) - slot * 20,
					SkillPanel.panelSize(), SkillPanel.panelSize());
			// The edge inset goes into a different padding slot for the left panels than for the
			// right, so the panels mirror each other.
			panels[slot].setPadding(5.0F, SkillPanel.edgeInset(), 5.0F, 5.0F);
			this.overlayLayer.addActor(panels[slot]);
			panels[slot].setAlpha(0.3F);
		}

		for (slot = 3; slot <= 5; ++slot) {
			// Right panels start at x 800, just past the right edge, in the same vertical steps as
			// the left panels.
			panels[slot] = new SkillPanel(800,
					480 - SkillPanel.topMargin() - SkillPanel.panelSize() * (slot - 3 + 1) - (slot - 3) * 20,
					SkillPanel.panelSize(), SkillPanel.panelSize());
			panels[slot].setPadding(5.0F, 5.0F, 5.0F, SkillPanel.edgeInset() + 5);
			this.overlayLayer.addActor(panels[slot]);
			panels[slot].setAlpha(0.3F);
		}

		// The two action buttons share one spot and start transparent but touchable;
		// setStaminaVisible(false) fades them back to 0.
		actionButtons = new AnchoredLabel[2];
		this.overlayLayer.addActor(chargeFrame = new ChargeFrame());
		this.overlayLayer.addActor(chargeBar = new ChargeBar());
		actionButtons[0] = new AnchoredLabel(null, 3007, 331, 8, 49, 49);
		actionButtons[1] = new AnchoredLabel(null, 3009, 331, 8, 49, 49);
		actionButtons[0].setAlpha(0.0F);
		actionButtons[1].setAlpha(0.0F);
		actionButtons[0].setTouchable(Touchable.enabled);
		actionButtons[1].setTouchable(Touchable.enabled);
		this.overlayLayer.addActor(actionButtons[0]);
		this.overlayLayer.addActor(actionButtons[1]);
		// Score labels exist only outside practice. In practice they stay null, so nothing may
		// write scores to them then.
		if (!match.isPractice()) {
			this.overlayLayer.addActor(leftScoreLabel =
					new LabelWindow(CountryNames.countries[match.sideA.flagId].flagImage(), 636, 433, 80, 45, String.valueOf(match.sideA.score),
							"belligerent42", GameColor.PRIMARY,
							-10, 3, BitmapFont.HAlignment.RIGHT
					));
			this.overlayLayer.addActor(rightScoreLabel =
					new LabelWindow(CountryNames.countries[match.sideB.flagId].flagImage(), 718, 433, 80, 45, String.valueOf(match.sideB.score),
							"belligerent42", GameColor.PRIMARY,
							-10, 3, BitmapFont.HAlignment.RIGHT
					));
			// The score labels are dimmed and ignore touches; flashScore() tints their text when a
			// point lands.
			leftScoreLabel.setAlpha(0.5F);
			rightScoreLabel.setAlpha(0.5F);
			leftScoreLabel.setTouchable(Touchable.disabled);
			rightScoreLabel.setTouchable(Touchable.disabled);
		}

		// The level backdrop is chosen by index, so level 2 uses "shared/bg2".
		this.backgroundLayer.addActor(levelBackground =
				new TextureSprite(GameAssets.getTexture("shared/bg" + match.levelIndex), -2, 122, 772, 772));
		addActor(arena = new Arena());
		addActor(arena.rightWall);
		addActor(arena.leftWall);
		addActor(arena.floor);
		// Hit markers start off-screen and transparent and must exist before stackActors below, which
		// adds them only when non-null.
		match.sideA.male.hitMarker = new TextureSprite(GameAssets.getTexture("game/pow"), XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 92, 92);
		match.sideA.female.hitMarker = new TextureSprite(GameAssets.getTexture("game/pow"), XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 92, 92);
		match.sideB.male.hitMarker = new TextureSprite(GameAssets.getTexture("game/pow"), XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 92, 92);
		match.sideB.female.hitMarker = new TextureSprite(GameAssets.getTexture("game/pow"), XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 92, 92);
		match.sideA.male.hitMarker.setAlpha(0.0F);
		match.sideA.female.hitMarker.setAlpha(0.0F);
		match.sideB.male.hitMarker.setAlpha(0.0F);
		match.sideB.female.hitMarker.setAlpha(0.0F);
		// netPanel must exist before stackActors() runs two lines below, which adds it without a
		// null check.
		netPanel = new NetPanel();
		NinjaAvatar.refreshBoth(match);
		match.sideA.male.sprite.showNormalExpression();
		match.sideA.female.sprite.showNormalExpression();
		match.sideB.male.sprite.showNormalExpression();
		match.sideB.female.sprite.showNormalExpression();
		// The spell effect must exist before any stacking that includes the ball, because the two
		// are always added together.
		GameBall.spellEffect = new SpellSprite();
		GameBall.frostboltImpact = new FrostboltImpact();
		holo = new HoloOverlay();
		shield = new ShieldEntity();
		criticalMarker = new CriticalMarker();
		criticalMarker.shadow = new CritShadow();
		// ball is null at this point (it was cleared above), so this stacking leaves the ball out.
		this.stackActors(match.activeSide == match.sideB, false);
		match.sideA.male.updateSprite();
		match.sideA.female.updateSprite();
		match.sideB.male.updateSprite();
		match.sideB.female.updateSprite();
		// Fighters start invisible; beginRound() calls fadeFighters(0) when a round begins.
		match.sideA.male.setAlpha(0.0F);
		match.sideA.female.setAlpha(0.0F);
		match.sideB.male.setAlpha(0.0F);
		match.sideB.female.setAlpha(0.0F);
		Hero.player.owner.resetSides();
		Hero.player.getOpponent().owner.resetSides();
		lastCountdownSecond = -1;
		if (match.isMultiplayer()) {
			Connection.sendId(1);
		}

		FloatingMessage.createLabels();
		// A duel that is already flagged ready starts with the slow 2 s camera move.
		if (readyToStart) {
			startDuel(true);
		}

		if (GameOptions.music) {
			String trackName = "field" + match.levelIndex;
			// The music starts at Game.musicVolume and fades over 2 s to half the level's table
			// volume. beginRound() later raises it to the full table volume.
			Game.musicVolume = MathUtil.clamp(0.0F, 0.0F, 1.0F);
			Game.music = ResourceStore.getMusic(trackName);
			Game.music.setVolume(Game.musicVolume);
			Game.music.play();
			Game.music.setLooping(true);
			Game.fadeMusic(FieldMusicVolume.volumes[match.levelIndex] / 2.0F, 2.0F);
		}

		updateInstructions(this, match);
	}

	/**
	 * Used as the colour a stamina bar tweens back to after a flash, and as the resting colour in
	 * refreshTeamColors().
	 */
	private static GameColor getStaminaColor(NinjaActor fighter) {
		// Highlight only when the team's effect 8 is active and this fighter is the
		// team's active side.
		return fighter.lineup.effects[8].isActive() && fighter.lineup.getActiveSide() == fighter ? colorHighlight : colorNeutral;
	}

	/**
	 * Sets the team's ratio bar to a flash colour, then tweens it back to GameColor.BAR_BASE over
	 * 350 ms.
	 */
	public static void refreshBarColors(Lineup team, GameColor color) {
		sideIndex = team == match.sideA ? 0 : 1;
		ratioBars[sideIndex].setColor(color);
		Tween.to(ratioBars[sideIndex], 1004, 350.0F).target(GameColor.BAR_BASE.r, GameColor.BAR_BASE.g, GameColor.BAR_BASE.b).start(Game.tweens);
	}

	/**
	 * Flashes one fighter's name bar, then tweens it back to the colour getStaminaColor() picks at
	 * call time.
	 */
	public static void setStaminaBarColor(NinjaActor fighter, GameColor color) {
		slotIndex = fighter.lineup.female == fighter ? 0 : 1;
		sideIndex = fighter.lineup == match.sideA ? 0 : 1;
		staminaBars[0][sideIndex][slotIndex].setColor(color);
		Tween.to(staminaBars[0][sideIndex][slotIndex], 1004, 350.0F).target(getStaminaColor(fighter).r, getStaminaColor(fighter).g, getStaminaColor(fighter).b).start(Game.tweens);
	}

	/**
	 * Recolours both name bars of a team at once, with no tween, for example after effect 8
	 * changes.
	 */
	public static void refreshTeamColors(Lineup team) {
		staminaBars[0][team == match.sideA ? 0 : 1][1].setColor(getStaminaColor(team.male));
		staminaBars[0][team == match.sideA ? 0 : 1][0].setColor(getStaminaColor(team.female));
	}

	/**
	 * The animated path tweens only toward the new width. The other path sets width and height 20
	 * at once, which beginRound() uses to snap bars after stamina refills.
	 */
	public static void animateStaminaBar(NinjaActor fighter, boolean animate) {
		slotIndex = fighter.lineup.female == fighter ? 0 : 1;
		sideIndex = fighter.lineup == match.sideA ? 0 : 1;
		if (animate) {
			// Width is stamina * 150 / getMaxStamina(match). For example, stamina 30 of 60 gives 75 px.
			Tween.to(staminaBars[0][sideIndex][slotIndex], 1008, 350.0F).target(fighter.getStamina() * 150.0F / fighter.getMaxStamina(match)).ease(Quad.OUT).start(Game.tweens);
		} else {
			staminaBars[0][sideIndex][slotIndex].setSize(fighter.getStamina() * 150.0F / fighter.getMaxStamina(match), 20.0F);
		}

	}

	/**
	 * Hides the bar when both fighters are depleted. The animated path first kills any running
	 * tween of the same type so quick hits don't fight. Only the non-animated path restores alpha
	 * 0.8, so a hidden bar stays hidden until such a call, for example from beginRound(). A ratio
	 * of 0.5 gives 151.5 px.
	 */
	public static void animateRatioBar(Lineup team, boolean animate) {
		sideIndex = team == match.sideA ? 0 : 1;
		if (team.isBothDepleted()) {
			ratioBars[sideIndex].setAlpha(0.0F);
		} else if (animate) {
			Game.tweens.killTarget(ratioBars[sideIndex], 1008);
			Tween.to(ratioBars[sideIndex], 1008, 350.0F).target(team.getStaminaRatio() * 303.0F).ease(Quad.OUT).start(Game.tweens);
		} else {
			ratioBars[sideIndex].setAlpha(0.8F);
			ratioBars[sideIndex].setSize(team.getStaminaRatio() * 303.0F, 10.0F);
		}

	}

	private static float clampToCameraX(XVector point, Camera camera) {
		// Scales the distance from the stage centre 512 by 426.67/512, about 5/6, then keeps half
		// a viewport from each edge of the 1024-wide stage. For example, x 0 maps to 85.33, and
		// with a 515.6-wide view it is raised to 257.8.
		clampedX = 426.66666F * (point.x - 512.0F) / 512.0F + 512.0F;
		if (clampedX < camera.viewportWidth / 2.0F) {
			clampedX = camera.viewportWidth / 2.0F;
		} else if (clampedX > 1024.0F - camera.viewportWidth / 2.0F) {
			clampedX = 1024.0F - camera.viewportWidth / 2.0F;
		}

		return clampedX;
	}

	private static float clampToCameraY(XVector point, Camera camera) {
		// Maps y above 92 by (800 - viewportHeight/2)/800. With height 290 the factor is 0.81875,
		// so y 892 maps to 747, the top limit, and y 92 falls under 146.
		clampedY = (point.y - 92.0F) / 800.0F * (800.0F - camera.viewportHeight / 2.0F) + 92.0F;
		// In state 1, while a ball exists, y is pinned to the 146 floor whatever the point.
		if (clampedY < 146.0F || ball != null && match.state == 1) {
			return 146.0F;
		}

		if (clampedY > 892.0F - camera.viewportHeight / 2.0F) {
			clampedY = 892.0F - camera.viewportHeight / 2.0F;
		}

		return clampedY;
	}

	/**
	 * Stores the focus and turns on the following mode that update() runs for duration seconds.
	 * The animated path also tweens cameraPosition to the clamped focus over duration x 1000 ms
	 * with a cubic ease-out.
	 */
	public static void moveCamera(float x, float y, float duration, boolean animate) {
		cameraFocus.set(x, y);
		cameraFollowing = true;
		followDuration = duration;
		if (animate) {
			// The start is the camera's clamped position, so update() can cover the distance from start
			// to focus over the duration.
			cameraStart.set(clampToCameraX(cameraPosition, XScreen.currentScreen.stageCamera), clampToCameraY(cameraPosition, XScreen.currentScreen.stageCamera));
			Tween.to(cameraPosition, 1006, 1000.0F * duration)
					.target(clampToCameraX(cameraFocus, XScreen.currentScreen.stageCamera), clampToCameraY(cameraFocus, XScreen.currentScreen.stageCamera))
					.ease(Cubic.OUT).start(Game.tweens);
		} else {
			// Uses the ball position, so ball must be non-null on this path.
			cameraStart.set(clampToCameraX(ball.center, XScreen.currentScreen.stageCamera), clampToCameraY(ball.center, XScreen.currentScreen.stageCamera));
		}

	}

	/**
	 * Stops following mode and cancels every tween on cameraPosition, so update() tracks the ball
	 * again.
	 */
	public static void resetCamera() {
		cameraFollowing = false;
		Game.tweens.killTarget(cameraPosition);
	}

	private static float getCameraSpeed() {
		// Tracking speed grows with ball speed. A velocity length of 500 gives 12, so at delta
		// 1/60 the camera closes 20% of the gap each frame.
		return ball != null ? 10.0F + ball.velocity.len() / 250.0F : 10.0F;
	}

	public static void startDuel(boolean slow) {
		// Does nothing without a match or once the match is at state 4. State 1 pins the camera's
		// clamped y to 146 while the ball exists.
		if (match != null && match.state != 4) {
			match.state = 1;
			float baseX = match.activeSide.getTactic().getSideX();
			// Targets a point 40 px ahead of the serving tactic's base x, along its facing direction.
			// The start action is scheduled for the same duration as the camera move: 2 s slow,
			// 1.5 s normal.
			moveCamera(40.0F * match.activeSide.getTactic().getFacing() + baseX, 207.0F, slow ? 2.0F : 1.5F, true);
			Game.schedule(slow ? 2.0F : 1.5F, true, new StartMatchAction(slow));
		}

	}

	/**
	 * Clears a lineup's per-round flags, refills both fighters' stamina, hides their glows and
	 * sets the tactic's shotDelay to -1.
	 */
	private static void resetLineup(Lineup team) {
		team.specialCast = false;

		// Clears entries 0 to 17, so usedOnce needs at least 18 entries.
		for (int flag = 0; flag <= 17; ++flag) {
			team.usedOnce[flag] = false;
		}

		team.lastChained = -1;
		team.finished = false;
		team.male.refillStamina();
		team.female.refillStamina();
		team.male.sprite.glow.visible = false;
		team.female.sprite.glow.visible = false;
		team.getTactic().shotDelay = -1.0F;
		team.swapped = false;
	}

	public static void beginRound() {
		// Skills stay locked only in the very first round: both scores are 0 and
		// Match.getTotalHits() is 0.
		boolean lockSkills = true;
		if (match.isPractice()) {
			XScreen.currentScreen.zoom = PracticePacing.getScale();
		}

		if (GameOptions.advancedGraphics) {
			if (match.isPractice()) {
				// In practice the level labels follow screen sides, putting the player's levels on
				// whichever side the player holds and the CPU's on the other.
				activeSide = Hero.player.isLeftSide() ? 0 : 1;
				inactiveSide = activeSide == 0 ? 1 : 0;
				staminaBars[1][activeSide][1].label.withText(String.valueOf(PracticePacing.getLevelFor(Hero.player.owner.male)));
				staminaBars[1][activeSide][0].label.withText(String.valueOf(PracticePacing.getLevelFor(Hero.player.owner.female)));
				staminaBars[1][inactiveSide][1].label.withText(String.valueOf(PracticePacing.getLevelFor(Hero.cpu.owner.male)));
				staminaBars[1][inactiveSide][0].label.withText(String.valueOf(PracticePacing.getLevelFor(Hero.cpu.owner.female)));
			} else if (OnlineMode.isLeagueMatch()) {
				// League matches hide fighter levels.
				staminaBars[1][0][1].label.withText("??");
				staminaBars[1][0][0].label.withText("??");
				staminaBars[1][1][1].label.withText("??");
				staminaBars[1][1][0].label.withText("??");
			} else {
				staminaBars[1][0][1].label.withText(String.valueOf(match.sideA.male.getLevel()));
				staminaBars[1][0][0].label.withText(String.valueOf(match.sideA.female.getLevel()));
				staminaBars[1][1][1].label.withText(String.valueOf(match.sideB.male.getLevel()));
				staminaBars[1][1][0].label.withText(String.valueOf(match.sideB.female.getLevel()));
			}
		}

		// Each round of calibrated practice takes one reputation from the CPU.
		if (match.isPractice() && PracticePacing.calibrated) {
			Hero.cpu.addReputation(-1);
		}

		refreshSkillIcons(true);
		// update() ticks the heroes and counts timePlayed only in state 3. The serving side gets
		// phase 0 and its opponent phase 1.
		match.state = 3;
		match.activeSide.phase = 0;
		match.activeSide.getOpponent().phase = 1;
		// The ball is created once and reused for later rounds; each round fades it in from alpha
		// 0.001 to 1 over 900 ms.
		if (ball == null) {
			ball = new GameBall();
		}

		GameBall.bounceCount = 3;
		XScreen.currentScreen.stageLayer.addActor(ball);
		GameBall.currentSide = match.activeSide.getTactic();
		ball.setAlpha(0.001F);
		Tween.to(ball, 1003, 900.0F).target(1.0F).start(Game.tweens);
		ball.lobbed = false;
		ball.bounced = false;
		GameBall.frozen = true;
		Hero.player.committed = false;
		resetLineup(match.sideA);
		resetLineup(match.sideB);
		PlayerTactic.flashCount = 0;
		fadeFighters(0.0F);
		// Slides the stamina bars and skill panels in and enables panel touch.
		setStaminaVisible(true);
		((DuelScreen) XScreen.currentScreen).stackActors(match.activeSide == match.sideB, false);
		match.activeSide.secondSide = match.activeSide.server;
		if (match.isSolo()) {
			criticalMarker.trigger(Hero.player.owner.getCurrentSide(), true);
		}

		updateInstructions(XScreen.currentScreen, match);
		// Bars snap to the refilled stamina, and the ratio bars get alpha 0.8 again.
		animateStaminaBar(match.sideA.male, false);
		animateStaminaBar(match.sideA.female, false);
		animateStaminaBar(match.sideB.male, false);
		animateStaminaBar(match.sideB.female, false);
		animateRatioBar(match.sideA, false);
		animateRatioBar(match.sideB, false);
		if (match.sideA.score != 0 || match.sideB.score != 0 || Match.getTotalHits() != 0) {
			lockSkills = false;
		}

		SpecialEffect.resetAll(lockSkills);
		match.activeSide.getTactic().serve(match.activeSide.server, ball);
		lastCountdownSecond = -1;
		Game.fadeMusic(FieldMusicVolume.volumes[match.levelIndex], 1.8F);
		// Ends any camera move left from startDuel() so the camera follows the served ball.
		resetCamera();
	}

	private static int getSideState(int side) {
		Lineup team;
		// Any side other than 0 means sideB.
		if (side == 0) {
			team = match.sideA;
		} else {
			team = match.sideB;
		}

		// Returns 1 when exactly one of "male is serving" and "swapped" holds, otherwise 0. Male
		// serving and not swapped gives 1; female serving and swapped gives 1.
		if (team.server == team.male) {
			if (!team.swapped) {
				return 1;
			}
		} else if (team.swapped) {
			return 1;
		}

		return 0;
	}

	/**
	 * Always the other slot from getSideState(side), so the two together cover slots 0 and 1.
	 */
	private static int getOpposingState(int side) {
		return getSideState(side) == 1 ? 0 : 1;
	}

	public static boolean isSideState(int side, int state) {
		return getSideState(side) == state;
	}

	private static float getSideOffset(int side, int state) {
		// The leading slot sits at x 8 and the other at 161, 3 px past the end of the 150 px
		// leading bar.
		return isSideState(side, state) ? 8.0F : 161.0F;
	}

	@Override
	public final void update(float delta) {
		// Runs only while this screen is current, so paused or covered screens freeze the camera
		// and the clocks.
		if (XScreen.currentScreen == this) {
			if (match != null) {
				// Cameras move only in states 1 and 3. The background view is kept the same size
				// as the stage view so the two stay aligned.
				if (match.state == 1 || match.state == 3) {
					backgroundCamera.viewportWidth = stageCamera.viewportWidth;
					backgroundCamera.viewportHeight = stageCamera.viewportHeight;
					if (ball != null && (match.state == 3 || match.state == 4 && ball.getAlpha() > 0.0F)) {
						// Following mode moves a fixed share of (focus - start) each frame, so the
						// whole move takes followDuration seconds. The sameSign test stops it once
						// the camera passes the focus.
						if (cameraFollowing) {
							if (MathUtil.sameSign(clampToCameraX(cameraFocus, XScreen.currentScreen.stageCamera) - cameraStart.x,
									clampToCameraX(cameraFocus, XScreen.currentScreen.stageCamera) - cameraPosition.x)) {
								cameraPosition.x += (clampToCameraX(cameraFocus, XScreen.currentScreen.stageCamera) - cameraStart.x) * delta / followDuration;
								cameraPosition.y += (clampToCameraY(cameraFocus, XScreen.currentScreen.stageCamera) - cameraStart.y) * delta / followDuration;
							}
						} else if (ball.getY() > 92.0F) {
							cameraPosition.x += (clampToCameraX(ball.center, XScreen.currentScreen.stageCamera) - cameraPosition.x) * getCameraSpeed() * delta;
							cameraPosition.y += (clampToCameraY(ball.center, XScreen.currentScreen.stageCamera) - cameraPosition.y) * getCameraSpeed() * delta;
						}
					}

					this.stageCamera.position.x = cameraPosition.x;
					this.stageCamera.position.y = cameraPosition.y;
					// The background pans (768 - viewportWidth)/1024 per stage unit. With a
					// 515.6-wide view that is about 0.2465, so camera x 700 gives background x of
					// about 430.3.
					backgroundPosition.x = 384.0F + (768.0F - backgroundCamera.viewportWidth) / 1024.0F * (cameraPosition.x - 512.0F);
					backgroundPosition.y = cameraPosition.y;
					backgroundCamera.position.x = backgroundPosition.x;
					backgroundCamera.position.y = backgroundPosition.y;
				}

				// timeTotal advances in every state, while timePlayed, shot delays and hero ticks
				// advance only in state 3.
				match.timeTotal += delta;
				PlayerTactic.flashCooldown -= delta;
				if (match.state == 3) {
					match.sideA.getTactic().shotDelay -= delta;
					match.sideB.getTactic().shotDelay -= delta;
					if (match.isSolo()) {
						Hero.cpu.tick();
					}

					Hero.player.tick();
					match.timePlayed += delta;
				} else if (match.isMultiplayer() &&
						Game.connection != null &&
						Game.connection.connectionType == 0 &&
						match.state == 2) {
					// refresh the countdown text once per whole second
					if ((int) (Match.turnCountdown -= delta) != lastCountdownSecond) {
						lastCountdownSecond = (int) Match.turnCountdown;
						if (lastCountdownSecond >= 0) {
							updateInstructions(this, match);
						}
					}

					// When the player's own turn countdown runs out, the screen sends id 4 and
					// ends the round with reason 2, which always sets state 4.
					if (match.activeSide == Hero.player.owner && Match.turnCountdown < 0.0F) {
						Connection.sendId(4);
						endRound(2, Hero.player, true, false, false, false);
					}
				}
			}

		}
	}

	/**
	 * Tints the score text with the flash colour, then tweens it back to white over 1.5 s.
	 */
	private static void flashScore(LabelWindow scoreLabel) {
		scoreLabel.label.setTint(GameColor.FLASH);
		Tween.to(scoreLabel.label, 1004, 1500.0F).target(1.0F, 1.0F, 1.0F).start(Game.tweens);
	}

	/**
	 * Over 1.2 s, moves both rows of one side's bars to y 18 with their slot offsets and moves the
	 * ratio bar to (8, 8).
	 */
	public static void refreshSide(int side) {
		for (int row = 0; row <= 1; ++row) {
			// The slot matching getSideState always gets offset 8 and the other slot 161. With
			// state 1 the male bar (slot 1) leads at x = 8.
			Tween.to(staminaBars[row][side][getSideState(side)], 1006, 1200.0F).target(getSideOffset(side, getSideState(side)), 18.0F)
					.ease(Quad.OUT).start(Game.tweens);
			Tween.to(staminaBars[row][side][getOpposingState(side)], 1006, 1200.0F).target(getSideOffset(side, getOpposingState(side)), 18.0F)
					.ease(Quad.OUT).start(Game.tweens);
		}

		Tween.to(ratioBars[side], 1006, 1200.0F).target(8.0F, 8.0F).ease(Quad.OUT).start(Game.tweens);
	}

	/**
	 * Showing slides the HUD in and enables panel touch. Hiding disables touch and slides
	 * everything out. Either way, the final loop tweens alphas over 1.2 s.
	 */
	private static void setStaminaVisible(boolean visible) {
		int outer;
		int inner;
		if (visible) {
			for (outer = 0; outer <= 1; ++outer) {
				refreshSide(outer);
			}

			for (inner = 0; inner <= 5; ++inner) {
				panels[inner].enableTouch();
				// Slides panels in so edgeInset pixels stay past the screen edge. Hiding returns
				// them to the off-screen start positions from load().
				Tween.to(panels[inner], 1001, 1200.0F).target(inner <= 2 ? (float) (0 - SkillPanel.edgeInset()) :
						(float) (800 - SkillPanel.panelSize() + SkillPanel.edgeInset())).ease(Quad.OUT).start(Game.tweens);
			}
		} else {
			// On hide, the leading bar slides left to x -150, the other drops to y -20 at its own
			// x, ratio bars leave to (-303, -10) and action buttons fade out.
			for (outer = 0; outer <= 1; ++outer) {
				for (inner = 0; inner <= 1; ++inner) {
					Tween.to(staminaBars[inner][outer][getSideState(outer)], 1006, 1200.0F)
							.target(-150.0F, 18.0F).ease(Quad.IN).start(Game.tweens);
					Tween.to(staminaBars[inner][outer][getOpposingState(outer)], 1006, 1200.0F)
							.target(getSideOffset(outer, getOpposingState(outer)), -20.0F).ease(Quad.IN).start(Game.tweens);
				}

				Tween.to(ratioBars[outer], 1006, 1200.0F).target(-303.0F, -10.0F).ease(Quad.IN).start(Game.tweens);
				Tween.to(actionButtons[outer], 1003, 1200.0F).target(0.0F).start(Game.tweens);
			}

			for (outer = 0; outer <= 5; ++outer) {
				panels[outer].disableTouch();
				Tween.to(panels[outer], 1001, 1200.0F).target(outer <= 2 ? (float) (0 - SkillPanel.panelSize()) : (float) 800).ease(Quad.OUT).start(Game.tweens);
			}
		}

		// Shown name bars go to alpha 0.6 and level bars to 0.2, with level bars recoloured
		// PRIMARY; their text goes fully opaque.
		for (outer = 0; outer <= 1; ++outer) {
			for (inner = 0; inner <= 1; ++inner) {
				Tween.to(staminaBars[0][outer][inner], 1003, 1200.0F).target(visible ? 0.6F : 0.0F).start(Game.tweens);
				Tween.to(staminaBars[0][outer][inner].label, 1003, 1200.0F).target(visible ? 1.0F : 0.0F).start(Game.tweens);
				Tween.to(staminaBars[1][outer][inner], 1003, 1200.0F).target(visible ? 0.2F : 0.0F).start(Game.tweens);
				if (visible) {
					staminaBars[1][outer][inner].setColor(GameColor.PRIMARY);
				}

				Tween.to(staminaBars[1][outer][inner].label, 1003, 1200.0F).target(visible ? 1.0F : 0.0F).start(Game.tweens);
			}
		}

	}

	/**
	 * Does nothing once state is 4. The loop runs one pass because of the final break; only the
	 * continue in case 1 gives a second pass as reason 0. Reason 0 scores and checks for a winner,
	 * reason 1 handles leaving early, and reason 2 always ends the match.
	 */
	public static void endRound(int reason, Hero loser, boolean playWhistle, boolean awardPoint, boolean silent, boolean forceExit) {
		while (match.state != 4) {
			Lineup team = null;
			Lineup opponent = null;
			if (loser != null) {
				team = loser.owner;
				opponent = loser.owner.getOpponent();
			}

			switch (reason) {
				case 0:
					// Practice only updates pacing from the winning side's tactic, which is
					// reached through loser, so loser must be non-null here.
					if (match.isPractice()) {
						PracticePacing.update(opponent.getTactic());
					} else {
						// A point is added only when awardPoint is set and loser is non-null; the
						// label of the side that scored is updated and flashed.
						if (loser != null && awardPoint) {
							opponent.score++;
							if (loser.getOpponent().isLeftSide()) {
								leftScoreLabel.label.withText(String.valueOf(match.sideA.score));
								flashScore(leftScoreLabel);
							} else {
								rightScoreLabel.label.withText(String.valueOf(match.sideB.score));
								flashScore(rightScoreLabel);
							}
						}

						// Once either score reaches the winning score, a tie or a one-point lead
						// keeps play going. For example, with a winning score of 5, 5–4 shows
						// "advantage" but 6–4 sets state 4.
						if (match.sideA.score >= match.getWinningScore() || match.sideB.score >= match.getWinningScore()) {
							Lineup leader;
							if (match.sideA.score >= match.sideB.score) {
								leader = match.sideA;
							} else {
								leader = match.sideB;
							}

							Lineup trailer;
							if (match.sideA == leader) {
								trailer = match.sideB;
							} else {
								trailer = match.sideA;
							}

							if (leader.score == trailer.score) {
								FloatingMessage.showMessage(Localizer.get("flash_tied"), GameColor.PRIMARY, 0, leader.getTactic(), null);
							} else if (leader.score == trailer.score + 1) {
								FloatingMessage.showMessage(Localizer.get("flash_advantage"), GameColor.PRIMARY, 0, leader.getTactic(), null);
							} else {
								if (match.isSingleplayer()) {
									// A finished singleplayer match gets fresh MatchStats;
									// otherwise stats are applied for the side that won the point.
									ZoneManager.getCurrentZone().matchStats = new MatchStats();
								}

								match.state = 4;
							}
						}

						if (match.isSingleplayer() && match.state != 4 && opponent != null) {
							ZoneManager.getCurrentZone().applyStats(false, opponent.getTactic().owner.playable, true);
						}
					}
					break;
				case 1:
					// In a solo game during play, leaving while behind counts as a normal lost
					// point. For example, player 2 and CPU 3 re-runs as reason 0 with the CPU
					// scoring and the whistle playing.
					if (match.isSolo() && match.state == 3 && Hero.player.owner.score < Hero.cpu.owner.score) {
						reason = 0;
						loser = Hero.player;
						playWhistle = true;
						awardPoint = true;
						continue;
					}

					// In multiplayer, leaving during play gives the opponent a point, and the
					// match ends whatever the state.
					if (match.isMultiplayer()) {
						if (match.state == 3 && loser != null) {
							opponent.score++;
							if (opponent.getTactic().isLeftSide()) {
								leftScoreLabel.label.withText(String.valueOf(match.sideA.score));
								flashScore(leftScoreLabel);
							} else {
								rightScoreLabel.label.withText(String.valueOf(match.sideB.score));
								flashScore(rightScoreLabel);
							}
						}

						match.state = 4;
					}
					break;
				case 2:
					match.state = 4;
			}

			if (playWhistle) {
				MathUtil.playSound("game/referee", 0.4F);
			}

			if (Game.musicVolume > 0.0F) {
				Game.fadeMusic(FieldMusicVolume.volumes[match.levelIndex] / 2.0F, 1.5F);
			}

			// The side that won the point serves next. If the serve changes hands, that side's
			// server switches to its other fighter. Restacking uses ballFirst so the fading ball
			// sits under the fighters.
			if (opponent != null) {
				if (match.activeSide != opponent) {
					opponent.server = opponent.server.getOpponent();
				}

				match.activeSide = opponent;
				((DuelScreen) XScreen.currentScreen).stackActors(team == match.sideB, true);
			}

			setStaminaVisible(false);
			updateInstructions(XScreen.currentScreen, match);
			holo.fadeOut();
			fadeFighters(1.75F);
			// Skill effects are reset with true only when the match has ended.
			SpecialEffect.resetAll(match.state == 4);
			criticalMarker.disarm(false, false);
			if (ball != null) {
				ball.fadeOut();
			}

			// Forced exit ends the match, disconnects and logs the result. A league result is
			// logged only when the scores differ, then the game returns to the menu, with the
			// second flag off when silent.
			if (forceExit) {
				match.state = 4;
				Connection.disconnect();
				TelemetryUtil.logMatch(match.getModeName(), Match.getResultName(reason), Hero.player.owner.score, Hero.player.getOpponent().owner.score);
				if (OnlineMode.isLeagueMatch() && Hero.player.owner.score != Hero.player.getOpponent().owner.score) {
					TelemetryUtil.logLeagueResult(match, Hero.player.owner, false);
				}

				Match.exitToMenu(false, !silent);
			} else if (match.state == 4) {
				// Solo wins against a playable opponent complete objective 1 or 2 depending on
				// progressSlot; non-local multiplayer with at least 3 total points completes
				// objective 3.
				if (match.isSolo() && opponent != null && opponent.playable && GameOptions.progressSlot == 1) {
					AchievementList.objectives[1].complete(null, match, false, false);
				}

				if (match.isSolo() && opponent != null && opponent.playable && GameOptions.progressSlot > 1) {
					AchievementList.objectives[2].complete(null, match, false, false);
				}

				if (match.isMultiplayer() && match.sideA.score + match.sideB.score >= 3 && !Connection.isLocalGame()) {
					AchievementList.objectives[3].complete(null, match, false, false);
				}

				match.finishMatch(reason, loser);
			} else {
				// A match that is still running starts the next round with the normal 1.5 s camera
				// move.
				startDuel(false);
			}
			break;
		}

	}

	@Override
	public final void onInput(Actor target) {
		// A tap on panel i applies the special in slot i only when it finds a target fighter. The
		// panel still flashes and tweens back to white over 1 s, and every panel's alpha is
		// refreshed.
		for (int index = 0; index <= 5; ++index) {
			if (target == panels[index]) {
				Special special = Special.specialsById[Hero.player.owner.slotIndices[index]];
				NinjaActor fighter = special.findTarget(Hero.player.owner);
				if (fighter != null) {
					ChargeBar.chargeColor(Hero.player.owner.getCurrentSide());
					special.apply(Hero.player, fighter);
				}

				refreshSkillIcons(false);
				panels[index].setColor(GameColor.FLASH);
				Tween.to(panels[index], 1004, 1000.0F).ease(Quad.IN).target(1.0F, 1.0F, 1.0F).start(Game.tweens);
			}
		}

	}

	/**
	 * Resets every name tint with advanced graphics, then flashes the focused fighter's bar. A
	 * null fighter only clears the tints. The side comes from isLeftSide(), not from sideA.
	 */
	public static void setFocus(NinjaActor fighter) {
		int side;
		if (GameOptions.advancedGraphics) {
			for (side = 0; side <= 1; ++side) {
				for (int slot = 0; slot <= 1; ++slot) {
					staminaBars[0][side][slot].label.setTint(GameColor.TEXT);
				}
			}

			if (fighter != null) {
				staminaBars[0][fighter.lineup.getTactic().isLeftSide() ? 0 : 1][fighter.lineup.male != fighter ? 0 : 1].label.setTint(GameColor.FLASH);
			}
		}

	}

	/**
	 * Panels whose special has a target get alpha 0.9, others 0.3; empty slots are left alone.
	 * Running alpha tweens are killed first so they don't override the new value. With reloadIcons
	 * set, icons are also reloaded.
	 */
	public static void refreshSkillIcons(boolean reloadIcons) {
		for (int index = 0; index <= 5; ++index) {
			Special special = Special.specialsById[Hero.player.owner.slotIndices[index]];
			if (special != null) {
				if (reloadIcons) {
					panels[index].setTexture(GameAssets.getTexture(Special.specialsById[Hero.player.owner.slotIndices[index]].iconPath));
				}

				if (special.findTarget(Hero.player.owner) != null) {
					Game.tweens.killTarget(panels[index], 1003);
					panels[index].setAlpha(0.9F);
				} else {
					Game.tweens.killTarget(panels[index], 1003);
					panels[index].setAlpha(0.3F);
				}
			}
		}

	}

	/**
	 * Re-adds actors in draw order. With ballFirst the ball goes under every fighter; otherwise it
	 * goes right after sideA's fighters or, when sideB is active, after sideB's. netPanel always
	 * sits between the two sides.
	 */
	public final void stackActors(boolean sideBActive, boolean ballFirst) {
		if (match.isSolo() && criticalMarker != null && criticalMarker.shadow != null) {
			addActor(criticalMarker.shadow);
			addActor(criticalMarker);
		}

		if (holo != null) {
			addActor(holo);
		}

		if (ballFirst && ball != null) {
			addActor(ball);
			addActor(GameBall.spellEffect);
		}

		// Hit markers exist only after load() creates them, so calls made before then skip them.
		if (match.sideA.male.hitMarker != null) {
			addActor(match.sideA.male.hitMarker);
			addActor(match.sideA.female.hitMarker);
			addActor(match.sideB.male.hitMarker);
			addActor(match.sideB.female.hitMarker);
		}

		addActor(match.sideA.male);
		addActor(match.sideA.female);
		if (!sideBActive && !ballFirst && ball != null) {
			addActor(ball);
			addActor(GameBall.spellEffect);
		}

		addActor(netPanel);
		addActor(match.sideB.male);
		addActor(match.sideB.female);
		if (sideBActive && !ballFirst && ball != null) {
			addActor(ball);
			addActor(GameBall.spellEffect);
		}

		addActor(arena.bottomWall);
	}

	/**
	 * Fades all four fighters with the same time.
	 */
	private static void fadeFighters(float time) {
		match.sideA.male.fadeTo(time, false);
		match.sideA.female.fadeTo(time, false);
		match.sideB.male.fadeTo(time, false);
		match.sideB.female.fadeTo(time, false);
	}

	/**
	 * Branches are checked in priority order: state 4, multiplayer waiting, state 1, state 3, the
	 * player's turn, the opponent's multiplayer turn, then CPU play. With connection state 3 and
	 * type 0, the whole seconds left are appended, so 7.9 s shows "(7)".
	 */
	public static void updateInstructions(XScreen screen, Match match) {
		if (match.state == 4) {
			screen.overlayLayer.addActor(instructionsLabel);
			instructionsLabel.label.withText(Localizer.get("game_instructions_closing"));
			instructionsLabel.label.setTint(colorInstructions);
		} else if (match.isMultiplayer() && !readyToStart) {
			screen.overlayLayer.addActor(instructionsLabel);
			instructionsLabel.label.withText(Localizer.get("game_instructions_waiting"));
			instructionsLabel.label.setTint(colorInstructions);
		} else if (match.state == 1) {
			screen.overlayLayer.removeActor(instructionsLabel);
		} else if (match.state == 3) {
			if (match.isPractice()) {
				screen.overlayLayer.addActor(instructionsLabel);
				// Mode 0 shows the pacing text and mode 1 the CPU level; any other mode keeps the
				// previous text.
				switch (PracticePacing.mode) {
					case 0:
						instructionsLabel.label.withText(PracticePacing.describePacing());
						break;
					case 1:
						instructionsLabel.label.withText(EnglishLocaleProvider.get("generic_level") + " " + PracticePacing.getLevelFor(Hero.cpu.owner.male));
				}

				instructionsLabel.label.setTint(colorDuelist);
			} else {
				screen.overlayLayer.removeActor(instructionsLabel);
			}
		} else if (match.activeSide == Hero.player.owner) {
			screen.overlayLayer.addActor(instructionsLabel);
			if (Connection.getState() == 3 &&
					Game.connection != null &&
					Game.connection.connectionType == 0) {
				instructionsLabel.label.withText(Localizer.get("game_instructions_player") + " (" + (int) Match.turnCountdown + ")");
			} else {
				instructionsLabel.label.withText(Localizer.get("game_instructions_player"));
			}

			instructionsLabel.label.setTint(colorPlayer);
		} else if (match.isMultiplayer()) {
			screen.overlayLayer.addActor(instructionsLabel);
			if (Connection.getState() == 3 &&
					Game.connection != null &&
					Game.connection.connectionType == 0) {
				instructionsLabel.label.withText(Localizer.get("game_instructions_duelist") + " (" + (int) Match.turnCountdown + ")");
			} else {
				instructionsLabel.label.withText(Localizer.get("game_instructions_duelist"));
			}

			instructionsLabel.label.setTint(colorDuelist);
		} else {
			screen.overlayLayer.addActor(instructionsLabel);
			// CPU play shows the start text before any point is scored and the continue text
			// afterwards.
			instructionsLabel.label.withText(Localizer.get(match.sideA.score + match.sideB.score == 0 ? "game_instructions_cpu_start" : "game_instructions_cpu_continue"));
			instructionsLabel.label.setTint(colorPlayer);
		}

	}

	@Override
	public final void onPause() {
		Game.pauseAudio();
		Game.setMusicVolume(0.0F);
		Game.tweens.killTarget(this);
		if (active) {
			endRound(1, Hero.player, false, true, true, match.isMultiplayer());
		}

		if (ball != null) {
			ball.remove();
		}

	}

	@Override
	public final void onBackKey() {
		if (match.isMultiplayer()) {
			confirmForceQuit(new ForceQuitAction());
		} else {
			if (match != null && match.isPractice()) {
				TelemetryUtil.logMatch(match.getModeName(), "stopped", Hero.player.owner.score, Hero.player.getOpponent().owner.score);
			}

			endRound(1, Hero.player, match.state == 3 && !match.isPractice(), true, false, true);
		}

	}

	@Override
	public final void unload() {
		fadeFighters(0.0F);
		cameraPosition.set(512.0F, 892.0F - stageCamera.viewportHeight / 2.0F);
		if (match.isSolo() && match.state < 4) {
			if (GameOptions.music) {
				Game.resumeAudio();
				Game.setMusicVolume(0.0F);
			}

			startDuel(false);
			updateInstructions(this, match);
			if (OnlineConnection.inviteOpen) {
				XScreen.topLayer.setVisible(false);
			}
		}

	}

	@Override
	public final void render(boolean visible) {
		if (match != null && match.state > 0) {
			boolean advanced = GameOptions.advancedGraphics;
		}

		super.render(visible);
	}

	@Override
	public final boolean onKeyPressed(int keyCode) {
		// debug keys
		if (keyCode == 31) {
			match.state = 4;
		}

		if (keyCode == 42) {
			ball.timeScale = 1.0F;
		} else if (keyCode == 50) {
			Game.setMusicVolume(RandomUtil.nextFloatRange(0.0F, 1.0F));
		}

		// Always reports the key as not handled.
		return false;
	}

	/**
	 * Shows a confirm dialog: the positive button runs confirmAction, and cancel has no action.
	 */
	public static void confirmForceQuit(Action confirmAction) {
		RequestBuilder dialog = new RequestBuilder();
		dialog.title = Localizer.get("game_forcequit_title");
		dialog.message = Localizer.get("game_forcequit_question");
		dialog.setPositiveButton(Localizer.get("game_forcequit_confirm"), confirmAction);
		dialog.setNegativeButton(Localizer.get("xe_cancel"), null);
		dialog.submit();
	}

	@Override
	public final void tick(float progress) {
		// The bar width is halfWidth x progress, so progress 1 fills it to halfWidth.
		LoadingScreen.loadingProgress.setWidth(LoadingScreen.halfWidth * progress);
	}

	@Override
	public final String[] getNames() {
		String[] names = new String[2];

		String mode;
		if (match != null) {
			mode = match.getModeName();
		} else {
			mode = "unknown";
		}

		names[0] = "gamescreen";
		names[1] = mode;
		return names;
	}

	@Override
	public final void onInactiveBackKey() {
	}

	@Override
	public final void leave() {
		Game.pauseAudio();
	}
}
