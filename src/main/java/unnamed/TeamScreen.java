/*
 * Lays out a two-portrait team panel from Hero.player.owner, with the male ninja drawn in the left
 * frame and the female in the right. The constructor positions every actor once, deriving most
 * coordinates from the two frames. refresh() then re-reads the roster, retints sprites, picks each
 * button's text and hides an uncreated ninja by scaling its layers to zero, finishing with
 * updateSlotLabels(). handleInput routes taps. Customize buttons set MainMenuScreen.selectedNinja
 * and open panel 4, delete buttons open a dialog whose DeleteConfirmAction resets the ninja and
 * calls refresh() again, and slot taps fill SpecialsScreen's selection fields and open panel 6.
 * State is shared through statics such as Hero.player.owner, SaveData.specialsReady and the
 * selection fields of the other screens.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;

/**
 * Team overview with each ninja in a framed portrait, a customize button (recruit, distribute or
 * equipment) and a delete button under each frame, and six special slots. refresh() rebuilds
 * everything that depends on the roster.
 */
public final class TeamScreen extends MenuPanel
{
	/**
	 * These labels are built in the constructor but are only added to the panel by
	 * updateSlotLabels, and only once SaveData.specialsReady is set.
	 */
	private TextLabel[] slotLabels = new TextLabel[6];
	/**
	 * Both frames put their top 55 px below the top of the design area (designHeight − 15 − 40 −
	 * 251), and the right frame's x of 266 is 15 + 251, so the two frames touch.
	 */
	private TextureSprite leftFrame = new TextureSprite(GameAssets.getTexture("menu/leftframe"), 15, XScreen.getDesignHeight() - 15 - 40 - 251, 251, 251), rightFrame = new TextureSprite(GameAssets.getTexture("menu/rightframe"), 266, XScreen.getDesignHeight() - 15 - 40 - 251, 251, 251);
	/**
	 * Spans from the left frame's x (15) to the right frame's right edge (517), giving a width of
	 * 502. Its texture stays null until refresh() sets the owner's flag image.
	 */
	private TextureSprite framesBackground = new TextureSprite(null, leftFrame.getX(), leftFrame.getY(), rightFrame.getRight() - leftFrame.getX(), 251);
	public LabelWindow[] slots;
	private NinjaAvatar leftAvatar;
	private NinjaAvatar rightAvatar;
	private TextureSprite leftBody;
	private TextureSprite rightBody;
	private TextureSprite rightGloves;
	private TextureSprite leftGloves;
	private TextureSprite leftPendant;
	private TextureSprite rightSpark;
	private TextureSprite leftSpark;
	private LabelWindow leftCustomizeButton;
	private LabelWindow rightCustomizeButton;
	private LabelWindow leftDeleteButton;
	private LabelWindow rightDeleteButton;
	private TextLabel hintLabel;
	private TextLabel slotNameLabel;
	private TextureSprite rightBadge;
	private TextureSprite leftBadge;
	private TextLabel rightNameLabel;
	private TextLabel rightLevelLabel;
	private TextLabel leftNameLabel;
	private TextLabel leftLevelLabel;

