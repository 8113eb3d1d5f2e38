package unnamed;

public final class ItemTemplate {
	public static ItemTemplate[][] templates;
	public String name;
	String iconName;
	Color2 color; // can be null
	public int[] slotIndices; // -1 = disabled slot

	/**
	 * The short constructor sets all three slots to -1, leaving no active slots for rollBonuses or
	 * the description loop.
	 */
	public ItemTemplate(String name, Color2 color, String iconName) {
		this(name, color, iconName, -1, -1, -1);
	}

	public ItemTemplate(String name, Color2 color, String iconName, int slot0, int slot1, int slot2) {
		this.name = name;
		this.color = color;
		this.iconName = iconName;
		this.slotIndices = new int[3];
		this.slotIndices[0] = slot0;
		this.slotIndices[1] = slot1;
		this.slotIndices[2] = slot2;
	}

}
