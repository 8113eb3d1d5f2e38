/*
 * Shop panel with five rows: row 0 sells the active in-app purchase pack and rows 1 to 4 show the
 * entries of ShopInventory.slots. The constructor lays out every row once, and refresh then adds
 * or removes each row's actors and fills their text, tints and icons from the shop, the coin
 * balance and the static selectedSlot. handleInput turns a tap on a row background into the new
 * selection and restocks on the refresh button. The purchase button either starts the pack
 * purchase or opens a dialog that may hand the item to PurchaseConfirmAction or
 * InventoryViewAction.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;
import com.obraren.xengine.tools.XColor;

import java.util.LinkedList;
import java.util.List;

/**
 * A panel where the player buys items and the master pack.
 */
public final class MerchantScreen extends MenuPanel {
    /**
     * The backgrounds of the item slots.
     */
    private LabelWindow[] slotBackgrounds = new LabelWindow[5];

    /**
     * The item icons.
     */
    private TextureSprite[] slotIcons = new TextureSprite[5];

    /**
     * The colored tags of each slot.
     */
    private TextureSprite[] slotTags = new TextureSprite[5];

    /**
     * The frames above each icon.
     */
    private TextureSprite[] slotFrames = new TextureSprite[5];

    /**
     * The names of the items for each slot.
     */
    private TextLabel[] slotNameLabels = new TextLabel[5];

    /**
     * The descriptions of the items for each slot.
     */
    private TextLabel[] slotDetailLabels = new TextLabel[5];

    /**
     * The prices of the items for each slot.
     */
    private TextLabel[] slotPriceLabels = new TextLabel[5];

    /**
     * The selected slot of the merchant frame.
     */
    public static int selectedSlot = -1;

    /**
     * The item of the slot that is being refreshed.
     */
    private Equipment selectedItem;

    /**
     * The merchant's faint picture behind the rows.
     */
    private TextureSprite merchantImage;

    /**
     * The title of the menu panel.
     */
    private TextLabel titleLabel;

    /**
     * The stock label in the title bar.
     */
    private TextLabel stockLabel;

    /**
     * Bottom-right button, added by refresh only while the selected slot has a shop item.
     */
    private LabelWindow purchaseButton;

    /**
     * Bottom-left button whose empty label is filled by refresh with the stock level; it is shown
     * only while ShopInventory.stockLevel is above zero.
     */
    private LabelWindow refreshButton;

    private static List<String> currencyCodes;

    static {
        // Makes sure the screen is initialized before this panel.
        XScreen.getDesignHeight();
    }

