/*
 * Action that opens the mode dialog with two choices: a league entry whose subtitle holds the
 * owner's formatted multiplier, and a random duel. It passes the picked index to
 * ModeDialogListener.
 */
package unnamed;

final class ModeDialogAction extends Action {

    ShowModeDialogAction matchmakingAction;

    ModeDialogAction(ShowModeDialogAction matchmakingAction) {
        this.matchmakingAction = matchmakingAction;
    }

    @Override
    public void run() {
        // Index 0 is the league and 1 the duel, and ModeDialogListener maps them to matchmaking
        // modes 1 and 0, so reordering these swaps the modes.
        String[] choices = {"<b>Ninja Volley League</b><br><font color=\"#AAAAAA\">" +
                Localizer.format("multiplayerframe_matchmaking_sub_league",
                        OnlineMode.formatMultiplier(Hero.player.owner)),
                "<b>Random Duel</b><br><font color=\"#AAAAAA\">" +
                        Localizer.get("multiplayerframe_matchmaking_sub_hardcore")};
        RequestBuilder dialog = new RequestBuilder();
        dialog.title = Localizer.get("generic_selectmode");
        dialog.setChoices(choices, new ModeDialogListener(this)).setPositiveButton(
                Localizer.get("multiplayerframe_matchmaking_join"), (Action) null).submit();
    }
}
