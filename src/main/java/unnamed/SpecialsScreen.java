/*
 * Shows a grid of specials in three type rows of six columns, plus a preview icon, name and
 * description for the selected special. A first click on a cell selects it. A second click on the
 * same special writes it into Hero.player.owner.slotIndices[selectedSlot], swapping with any slot
 * that already holds it, then returns to team panel 3. There, returnToTeam flashes the changed
 * slot. selectedSlot and selectedSpecial are static, so they can be set before the panel is shown
 * and they persist between visits.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.obraren.xengine.graph.templates.XMenuScreen;
import com.obraren.xengine.tools.XColor;

public final class SpecialsScreen extends MenuPanel {
	/**
	 * Static, so the selection outlives this panel. -1 is the starting value, and returnToTeam
	 * skips highlighting for negative slots.
	 */
	public static int selectedSlot = -1;
	/**
	 * A special id used directly as an index into Special.specialsById by refresh and handleInput,
	 * so it must always be a valid id. It starts at 0.
	 */
	public static int selectedSpecial = 0;
	private TextureSprite[][] specialSlots;
	private TextLabel[] titleLabels;
	private TextureSprite[] underlines;
	private LabelWindow previewIcon;
	private TextLabel nameLabel;
	private TextLabel descLabel;
	/**
	 * refresh applies these colours in the order base, enemy, equipped, selected, so a later
	 * colour overrides an earlier one on the same cell.
	 */
	private static GameColor enemyColor = XColor.ACTIVE;
	private static GameColor baseColor = XColor.INACTIVE;
	private static GameColor equippedColor = GameColor.MARKED;
	private static GameColor selectedColor = MainMenuScreen.COLOR_BLUE;

	public SpecialsScreen(XMenuScreen screen) {
		super(screen);
		specialSlots = new TextureSprite[3][6];
		titleLabels = new TextLabel[3];
		underlines = new TextureSprite[3];

		for (int type = 0; type <= 2; type++) {
			for (int column = 0; column <= 5; column++) {
				// Cell x is 20 + column*82, and y is 460 - type*20 - (type+1)*82. Type 0, column 0
				// sits at (20, 378), and type 2, column 5 at (430, 174). A missing special passes
				// a null path to getTexture.
				specialSlots[type][column] = new LabelWindow(GameAssets.getTexture(Special.specialsByType[type][column] != null ? Special.specialsByType[type][column].iconPath : null), 20 + (column * 82), 460 - (type * 20) - ((type + 1) * 82), 82, 82);
				addElement(specialSlots[type][column]);
			}

			// The underline starts at the row's first cell and is 492 wide, the span of six
			// 82-wide cells.
			underlines[type] = new TextureSprite(GameAssets.getTexture("shared/underline"), (int)specialSlots[type][0].getX(), (int)specialSlots[type][0].getY(), 492, 82);
			addElement(underlines[type]);
			// The row title sits 20 above the row's bottom edge and is right-aligned across 508
			// units.
			titleLabels[type] = new TextLabel("belligerent32").withPosition(0, specialSlots[type][0].getY() + 20).withTint(GameColor.MAIN_TEXT).withWidth(508).withAlign(BitmapFont.HAlignment.RIGHT);
			addElement(titleLabels[type]);
		}

		// The preview is a 134 square at the bottom left. The name and description sit to its
		// right at x 169, at y 139 and 99.
		previewIcon = new LabelWindow(null, 20, 20, 134, 134);
		addElement(previewIcon);
		nameLabel = new TextLabel("belligerent32").withPosition(169, 139).withWidth(344).withAlign(BitmapFont.HAlignment.LEFT).withTint(GameColor.MAIN_TEXT);
		addElement(nameLabel);
		descLabel = new TextLabel("brawler25").withPosition(169, 99).withTint(GameColor.SUB_TEXT).withWidth(344).withAlign(BitmapFont.HAlignment.LEFT);
		addElement(descLabel);
	}

	@Override
	public final void refresh() {
		for (int type = 0; type <= 2; type++)
			titleLabels[type].withText(type == 0 ? Localizer.get("special_offensive") : type == 1 ? Localizer.get("special_defensive") : Localizer.get("special_neutral"));

		previewIcon.setTint(baseColor);
		int i;

		for (i = 0; i <= 2; i++) {
			for (int column = 0; column <= 5; column++) {
				specialSlots[i][column].setTint(baseColor);
				if (Special.specialsByType[i][column].enemy)
					specialSlots[i][column].setTint(enemyColor);
			}
		}

		// Scans the six equipped slots. Each equipped special's cell is tinted equippedColor, and
		// the preview is too if it holds the selected special.
		for (i = 0; i <= 5; i++) {
			Special special = Special.specialsById[Hero.player.owner.slotIndices[i]];
			specialSlots[special.typeIndex][special.index].setTint(equippedColor);
			if (special.id == selectedSpecial)
				previewIcon.setTint(equippedColor);
		}

		// Applied last, so the selected cell shows selectedColor even when it is equipped.
		if (selectedSpecial >= 0) {
			Special selected = Special.specialsById[selectedSpecial];
			specialSlots[selected.typeIndex][selected.index].setTint(selectedColor);
		}

		previewIcon.setTextureByName(Special.specialsById[selectedSpecial].iconPath);
		nameLabel.withText(Special.specialsById[selectedSpecial].name);
		descLabel.withText(Special.specialsById[selectedSpecial].getDescription());
	}

	@Override
	public final void handleInput(Actor clicked) {
		// A click on the preview acts as a click on the selected special's cell, which counts as
		// the second click on that special.
		if (clicked == previewIcon)
			handleInput(specialSlots[Special.specialsById[selectedSpecial].typeIndex][Special.specialsById[selectedSpecial].index]);

		for (int type = 0; type <= 2; type++) {
			for (int column = 0; column <= 5; column++) {
				if (clicked == specialSlots[type][column]) {
					if (Special.specialsByType[type][column].enemy)
						MathUtil.playSound("shared/ui_option", 1);
					else if (Special.specialsByType[type][column] != null) {
						int specialId = Special.specialsByType[type][column].id;

						// The first click on a cell only selects it. A second click on the already
						// selected special reopens, swaps or equips it; with no slot chosen it only
						// returns to the team.
						if (selectedSpecial == specialId && (selectedSlot < 0 || selectedSpecial == Hero.player.owner.slotIndices[selectedSlot]))
							returnToTeam(selectedSlot);
						else if (selectedSpecial == specialId && isEquipped(type, column)) {
							// swap with the slot that already holds this special
							int previous = Hero.player.owner.slotIndices[selectedSlot];
							// This branch runs only when selectedSlot is non-negative, since the
							// first branch takes negative slots. The scan keeps the last slot
							// holding the id. For example, with slots [3,5,7,...], selectedSlot 0
							// and special 7 clicked, slot 0 gets 7 and slot 2 gets 3.
							int otherSlot = 0;

							for (int slot = 0; slot <= 5; slot++) {
								if (Hero.player.owner.slotIndices[slot] == Special.specialsByType[type][column].id)
									otherSlot = slot;
							}

							Hero.player.owner.slotIndices[selectedSlot] = Special.specialsByType[type][column].id;
							Hero.player.owner.slotIndices[otherSlot] = previous;
							Game.progress.setAutoSave(false);
							returnToTeam(selectedSlot);
						}

						else if (selectedSpecial == specialId && !isEquipped(type, column)) {
							// The special is not in any slot, so it replaces the chosen slot's
							// special outright.
							Hero.player.owner.slotIndices[selectedSlot] = Special.specialsByType[type][column].id;
							Game.progress.setAutoSave(false);
							returnToTeam(selectedSlot);
						}

						else if (selectedSpecial != specialId) {
							// Selecting a different special only moves the highlight and preview.
							// The team is not changed.
							MathUtil.playSound("shared/ui_option", 1);
							selectedSpecial = Special.specialsByType[type][column].id;
							refresh();
						}
					}
				}
			}
		}
	}

	/**
	 * Panel 3 is shown first and then cast to TeamScreen. killTarget stops any running tween on
	 * the slot, so the new one starts from selectedColor and fades toward (1, 1, 1) over 1500.
	 */
	private void returnToTeam(int slot) {
		ScreenTransition.showPanel(3, true, true);

		if (slot >= 0) {
			TeamScreen team = (TeamScreen)ScreenTransition.getPanel(3);
			Game.tweens.killTarget(team.slots[slot]);
			team.slots[slot].setTint(selectedColor);
			Tween.to(team.slots[slot], 1004, 1500).target(1, 1, 1).start(Game.tweens);
		}
	}

	/**
	 * Returns true if any of the six team slots holds this cell's special id.
	 */
	private static boolean isEquipped(int type, int column) {
		boolean equipped = false;

		for (int slot = 0; slot <= 5; slot++) {
			if (Hero.player.owner.slotIndices[slot] == Special.specialsByType[type][column].id)
				equipped = true;
		}

		return equipped;
	}

	@Override
	public final String getTitle() {
		return "specials";
	}
}
