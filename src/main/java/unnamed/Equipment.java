package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.google.gson.annotations.SerializedName;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.tools.XColor;
import com.obraren.xengine.tools.XException.XSafetyException;

/**
 * Items live in the static grid as five type rows of four slots each. The row index matches the
 * item type and the equipment slot index used by restoreEquipped.
 */
public class Equipment implements JsonHolder {
	/* grid[0] = rings
	 * grid[1] = weapons
	 * grid[2] = shoes
	 * grid[3] = consumables
	 * grid[4] = magics
	 */
	public static Equipment[][] grid; // 2D array created at runtime

	@SerializedName(value = "level")
	public int level;

	@SerializedName(value = "type")
	public int type;

	// bonus per stat slot
	@SerializedName(value = "bonus")
	public int[] bonuses;

	@SerializedName(value = "footprint")
	private int footprint; // identifies the item when restoring equipped items

	// index into the item templates of this type
	@SerializedName(value = "skin")
	private int skin;

	@SerializedName(value = "tier")
	private int tier; // range 1 - 5

	// index 0 is unused, tiers are clamped to 1 - 5
	private static final GameColor[] rarityColors = new GameColor[]{null, new XColor(0.9f, 0.9f, 0.9f),
			new XColor(0.25f, 1.0f, 0.25f), new XColor(0.25f, 0.25f, 1.0f), new XColor(1.0f, 0.25f, 1.0f),
			GameColor.GOLD};


	private float getBaseValue() {
		// Tier 5 gives 200 per point, and each lower tier gives about 0.71 times that, so tier 1
		// gives about 51. This uses the level-derived tier, not the stored one.
		return 200.0f * (float) Math.pow(0.7116, 5 - this.getTier(false));
	}

	/**
	 * Level, tier and skin stay 0 until generate or generateLevel runs. The random footprint is
	 * what restoreEquipped later matches on.
	 */
	public Equipment(int type) {
		this.type = type;
		this.footprint = RandomUtil.rng.nextInt();
		this.bonuses = new int[4];
	}

	/**
	 * Assumes bonuses holds at least four entries, as the constructor makes.
	 */
	private int totalBonus() {
		int i = 0;
		for(int n = 0; n <= 3; ++n)
			i += this.bonuses[n];
		return i;
	}

