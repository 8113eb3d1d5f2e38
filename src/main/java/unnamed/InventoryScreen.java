/*
 * Lays out four equipment cards for the category in selectedCategory, reading items from
 * Equipment.grid and their owners from MainMenuScreen.selectedNinja and its opponent. The
 * constructor builds every actor once. refresh then re-texts, re-tints and attaches or detaches
 * the per-slot actors to match the grid and selectedIndex, and must run after any change to
 * either. handleInput selects a slot, equips on a second tap by writing the ninja's equipment
 * array, or opens a sell dialog whose confirm callback calls sellSlot. sellSlot pays out, unequips
 * the item from both ninjas of the player's lineup, empties the grid cell and clears the
 * selection.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;
import com.obraren.xengine.tools.XColor;

/**
 * Shows the four Equipment.grid slots of selectedCategory. One tap selects a slot, a second tap on
 * the same slot equips it, and the sell button acts on the selection.
 */
public final class InventoryScreen extends MenuPanel {
	/**
	 * Indexes both Equipment.grid and every equipped array on this screen, so it must be a valid
	 * category (equipment slot) index before refresh or input.
	 */
	public static int selectedCategory = 0;
	/**
	 * Base tint of the slot frames. It is also used for the selected frame and as the colour a
	 * sold slot's frame tweens back to.
	 */
	private static GameColor highlightColor = GameColor.disabled;
	
	/**
	 * Per-slot actor arrays, each indexed by the slot index 0..3 that is also the second index of
	 * Equipment.grid.
	 */
	private LabelWindow[]       slotFrames = new LabelWindow[4];
	private TextureSprite [] slotIcons = new TextureSprite[4];
	private TextureSprite [] slotFrameOverlays = new TextureSprite[4];
	private TextLabel     []   slotTitles = new TextLabel[4];
	private TextLabel []  slotSubtitles = new TextLabel[4];
	private TextLabel []  slotLevelLabels = new TextLabel[4];
	
	private TextureSprite backpackIcon;
	private TextLabel titleLabel, subtitleLabel;
	private LabelWindow sellButton;
	/**
	 * Slot index of the current selection, or -1 for none; refresh shows the sell button only when
	 * this points at a filled slot.
	 */
	public int selectedIndex = -1;
	
	public InventoryScreen(XMenuScreen switcher) {
		super(switcher);
		
		backpackIcon = new TextureSprite(GameAssets.getTexture("menu/backpack"), 247, 20, 266, 266);
		this.add(backpackIcon);
		backpackIcon.setAlpha(0.15f);
		
		titleLabel = new TextLabel("belligerent52").withPosition(15, 465).withTint(GameColor.primary);
		this.add(titleLabel);
		subtitleLabel = new TextLabel("brawler25").withPosition(19, 417).withTint(GameColor.secondary);
		this.add(subtitleLabel);
		
		for (int i = 0; i <= 3; i += 1) {
			if ((i % 2) == 0) {
				// Even slots fill the left column. In integer division (i + 1) / 2 is 0 for slot 0
				// and 1 for slot 2, so with 155 per row slot 0 sits at design height minus 248 and
				// slot 2 at design height minus 403.
				slotFrames[i] = new LabelWindow(GameAssets.getTexture("shared/fill"), 
						15, XScreen.getDesignHeight() - 100 - 148 - (i + 1) / 2*155, 248, 148);
				this.add(slotFrames[i]);
			} else {
				// Odd slots copy the row height of the even slot before them and move right by the
				// 248 frame width plus a 6 gap, to x 269.
				slotFrames[i] = new LabelWindow(GameAssets.getTexture("shared/fill"), 
						15 + (248 + 6), (int) slotFrames[i - 1].getY(), 248, 148);
				this.add(slotFrames[i]);
			}
			
			int paddingX = 8, paddingY = 8;
			int iconSize = 64;
			
			// Icon y is the frame y plus 148 - 64 - 8 - 35, which is 41, leaving room for the
			// title above it.
			this.add(this.slotIcons[i] = new TextureSprite(null, (int) slotFrames[i].getX() + paddingX, 
					(int) slotFrames[i].getY() + 148 - iconSize - paddingY - 35, iconSize, iconSize));
			
			// The overlay shares the icon's position and size, so the rarity tint frames the icon
			// exactly.
			slotFrameOverlays[i] = new TextureSprite(GameAssets.getTexture("menu/coloredframe"),
					(int) slotIcons[i].getX(), (int) slotIcons[i].getY(), iconSize, iconSize);
			this.add(slotFrameOverlays[i]);
			slotFrameOverlays[i].setAlpha(0.75f);
			
			TextLabel slotTitle = new TextLabel("brawler30");
			slotTitle.setPosition(slotFrames[i].getX() + paddingX, slotFrames[i].getY() + 148 - 13);
			slotTitles[i] = slotTitle;
			
			this.add(slotTitle);
			
			TextLabel slotSubtitle = new TextLabel("brawler25").withTint(XColor.SUBTITLE);
			// The subtitle sits 13 under the icon's bottom edge, at frame y + 28.
			slotSubtitle.setPosition(slotFrames[i].getX() + paddingX, slotIcons[i].getY() - 13);
			slotSubtitles[i] = slotSubtitle;
			this.add(slotSubtitle);
			
			TextLabel slotLevelLabel = new TextLabel("brawler25");
			// Level text starts right of the icon at frame x + 82 and is 166 wide, so it ends at
			// frame x + 248, the frame's right edge.
			slotLevelLabel.setPosition(slotFrames[i].getX() + iconSize + paddingX + 10
			            , slotFrames[i].getY() + 148 - 35 - paddingY);
			slotLevelLabel.withWidth(166);
			slotLevelLabels[i] = slotLevelLabel;
			this.add(slotLevelLabel);
			
			slotLevelLabels[i].setTint(GameColor.secondary);
			
			sellButton = new LabelWindow(null, 15, 0, 503, 64, "",
					"banksia48", GameColor.accent, 0, 8, HAlignment.RIGHT);
			
			slotFrames[i].setTint(highlightColor);
		}
	}
	
