package unnamed;

public final class ItemTemplate {
	public static ItemTemplate[][] templates;
	public String name;
	String iconName;
	GameColor color; // can be null
	public int[] slotIndices; // -1 = disabled slot

	// [type][skin]: types 0 ring, 1 katana, 2 boots, 4 staff hold skins 1 - 24 (Equipment.rollSkin's
	// tier bands 1-4, 5-10, 11-14, 15-20, 21-24); potions (3) hold 1 healing and 2 mana; skin 0 is unused.
	static {
		String[] materials = {"Iron", "Steel", "Jade", "Golden", "Runic"};
		GameColor[] colors = {GameColor.LIGHT_GRAY, GameColor.WHITE, GameColor.positive, GameColor.GOLD, GameColor.HOLO};
		String[] names = {"Ring", "Katana", "Boots", null, "Staff"};
		String[] icons = {"ring", "katana", "boots", null, "staff"};
		int[] bandEnds = {4, 10, 14, 20, 24};
		// bonus slots per skin: one stat in tiers 1 and 5, two in tiers 2 and 4, three in tier 3
		int[][] slots = {null,
				{0, -1, -1}, {1, -1, -1}, {2, -1, -1}, {3, -1, -1},
				{0, 1, -1}, {0, 2, -1}, {0, 3, -1}, {1, 2, -1}, {1, 3, -1}, {2, 3, -1},
				{0, 1, 2}, {0, 1, 3}, {0, 2, 3}, {1, 2, 3},
				{0, 1, -1}, {0, 2, -1}, {0, 3, -1}, {1, 2, -1}, {1, 3, -1}, {2, 3, -1},
				{0, -1, -1}, {1, -1, -1}, {2, -1, -1}, {3, -1, -1}};
		templates = new ItemTemplate[5][];
		for(int type = 0; type <= 4; ++type) {
			if(type == 3) {
				templates[type] = new ItemTemplate[]{null, new ItemTemplate("Healing Potion", GameColor.RED, "potion"),
						new ItemTemplate("Mana Elixir", GameColor.CYAN, "potion")};
				continue;
			}
			templates[type] = new ItemTemplate[25];
			int skin = 1;
			for(int tier = 0; tier <= 4; ++tier) {
				for(; skin <= bandEnds[tier]; ++skin) {
					// boots and staves take no colour: Equipment.getColor tints them from their bonuses
					templates[type][skin] = new ItemTemplate(materials[tier] + " " + names[type],
							type == 2 || type == 4 ? null : colors[tier], icons[type],
							slots[skin][0], slots[skin][1], slots[skin][2]);
				}
			}
		}
	}

	/**
	 * The short constructor sets all three slots to -1, leaving no active slots for rollBonuses or
	 * the description loop.
	 */
	public ItemTemplate(String name, GameColor color, String iconName) {
		this(name, color, iconName, -1, -1, -1);
	}

	public ItemTemplate(String name, GameColor color, String iconName, int slot0, int slot1, int slot2) {
		this.name = name;
		this.color = color;
		this.iconName = iconName;
		this.slotIndices = new int[3];
		this.slotIndices[0] = slot0;
		this.slotIndices[1] = slot1;
		this.slotIndices[2] = slot2;
	}

}
