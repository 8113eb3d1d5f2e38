/*
 * A store item that also keeps a display text, taken from the detail argument.
 */
package unnamed;

public final class PurchaseItem extends StoreItem {
    public String description;

    public PurchaseItem(String key, double value, boolean consumable, String iconCode,
                        String detail) {
        super(key, value, consumable, iconCode);
        description = detail;
    }
}