	@Override
	public void handleInput(Actor ev) {
		for (int i = 0; i <= 3; i += 1) {
			if (ev == this.slotFrames[i]) {
				// Tapping the already selected slot equips its item
				if (this.selectedIndex == i) {
					
					// Captured before the overwrite, so the opponent can take it back if the two
					// would otherwise share one item.
					Equipment previous = MainMenuScreen.selectedNinja.equipment[selectedCategory];
					int oldIndex = this.selectedIndex;
					
					// Tapping a selected empty slot stores null here, which unequips this category
					// for the selected ninja.
					MainMenuScreen.selectedNinja.equipment[selectedCategory] = Equipment.grid[selectedCategory][this.selectedIndex];
					MathUtil.playSound(Equipment.getMenuIcon(Equipment.grid[selectedCategory][this.selectedIndex]), 1f);
					
					if (Equipment.grid[selectedCategory][this.selectedIndex] != null) {
						// Compared by reference: an item the opponent already wears is swapped,
						// and the opponent receives the ninja's previous item, which may be null.
						if (MainMenuScreen.selectedNinja.getOpponent().equipment[selectedCategory] == Equipment.grid[selectedCategory][this.selectedIndex]) {
							MainMenuScreen.selectedNinja.getOpponent().equipment[selectedCategory] = previous;
						}
					}
					
					Game.progress.setAutoSave(false);
					
					// Refresh runs before the panel switch, so the used-by subtitles already name
					// the new owner.
					refresh();
					
					// The third argument is true when the equipped slot was empty.
					this.screenSwitcher.showPanel(4, true, Equipment.grid[selectedCategory][oldIndex] == null);
					
					// The cast assumes showPanel(4, ...) leaves a NinjaCustomizeScreen as currentPanel;
					// anything else throws ClassCastException. Each of the four stats with a
					// positive bonus is highlighted in the rarity colour for 1500.
					if (Equipment.grid[selectedCategory][i] != null) {
						for (int j = 0; j <= 3; j += 1) {
							if (Equipment.grid[selectedCategory][i].bonuses[j] > 0) {
								((NinjaCustomizeScreen) this.screenSwitcher.currentPanel).highlightStat(
								Equipment.grid[selectedCategory][i].getRarityColor(), 1500, j);
							}
						}
					}
				} else {
					MathUtil.playSound("shared/ui_option", 1f);
					
					this.selectedIndex = i;
					this.refresh();
				}
			}
		}
		
		if (ev == sellButton) {
			MainMenuScreen.flashButton(sellButton, GameColor.accent);
			
			MathUtil.playSound("shared/ui_option", 1f);
			
			// refresh adds the sell button only while selectedIndex names a filled slot, so this
			// lookup reads a real item.
			Equipment equipment = Equipment.grid[selectedCategory][selectedIndex];
			
			RequestBuilder dialog = new RequestBuilder();
			dialog.title = equipment.getName();
			dialog.message = Localizer.format("inventoryframe_sell_question", equipment.getSellPriceText());
			// The dialog sells nothing itself; SellConfirmCallback reads selectedIndex only when
			// the player confirms.
			dialog.setPositiveButton(Localizer.get("inventoryframe_sell"), new SellConfirmCallback(this))
			.setNegativeButton(Localizer.get("xe_cancel"), Action.NONE)
			.submit();
		}
	}
	