	public TeamScreen(XMenuScreen screen)
	{
		super(screen);

		addActor(framesBackground);

		// Slots 0–2 are the left ones and 3–5 the right ones. slotLabels and the lineup's
		// slotIndices use the same indexing.
		slots = new LabelWindow[6];
		// The avatar is built from the owner's ninja sprite at the frame origin with a size of
		// 251. refresh() updates it through refreshLayers rather than rebuilding it.
		leftAvatar = Hero.player.owner.male.sprite.copyWithStyle((int)leftFrame.getX(), (int)leftFrame.getY(), 251, 0, false, false, true, true, -1);
		addActor(leftAvatar);
		leftAvatar.showNormalExpression();
		rightAvatar = Hero.player.owner.female.sprite.copyWithStyle((int)rightFrame.getX(), (int)rightFrame.getY(), 251, 0, false, false, true, true, -1);
		addActor(rightAvatar);
		rightAvatar.showIntenseExpression();
		// The body, gloves and pendant overlays share the frame origin and the 251×251 size, so
		// they stack exactly over the avatar. leftPendant is not added here; refresh() adds it.
		leftBody = new TextureSprite(GameAssets.getTexture("menu/body-female"), (int)leftFrame.getX(), (int)leftFrame.getY(), 251, 251);
		addActor(leftBody);
		rightBody = new TextureSprite(GameAssets.getTexture("menu/body-male"), (int)rightFrame.getX(), (int)rightFrame.getY(), 251, 251);
		addActor(rightBody);
		rightGloves = new TextureSprite(GameAssets.getTexture("menu/gloves-male"), (int)rightFrame.getX(), (int)rightFrame.getY(), 251, 251);
		addActor(rightGloves);
		leftGloves = new TextureSprite(GameAssets.getTexture("menu/gloves-female"), (int)leftFrame.getX(), (int)leftFrame.getY(), 251, 251);
		addActor(leftGloves);
		leftPendant = new TextureSprite(GameAssets.getTexture("menu/pendant"), (int)leftFrame.getX(), (int)leftFrame.getY(), 251, 251);
		leftPendant.moveLeft(3);
		// Spark positions are fixed numbers and are not taken from the frames: the right spark
		// sits at (363, 256) and the left one at (71, 168).
		rightSpark = new TextureSprite(GameAssets.getTexture("menu/spark"), 128 + 111 + 124, 112 + 144, 20, 20);
		addActor(rightSpark);
		leftSpark = new TextureSprite(GameAssets.getTexture("menu/spark"), 0 + 71, 112 + 56, 20, 20);
		addActor(leftSpark);

		// Both sparks get the same pair of actions with the same arguments, so they animate alike.
		rightSpark.addAction(new SineWaveAction(1003, 0, 2, 0.5f, 0.7f));
		leftSpark.addAction(new SineWaveAction(1003, 0, 2, 0.5f, 0.7f));
		rightSpark.addAction(new SineWaveAction(1007, 0, 2, 18, 22));
		leftSpark.addAction(new SineWaveAction(1007, 0, 2, 18, 22));

		// The frames are added after the portrait layers, so in a scene2d group they draw over
		// them.
		addActor(leftFrame);
		addActor(rightFrame);

		// Customize buttons sit 48 below their frame (posY − 50 + 2) and are inset 2 px, so the 247
		// width fits inside the 251 frame.
		leftCustomizeButton = new LabelWindow(GameAssets.getTexture("menu/shadowedframe"), (int)leftFrame.getX() + 2, (int)(leftFrame.getY() - 50 + 2), 247, 50, "", "brawler30", GameColor.FRAME_TEXT, 15, 13, HAlignment.LEFT);
		addActor(leftCustomizeButton);
		rightCustomizeButton = new LabelWindow(GameAssets.getTexture("menu/shadowedframe"), (int)rightFrame.getX() + 2, (int)(rightFrame.getY() - 50 + 2), 247, 50, "", "brawler30", GameColor.FRAME_TEXT, 15, 13, HAlignment.LEFT);
		addActor(rightCustomizeButton);
		// The 60 px delete button lines up with the right end of its customize button:
		// x = button.getX() + 247 − 60.
		leftDeleteButton = new LabelWindow(GameAssets.getTexture("menu/delete"), (int)(leftCustomizeButton.getX() + leftCustomizeButton.getWidth() - 60), (int)leftCustomizeButton.getY(), 60, 60);
		addActor(leftDeleteButton);
		rightDeleteButton = new LabelWindow(GameAssets.getTexture("menu/delete"), (int)(rightCustomizeButton.getX() + rightCustomizeButton.getWidth() - 60), (int)rightCustomizeButton.getY(), 60, 60);
		addActor(rightDeleteButton);

		rightCustomizeButton.setPadding(251, 0, 0, 0);
		leftCustomizeButton.setPadding(251, 0, 0, 0);

		// Slot x = 20 + i·80 + (i−1)·4, so i = 0 gives 16, i = 1 gives 100 and i = 5 gives 436.
		// All slots share one y, taken from the customize buttons' row.
		for (int i = 0; i <= 5; i++)
		{
			// As an example of y, a customize row at y = 200 gives (200 − 80.5) / 2 + 8 = 67.75,
			// which the cast truncates to 67.
			addActor(slots[i] = new LabelWindow(null, 20 + i * 80 + (i - 1) * 4, (int)((leftCustomizeButton.getY() - 80.5f) / 2f + 8), 80, 80));
			slots[i].setPadding(0, 2, 0, 2);
		}

		// The underline is 501 wide and starts at slot 0's x of 16, so it ends at 517, the right
		// frame's right edge.
		addActor(new TextureSprite(GameAssets.getTexture("shared/underline"), slots[0].getX(), (int)slots[0].getY(), 501f, 80.5f));

		for (int i = 0; i <= 2; i++)
			slotLabels[i] = new TextLabel("brawler30").withPosition(slots[i].getX() + 10, slots[i].getY() + 13).withTint(GameColor.TEXT);

		// Right-hand labels are right-aligned in a 70.5 box that starts at the slot's x. Their
		// text therefore ends about 10 px inside the 80 px slot, mirroring the left labels' 10 px
		// inset.
		for (int i = 3; i <= 5; i++)
			slotLabels[i] = new TextLabel("brawler30").withPosition(slots[i].getX(), slots[i].getY() + 13).withWidth(70.5f).withTint(GameColor.TEXT).withAlign(HAlignment.RIGHT);

		// Not added here. updateSlotLabels adds or removes it depending on SaveData.specialsReady.
		hintLabel = new TextLabel("brawler30").withPosition(slots[0].getX() + 15, slots[0].getY() + 35).withTint(GameColor.TEXT).withTint(MainMenuScreen.COLOR_ORANGE);

		// The covers leave their avatar groups here, and refresh() adds them to this panel
		// instead, each time it runs.
		leftAvatar.removeActor(leftAvatar.cover);
		rightAvatar.removeActor(rightAvatar.cover);
		leftAvatar.streamer.setTint(GameColor.TEXT);
		rightAvatar.streamer.flipped = true;
		rightAvatar.streamer.moveRight(20);
		rightAvatar.streamer.moveDown(10);
		rightAvatar.accessoryA.moveLeft(2);
		rightAvatar.accessoryA.moveDown(5);
		leftAvatar.accessoryA.moveLeft(7);
		leftAvatar.accessoryA.moveDown(5);
		rightAvatar.accessoryB.moveDown(15);
		leftAvatar.accessoryB.moveDown(15);
		slotNameLabel = new TextLabel("brawler30").withPosition(0, 460).withWidth(530 - 12).withAlign(HAlignment.RIGHT).withTint(GameColor.MUTED);
		addActor(slotNameLabel);
		// Badge x is the frame's right edge − 67, which is 450 for the right frame. Its y uses
		// integer division, 55 / 2 = 27, so y = top − 47. The level labels below reuse that x and
		// the 55 width with centered text, so the number centers on the badge.
		rightBadge = new TextureSprite(GameAssets.getTexture("menu/bollino"), (int)rightFrame.getRight() - 55 - 12, (int)rightFrame.getTop() - 55 / 2 - 20, 55, 55);
		leftBadge = new TextureSprite(GameAssets.getTexture("menu/bollino"), (int)leftFrame.getRight() - 55 - 12, (int)leftFrame.getTop() - 55 / 2 - 20, 55, 55);
		rightBadge.setAlpha(0.8f);
		leftBadge.setAlpha(0.8f);
		rightNameLabel = new TextLabel("belligerent32").withPosition((int)rightFrame.getX() + 20, (int)rightFrame.getTop() + 10).withAlign(HAlignment.LEFT).withTint(GameColor.TEXT);
		rightLevelLabel = new TextLabel("belligerent42").withPosition((int)rightFrame.getRight() - 55 - 12, (int)rightFrame.getTop()).withWidth(55).withAlign(HAlignment.CENTER).withTint(GameColor.ACCENT);
		leftNameLabel = new TextLabel("belligerent32").withPosition((int)leftFrame.getX() + 20, (int)leftFrame.getTop() + 10).withAlign(HAlignment.LEFT).withTint(GameColor.TEXT);
		leftLevelLabel = new TextLabel("belligerent42").withPosition((int)leftFrame.getRight() - 55 - 12, (int)leftFrame.getTop()).withWidth(55).withAlign(HAlignment.CENTER).withTint(GameColor.ACCENT);
	}