    /**
     * Initializes the menu panel.
     */
    public MerchantScreen(XMenuScreen parent) {
        super(parent);
        // Added before any row so it starts behind them, and alpha 0.25 keeps it faint.
        merchantImage = new TextureSprite(GameAssets.getTexture("menu/merchant"), 40, 40, 453, 400);
        addActor(merchantImage);
        merchantImage.setAlpha(0.25f);
        currencyCodes = new LinkedList<>();
        currencyCodes.add("$");
        // Rows are stacked downwards 63 apart from designHeight - 157, and each is 57 tall,
        // leaving a 6 unit gap; for example, row 2 starts at designHeight - 283.
        for (int i = 0; i <= 4; i++) {
            // Cover the slot with a rectangle.
            slotBackgrounds[i] = new LabelWindow(GameAssets.getTexture("shared/fill"), 15, XScreen.getDesignHeight() - 100 - 57 - (i * 63), 503, 57);
            addActor(slotBackgrounds[i]);
            // Slot Tag.
            if (i > 0) {
                // Only rows 1 to 4 get a 27-wide tag at the left edge, so slotTags[0] stays null
                // and refresh touches tags only for rows above 0.
                slotTags[i] = new TextureSprite(GameAssets.getTexture("menu/merchanttag"), 15, XScreen.getDesignHeight() - 100 - 57 - (i * 63), 27, 57);
                addActor(slotTags[i]);
            }
            // Item Icon.
            final int iconOffsetX = (i > 0 ? 27 : 0);
            // Tagged rows shift the icon right past the tag to x = 42, while row 0's icon starts
            // at x = 15.
            slotIcons[i] = new TextureSprite(null, 15 + iconOffsetX, XScreen.getDesignHeight() - 100 - 57 - (i * 63), 57, 57);
            addActor(slotIcons[i]);
            // Slot Frame.
            final int framePosX = 15 + (i > 0 ? 27 : 0);
            // The frame covers the icon exactly, with the same position and size, and refresh
            // tints it per item.
            slotFrames[i] = new TextureSprite(GameAssets.getTexture("menu/coloredframe"), framePosX,
                    XScreen.getDesignHeight() - 100 - 57 - (i * 63), 57, 57);
            addActor(slotFrames[i]);
            slotFrames[i].setAlpha(0.75f);
            // These run on every pass but only change row 0, and in pass 0 they run before its
            // labels are placed. The background keeps its bottom edge, so row 0 grows 27 upwards
            // to designHeight - 73.
            slotIcons[0].setSize(84f, 84f);
            slotFrames[0].setSize(84f, 84f);
            slotBackgrounds[0].setHeight(84f);
            // Label x is 10 past the icon's right edge, which is 109 for every row: 15 + 84 for
            // row 0 and 42 + 57 for the others. Row 0's name and detail are raised 27 and 25 to
            // fit its taller box.
            slotNameLabels[i] = new TextLabel("brawler30")
                    .withPosition(10 + slotIcons[i].getRight(), XScreen.getDesignHeight() - 100 - 9 - (i * 63) + (i == 0 ? 27 : 0))
                    .withTint(GameColor.primary);
            addActor(slotNameLabels[i]);
            slotDetailLabels[i] = new TextLabel("brawler25")
                    .withPosition(10 + slotIcons[i].getRight(), XScreen.getDesignHeight() - 100 - 35 - (i * 63) + (i == 0 ? 25 : 0))
                    .withTint(GameColor.secondary);
            addActor(slotDetailLabels[i]);
            // The price spans x 15 to 513 right-aligned, and its y works out to designHeight - 102
            // - i * 63, plus 27 for row 0.
            slotPriceLabels[i] = new TextLabel("belligerent32")
                    .withPosition(15, XScreen.getDesignHeight() - 100 - 9 + 8 - (i * 63) - 1 + (i == 0 ? 27 : 0)).withWidth(498)
                    .setAlignment(TextLabel.alignRight);
            addActor(slotPriceLabels[i]);
            // Row 0 keeps the special tint, while the restock tween in handleInput fades rows 1 to
            // 4 back to this panel color.
            slotBackgrounds[i].setTint((i == 0 ? XColor.SPECIAL : GameColor.panel));
        }
        // The title sits at y 465 and the stock label at 447, right-aligned to end at x 516;
        // refresh adds both, since the constructor does not.
        titleLabel = new TextLabel("belligerent52")
                .withPosition(15, 465).withTint(GameColor.primary)
                .setText(Localizer.get("merchantframe_title"));
        stockLabel = new TextLabel("brawler30")
                .withPosition(15, 447).withTint(GameColor.panel).withWidth(501)
                .setAlignment(HAlignment.RIGHT);
        // Both buttons share the bottom edge, with refresh spanning x 15 to 266 and purchase 266
        // to 517; refresh decides whether each one is shown.
        purchaseButton = new LabelWindow(null, 266, 0, 251, 65, Localizer.get("merchantframe_purchase"),
                "banksia48", GameColor.highlight, 0, 12, HAlignment.RIGHT);
        refreshButton = new LabelWindow(null, 15, 0, 251, 65, "",
                "banksia48", GameColor.highlight, 0, 12, HAlignment.LEFT);
    }

