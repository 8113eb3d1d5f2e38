/*
 * When run, opens the team panel, index 3, reversed and animated, exactly as ViewTeamAction does.
 */
package unnamed;

final class ViewUnallocatedTeamAction extends Action {

    //<editor-fold desc="FIELDS">

    private MainMenuScreen menu;

    //</editor-fold>

    ViewUnallocatedTeamAction(MainMenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void run() {
        menu.showPanel(3, true, true);
    }
}