	public static void load(String loadedGrid, int version) {
		// The grid is rebuilt as 5 by 4 even without saved data, so later loops can index every
		// row without null checks.
		grid = new Equipment[5][4];
		if(loadedGrid != null) {
			Equipment[][] loaded = gson.fromJson(loadedGrid, Equipment[][].class);
			// copy over row by row; saves before version 20 copy only the first four rows
			for(int i = 0; i <= (version < 20 ? 3 : 4); ++i) {
				for(int n = 0; n <= 3; ++n) {
					try {
						// A saved grid with fewer rows or columns throws here. The error is
						// reported and that cell stays empty instead of aborting the load.
						grid[i][n] = loaded[i][n];
					} catch(Exception e) {
						new XSafetyException(e).report();
					}
				}
			}
		}
		// Runs after the grid is filled, so equipped items are swapped for the grid's own
		// instances.
		restoreEquipped(Hero.player.owner.male);
		restoreEquipped(Hero.player.owner.female);
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////// Patching and Adjustment ////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	public static void applyPatch(int version) {
		if(version < 14) {
			// Converts equipment from level-based tiers to static tiers.
			for(int i = 0; i <= 4; ++i) {
				for(int n = 0; n <= 3; ++n) {
					if(grid[i][n] != null) {
						// Example: level 44 becomes tier 44 / 15 + 1 = 3.
						grid[i][n].tier = (grid[i][n].level / 15) + 1;
					}
				}
			}
		}

		if(version < 17) {
			// Tops up the stat points of items to match their current score
			for(int i = 0; i <= 2; ++i) { // only rings, weapons and shoes
				for(int n = 0; n <= 3; ++n) {
					Equipment eq = grid[i][n];
					if(eq != null) {
						// Example: a score of 23 against 10 bonus points leaves 13, which adds +3
						// to each slot and drops the remaining 1. A zero or negative difference
						// changes nothing.
						int rewardPoints = computeScore(eq.level, false, false) - eq.totalBonus(); // get reward score before adjustment and subtract total bonus
						while(rewardPoints >= 4) {
							// every 4 points give +1 to all slots
							for(int stack = 0; stack <= 3; ++stack)
								eq.bonuses[stack]++;
							rewardPoints -= 4;
						}
					}
				}
			}
		}

		if(version < 25) {
			// cap items beyond level 90; potions keep their bonuses
			int count = 0;
			for(int i = 0; i <= 4; ++i) {
				for(int n = 0; n <= 3; ++n) {
					Equipment eq = grid[i][n];
					if(eq != null && eq.level > 90) {
						++count;
						// Stored tier and skin stay as they are, so rollBonuses rebuilds the
						// bonuses from the capped level's score.
						eq.level = 90;
						if(eq.type != 3) {
							// reset stat bonuses
							eq.rollBonuses();
						}
					}
				}
			}
			if(count > 0) {
				// The event is sent unless the user is banned with no reason text, in which case
				// their points are set to 0. A failure while building the event is reported and
				// the patch goes on.
				if(!UserSession.banned || MathUtil.hasText(UserSession.bannedReason)) {
					try {
						new EventBuilder("patch adjustment", "items nerfed")
								.setValue("" + count + " total").durationSeconds = UserSession.getCoins();
					} catch(Exception e) {
						new XSafetyException(e).report();
					}
				} else
					UserSession.setCoins(0);
			}
		}
	}

	public final String getDescription() {
		String result = "";
		// The "other" line shows the single largest bonus, not a sum of the rest.
		int bestBonusIdx = MathUtil.indexOfMax(this.bonuses);
		int[] templateSlots = ItemTemplate.templates[this.type][this.skin].slotIndices;
		switch(this.type) {
			case 0: // ring
			case 1: // weapon
			case 2: // shoes
			case 4: // magic
				// Tiers 4 and 5 read the template's first slot entries directly, so those
				// templates must not hold -1 there.
				if(this.getTier(true) == 4) { // two template stats plus the rest
					result += "+" + this.bonuses[templateSlots[0]] + " " + Skill.getSkillName(templateSlots[0], false) + "\n";
					result += "+" + this.bonuses[templateSlots[1]] + " " + Skill.getSkillName(templateSlots[1], false) + "\n";
					result += "+" + this.bonuses[bestBonusIdx] + " " + Localizer.get("skill_other");
				} else if(this.getTier(true) == 5) { // one template stat plus the rest
					result += "+" + this.bonuses[templateSlots[0]] + " " + Skill.getSkillName(templateSlots[0], false) + "\n";
					result += "+" + this.bonuses[bestBonusIdx] + " " + Localizer.get("skill_other");
				} else { // every template stat
					for(int i = 0; i <= templateSlots.length - 1; ++i) {
						if(templateSlots[i] >= 0) {
							result += "+" + this.bonuses[templateSlots[i]] + " " + Skill.getSkillName(templateSlots[i], false) +
									"\n";
						}
					}
				}
				break;
			case 3: // potions
				// Skin 1 leads with HP and skin 2 with mana. The second line appears only above
				// tier 1, where its share is non-zero. Any other skin gives an empty text.
				switch(this.skin) {
					case 1:
						result += "+" + (int) getHealAmount(Hero.player.owner, this, true) + " HP";
						if(this.getTier(true) > 1)
							result += "\n+" + (int) getHealAmount(Hero.player.owner, this, false) + " mana";
						result += "\n" + Localizer.get("item_description_unlimited");
						break;
					case 2:
						if(this.getTier(true) > 1)
							result += "+" + (int) getHealAmount(Hero.player.owner, this, false) + " HP\n";
						result += "+" + (int) getHealAmount(Hero.player.owner, this, true) + " mana";
						result += "\n" + Localizer.get("item_description_unlimited");
						break;
				}
				break;
		}
		return result;
	}