    @Override
    public void refresh() {
        addActor(titleLabel);
        addActor(stockLabel);
        // With a stock level of 2 the button reads Refresh (2); at 0 or below it is removed.
        if (ShopInventory.stockLevel > 0) {
            addActor(refreshButton);
            refreshButton.label.setText("Refresh (" + ShopInventory.stockLevel + ")");
        } else {
            removeActor(refreshButton);
        }
        for (int i = 0; i <= 4; i++) {
            // Row 0 is filled from the active purchase whatever the shop slots hold.
            if (i == 0) {
                // We are referencing the master pack.
                addActor(slotIcons[i]);
                addActor(slotNameLabels[i]);
                addActor(slotPriceLabels[i]);
                addActor(slotFrames[i]);
                addActor(slotDetailLabels[i]);
                slotNameLabels[i].setText(PurchaseCatalog.getActivePurchase().description);
                slotNameLabels[i].tint(GameColor.premium);
                // The price comes from the platform for the active purchase id and is shown in
                // parentheses.
                slotPriceLabels[i].setText("(" + Game.platform.getPrice(PurchaseCatalog.getActivePurchase().id, "IAP") + ")");
                slotPriceLabels[i].tint(GameColor.premium);
                slotFrames[i].setTint(GameColor.premium);
                slotIcons[i].setTexture(ResourceStore.getTexture(PurchaseCatalog.getActivePurchase().label));
                slotDetailLabels[i].setText(PurchaseCatalog.getDescription());
                // The selected row's background shows at alpha 0.5 and the others at 0.2.
                slotBackgrounds[i].setAlpha(selectedSlot == i ? 0.5f : 0.2f);
            } else {
                // We are referencing the items.
                selectedItem = itemForSlot(i);
                // selectedItem only holds the row being filled, so after the loop it holds row 4's
                // item.
                if (selectedItem != null) {
                    addActor(slotTags[i]);
                    slotTags[i].setTint(selectedItem.getColor());
                    addActor(slotIcons[i]);
                    addActor(slotNameLabels[i]);
                    slotNameLabels[i].tint(selectedItem.getColor());
                    addActor(slotPriceLabels[i]);
                    addActor(slotFrames[i]);
                    addActor(slotDetailLabels[i]);
                    slotNameLabels[i].setText(selectedItem.getName());
                    slotPriceLabels[i].setText(selectedItem.getValueText());
                    // The price turns ALERT only when the item costs more than the coins held: a
                    // value of 300 with 250 coins is red, but 250 with 250 is not, matching the
                    // purchase check.
                    slotPriceLabels[i].tint(selectedItem.getValue() <= UserSession.getCoins()
                            ? GameColor.primary
                            : XColor.ALERT);
                    slotFrames[i].setTint(selectedItem.getColor());
                    slotIcons[i].setTexture(selectedItem.getIcon());
                    slotDetailLabels[i].setText(selectedItem.getDescription());
                    slotBackgrounds[i].setAlpha(selectedSlot == i ? 0.5f : 0.2f);
                } else {
                    // An empty shop entry hides the row's content but keeps a dimmed background,
                    // which still takes taps in handleInput.
                    removeActor(slotTags[i]);
                    removeActor(slotIcons[i]);
                    removeActor(slotFrames[i]);
                    removeActor(slotNameLabels[i]);
                    removeActor(slotPriceLabels[i]);
                    removeActor(slotDetailLabels[i]);
                    slotBackgrounds[i].setAlpha(0.1f);
                }
            }
        }
        stockLabel.setText(ShopInventory.getStockLabel());
        // The button appears only for a selection whose itemForSlot result is non-null; for row 0
        // this checks ShopInventory.slots[0], the same entry row 1 shows.
        if (selectedSlot != -1 && itemForSlot(selectedSlot) != null) {
            addActor(purchaseButton);
        } else {
            removeActor(purchaseButton);
        }
    }

    /**
     * The identifier of this menu.
     */
    @Override
    public String getTitle() {
        return "merchant";
    }

