/*
 * Opens the device's store page and then exits the game.
 */
package unnamed;

final class UpdateAndExitAction extends Action {

    @Override
    public final void run() {
        Device.openStore();
        GameManager.exitGame();
    }

}
