/*
 * Opens main menu panel 4 for one ninja. run first stores the given ninja in the static
 * MainMenuScreen.selectedNinja and then asks the menu to show panel 4.
 */
package unnamed;

final class ViewNinjaAction extends Action {

    //<editor-fold desc="FIELDS">

    private MainMenuScreen menu;

    private final NinjaActor ninja;

    //</editor-fold>

    ViewNinjaAction(MainMenuScreen menu, NinjaActor ninja) {
        this.menu = menu;
        // run sets this side as selectedNinja before opening panel 4, so the customize panel shows
        // it.
        this.ninja = ninja;
    }

    @Override
    public final void run() {
        MainMenuScreen.selectedNinja = ninja;
        menu.showPanel(4, true, true);
    }
}