	/**
	 * Each half follows the same order: refresh the layers and expression, copy the hair colour to
	 * the bandana, set the labels, tint gloves and spark, choose the button text, then show or
	 * hide by created. Visibility is toggled with scale and add/remove, so it can be called
	 * repeatedly.
	 */
	@Override public final void refresh()
	{
		// The key is built from the save slot number, so progressSlot 2 gives
		// "settingsframe_saveslot_select_2", and the localized text is lowercased.
		slotNameLabel.withText(Localizer.get("settingsframe_saveslot_select_" + GameOptions.progressSlot).toLowerCase());
		// Reads the flag from CountryNames.countries at the owner's flagId, so flagId must be a
		// valid index into that array.
		framesBackground.setTexture(CountryNames.countries[Hero.player.owner.flagId].flagImage());
		framesBackground.setAlpha(0.15f);
		leftAvatar.refreshLayers(true, true, false, -1);
		leftAvatar.showNormalExpression();
		// This runs after refreshLayers, so the bandana takes the hair colour just refreshed.
		leftAvatar.bandana.setColor(leftAvatar.hairBack.getColor());
		leftAvatar.accessoryA.setSize(251, 251);
		leftAvatar.accessoryB.setSize(251, 251);
		leftNameLabel.withText(Hero.player.owner.male.name);
		leftLevelLabel.withText(String.valueOf(Hero.player.owner.male.level));
		// The pendant is added on every refresh because the constructor never adds it.
		addActor(leftPendant);
		addActor(leftAvatar.cover);
		// The gloves take the colour of equipment slot 2, or NEUTRAL when that slot is empty.
		leftGloves.setTint(Hero.player.owner.male.equipment[2] != null ? Hero.player.owner.male.equipment[2].getColor() : GameColor.NEUTRAL);
		// Equipment slot 0 decides whether the spark shows and what tint it gets. The customize
		// button is re-added only on this branch.
		if (Hero.player.owner.male.equipment[0] != null)
		{
			leftSpark.setTint(Hero.player.owner.male.equipment[0].getColor());
			addActor(leftSpark);
			addActor(leftCustomizeButton);
		}
		else
			removeActor(leftSpark);

		// A ninja that is not created gets the orange recruit prompt. A created one gets the green
		// distribute text, or plain equipment when allPointsAllocated().
		if (!Hero.player.owner.male.created)
		{
			leftCustomizeButton.label.withTextAndTint(Localizer.get("teamframe_recruit"), MainMenuScreen.COLOR_ORANGE);
		}
		else
		{
			if (!Hero.player.owner.male.allPointsAllocated())
			{
				leftCustomizeButton.label.setTint(MainMenuScreen.COLOR_GREEN);
				leftCustomizeButton.label.withText(Localizer.get("teamframe_distribute"));
			}
			else
			{
				leftCustomizeButton.label.setTint(GameColor.TEXT);
				leftCustomizeButton.label.withText(Localizer.get("teamframe_equipment"));
			}
		}

		// A ninja that is not created is hidden by zero scale and zero alpha rather than removed,
		// and loses its delete button, name, badge and level. The other branch restores scale and
		// alpha 1, so both branches must list the same sprites.
		if (!Hero.player.owner.male.created)
		{
			leftAvatar.setLayersScale(0);
			leftBody.setScale(0);
			leftGloves.setScale(0);
			leftPendant.setScale(0);
			leftAvatar.cover.setScale(0);
			leftAvatar.eyesDetail.setScale(0);
			leftAvatar.streamer.setScale(0);
			removeActor(leftDeleteButton);
			removeActor(leftNameLabel);
			removeActor(leftBadge);
			removeActor(leftLevelLabel);
		}
		else
		{
			leftAvatar.setLayersScale(1);
			leftBody.setScale(1);
			leftGloves.setScale(1);
			leftPendant.setScale(1);
			leftAvatar.cover.setScale(1);
			leftAvatar.eyesDetail.setScale(1);
			leftAvatar.streamer.setScale(1);
			addActor(leftDeleteButton);
			addActor(leftNameLabel);
			addActor(leftBadge);
			addActor(leftLevelLabel);
		}

		// The right half repeats the left steps for the female ninja, except that no accessory
		// sizes are set and there is no pendant.
		rightAvatar.refreshLayers(true, true, false, -1);
		rightAvatar.showIntenseExpression();
		rightAvatar.bandana.setColor(rightAvatar.hairBack.getColor());
		rightNameLabel.withText(Hero.player.owner.female.name);
		rightLevelLabel.withText(String.valueOf(Hero.player.owner.female.level));
		// The gloves and spark are re-added before the equipment check, and the spark is removed
		// again below if equipment slot 0 is empty.
		addActor(rightAvatar.cover);
		addActor(rightGloves);
		addActor(rightSpark);
		rightGloves.setTint(Hero.player.owner.female.equipment[2] != null ? Hero.player.owner.female.equipment[2].getColor() : GameColor.NEUTRAL);
		if (Hero.player.owner.female.equipment[0] != null)
		{
			rightSpark.setTint(Hero.player.owner.female.equipment[0].getColor());
			addActor(rightSpark);
			addActor(rightCustomizeButton);
		}
		else
			removeActor(rightSpark);

		// Same recruit, distribute or equipment choice as the left button.
		if (!Hero.player.owner.female.created)
		{
			rightCustomizeButton.label.withTextAndTint(Localizer.get("teamframe_recruit"), MainMenuScreen.COLOR_ORANGE);
		}
		else
		{
			if (!Hero.player.owner.female.allPointsAllocated())
			{
				rightCustomizeButton.label.setTint(MainMenuScreen.COLOR_GREEN);
				rightCustomizeButton.label.withText(Localizer.get("teamframe_distribute"));
			}
			else
			{
				rightCustomizeButton.label.setTint(GameColor.TEXT);
				rightCustomizeButton.label.withText(Localizer.get("teamframe_equipment"));
			}
		}

		// Same zero-scale hiding as the left side. The two branches list matching sprites so a
		// ninja that is created later becomes visible again.
		if (!Hero.player.owner.female.created)
		{
			rightAvatar.setLayersScale(0);
			rightBody.setScale(0);
			rightGloves.setScale(0);
			rightAvatar.cover.setScale(0);
			rightAvatar.eyesDetail.setScale(0);
			rightAvatar.streamer.setScale(0);
			removeActor(rightDeleteButton);
			removeActor(rightNameLabel);
			removeActor(rightBadge);
			removeActor(rightLevelLabel);
		}
		else
		{
			rightAvatar.setLayersScale(1);
			rightBody.setScale(1);
			rightGloves.setScale(1);
			rightAvatar.cover.setScale(1);
			rightAvatar.eyesDetail.setScale(1);
			rightAvatar.streamer.setScale(1);
			addActor(rightDeleteButton);
			addActor(rightNameLabel);
			addActor(rightBadge);
			addActor(rightLevelLabel);
		}

		// Slot state is updated last, after both portraits.
		updateSlotLabels();
	}

