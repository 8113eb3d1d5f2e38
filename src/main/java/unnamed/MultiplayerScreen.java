/*
 * Four-button multiplayer menu for online matchmaking, a private invite, nearby Bluetooth play and
 * the global leaderboard. handleInput matches the tapped frame to a button. Each of the three play
 * buttons first checks that the owner is ready to play and that neither ninja has unspent points,
 * showing a warning if not, and then runs the action object held in its field. The online button
 * cancels instead while Connection reports state 1 or 3, and refresh rewrites its label to match.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obraren.xengine.graph.templates.XMenuScreen;

/**
 * Allows the player to play with someone else.
 */
public final class MultiplayerScreen extends ButtonMenu {
    /**
     * When the user requests matchmaking.
     */
    private Action onlineAction = new ShowModeDialogAction(this);

    /**
     * When the user requests Bluetooth connection.
     */
    private final Action bluetoothAction = new BluetoothAction(this);
    /**
     * When the user requests a private invite.
     */
    private final Action inviteAction = new InviteAction(this);

    /**
     * Initializes the menu panel.
     */
    public MultiplayerScreen(XMenuScreen parent) {
        super(parent, 4, 25, 45, 25, 10, 10);
    }

    /**
     * Instantiates the buttons.
     */
    @Override
    public void createButtons() {
        // All four rows use the same fonts and colors; arrangeButtons gives them their texts and
        // icons.
        setItem(0, "banksia48", GameColor.primary, 3, "brawler25", GameColor.secondary, 42);
        setItem(1, "banksia48", GameColor.primary, 3, "brawler25", GameColor.secondary, 42);
        setItem(2, "banksia48", GameColor.primary, 3, "brawler25", GameColor.secondary, 42);
        setItem(3, "banksia48", GameColor.primary, 3, "brawler25", GameColor.secondary, 42);
    }

