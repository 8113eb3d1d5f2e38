/*
 * Action run when the player confirms a shop purchase. It takes the price from the coins, moves
 * the item from the shop into the next free place of its inventory row, unlocks tier achievements
 * and redraws the merchant panel.
 */
package unnamed;

final class PurchaseConfirmAction extends Action {
    private MerchantScreen merchantScreen;
    private final Equipment item;

    PurchaseConfirmAction(MerchantScreen merchantScreen, Equipment item) {
        this.merchantScreen = merchantScreen;
        this.item = item;
    }

    @Override
    public void run() {
        UserSession.spendCoins(item.getValue());
        ((MainMenuScreen) merchantScreen.screenSwitcher).showCoinsAnimation(
                GameColor.coin, true, false);
        ShopInventory.removeSlot(item);
        // Compacting first makes countRow the first free index, so a row holding two items puts
        // this one at index 2; MerchantScreen offers this action only while the row holds fewer
        // than 4.
        Equipment.compactGrid();
        Equipment.grid[item.type][Equipment.countRow(item.type)] = item;
        // The checks are cumulative, so a tier 5 item unlocks all three achievements.
        if (item.getTier(true) >= 3) {
            AchievementIds.tier3.unlock();
        }
        if (item.getTier(true) >= 4) {
            AchievementIds.tier4.unlock();
        }
        if (item.getTier(true) >= 5) {
            AchievementIds.tier5.unlock();
        }
        // The selection is cleared because the shop slots just changed.
        MerchantScreen.selectedSlot = -1;
        merchantScreen.refresh();
        Game.progress.setAutoSave(true);
    }
}
