/*
 * Holds the main menu so that its exit can reach panel 0. run requires that panel to be a
 * NewsScreen, or the cast throws before EXIT_GAME runs.
 */
package unnamed;

final class MenuExitAction extends Action {

    //<editor-fold desc="FIELDS">

    private MainMenuScreen menu;

    //</editor-fold>

    MenuExitAction(MainMenuScreen menu) {
        // Used as the menu's exit action, both for a direct quit and from the exit dialog.
        this.menu = menu;
    }

    @Override
    public final void run() {
        ((NewsScreen) menu.getPanel(0)).onExit();
        // Lets the news panel run its exit step before EXIT_GAME.
        EXIT_GAME.run();
    }
}