    @Override
    public void handleInput(Actor event) {
        if (event == items[0].frame) {
            MainMenuScreen.flashButton(items[0].frame, GameColor.primary);
            // States 1 and 3 are the ones refresh labels as disable, so in them this press cancels
            // instead of starting a search.
            if (Connection.getState() == 3 || Connection.getState() == 1) {
                // Cancel matchmaking request.
                MathUtil.playSound("shared/ui_option", 1.0f);
                // The invite flag is cleared before disconnecting, then the label is redrawn for
                // the new state.
                OnlineConnection.inviteOpen = false;
                Connection.disconnect();
                refresh();
            } else if (!Hero.player.owner.isReadyToPlay()) {
                // Not ready to play.
                MathUtil.playSound("shared/ui_option", 1.0f);
                ((MainMenuScreen) screenSwitcher).showNotReadyWarning();
            } else if (Hero.player.owner.male.unallocatedPoints > 0 || Hero.player.owner.female.unallocatedPoints > 0) {
                // One of the builds has unspent points
                ((MainMenuScreen) screenSwitcher).showUnallocatedWarning(onlineAction);
            } else {
                // Ready, so request matchmaking
                onlineAction.run();
            }
        }
        if (event == items[1].frame) {
            MainMenuScreen.flashButton(items[1].frame, GameColor.primary);
            // Mode 0 is set before the checks, so it changes even when a warning stops the invite.
            OnlineMode.setMatchmakingMode(0);
            if (!Hero.player.owner.isReadyToPlay()) {
                MathUtil.playSound("shared/ui_option", 1.0f);
                ((MainMenuScreen) screenSwitcher).showNotReadyWarning();
            } else if (Hero.player.owner.male.unallocatedPoints > 0 || Hero.player.owner.female.unallocatedPoints > 0) {
                MathUtil.playSound("shared/ui_option", 1.0f);
                ((MainMenuScreen) screenSwitcher).showUnallocatedWarning(inviteAction);
            } else {
                inviteAction.run();
            }
        }
        if (event == items[3].frame) {
            // Global Leaderboard
            MainMenuScreen.flashButton(items[3].frame, GameColor.primary);
            MathUtil.playSound("shared/ui_switch", 1.0f);
            // Leaving for the leaderboards closes this screen and drops any connection before
            // submitting, and banned users get a warning instead of the sign-in step.
            close();
            Connection.disconnect();
            LeaderboardManager.submitIfNeeded();
            if (UserSession.banned) {
                UserSession.showBannedWarning();
            } else {
                UserSession.runWhenSignedIn(new LeaderboardsAction());
            }
        }
        if (event == items[2].frame) {
            // Play Nearby
            MainMenuScreen.flashButton(items[2].frame, GameColor.primary);
            // The connection is dropped before Bluetooth support is checked, so an unsupported
            // device loses its current connection too.
            Connection.disconnect();
            if (!BluetoothConnection.isAvailable()) {
                MathUtil.playSound("shared/ui_option", 1.0f);
                RequestBuilder dialog = new RequestBuilder();
                dialog.title = Localizer.get("xe_bluetooth_unsupported_title");
                dialog.message = Localizer.get("xe_bluetooth_unsupported_message");
                dialog.setNeutralButton(Localizer.get("xe_close"), Action.NONE).submit();
            } else {
                // Same order as the other play buttons: readiness first, then unspent points on
                // either ninja.
                if (!Hero.player.owner.isReadyToPlay()) {
                    // Warn the user that the game is not ready.
                    MathUtil.playSound("shared/ui_option", 1.0f);
                    ((MainMenuScreen) screenSwitcher).showNotReadyWarning();
                } else if (Hero.player.owner.male.unallocatedPoints > 0 || Hero.player.owner.female.unallocatedPoints > 0) {
                    // One of the builds has unspent points
                    MathUtil.playSound("shared/ui_option", 1.0f);
                    ((MainMenuScreen) screenSwitcher).showUnallocatedWarning(bluetoothAction);
                } else {
                    // Ready to go.
                    MathUtil.playSound("shared/ui_option", 1.0f);
                    bluetoothAction.run();
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Clears the pending flag before rewriting the texts that depend on state.
        needsRefresh = false;
        // The label reads "disable" in states 1 and 3, where pressing the button cancels.
        items[0].frame.label.setText(Localizer.get("multiplayerframe_online_"
                + (Connection.getState() == 3 || Connection.getState() == 1 ? "disable" : "enable")));
        items[0].text.setText(Localizer.format("multiplayerframe_online_sub", String.valueOf(Hero.player.reputation)));
    }

    @Override
    public void arrangeButtons() {
        // Every row gets the same underline frame, and rows 1 and 2 share the invite icon; row 0's
        // button label is left to refresh.
        items[0].frame.setTexture(GameAssets.getTexture("shared/underline"));
        items[0].icon.setTexture(GameAssets.getTexture("menu/online"));
        // This subtitle is also reset in refresh, where the reputation may change.
        items[0].text.setText(Localizer.format("multiplayerframe_online_sub", String.valueOf(Hero.player.reputation)));
        items[1].frame.setTexture(GameAssets.getTexture("shared/underline"));
        items[1].icon.setTexture(GameAssets.getTexture("menu/invite"));
        items[1].frame.label.setText(Localizer.get("multiplayerframe_invite"));
        items[1].text.setText(Localizer.format("multiplayerframe_invite_sub", String.valueOf(10)));
        items[2].frame.setTexture(GameAssets.getTexture("shared/underline"));
        items[2].icon.setTexture(GameAssets.getTexture("menu/invite"));
        items[2].frame.label.setText(Localizer.get("multiplayerframe_bluetooth"));
        items[2].text.setText(Localizer.get("multiplayerframe_bluetooth_sub"));
        items[3].frame.setTexture(GameAssets.getTexture("shared/underline"));
        items[3].icon.setTexture(GameAssets.getTexture("menu/leaderboard"));
        items[3].frame.label.setText(Localizer.get("multiplayerframe_leaderboards"));
        items[3].text.setText(Localizer.get("multiplayerframe_leaderboards_sub"));
    }

    @Override
    public String getTitle() {
        return "multiplayer";
    }
}
