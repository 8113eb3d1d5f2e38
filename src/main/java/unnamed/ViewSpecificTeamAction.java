package unnamed;

final class ViewSpecificTeamAction extends Action {

    //<editor-fold desc="FIELDS">

    private MainMenuScreen menu;

    private final NinjaActor team;

    //</editor-fold>

    ViewSpecificTeamAction(MainMenuScreen menu, NinjaActor team) {
        this.menu = menu;
        // run sets this side as selectedTeam before opening panel 4, so the customize panel shows
        // it.
        this.team = team;
    }

    @Override
    public final void run() {
        MainMenuScreen.selectedTeam = team;
        menu.showPanel(4, true, true);
    }
}
