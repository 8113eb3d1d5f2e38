/*
 * Confirm action of the sell dialog, selling whichever slot is selected when pressed.
 */
package unnamed;

final class SellConfirmCallback extends Action {
    private InventoryScreen screen;

    SellConfirmCallback(InventoryScreen screen) {
       this.screen = screen;
    }

    @Override
    public final void run() {
       this.screen.sellSlot(this.screen.selectedIndex);
    }
 }