    /**
     * Rows 1 to 4 read slots[0] to slots[3], and row 0 also reads slots[0]. Callers must not pass
     * -1, which would index slots[-1].
     */
    private static Equipment itemForSlot(int slot) {
        return (slot > 0 ? ShopInventory.slots[slot - 1] : ShopInventory.slots[slot]);
    }

    @Override
    public void handleInput(Actor event) {
        for (int i = 0; i <= 4; i++) {
            // Tapping the row already selected does nothing; any other row, empty ones included,
            // becomes the selection and the panel redraws.
            if (event == slotBackgrounds[i] && selectedSlot != i) {
                selectedSlot = i;
                MathUtil.playSound("shared/ui_option", 1.0f);
                refresh();
            }
        }
        if (event == refreshButton) {
            MathUtil.playSound("shared/ui_option", 1.0f);
            MainMenuScreen.flashButton(refreshButton, GameColor.highlight);
            ShopInventory.restock(-1, true, true, false);
            // The selection is cleared because the restock changes the rows' contents.
            selectedSlot = -1;
            // Rows 1 to 4 flash the highlight color and tween back to the panel color over 500.
            // Killing earlier tweens first keeps an unfinished fade from a previous press from
            // overriding the new tint.
            for (int i = 1; i <= 4; i++) {
                Game.tweens.killTarget(slotBackgrounds[i]);
                slotBackgrounds[i].setTint(GameColor.highlight);
                Tween.to(slotBackgrounds[i], 1004, 500f)
                        .target(GameColor.panel.r, GameColor.panel.g, GameColor.panel.b)
                        .start(Game.tweens);
            }
            refresh();
        }
        if (event == purchaseButton) {
            MathUtil.playSound("shared/ui_option", 1.0f);
            MainMenuScreen.flashButton(purchaseButton, GameColor.highlight);
            // Row 0 buys a platform pack, using the sack purchase instead of the master pack while
            // GameDefinition.debugMode is set.
            if (selectedSlot == 0) {
                // The master pack was pressed.
                if (!GameDefinition.debugMode) {
                    PurchaseCatalog.masterPurchase.purchase();
                } else {
                    PurchaseCatalog.sackPurchase.purchase();
                }
            } else {
                // An item was pressed.
                final Equipment item = itemForSlot(selectedSlot);
                // Coins are checked before room in the item's row of 4, so a player short on coins
                // never sees the full-inventory dialog. A null item gets only the sound and flash.
                if (item != null) {
                    if (UserSession.getCoins() < item.getValue()) {
                        // We do not have enough money.
                        RequestBuilder dialog = new RequestBuilder();
                        dialog.title = item.getName();
                        dialog.message = Localizer.get("merchantframe_purchase_insufficient");
                        dialog.setNeutralButton(Localizer.get("xe_close"), Action.NONE).submit();
                    } else if (Equipment.countRow(item.type) >= 4) {
                        // Not enough space in inventory.
                        RequestBuilder dialog = new RequestBuilder();
                        dialog.title = Localizer.get("merchantframe_invfull_title");
                        dialog.message = Localizer.format("merchantframe_invfull_text", Equipment.getSlotName(item.type, true));
                        // The view button opens the inventory on this item's category so the
                        // player can free a place.
                        dialog.setPositiveButton(Localizer.get("merchantframe_invfull_view"), new InventoryViewAction(this, item))
                                .setNegativeButton(Localizer.get("xe_cancel"), Action.NONE).submit();
                    } else {
                        // Offer to buy item.
                        RequestBuilder dialog = new RequestBuilder();
                        dialog.title = item.getName();
                        dialog.message = Localizer.format("merchantframe_purchase_text", item.getValueText());
                        // Only the positive button runs PurchaseConfirmAction; cancel passes a
                        // null action.
                        dialog.setNegativeButton(Localizer.get("xe_cancel"), null).setPositiveButton(Localizer.get("merchantframe_purchase"),
                                new PurchaseConfirmAction(this, item)).submit();
                    }
                }
            }
        }
    }
}
