/*
 * When run, opens the menu's team panel, index 3, with a reversed animated transition.
 */
package unnamed;

final class ViewTeamAction extends Action {

    //<editor-fold desc="FIELDS">

    private MainMenuScreen menu;

    //</editor-fold>

    ViewTeamAction(MainMenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void run() {
        menu.showPanel(3, true, true);
    }
}