	/**
	 * Sets each slot's icon from its stored special, so slotIndices[i] must be a valid index into
	 * Special.specialsById. Until SaveData.specialsReady is set, slots are muted and a hint
	 * replaces the L/R labels.
	 */
	private void updateSlotLabels()
	{
		for (int i = 0; i <= 5; i++)
			slots[i].setTextureByName(Special.specialsById[Hero.player.owner.slotIndices[i]].iconPath);

		if (SaveData.specialsReady)
		{
			removeActor(hintLabel);

			for (int i = 0; i <= 2; i++)
			{
				// Left slots read L1 to L3.
				slotLabels[i].withText("L" + String.valueOf(i + 1));
				slots[i].setTint(GameColor.NEUTRAL);
				addActor(slotLabels[i]);
			}

			for (int i = 3; i <= 5; i++)
			{
				// For i = 3 this gives (3 + 1) − 3 = 1, so "R1", and i = 5 gives "R3".
				slotLabels[i].withText("R" + String.valueOf((i + 1) - 3));
				slots[i].setTint(GameColor.NEUTRAL);
				addActor(slotLabels[i]);
			}
		}
		else
		{
			addActor(hintLabel);

			for (int i = 0; i <= 5; i++)
			{
				slots[i].setTint(GameColor.MUTED);
				removeActor(slotLabels[i]);
			}

			hintLabel.withText(Localizer.get("teamframe_selectspecials"));
		}
	}

