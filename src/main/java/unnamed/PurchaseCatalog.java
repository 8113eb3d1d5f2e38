/*
 * Defines five purchasable items and reacts to store events. buildItems creates the items,
 * onBillingReady may open a purchase screen, grantItem credits coins and refreshes the main menu,
 * onItemPurchased handles redemption codes, and onTier completes an objective. The shared
 * purchaseCount raises the sack's coin value and the percentage in its description, and
 * GameDefinition.debugMode decides which item getActivePurchase and getDescription present. The
 * item fields stay null until buildItems runs, so the other handlers depend on it having run
 * first.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.tools.XColor;
import com.obraren.xengine.tools.XException;

public final class PurchaseCatalog extends StoreCatalog {
    public static PurchaseItem sackPurchase,
            masterPurchase;
    private static PurchaseItem blackEditionPurchase,
            premiumPurchase,
            pack1Purchase;

    public static final GameColor ACCENT_COLOR = new XColor(0.5f, 0.39f, 0.0f);

    /**
     * Counts granted packs and sacks outside tier 3. SaveData stores it under purchased_packs, and
     * the sack formulas stop growing once it reaches 4.
     */
    public static int purchaseCount = 0;

    public static PurchaseItem getActivePurchase() {
        return !GameDefinition.debugMode ? masterPurchase : sackPurchase;
    }

    private static int getSackValue() {
        // The sack's coin value is count+1 clamped to 0..5, times 2100, plus 10500, so a count of
        // 0 gives 12600 and a count of 4 or more gives 21000.
        return (MathUtil.clamp(purchaseCount + 1, 0, 5) * 2100 + 10500);
    }

    public static String getDescription() {
        // With debugMode off, the text quotes 7500, the same amount masterPurchase grants.
        // Otherwise it quotes the sack value and 0.2 times count+1 clamped to 1..5, so a count of
        // 0 gives 0.2 and a count of 4 gives 1.0.
        return !GameDefinition.debugMode
                ? Localizer.format("purchase_master_description", String.valueOf(7500))
                : Localizer.format("purchase_sack_description", String.valueOf(getSackValue()),
                                   Game.formatPercent(
                                           0.2f * MathUtil.clamp(purchaseCount + 1, 1, 5)));
    }

    @Override
    public final void onBillingReady() {
        // The checks run in order against the live flag. When the first one fires it sets
        // debugMode, which rules out the premium check and lets the black edition check run in the
        // same call.
        if (!GameDefinition.debugMode && masterPurchase.isAvailable()) {
            MenuController.openScreen(masterPurchase, 2);
            GameDefinition.debugMode = true;
        }
        if (!UserSession.banned && !GameDefinition.debugMode && premiumPurchase.isAvailable()) {
            MenuController.openScreen(premiumPurchase, 2);
            GameDefinition.debugMode = true;
        }
        if (!UserSession.banned && GameDefinition.debugMode && blackEditionPurchase.isAvailable()) {
            MenuController.openScreen(blackEditionPurchase, 2);
            GameDefinition.debugMode = true;
        }
    }

    @Override
    public final void buildItems() {
        // Each item is built with an id, a value, a consumable flag, an icon path and a display
        // name; pack1Purchase and sackPurchase are the consumable ones.
        blackEditionPurchase = new PurchaseItem("black_edition", 1.25, false, "menu/blackedition",
                                                EnglishLocaleProvider.get("purchase_blackedition_name"));
        pack1Purchase = new PurchaseItem("pack_1", 2.49, true, "menu/coins",
                                         EnglishLocaleProvider.get("purchase_pack1_name"));
        premiumPurchase = new PurchaseItem("premium", 1.5, false, "menu/premium",
                                           EnglishLocaleProvider.get("purchase_premium_name"));
        masterPurchase = new PurchaseItem("master", 2.25, false, "menu/premium",
                                          "Master upgrade");
        sackPurchase = new PurchaseItem("sack", 2.99, true, "menu/coins",
                                        EnglishLocaleProvider.get("purchase_sack_name"));
    }

    @Override
    public final void grantItem(StoreItem item, int tier) {
        // Items are matched by identity against the fields set in buildItems, so a StoreItem built
        // elsewhere grants nothing here, though the tier check at the end still applies.
        if (item == blackEditionPurchase) {
            UserSession.addCoins(3000);
            GameDefinition.debugMode = true;
            if (XScreen.currentScreen instanceof MainMenuScreen) {
                try {
                    ((MainMenuScreen) XScreen.currentScreen).
                            showCoinsAnimation(GameColor.HIGHLIGHT, true, false);
                    ((MainMenuScreen) XScreen.currentScreen).updateStatusText();
                    ((MainMenuScreen) XScreen.currentScreen).currentPanel.
                            refresh();
                } catch (Exception e) {
                    new XException.XSafetyException(e).report();
                }
            }
        }
        if (item == premiumPurchase) {
            UserSession.addCoins(3200);
            GameDefinition.debugMode = true;
            if (XScreen.currentScreen instanceof MainMenuScreen) {
                // For premium and master, a failure while refreshing the menu is caught and not
                // reported.
                try {
                    ((MainMenuScreen) XScreen.currentScreen).
                            showCoinsAnimation(GameColor.HIGHLIGHT, true, false);
                    ((MainMenuScreen) XScreen.currentScreen).updateStatusText();
                    ((MainMenuScreen) XScreen.currentScreen).currentPanel.
                            refresh();
                } catch (Exception e) {
                }
            }
        }
        if (item == masterPurchase) {
            UserSession.addCoins(7500);
            GameDefinition.debugMode = true;
            if (XScreen.currentScreen instanceof MainMenuScreen) {
                try {
                    ((MainMenuScreen) XScreen.currentScreen).
                            showCoinsAnimation(GameColor.HIGHLIGHT, true, false);
                    ((MainMenuScreen) XScreen.currentScreen).updateStatusText();
                    ((MainMenuScreen) XScreen.currentScreen).currentPanel.
                            refresh();
                } catch (Exception e) {
                }
            }
        }
        if (item == pack1Purchase) {
            UserSession.addCoins(6000);
            if (XScreen.currentScreen instanceof MainMenuScreen) {
                try {
                    ((MainMenuScreen) XScreen.currentScreen).
                            showCoinsAnimation(GameColor.HIGHLIGHT, true, false);
                    ((MainMenuScreen) XScreen.currentScreen).currentPanel.
                            refresh();
                } catch (Exception e) {
                    new XException.XSafetyException(e).report();
                }
            }
            if (tier != 3) {
                purchaseCount++;
            }
        }
        if (item == sackPurchase) {
            // The sack value is read before purchaseCount is raised, so a first sack at a count of
            // 0 grants 12600 and leaves the count at 1.
            UserSession.addCoins(getSackValue());
            if (XScreen.currentScreen instanceof MainMenuScreen) {
                try {
                    ((MainMenuScreen) XScreen.currentScreen).
                            showCoinsAnimation(GameColor.HIGHLIGHT, true, false);
                    ((MainMenuScreen) XScreen.currentScreen).currentPanel.
                            refresh();
                } catch (Exception e) {
                    new XException.XSafetyException(e).report();
                }
            }
            if (tier != 3) {
                purchaseCount++;
            }
        }
        // Tier 3 grants neither raise purchaseCount nor unlock the supporter achievement.
        if (tier != 3) {
            AchievementIds.supporter.unlock();
        }
    }

    @Override
    public final void onItemPurchased(String id) {
        String code = id;

        // An id such as gift,abc is cut at the first comma and only gift is compared; an id
        // without a comma is compared whole.
        if (id.contains(",")) {
            code = id.substring(0, id.indexOf(","));
            id.substring(id.indexOf(",") + 1);
        }
        if (code.equals("gift") || code.equals("press")) {
            GameDefinition.debugMode = true;
            // Autosave is switched on before the dialog is shown, and the dialog's neutral button
            // restarts the game.
            Game.progress.setAutoSave(true);
            RequestBuilder request = new RequestBuilder();
            request.title = Localizer.get("xe_redeem_success_title");
            request.message = Localizer.get("promo_thanks");
            request.setNeutralButton(Localizer.get("xe_reboot"),
                                Action.RESTART_GAME)
                    .submit();
        }
    }

    @Override
    public final void onTier(int requiredTier) {
        // sponsorsReward must be set before the objective is completed.
        AchievementList.sponsorsReward = requiredTier;
        AchievementList.objectives[4]
                .complete(XScreen.currentScreen, null, true, true); // Complete the Sponsors objective
    }
}