	/**
	 * The main stat's share shrinks by 10% per tier above 1; the other stat gets that share.
	 */
	private static float getHealAmount(Lineup lineup, Equipment item, boolean mainStat) {
		// The multiplier applies only while matchmaking is active. Example at tier 3 with a rating
		// of 20: 5 * 20 = 100, split as 80 for the main stat and 20 for the other. Tier 1 gives
		// the other stat 0.
		float multiplier = OnlineMode.isLeagueMatch() ? OnlineMode.computeMultiplier(lineup) :
				1.0f;
		if(mainStat)
			return multiplier * Lineup.computeRating(item.level, false) * 5f * (1.0f - ((item.getTier(true) - 1) * 0.1f));
		else
			return multiplier * Lineup.computeRating(item.level, false) * 5f * ((item.getTier(true) - 1) * 0.1f);
	}

	/**
	 * Uses the item on the given actor.
	 *
	 * @param item The item to use.
	 */
	public static void useOn(NinjaActor actor, Equipment item) {
		// A null item or a skin other than 1 or 2 does nothing. The secondary effect runs only
		// above tier 1, where getHealAmount's second share is non-zero.
		if(item != null) {
			switch(item.skin) {
				case 1: // hp
					actor.restore(getHealAmount(actor.lineup, item, true), true);
					DuelScreen.setStaminaBarColor(actor, GameColor.DEFAULT);
					if(item.getTier(true) > 1) {
						actor.lineup.increaseMomentum(getHealAmount(actor.lineup, item, false));
						DuelScreen.refreshBarColors(actor.lineup, GameColor.DEFAULT);
					}
					break;
				case 2: // mana
					actor.lineup.increaseMomentum(getHealAmount(actor.lineup, item, true));
					DuelScreen.refreshBarColors(actor.lineup, GameColor.DEFAULT);
					if(item.getTier(true) > 1) {
						actor.restore(getHealAmount(actor.lineup, item, false), true);
						DuelScreen.setStaminaBarColor(actor, GameColor.DEFAULT);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Returns slot indices by descending bonus. Only strictly positive bonuses are ranked, ties
	 * keep the lower slot first, and unranked positions are -1. Example: bonuses {3, 5, 0, 5} give
	 * {1, 3, 0, -1}.
	 */
	private int[] getTopBonusSlots() {
		int[] slotIndices = new int[4];
		boolean[] used = new boolean[4];
		for(int i = 0; i <= 3; ++i) {
			int topBonus = 0;
			int topSlot = -1;
			for(int n = 0; n <= 3; ++n) {
				if(!used[n] && this.bonuses[n] > topBonus) {
					topBonus = this.bonuses[n];
					topSlot = n;
				}
			}
			slotIndices[i] = topSlot;
			if(topSlot != -1)
				used[topSlot] = true;
		}
		return slotIndices;
	}

	public final String getTooltip() {
		boolean first = true;
		if(this.type == 3) {
			// Potions with skin 1 or 2 return here. Any other potion skin falls through to the
			// bonus text below.
			if(this.skin == 1 && this.getTier(true) == 1) {
				// healing lesser
				return Localizer.format("item_description_potion_healing", "" + (int) getHealAmount(Hero.player.owner,
						this, true));
			} else if(this.skin == 2 && this.getTier(true) == 1) {
				// mana lesser
				return Localizer.format("item_description_potion_mana", "" + (int) getHealAmount(Hero.player.owner,
						this, true));
			} else if(this.skin == 1) {
				return Localizer.format("item_description_potion_healing_mana", "" + (int) getHealAmount(Hero.player
						.owner, this, true), "" + (int) getHealAmount(Hero.player.owner, this, false));
			} else if(this.skin == 2) {
				return Localizer.format("item_description_potion_mana_healing", "" + (int) getHealAmount(Hero.player
						.owner, this, true), "" + (int) getHealAmount(Hero.player.owner, this, false));
			}
		}
		String result = "";
		int[] rankedSlots = getTopBonusSlots();
		// Tier 4 needs at least two positive bonuses and tier 5 at least one, since a -1 rank
		// would be used as an index.
		if(this.getTier(true) == 4) {
			int bestBonusIdx = MathUtil.indexOfMax(this.bonuses);
			result += "+" + this.bonuses[rankedSlots[0]] + " " + Skill.getSkillName(rankedSlots[0], false);
			result += ", +" + this.bonuses[rankedSlots[1]] + " " + Skill.getSkillName(rankedSlots[1], false);
			result += ", +" + this.bonuses[bestBonusIdx] + " " + Localizer.get("skill_other");
		} else if(this.getTier(true) == 5) {
			int bestBonusIdx = MathUtil.indexOfMax(this.bonuses);
			result += "+" + this.bonuses[rankedSlots[0]] + " " + Skill.getSkillName(rankedSlots[0], false);
			result += ", +" + this.bonuses[bestBonusIdx] + " " + Localizer.get("skill_other");
		} else {
			for(int i = 0; i <= 3; ++i)
				if(rankedSlots[i] != -1 && this.bonuses[rankedSlots[i]] > 0) {
					if(!first) result += ", ";
					first = false;
					result += "+" + this.bonuses[rankedSlots[i]] + " " + Skill.getSkillName(rankedSlots[i], false);
				}
		}
		return result;
	}

	private void rollSkin() {
		// Each tier draws from its own band of template indices, so every non-potion type's
		// template row must cover the highest band. A tier outside 1 to 5 leaves the skin
		// unchanged.
		switch(this.getTier(true)) {
			case 1:
				this.skin = RandomUtil.nextIntRange(1, 4);
				break;
			case 2:
				this.skin = RandomUtil.nextIntRange(5, 10);
				break;
			case 3:
				this.skin = RandomUtil.nextIntRange(11, 14);
				break;
			case 4:
				this.skin = RandomUtil.nextIntRange(15, 20);
				break;
			case 5:
				this.skin = RandomUtil.nextIntRange(21, 24);
				break;
		}
	}

	public final Equipment generate(NinjaActor owner) {
		// The level is the owner's level plus a roll between 0 and 18. Bonuses are not rolled
		// here, so they stay as they were, which is all zero on a new item.
		this.level = owner.getLevel() + RandomUtil.nextIntRange(0, 18);
		this.tier = tierFor((float) this.level);
		if(this.type == 3) {
			this.skin = RandomUtil.nextIntRange(1, 2); // 1 = healing, 2 = mana
		} else {
			this.rollSkin();
		}
		return this;
	}

	public final Equipment generateLevel(boolean randomLevel, int level) {
		// Without a random level, level is taken as it is.
		if(randomLevel)
			this.level = RandomUtil.nextIntRange(1, 90);
		else
			this.level = level;
		this.tier = tierFor((float) this.level);
		if(this.type == 3) {
			this.skin = RandomUtil.nextIntRange(1, 2); // 1 = healing, 2 = mana
		} else {
			this.rollSkin();
			this.rollBonuses();
		}
		return this;
	}

	private void rollBonuses() {
		// Uses the stored tier and skin. The bonus total ends equal to the score whenever the
		// score is at least the number of active slots.
		int[] slotIndices = ItemTemplate.templates[this.type][this.skin].slotIndices;
		int score = getScore();
		int slotCount = 0;
		// reset bonuses and add +1 in active slots
		for(int i = 0; i <= 3; ++i)
			this.bonuses[i] = 0;
		for(int i1 = 0; i1 <= 2; ++i1) {
			// index values in this slotIndices template that are -1 will be ignored
			if(slotIndices[i1] != -1) {
				++slotCount;
				this.bonuses[slotIndices[i1]] = 1;
				score -= 1;
			}
		}
		// Needs at least one active template slot while score is positive. Example at tier 4 with
		// score 10 and two active slots: 8 remain, round one gives all four slots +1 and one
		// random active slot +1, and the last 3 go one at a time to random active slots.
		while(score > 0) {
			if(score >= 4 && (this.getTier(true) == 4 || this.getTier(true) == 5)) {
				// we have enough score points to give +1 to ALL slots
				for(int i1 = 0; i1 <= 3; ++i1) {
					++this.bonuses[i1];
					--score;
				}
			}
			if(score > 0) {
				// give a random slot a +1
				++this.bonuses[slotIndices[RandomUtil.nextIntRange(0, slotCount - 1)]];
				--score;
			}
		}
	}

	private static float growth(float tier) {
		// Each tier step multiplies by about 1.189, so tier 5 is roughly twice tier 1.
		return (float) Math.pow(1.1890000104904175, (tier - 1));
	}

	private int getScore() {
		return computeScore(this.level, false, false);
	}

	public static int computeScore(float level, boolean flat, boolean displayAdjust) {
		// The result is round(2 + level *
		// growth / 3): level 45 is tier 3 with growth about 1.414, giving 23. flat always uses
		// tier 3's growth, and displayAdjust uses 5 * level / 90 as a continuous tier instead of
		// tierFor.
		if(flat)
			return Math.round(2f + 4f / 3f * level * growth(3) / 4f);
		else
			return Math.round(2f + (4f / 3f * level) * growth(displayAdjust ? 0.0f + 5.0f * (level / 90.0f) : tierFor(level)) / 4f);
	}

	public final boolean isSameAs(Equipment other) {
		// Level and bonuses are ignored, so two items with different stats can match. Null never
		// matches.
		return other != null && this.type == other.type && this.skin == other.skin && this.tier == other.tier;
	}

	public final String getStatText() {
		switch(this.type) {
			case 0: // ring
				return "bonus +" + this.totalBonus();
			case 1: // KATANA
				return "bonus +" + this.totalBonus();
			case 2: // shoes
				return "bonus +" + this.totalBonus();
			case 3: // potion
				switch(this.skin) {
					case 1:
						return "healing";
					case 2:
						return "mana";
				}
				break;
			case 4: // magic
				return "bonus +" + this.totalBonus();
		}
		return "";
	}

	private static int priceBand(int value) {
		// Price band for roundPrice: up to 100 is 1, 10000 and above is 3, anything between is 2.
		return value >= 10000 ? 3 : value <= 100 ? 1 : 2;
	}

	public final int getSellValue() {
		// The sell price is 70% of the value, rounded again in its own band. For example, a value
		// of 1000 becomes 700.
		int value = (int) (this.getValue() * 0.7f);
		return MathUtil.roundPrice(value, priceBand(value));
	}

	public final String getSellPriceText() {
		long value = this.getSellValue();
		return Game.numberFormat.format(value);
	}

	public final int getValue() {
		int price;
		// Potions are priced on their score and other items on their bonus total, both with the
		// level-derived tier. Example: a bonus total of 23 at tier 5 is 23 * 200 = 4600.
		if(this.type == 3) {
			double value = (this.getScore() * this.getBaseValue());
			price = (int) MathUtil.roundPrice((int) value, priceBand((int) value));
		} else {
			double value = (this.totalBonus() * this.getBaseValue());
			price = (int) MathUtil.roundPrice((int) value, priceBand((int) value));
		}
		return price;
	}

	public final String getValueText() {
		long value = this.getValue();
		return Game.numberFormat.format(value);
	}

	// can be null
	public final TextureRegion getDetailImage() {
		if(this.type == 1)
			return GameAssets.getTexture("custom/details/katana");
		else if(this.type == 4)
			return GameAssets.getTexture("custom/details/staff");
		else return null;
	}

	public final String getName() {
		// Potion names follow skin and stored tier. Any other skin or tier ends at the template
		// name.
		if(this.type == 3) {
			switch(this.skin) {
				case 1:
					switch(this.getTier(true)) {
						case 1:
							return "Lesser Potion";
						case 2:
							return "Healing Potion";
						case 3:
							return "Superior Potion";
						case 4:
							return "Greater Potion";
						case 5:
							return "Runic Potion";
					}
				case 2:
					switch(this.getTier(true)) {
						case 1:
							return "Lesser Elixir";
						case 2:
							return "Mana Elixir";
						case 3:
							return "Superior Elixir";
						case 4:
							return "Greater Elixir";
						case 5:
							return "Runic Elixir";
					}
			}
		}
		return ItemTemplate.templates[this.type][this.skin].name;
	}

	public final void preloadIcon() {
		ResourceStore.loadTexture(this.getIconPath(true), true);
	}

	/**
	 * Gets the path of the item's icon.
	 *
	 * @param ext Whether to include extension.
	 * @return String path representation of the icon.
	 */
	private String getIconPath(boolean ext) {
		String path;
		// Shoes of tiers 2 to 4 pick their icon from the top bonus slot, with a shared variant
		// when the top two slots tie. ext only adds ".png": getIcon asks without it and preloadIcon
		// with it.
		if(this.type == 2 && this.getTier(true) > 1 && this.getTier(true) < 5) {
			int[] rankedSlots = getTopBonusSlots();
			if(rankedSlots[1] != -1 && this.bonuses[rankedSlots[0]] == this.bonuses[rankedSlots[1]]) {
				// top 2 slots have the same value
				path = "icons/bootsmainx" + (ext ? ".png" : "");
			} else {
				path = "icons/bootsmain" + rankedSlots[0] + (ext ? ".png" : "");
			}
		} else {
			path = "icons/" + ItemTemplate.templates[this.type][this.skin].iconName + (ext ? ".png" : "");
		}
		return path;
	}

	public final TextureRegion getIcon() {
		return GameAssets.getTexture(this.getIconPath(false));
	}

	public final GameColor getColor() {
		// Shoes and magic items without a template color get a tint from their top two bonus
		// slots. tierMod runs from 1 at tier 1 to 0.2 at tier 5, and the top slot adds the missing
		// share in full while the second slot adds half. Slot 0 tints red, slot 1 green, slot 3
		// blue and slot 2 nothing. Example at tier 3: tierMod 0.6, with top slot 1 and second slot
		// 0, gives (0.8, 1.0, 0.6).
		if(this.type == 2 || this.type == 4) {
			if(ItemTemplate.templates[this.type][this.skin].color == null) {
				int[] rankedSlots = getTopBonusSlots();
				float r, g, b;
				float tierMod = 1.0f - ((this.getTier(false) - 1) * 0.2f);
				int topSlot = rankedSlots[0];
				int secondSlot = rankedSlots[1];
				r = tierMod + (topSlot == 0 ? (1.0f - tierMod) : 0.0f) + (secondSlot == 0 ? ((1.0f - tierMod) / 2) : 0.0f);
				g = tierMod + (topSlot == 1 ? (1.0f - tierMod) : 0.0f) + (secondSlot == 1 ? ((1.0f - tierMod) / 2) : 0.0f);
				b = (topSlot == 3 ? (1.0f - tierMod) : 0.0f) + tierMod + (secondSlot == 3 ? ((1.0f - tierMod) / 2) : 0.0f);
				return new XColor(r, g, b);
			}
		}
		return ItemTemplate.templates[this.type][this.skin].color;
	}

	public static String getSlotName(int i, boolean plural) {
		return Localizer.get("slot_" + i + (plural ? "_plural" : ""));
	}

	public final int getTier(boolean stored) {
		// true returns the stored tier. false derives it from the level, except during a duel
		// in practice: an equipped potion then follows its holder's level, matched
		// by reference, and a potion held by neither side gets tier 1.
		if(stored) {
			return this.tier;
		} else {
			// potions during a duel take the tier of their holder
			return XScreen.currentScreen instanceof DuelScreen && DuelScreen.match != null && DuelScreen.match
					.isPractice() && this.type == 3 ?
					(this == Hero.player.owner.male.equipment[3] ?
							tierFor((float) PracticePacing.getLevelFor(Hero.player.owner.male)) :
							(this == Hero.player.owner.female.equipment[3] ? tierFor((float) PracticePacing.getLevelFor
									(Hero.player.owner.female)) : 1)) :
					tierFor((float) this.level);
		}
	}

	public static int tierFor(float level) {
		for(int i = 1; i <= 5; ++i) {
			// Bands of 18 levels: up to 18 is tier 1, up to 36 tier 2, up to 54 tier 3, up to 72
			// tier 4, and everything above is tier 5. Levels of 0 or below give tier 1.
			if(level <= i * 18) {
				return i;
			}
		}
		return 5;
	}

	public final GameColor getRarityColor() {
		// Clamping keeps index 0, which holds null, out of reach.
		return rarityColors[MathUtil.clamp(this.getTier(false), 1, 5)];
	}

	public static String saveAll() {
		// Empty cells are written as JSON null, which load reads back as empty cells.
		return gson.toJson(grid, Equipment[][].class);
	}

	/**
	 * Restores the equipped items of an actor by matching their footprints
	 * against the 2D grid.
	 *
	 * @param ninja The actor that has their items restored.
	 */
	private static void restoreEquipped(NinjaActor ninja) {
		// Equipped slot i is matched only against grid row i. An equipped item with no matching
		// footprint is unequipped, and with duplicate footprints the last match in the row wins.
		for(int i = 0; i <= 4; ++i) {
			if(ninja.equipment[i] != null) {
				boolean found = false;
				for(int n = 0; n <= 3; ++n) {
					if(grid[i][n] != null && ninja.equipment[i].footprint == grid[i][n].footprint) {
						ninja.equipment[i] = grid[i][n];
						found = true;
					}
				}
				if(!found)
					ninja.equipment[i] = null;
			}
		}
	}

	/**
	 * Moves items forward in every category to fill empty slots.
	 * (ie. weapons or rings)
	 */
	public static void compactGrid() {
		// Keeps item order within a row. Example: [null, A, null, B] becomes [A, B, null, null].
		// The same objects are moved, so equipped references still point at grid items.
		for(int i = 0; i <= 4; ++i) {
			for(int n = 0; n <= 2; ++n) {
				if(grid[i][n] == null) {
					boolean moved = false;
					for(int l = n + 1; !moved && l < 4; ++l) {
						if(grid[i][l] != null) {
							grid[i][n] = grid[i][l];
							grid[i][l] = null;
							moved = true;
						}
					}
				}
			}
		}
	}

	// get the total amount of items for the given category
	public static int countRow(int i) {
		// The row index must be 0 to 4.
		int counter = 0;
		for(int n = 0; n <= 3; ++n)
			if(grid[i][n] != null)
				++counter;
		return counter;
	}

	// loads the icons of all stored items
	public static void preloadIcons() {
		for(int i = 0; i <= 4; ++i) {
			for(int n = 0; n <= 3; ++n) {
				if(Equipment.grid[i][n] != null)
					Equipment.grid[i][n].preloadIcon();
			}
		}
	}

	// menu image for the item's type, or null
	public static String getMenuIcon(Equipment eq) {
		String path = null;
		if(eq != null) {
			switch(eq.type) {
				case 0:
					path = "menu/equip_ring";
					break;
				case 1:
					path = "menu/equip_katana";
					break;
				case 2:
					path = "menu/equip_boots";
					break;
				case 3:
					path = "menu/equip_potion";
					break;
				case 4:
					path = "menu/equip_staff";
					break;
			}
		}
		return path;
	}

}