	/**
	 * Each check compares the tapped actor by identity. All these actors are distinct, so at most
	 * one branch acts per tap.
	 */
	@Override public final void handleInput(Actor source)
	{
		if (source == leftCustomizeButton)
		{
			// selectedNinja is set before switching, so screen 4 works on this ninja. A ninja that
			// is not created first clears customize flags, queues the roster's assets and unloads unused
			// assets.
			MainMenuScreen.selectedNinja = Hero.player.owner.male;
			if (!Hero.player.owner.male.created)
			{
				NinjaCustomizeScreen.resetFlags();
				Hero.player.owner.preloadAssets(true, false);
				GameAssets.refreshTextures();
			}
			screenSwitcher.showPanel(4, true, true);
		}

		if (source == rightCustomizeButton)
		{
			MainMenuScreen.selectedNinja = Hero.player.owner.female;
			if (!Hero.player.owner.female.created)
			{
				NinjaCustomizeScreen.resetFlags();
				Hero.player.owner.preloadAssets(true, false);
				GameAssets.refreshTextures();
			}
			screenSwitcher.showPanel(4, true, true);
		}

		if (source == leftDeleteButton)
		{
			// Only the sound plays and the dialog opens here. The actual reset waits for the
			// dialog's positive button.
			MathUtil.playSound("shared/ui_option", 1);
			confirmDelete(Hero.player.owner.male);
		}

		if (source == rightDeleteButton)
		{
			MathUtil.playSound("shared/ui_option", 1);
			confirmDelete(Hero.player.owner.female);
		}

		// Panel 6 opens with both the slot index and the special id stored in that slot.
		for (int i = 0; i <= 5; i++)
		{
			if (source == slots[i])
			{
				SpecialsScreen.selectedSlot = i;
				SpecialsScreen.selectedSpecial = Hero.player.owner.slotIndices[i];
				screenSwitcher.showPanel(6, true, true);

				// The first slot tap sets specialsReady, which unlocks the L/R labels in
				// updateSlotLabels, and saves the progress.
				if (!SaveData.specialsReady)
				{
					SaveData.specialsReady = true;
					Game.progress.setAutoSave(false);
				}
			}
		}
	}

	/**
	 * The message shows the ninja's name and getMaxPayout(). The positive button runs
	 * DeleteConfirmAction for this screen and ninja, and the negative button does nothing.
	 */
	private void confirmDelete(final NinjaActor ninja)
	{
		RequestBuilder dialog = new RequestBuilder();

		dialog.message = Localizer.format("teamframe_delete_text", ninja.name, String.valueOf(ninja.getMaxPayout()));
		dialog.setPositiveButton(Localizer.get("ninjaframe_delete"), new DeleteConfirmAction(this, ninja));
		dialog.setNegativeButton(Localizer.get("xe_cancel"), Action.NONE);
		dialog.submit();
	}

	@Override public final String getTitle() { return "team"; }
}
