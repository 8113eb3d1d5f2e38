/*
 * Builds and runs the main menu: a row of buttons that switch between twelve panels, a coin
 * counter, an edition and version line, and sign-in controls. When resuming, enter queues music,
 * assets, voices, shop stock and an ad. create registers the panels and actors, getInitialPanel
 * picks the first panel, and onShow refreshes the labels and clears isFirstVisit. The static
 * pendingCoins field carries a coin animation requested before the menu is shown, and onShow or
 * unload plays it later. Button presses go through handleInput to showPanel, and onPanelChanged
 * then highlights the matching button and sets the platform overlay.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;
import com.obraren.xengine.tools.XColor;
import com.obraren.xengine.tools.XException;

public final class MainMenuScreen extends XMenuScreen {

    /**
     * Cleared at the end of onShow. While it is still true, onInactiveBackKey exits the game and tick draws
     * the progress bar from half width.
     */
    public static boolean isFirstVisit = true;

    /**
     * The side opened by the ninja customize panel.
     */

    public static NinjaActor selectedNinja = null;

    /**
     * Colour of a coin animation held back because the menu was not yet shown. When non-null,
     * onShow and unload play it with force, and showCoinsAnimation sets it back to null.
     */
    public static GameColor pendingCoins = null;

    public static final GameColor COLOR_GREEN = new GameColor(0, 0.75f, 0, 1);
    public static final GameColor COLOR_ORANGE = new GameColor(0.75f, 0.375f, 0, 1);
    /**
     * Starting tint of every label and button flash, and also the menu border colour and the
     * sign-in hint tint.
     */
    public static final GameColor COLOR_BLUE = new GameColor(0, 0.5f, 0.8f, 1);

    /**
     * Created in create and filled again by updateStatusText on every show and every input.
     */
    private TextLabel statusLabel;

    /**
     * When true, the resuming branch of enter adds the two intro logos to the global layer and
     * then clears this flag, so later resumes skip them. create removes the logos again.
     */
    private boolean animateIntro = true;
    /**
     * One instance serves as the quit dialog's exit button and its back action, and is also run
     * directly when the quit confirmation is turned off.
     */
    private Action exitAction = new MenuExitAction(this);

    public MainMenuScreen(int initialScreen, boolean withIntro) {
        // Written through the class name, so the initial screen is a static value shared by every
        // menu instance.
        MainMenuScreen.initialScreen = initialScreen;
        this.animateIntro = withIntro;
    }

    @Override
    public final void setupLayout(LayoutInfo properties) {
        // The menu area starts at the origin, is 533 units wide and spans the full design height.
        properties.bounds = new Rectangle(0, 0, 533, XScreen.designHeight);
        properties.style = 150;
        properties.caption = "shared/ui_switch";
        properties.scale = 0.6f;
        properties.borderColor = COLOR_BLUE;
        properties.fillColor = GameColor.PANEL_FILL;

        properties.marginLeft = 52;
        properties.marginTop = 20;
        properties.marginRight = 5;
        properties.marginBottom = 28;

    }

    public static void flashLabel(TextLabel label, GameColor color) {
        // Any running tween on the label is killed first, so repeated flashes restart from blue
        // instead of overlapping. The new tween then moves the tint from blue toward the given
        // colour with duration 500.
        Game.tweens.killTarget(label);
        label.setTint(COLOR_BLUE);
        Tween.to(label, 1004, 500f).target(color.r, color.g, color.b).start(Game.tweens);
    }

    public static void flashButton(LabelWindow button, GameColor color) {
        Game.tweens.killTarget(button);
        button.setTint(COLOR_BLUE);
        Tween.to(button, 1004, 500f).target(color.r, color.g, color.b).start(Game.tweens);
        // The window and its label, when it has one, flash the same colour at the same time.
        if (button.label != null) {
            flashLabel(button.label, color);
        }
    }

    @Override
    public final void enter(boolean isResuming) {
        // On resume it stops music, refreshes zones, queues assets and then flushes before the
        // preloads below. Without resume, only GameAssets.flush(false) runs.
        if (isResuming) {

            Game.stopMusic();
            // Zones are refreshed with the current initialized flag before the flag is cleared, so
            // the refresh still sees the earlier value.
            ZoneManager.refreshZones(ZoneManager.initialized, true, -1, false, false);

            ZoneManager.initialized = false;
            LoadingScreen.menuEntered = true;

            // Queues field1.mp3 through field6.mp3.
            for (int i = 1; i <= 6; i++) {
                GameAssets.loadMusic("field" + String.valueOf(i) + ".mp3", false);
            }

            GameAssets.flush(true);

            // With compressAudio false, Lineup.preloadAssets skips the ninja voice files. The six
            // zone setups below are loaded the same way.
            Hero.player.owner.preloadAssets(true, false);

            for (int i = 0; i <= 5; i++) {
                ZoneManager.zones[i].matchSetup.preloadAssets(true, false);
            }

            if (animateIntro) {
                globalLayer.addActor(LoadingScreen.logoSprite);
                globalLayer.addActor(LoadingScreen.libgdxLogo);
            }

            globalLayer.addActor(LoadingScreen.loadingFrame);
            globalLayer.addActor(LoadingScreen.loadingProgress);


            animateIntro = false;

            // The pending flag is passed to restock and then cleared, so a pending restock is
            // applied only once.
            ShopInventory.restock(0, ShopInventory.pending, false, false);
            ShopInventory.pending = false;

            Equipment.preloadIcons();
            ShopInventory.refreshAll(false);

            int i;
            // Loads voice_attack_male1 and 2, then voice_attack_female1 to 4.
            for (i = 1; i <= 2; i++) {
                ResourceStore.loadSound("voices/voice_attack_male" + String.valueOf(i) + ".wav", true);
            }
            for (i = 1; i <= 4; i++) {
                ResourceStore.loadSound("voices/voice_attack_female" + String.valueOf(i) + ".wav", true);
            }

            // Counts one more load, keeps the offerwall config in InterstitialSource.current, and
            // asks the platform to load that ad.
            if (OfferwallManager.isAvailable()) {
                InterstitialSource.loadCount++;
                Localizer.getLocale();
                InterstitialSource.current = Game.offerwall.getConfig();
                Game.platform.loadAd(InterstitialSource.current);
            }

        } else {
            GameAssets.flush(false);
        }
    }

    @Override
    public final void create() {
        // The customize panel opens on the male ninja unless a warning action picks another side.
        selectedNinja = Hero.player.owner.male;

        // Both ninja sprites refresh their layers before any panel is created.
        Hero.player.owner.male.sprite.refreshLayers(true, true, false, -1);
        Hero.player.owner.female.sprite.refreshLayers(true, true, false, -1);

        // These panel ids are the values that handleInput, onBack and onPanelChanged switch on: 0
        // news, 1 training, 2 tutorial, 3 team, 4 ninja customize, 5 inventory, 6 specials, 7
        // league, 8 multiplayer, 9 settings, 10 merchant, 11 objectives.
        addPanel(0, 0, new NewsScreen(this));
        addPanel(1, 1, new TrainingScreen(this));
        addPanel(2, 1, new TutorialScreen(this));
        addPanel(3, 2, new TeamScreen(this));
        addPanel(4, 2, new NinjaCustomizeScreen(this));
        addPanel(5, 2, new InventoryScreen(this));
        addPanel(6, 2, new SpecialsScreen(this));

        addPanel(7, 3, new LeagueScreen(this));

            addPanel(8, 4, new MultiplayerScreen(this));

        addPanel(9, 6, new SettingsScreen(this));
        addPanel(10, 5, new MerchantScreen(this));
        addPanel(11, 1, new ObjectivesScreen(this));

        // Button indexes differ from panel ids: button 5 opens merchant panel 10 and button 6
        // opens settings panel 9.
        setButtonText(0, Localizer.get("menu_news"), "banksia48");
        setButtonText(1, "Training", "banksia48");
        setButtonText(2, Localizer.get("menu_team"), "banksia48");
        setButtonText(3, Localizer.get("menu_league"), "banksia48");
        setButtonText(4, "Multiplayer", "banksia48");
        setButtonText(5, Localizer.get("menu_merchant"), "banksia48");
        setButtonText(6, Localizer.get("menu_settings"), "banksia48");

        // Button 7 is the coin counter. handleInput has no branch for it, and showCoinsAnimation,
        // onShow and onPanelChanged update its label.
        setButtonTextOffset(7, String.valueOf(UserSession.formatCoins()), "belligerent52", 55, -2);

        showButtons(0, 1, 2, 3, 4, 5, 6, 7);

        // The coin icon is placed 7 units below the counter button's y, so it has to be added
        // after the buttons exist.
        addActor(new TextureSprite(GameAssets.getTexture("menu/coin"), 548, (int) buttons.get(7).getY() - 7, 50, 50));

        TextureRegion region = GameAssets.getTexture("menu/rectangle/background");
        background = new TextureSprite(region, 0, 0, XScreen.designWidth, XScreen.designHeight);
        backgroundCamera.position.set(XScreen.designWidth / 2f, XScreen.designHeight / 2f, 1);
        backgroundLayer.addActor(background);

        addActor(statusLabel = new TextLabel("brawler25").withPosition(0, 25f).withAlign(BitmapFont.HAlignment.RIGHT).withWidth(792f));

        // The hint square starts 6 units before the sign-out button on each axis (721 against 727,
        // 401 against 407) and, being 89 wide against 75, extends 8 units past it on the other
        // side.
        addActor(signInHint = new TextureSprite(GameAssets.getTexture("shared/fill"), 721, 401, 89, 89));
        signInHint.setTint(COLOR_BLUE);

        signInHint.addAction(new SineWaveAction(1003, 0f, 1.75f, 0.2f, 1f));

        addActor(this.signOutButton = new LabelWindow(GameAssets.getTexture("menu/signout"), 727, 407, 75, 75));

        // The web view is laid out only after all panels and actors have been added.
        Game.platform.layoutWebView(this);

        // Removes the intro logos that enter may have added to the global layer.
        globalLayer.removeActor(LoadingScreen.logoSprite);
        globalLayer.removeActor(LoadingScreen.libgdxLogo);

    }

    /**
     * Picks the panel the menu opens on.
     */

    @Override
    public final int getInitialPanel() {
        // Checks run in this order: news on a first visit while online; then, for a ready team,
        // objectives (11) if achievements are unclaimed, team (3) while either ninja has points,
        // merchant (10) if stock is above zero, and otherwise training (1). A team that is not
        // ready always opens on team.
        if (isFirstVisit && Game.platform.isOnline()) {
            return 0;
        }
        if (Hero.player.owner.isReadyToPlay()) {
            // Objectives and merchant are skipped on the first visit because isFirstVisit stays
            // true until the end of onShow.
            if(!isFirstVisit && AchievementList.hasUnclaimed()) {
                return 11;
            }
            if ((Hero.player.owner.male.unallocatedPoints > 0) || (Hero.player.owner.female.unallocatedPoints > 0)) {
                //points still to allocate keep the team panel
                return 3;
            }
            if (!isFirstVisit && (ShopInventory.stockLevel > 0)) {
                return 10;
            }
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public final void onShow() {
        // The invite window reopens only when there is no connection object, the connection state
        // is not 1 and an invite is open.
        if ((Game.connection == null) && (Connection.getState() != 1) && OnlineConnection.inviteOpen) {
            OnlineConnection.showInviteWindow();
        }

        updateStatusText();
        updateLoginButtons();

        // A deferred coin animation plays now with force. Otherwise the counter label is simply
        // set to the current coin text.
        if (pendingCoins != null) {
            showCoinsAnimation(pendingCoins, true, true);
        } else {
            buttons.get(7).label.setText(UserSession.formatCoins());
        }

        // Cleared here, so the first-visit branches in getInitialPanel and onInactiveBackKey apply only
        // before the first show.
        isFirstVisit = false;

        // The offerwall is closed after every show; unload does the same.
        OfferwallManager.close();
    }

    /**
     * Animates the coin counter, or keeps the colour until the menu is shown.
     * @param color
     * @param playSound
     * @param force
     */

    public final void showCoinsAnimation(GameColor color, boolean playSound, boolean force) {
        // Runs only when the menu is shown or force is set; otherwise the colour is kept in
        // pendingCoins. The counter label takes the colour, then tweens toward 0.75, 0.75, 0.75
        // with duration 2000 and quad in-out easing.
        if (shown || force) {
            try {
                CounterLabel counter = buttons.get(7);
                Game.tweens.killTarget(counter.label);
                counter.label.setTint(color);
                counter.label.setText(UserSession.formatCoins());
                Tween.to(counter.label, 1004, 2000F).target(0.75f, 0.75f, 0.75f).ease(Quad.INOUT).start(Game.tweens);
                if (playSound) {
                    MathUtil.playSound("shared/ui_coins", 1);
                }
            } catch (Exception ex) {
                // The error is reported and not rethrown. The finally block clears pendingCoins in
                // both cases, so a failed animation is not retried.
                new XException.XSafetyException(ex).report();
            } finally {
                this.pendingCoins = null;
            }
        } else {
            this.pendingCoins = color;
        }
    }

    /**
     * Shows the edition and the version of the application.
     */

    public final void updateStatusText() {
        StringBuilder builder = new StringBuilder();
        // debugMode chooses both the edition word and the highlight tint, so the two always agree.
        builder.append(GameDefinition.debugMode ? "Premium " : "Free edition ");
        this.statusLabel.withText(builder.append(GameDefinition.getVersionName()).toString());
        this.statusLabel.setTint(GameDefinition.debugMode ? XColor.HIGHLIGHT : XColor.PLAIN);
    }

    /**
     * Manages the connect and sign out buttons, which change depending on whether the player is logged in.
     */

    private LabelWindow signOutButton;
    private TextureSprite signInHint;

    /**
     * loginTouched stays true (until a newer version resets it), so once the player has signed in the sign-in hint stays
     * hidden.
     */
    public final void updateLoginButtons() {
        if ((!GameOptions.loginTouched) && (UserSession.isSignedIn())) {
            GameOptions.loginTouched = true;
        }


        // The hint is visible only when the user is signed out and loginTouched is false. The
        // sign-out button shows at 0.8 alpha when signed in and 0.2 when signed out.
        signInHint.setVisible(!(UserSession.isSignedIn() || GameOptions.loginTouched));

        signOutButton.setAlpha(UserSession.isSignedIn() ? 0.8f : 0.2f);
    }

    @Override
    public final void onPause() {
        // Hides the platform overlay while paused; unload and onPanelChanged decide when it is
        // shown again.
        Game.platform.setOverlayVisible(false);
    }


    @Override
    public final void unload() {
        Device.isPlatformReady();

        // An open invite is shown again when signed in online. Otherwise, an existing connection
        // in state 0 is disconnected and the invite flag is cleared.
        if (OnlineConnection.inviteOpen) {
            if (UserSession.isOnlineSignedIn()) {
                OnlineConnection.showInviteWindow();
            } else if ((Game.connection != null) && (Connection.getState() == 0)) {
                OnlineConnection.inviteOpen = false;
                Connection.disconnect();
            }
        }

        // Refreshes the current panel and shows the overlay only on the news panel while online,
        // the same rule onPanelChanged uses.
        if (currentPanel != null) {
            currentPanel.refresh();
            if ((currentPanel.index == 0) && Game.platform.isOnline()) {
                Game.platform.setOverlayVisible(true);
            } else {
                Game.platform.setOverlayVisible(false);
            }
        }

        if (pendingCoins != null) {
            showCoinsAnimation(pendingCoins, true, true);
        }

        OfferwallManager.close();
    }


    @Override
    public final void onBack() {
        //When you press the back button in the menu.
        if (currentPanel != null) {
            // Back climbs one level: the tutorial first resets to step 1 before it leaves for
            // training, customize and specials return to team, inventory returns to customize, and
            // any other panel asks to quit.
            switch (currentPanel.index) {
                case 2:
                    // At step 1 the tutorial goes back to training; at any later step it resets to
                    // step 1 and stays on the tutorial.
                    if (TutorialScreen.step == 1) {
                        showPanel(1, true, true);
                    } else {
                        TutorialScreen.step = 1;
                        currentPanel.refresh();
                    }
                    break;
                case 4:
                    //Back to team.
                    showPanel(3, true, true);
                    break;
                case 5:
                    //Back to ninja select.
                    showPanel(4, true, true);
                    break;
                case 6:
                    //Back to team.
                    showPanel(3, true, true);
                    break;

                default:
                    //Exit
                    if (GameOptions.skipQuit) {
                        exitAction.run();
                    } else {
                        RequestBuilder builder = new RequestBuilder().setPositiveButton(Localizer.get("xe_exit"), exitAction).setNegativeButton(Localizer.get("xe_cancel"), Action.NONE);

                        builder.backAction = exitAction;

                        builder.message = Localizer.get("xe_exit_question");

                        builder.checkboxText = Localizer.get("xe_neveraskconfirmation");
                        builder.checkboxCallback = new NeverAskExitCallback();
                        builder.submit();

                    }
                    break;
            }
        }
    }

    /**
     * Debug shortcuts.
     */

    @Override
    public final boolean onKeyDown(int key) {
        // Each case handles one raw key code, and the method returns false in every case.
        switch (key) {
            case 37: {
                // Key 37 sets a random coin total from nextIntRange(0, 9999) and fills random
                // equipment. The counter label is updated directly, without animation.
                UserSession.setCoins(RandomUtil.nextIntRange(0, 9999));
                buttons.get(7).label.setText(UserSession.formatCoins());
                for (int i = 0; i <= 4; i++) {
                    for (int slot = 0; slot <= 3; slot++) {
                        // Fills the 5 by 4 equipment grid with random levels between 1 and 36.
                        // Columns 0 and 1 are then equipped on male and female.
                        Equipment.grid[i][slot] = new Equipment(i).generateLevel(true, RandomUtil.nextIntRange(1, 36));
                    }
                    // compactGrid and the panel refresh run once per row, inside the loop.
                    Hero.player.owner.male.equipment[i] = Equipment.grid[i][0];
                    Hero.player.owner.female.equipment[i] = Equipment.grid[i][1];
                    Equipment.compactGrid();
                    currentPanel.refresh();
                }
                Equipment.preloadIcons();
                GameAssets.refreshTextures();
                if (currentPanel != null) {
                    currentPanel.refresh();
                }
                break;
            }
            case 40:
                // Unlike enter, which passes -1 and clears initialized afterwards, this passes 7
                // and true for every flag.
                ZoneManager.refreshZones(true, true, 7, true, true);
                break;
            case 41:
                // Adds 200 coins and animates the counter with no sound and no force, so if the
                // menu is not shown the animation waits in pendingCoins.
                UserSession.addCoins(200);
                showCoinsAnimation(GameColor.COIN_HIGHLIGHT, false, false);
                ShopInventory.restock(2, true, true, true);
                currentPanel.refresh();
                DebugInfo.logDebug("WORTH " + PlayerTactic.computeWorth());
                break;
            case 45:
                // Each of the five completion days becomes a random day number between today minus
                // that objective's limit and today.
                AchievementList.completionDays = new int[5];
                for (int i = 0; i <= 4; i++) {
                    int target = Game.toDayNumber(Device.currentTimeMillisAdjusted());
                    int value = RandomUtil.nextIntRange(target - AchievementList.objectives[i].limit, target);
                    AchievementList.completionDays[i] = value;
                }
                currentPanel.refresh();
                break;
            case 47: {
                // Adds 1000 xp to both ninjas, refreshes the panel and turns autosave off.
                Hero.player.owner.male.addXp(1000);
                Hero.player.owner.female.addXp(1000);

                if (currentPanel != null) {
                    currentPanel.refresh();
                }

                Game.progress.setAutoSave(false);
                break;
            }
            case 52: {
                // After the randomizing steps, key 37 runs again, which replaces the coin total
                // drawn here and redraws all equipment.
                UserSession.setCoins(RandomUtil.nextIntRange(0, 9999));
                buttons.get(7).label.setText(UserSession.formatCoins());
                Hero.player.owner.flagId = MathUtil.wrap(Hero.player.owner.flagId, 1, 51);
                Hero.player.owner.male.randomize();
                Hero.player.owner.female.randomize();
                onKeyDown(37);
                int total = 0;
                for (int i = 0; i <= 4; i++) {
                    if (selectedNinja.equipment[i] != null) {
                        total += selectedNinja.equipment[i].level;
                    }
                }
                // The level is the integer mean of the five equipment levels, for example
                // 10+12+8+6+9 = 45 gives 9. Empty slots add nothing but the sum is still divided
                // by five.
                int level = total / 5;
                selectedNinja.setLevel(level);
                // The other ninja's level is this level offset by nextIntRange(-3, 3).
                selectedNinja.getOpponent().setLevel(selectedNinja.getLevel() + RandomUtil.nextIntRange(-3, 3));
                for (int i = 0; i <= 3; i++) {
                    // Only items 0 to 3 are set to a quarter of the level, so level 9 gives 2;
                    // item 4 keeps its own level.
                    selectedNinja.equipment[i].level = selectedNinja.getLevel() / 4;
                }
                for (int i = 0; i <= 3; i++) {
                    selectedNinja.getOpponent().equipment[i].level = selectedNinja.getOpponent().getLevel() / 4;
                }
                // Points are cleared, so getInitialPanel and the unallocated warning do not react
                // to this team.
                selectedNinja.unallocatedPoints = 0;
                selectedNinja.getOpponent().unallocatedPoints = 0;
                Hero.player.owner.preloadAssets(true, false);
                GameAssets.refreshTextures();
                if (currentPanel != null) {
                    currentPanel.refresh();
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    public final void showNotReadyWarning() {
        // The dialog has one neutral button, which opens the team panel through ViewTeamAction.
        RequestBuilder builder = new RequestBuilder();
        builder.title = Localizer.get("warning_notready_title");
        builder.message = Localizer.get("warning_notready_text");
        builder.setNeutralButton(Localizer.get("warning_notready_viewteam"), new ViewTeamAction(this))
                .submit();
    }

    /**
     * With both sides holding points, one message gives their sum, for example 3 + 2 = 5.
     * Otherwise female is shown if it has points, else male.
     */
    public final void showUnallocatedWarning(Action ignoreAction) {
        if ((Hero.player.owner.female.unallocatedPoints > 0) && (Hero.player.owner.male.unallocatedPoints > 0)) {
            RequestBuilder builder = new RequestBuilder();
            builder.title = Localizer.get("warning_unallocated_team");
            builder.message = Localizer.format("warning_unallocated_text", String.valueOf(Hero.player.owner.female.unallocatedPoints + Hero.player.owner.male.unallocatedPoints));
            builder.setPositiveButton(Localizer.get("warning_notready_viewteam"), new ViewUnallocatedTeamAction(this))
                    .setNegativeButton(Localizer.get("warning_unallocated_ignore"), ignoreAction)
                    .submit();
        } else {
            // Reached when at most one side has points. If neither has any, male is shown with 0.
            NinjaActor ninja;
            if (Hero.player.owner.female.unallocatedPoints > 0) {
                ninja = Hero.player.owner.female;
            } else {
                ninja = Hero.player.owner.male;
            }
            RequestBuilder builder = new RequestBuilder();
            builder.title = Localizer.get("warning_unallocated_specific");
            builder.message = Localizer.format("warning_unallocated_text", String.valueOf(ninja.unallocatedPoints));
            // The view button opens that ninja through ViewNinjaAction, and the ignore button runs
            // the caller's action.
            builder.setPositiveButton(Localizer.get("warning_unallocated_view"), new ViewNinjaAction(this, ninja))
                    .setNegativeButton(Localizer.get("warning_unallocated_ignore"), ignoreAction)
                    .submit();
        }
    }

    @Override
    public final void handleInput(Actor actor) {
        // The status text and the sign-in buttons are refreshed on every input.
        updateStatusText();
        updateLoginButtons();

        // Each button opens its panel. The transition is reversed unless the current panel is news
        // (0), and showPanel also requires advanced graphics.
        if(actor == getButton(0)){
            showPanel(0, false, true);
        }
        if(actor == getButton(1)){
            showPanel(1, currentPanel.index!=0, true);
        }
        if(actor == getButton(2)){
            showPanel(3, currentPanel.index!=0, true);
        }
        if(actor == getButton(3)){
            showPanel(7, currentPanel.index!=0, true);
        }
        if(actor == getButton(4)){
            showPanel(8, currentPanel.index!=0, true);
        }
        if(actor == getButton(6)){
            showPanel(9, currentPanel.index!=0, true);
        }
        if(actor == getButton(5)){
            showPanel(10, currentPanel.index!=0, true);
        }
        // When signed in, a confirm dialog runs DisconnectConfirmAction and its cancel button does
        // nothing. When signed out, any pending action is cleared and sign-in starts.
        if(actor == signOutButton){
            MathUtil.playSound("shared/ui_option", 1);
            if ((UserSession.isSignedIn())) {
                RequestBuilder dialog = new RequestBuilder();
                dialog.title = Localizer.get("xe_disconnect_title");
                dialog.message = Localizer.get("xe_disconnect_question");
                dialog.setPositiveButton(Localizer.get("xe_disconnect_confirm"), new DisconnectConfirmAction())
                        .setNegativeButton(Localizer.get("xe_cancel"), null)
                        .submit();
            } else {
                UserSession.pendingAction = null;
                UserSession.signIn(null);
            }
        }
    }

    @Override
    public final void showPanel(int id, boolean reverse, boolean animated) {

        // Reverse transitions happen only when advanced graphics are on.
        super.showPanel(id, reverse && GameOptions.advancedGraphics, animated);
    }

    @Override
    public final void onPanelChanged(int screenId) {

        // Sub-panels light their parent button: tutorial and objectives light training, and
        // customize, inventory and specials light team.
        switch (screenId) {
            case 0:
                highlightButton(0); //What's new
                break;
            case 1:
                highlightButton(1); //Training
                break;
            case 2:
                highlightButton(1); //Tutorial
                break;
            case 11:
                highlightButton(1); //Objectives
                break;
            case 3:
                highlightButton(2); //Team
                break;
            case 4:
                highlightButton(2); //Team
                break;
            case 5:
                highlightButton(2); //Team
                break;
            case 6:
                highlightButton(2); //Team
                break;
            case 7:
                highlightButton(3); //League
                break;
            case 8:
                highlightButton(4); //Multiplayer
                break;
            case 9:
                highlightButton(6); //Settings
                break;
            case 10:
                // Entering the merchant clears its selected slot.
                MerchantScreen.selectedSlot = -1;
                highlightButton(5); //Merchant
                break;
            default:
        }

        // Stops the counter's tween of type 1004 and resets its tint, so a coin flash ends when
        // the panel changes.
        Game.tweens.killTarget(getButton(7).label, 1004);
        getButton(7).label.setTint(GameColor.COUNTER_DEFAULT);

        // The overlay shows on news only while online. On inventory the overlay is left unchanged
        // and the selection is cleared; every other panel hides it.
        if (screenId == 0) {
            Game.platform.setOverlayVisible(Game.platform.isOnline());
        } else if (screenId == 5) {
            ((InventoryScreen) getPanel(5)).selectedIndex = -1;
        } else {
            Game.platform.setOverlayVisible(false);
        }
    }

    @Override
    public final void tick(float stateDuration) {

        if (isFirstVisit) {
            // On the first visit the bar grows from half of halfWidth to the full value; for
            // example, a stateDuration of 0.5 gives 0.75 times halfWidth. Later the bar grows from
            // zero.
            LoadingScreen.loadingProgress.setWidth(LoadingScreen.halfWidth * (0.5f + (0.5f * stateDuration)));
        } else {
            LoadingScreen.loadingProgress.setWidth(LoadingScreen.halfWidth * stateDuration);
        }
    }

    @Override
    public final void onInactiveBackKey() {
        // The back key before the menu first shows ends the game.
        if (isFirstVisit) {
            GameManager.exitGame();
        }
    }

    @Override
    public final void leave() {
        // Tells the game that the menu has been left.
        Game.onMenuLeft();
    }
}
