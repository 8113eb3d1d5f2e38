/*
 * Action behind the full-inventory dialog's view button that picks a ninja, opens the inventory on
 * the item's category and switches the merchant's screen switcher to panel 5.
 */
package unnamed;

final class InventoryViewAction extends Action {
    private MerchantScreen merchantScreen;
    private final Equipment item;

    InventoryViewAction(MerchantScreen merchantScreen, Equipment item) {
        this.merchantScreen = merchantScreen;
        this.item = item;
    }

    @Override
    public void run() {
        // Picks whichever of the owner's two ninjas is not the stronger side, so a stronger female
        // selects the male and otherwise the female.
        MainMenuScreen.selectedNinja = (Hero.player.owner.getStrongerSide() ==
                Hero.player.owner.female) ? Hero.player.owner.male : Hero.player.owner.female;
        InventoryScreen.selectedCategory = item.type;
        merchantScreen.screenSwitcher.showPanel(5, true, true);
    }
}