	/**
	 * Credits, unequips and empties slot index. index must be 0..3 and filled, otherwise
	 * getSellValue throws.
	 */
	public void sellSlot(int index) {
		// Coins are credited before the cell is emptied, because getSellValue needs the item.
		UserSession.addCoins(Equipment.grid[selectedCategory][index].getSellValue());
		((MainMenuScreen) screenSwitcher).showCoinsAnimation(GameColor.positive, true, false);
		
		// Earlier actions on the frame are cleared and it is set to the positive tint. Tween type
		// 1004 then runs for 1000 toward highlightColor's r, g and b on Game.tweens.
		this.slotFrames[index].clearActions();
		this.slotFrames[index].setTint(GameColor.positive);
		Tween.to(this.slotFrames[index], 1004, 1000).target(InventoryScreen.highlightColor.r, InventoryScreen.highlightColor.g, InventoryScreen.highlightColor.b).start(Game.tweens);
		
		// Captured before nulling so the male and female ninjas can be matched by identity.
		Equipment equipment = Equipment.grid[selectedCategory][index];
		
		// Both ninjas of the player's own lineup are checked, not selectedNinja and its opponent,
		// so the sold item is unequipped wherever it is worn.
		if (Hero.player.owner.male.equipment[selectedCategory] == equipment) {
			Hero.player.owner.male.equipment[selectedCategory] = null; 
		}
		
		if (Hero.player.owner.female.equipment[selectedCategory] == equipment) {
			Hero.player.owner.female.equipment[selectedCategory] = null; 
		}
		
		Equipment.grid[selectedCategory][index] = null;
		
		// With no selection, the next refresh removes the sell button.
		this.selectedIndex = -1;
		this.refresh();
		Game.progress.setAutoSave(false);
	}
	
	@Override
	public void refresh() {
		// The result depends only on the grid, selectedCategory and selectedIndex, because every
		// slot actor is re-added or removed by state on each call.
		titleLabel.withText(Localizer.get("inventoryframe_inventory"));
		subtitleLabel.withText(Localizer.format("inventoryframe_doubletap",
				MainMenuScreen.selectedNinja.name, Equipment.getSlotName(selectedCategory, false).toLowerCase()));
		
		sellButton.label.setTint(GameColor.accent);
		
		for (int i = 0; i <= 3; i += 1) {
			Equipment equipment = Equipment.grid[selectedCategory][i];
			
			if (equipment == null) {
				// A selected frame gets 0.5 alpha and z-index 1004 to stand above the others.
				// Unselected empty frames drop to 0.1, fainter than the 0.2 of unselected filled
				// ones.
				if (this.selectedIndex == i) {
					slotFrames[i].setTint(highlightColor);
					slotFrames[i].setZIndex(1000 + 4);
					
					slotFrames[i].setAlpha(0.5f);
				} else {
					slotFrames[i].setAlpha(0.1f);
				}
				
				slotTitles[i].withText(Localizer.get("inventoryframe_slot_empty"));
				slotTitles[i].setTint(GameColor.disabled);
				
				// Empty slots detach their subtitle, level text, icon and overlay. The filled
				// branch re-adds them, so a slot that fills again shows them once more.
				slotSubtitles[i].remove();
				
				this.remove(slotLevelLabels[i]);
				
				this.remove(slotIcons[i]);
				this.remove(slotFrameOverlays[i]);
			} else {
				slotTitles[i].withText(equipment.getName());
				slotTitles[i].setTint(equipment.getRarityColor());
				
				slotIcons[i].setTexture(equipment.getIcon());
				slotLevelLabels[i].withText(equipment.getDescription());
				
				
				slotIcons[i].setAlpha(1.0f);
				slotFrameOverlays[i].setTint(equipment.getRarityColor());
				
				this.add(slotLevelLabels[i]);
				this.add(slotIcons[i]);
				this.add(slotFrameOverlays[i]);
				
				if (this.selectedIndex == i) {
					slotFrames[i].setTint(highlightColor);
					slotFrames[i].setZIndex(1000 + 4);
					
					slotFrames[i].setAlpha(0.5f);
				} else {
					slotFrames[i].setAlpha(0.2f);
				}
				
				// Teams with an empty name are skipped. selectedNinja is checked before its
				// profile, so only one owner is named.
				if (equipment == MainMenuScreen.selectedNinja.equipment[selectedCategory] && !MainMenuScreen.selectedNinja.name.equals("")) {
					slotSubtitles[i].withText(Localizer.format("inventoryframe_usedby", MainMenuScreen.selectedNinja.name));
					this.add(slotSubtitles[i]);
				} else if (equipment == MainMenuScreen.selectedNinja.getOpponent().equipment[selectedCategory] && !MainMenuScreen.selectedNinja.getOpponent().name.equals("")) {
					slotSubtitles[i].withText(Localizer.format("inventoryframe_usedby", MainMenuScreen.selectedNinja.getOpponent().name));
					this.add(slotSubtitles[i]);
				} else {
					slotSubtitles[i].withText(Localizer.get("inventoryframe_unused"));
					this.add(slotSubtitles[i]);
				}
			}
		}
		// The range check keeps the -1 of no selection from indexing the grid.
		if (selectedIndex >= 0 && selectedIndex <= 3 && Equipment.grid[selectedCategory][selectedIndex] != null) {
			sellButton.label.withText(Localizer.get("inventoryframe_sell") + " (" + Equipment.grid[selectedCategory][selectedIndex].getSellPriceText() + ")");
			this.add(sellButton);
		} else {
			this.remove(sellButton);
		}
	}

	@Override
	public String getTitle() {
		return "inventory";
	}
}
