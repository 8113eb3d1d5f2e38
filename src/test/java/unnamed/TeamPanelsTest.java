/*
 * Boots the game under Robolectric, waits until the main menu is shown and active, and opens each
 * panel by tapping actors at their stage centres or pressing Android dialog buttons. openTeam must
 * run first because it sets the host, the menu and the two NinjaActor references that every other
 * helper and assertion uses. Private widgets are reached by reflection through get. Most tests end
 * by spoiling fields in memory and calling reload, so any assertion that passes afterwards proves
 * the value came from the saved file.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The team panels of the main menu (Team 3, Ninja customize 4, Inventory 5, Specials 6),
 * driven by taps and dialog buttons; each change is read back from the progress file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class TeamPanelsTest {
	/**
	 * Set by openTeam; tap, settle and panel read these, so a UI test that skips openTeam fails on
	 * a null host or menu.
	 */
	private GameHost host;
	private MainMenuScreen menu;
	private NinjaActor male, female;

	/** Boots into the menu, lets the given setup shape the loaded team, and opens the Team panel. */
	private TeamScreen openTeam(final Runnable setup) throws Exception {
		this.host = new GameHost();
		this.menu = this.host.runUntil(MainMenuScreen.class, 120);
		assertNotNull(this.menu);
		// Frames for at most 60 seconds of wall time (60 000 000 000 ns) until the menu is both
		// shown and active. The loop ends at the deadline without failing, so a menu that never
		// activates only fails later, at the panel index check.
		final long end = System.nanoTime() + 60_000_000_000L;
		while (!(this.menu.shown && this.menu.active) && System.nanoTime() < end)
			this.host.frame();
		// Captured once the menu is up. The tests keep using these references after reload, so
		// they rely on the load filling the same NinjaActor objects.
		this.male = Hero.player.owner.male;
		this.female = Hero.player.owner.female;
		// Setup runs before the first tap opens Team, so the panels display the team as the setup
		// shaped it.
		setup.run();
		settle();
		// Menu button 2 opens the panel with index 3; panel(3) fails if any other panel is
		// current.
		tap(this.menu.getButton(2));
		return (TeamScreen) panel(3);
	}

	/** Makes the ninja created, as a finished customization leaves it, with the given unspent points. */
	private static void create(final NinjaActor ninja, final String name, final int points) {
		ninja.created = true;
		ninja.name = name;
		ninja.unallocatedPoints = points;
	}

	/**
	 * Thirty frames after each input give panel switches and the game's handlers time to run
	 * before the next assertion.
	 */
	private void settle() {
		for (int i = 0; i < 30; i++)
			this.host.frame();
	}

	private void tap(final Actor actor) {
		// Aims at the actor's centre in stage coordinates. For example, a 100×40 button whose
		// origin is at stage (200, 300), with no scale or rotation, is tapped at (250, 320).
		final Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		this.host.tap(p.x, p.y);
		settle();
	}

	private void tap(final Object panel, final String field) throws Exception {
		tap((Actor) get(panel, field));
	}

	private MenuPanel panel(final int index) {
		// Fails when the current panel has another index, so each call also checks that the last
		// tap navigated where expected.
		assertEquals(index, this.menu.currentPanel.index);
		return this.menu.currentPanel;
	}

	private static Object get(final Object owner, final String name) throws Exception {
		// getDeclaredField sees only fields declared on the runtime class itself. An inherited
		// field, or a name that does not exist, throws NoSuchFieldException.
		final Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** The dialog shown last, which must be a new one. */
	private static AlertDialog dialog(final AlertDialog previous) {
		// Robolectric keeps the last dialog shown. Checking it against the previous dialog proves
		// a new one appeared; when previous is null, any dialog passes.
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertNotSame(previous, dialog);
		return dialog;
	}

	/** Types text (if any) into the dialog's field and presses its positive button. */
	private AlertDialog confirm(final AlertDialog previous, final String text) {
		final AlertDialog dialog = dialog(previous);
		// A null text skips typing, for yes/no dialogs. A non-null text needs an EditText in the
		// dialog, otherwise field returns null and setText throws a NullPointerException.
		if (text != null)
			field(dialog.getWindow().getDecorView()).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		return dialog;
	}

	/**
	 * Depth-first search over the view tree that returns the first EditText in child order, or
	 * null when there is none.
	 */
	private static EditText field(final View view) {
		if (view instanceof EditText)
			return (EditText) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final EditText found = field(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	/** Reads the progress file back into the model, as the next start does. */
	private static void reload() {
		// The tests spoil in-memory values just before this call, so only data written to the file
		// can satisfy the assertions that follow.
		Game.progress.load();
	}

	@Test
	public void recruitCustomizesTheLookAndCreates() throws Exception {
		final TeamScreen team = openTeam(() -> {});
		// the frames' background spans both frames, and each name sits in its frame's upper half
		final Actor frame = (Actor) get(team, "leftFrame");
		// A delta of 0 means the right edges must match exactly.
		assertEquals(((Actor) get(team, "rightFrame")).getRight(), ((Actor) get(team, "framesBackground")).getRight(), 0);
		assertTrue(((Actor) get(team, "leftNameLabel")).getY() > frame.getY() + frame.getHeight() / 2);
		tap(team, "leftCustomizeButton");
		final NinjaCustomizeScreen custom = (NinjaCustomizeScreen) panel(4);
		assertSame(this.male, MainMenuScreen.selectedNinja);
		assertNull("a recruit's head has no bandana yet", ((NinjaAvatar) get(custom, "avatar")).bandana.texture);
		final MenuButton[] choices = (MenuButton[]) get(custom, "choiceFrames");

		// the gender switch works while the other ninja is uncreated
		tap(custom, "profileSwitchButton");
		assertSame(this.female, MainMenuScreen.selectedNinja);
		tap(custom, "profileSwitchButton");
		assertSame(this.male, MainMenuScreen.selectedNinja);

		// skin cycles 1..5 and male hair back 1..4: a full round comes back to the start
		final int skin = this.male.skinColor, hair = this.male.hairBack;
		tap(choices[0]);
		// Skin 5 becomes 5 % 5 + 1 = 1 and skin 2 becomes 3. One tap here plus the four below
		// makes five taps, a full round back to the start.
		assertEquals(skin % 5 + 1, this.male.skinColor);
		for (int i = 0; i < 4; i++)
			tap(choices[0]);
		assertEquals(skin, this.male.skinColor);
		for (int i = 0; i < 4; i++)
			tap(choices[1]);
		assertEquals(hair, this.male.hairBack);
		// One more step, so the value saved by Create differs from the starting skin.
		tap(choices[0]);
		final int chosen = this.male.skinColor;

		// Create without a name asks for one first, then saves and returns to Team
		tap(custom, "createButton");
		// The name is still empty, so Create opens the name dialog first; confirming it creates
		// and saves the ninja.
		confirm(null, "Kenji");
		assertTrue(this.male.created);
		assertEquals("Kenji", this.male.name);
		panel(3);

		// Spoils skin and created so that the assertions after reload can only pass from the saved
		// file.
		this.male.skinColor = 0;
		this.male.created = false;
		reload();
		assertTrue(this.male.created);
		assertEquals("Kenji", this.male.name);
		assertEquals(chosen, this.male.skinColor);

		// with the male created, the female's editor can't switch gender, and Randomize keeps the
		// shared country
		tap(team, "rightCustomizeButton");
		assertSame(this.female, MainMenuScreen.selectedNinja);
		tap(custom, "profileSwitchButton");
		assertSame(this.female, MainMenuScreen.selectedNinja);
		final int country = Hero.player.owner.flagId;
		tap(custom, "randomizeButton");
		assertEquals(country, Hero.player.owner.flagId);
		assertFalse(this.female.created);
	}

	@Test
	public void nameDialogChecksNormalisesAndSavesTheName() throws Exception {
		final TeamScreen team = openTeam(() -> {});
		tap(team, "leftCustomizeButton");
		final NinjaCustomizeScreen custom = (NinjaCustomizeScreen) panel(4);

		tap(custom, "nameButton");
		// more than 10 letters: asked again with an empty field
		AlertDialog asked = confirm(null, "Abcdefghijk");
		assertEquals("", this.male.name);
		assertEquals("", field(dialog(asked).getWindow().getDecorView()).getText().toString());
		// nothing entered: a name of the ninja's country is suggested
		asked = confirm(asked, "");
		final String suggested = field(dialog(asked).getWindow().getDecorView()).getText().toString();
		assertTrue(suggested, Arrays.asList(CountryNames.countries[Hero.player.owner.flagId].maleNames).contains(suggested));
		assertEquals("", this.male.name);
		// a valid entry is normalised to "Xxxx" and reaches the ninja, not yet created
		asked = confirm(asked, "nINJA");
		assertEquals("Ninja", this.male.name);
		assertFalse(this.male.created);

		// with a name entered, Create saves at once, asking nothing more
		tap(custom, "createButton");
		// The latest dialog is still the name dialog, which shows that Create opened none.
		assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(this.male.created);
		this.male.name = "";
		reload();
		assertEquals("Ninja", this.male.name);

		// once created the name is locked
		tap(team, "leftCustomizeButton");
		assertFalse(custom.nameButton.active);
	}

	@Test
	public void distributeSkillPointsAndRollBack() throws Exception {
		final TeamScreen team = openTeam(() -> {
			create(this.male, "Kenji", 1);
			// 2000 XP at 1000 XP a level gives two levels, so the ninja has 1 + 2 = 3 points and
			// is at level 3, as asserted at the end.
			this.male.addXp(2000); // two levels won: two more points
		});
		assertEquals(3, this.male.unallocatedPoints);
		tap(team, "leftCustomizeButton");
		final NinjaCustomizeScreen custom = (NinjaCustomizeScreen) panel(4);
		final MenuButton[] skills = (MenuButton[]) get(custom, "skillFrames");
		final int[] before = new int[4];
		for (int i = 0; i < 4; i++)
			before[i] = this.male.skills[i].values;

		tap(skills[0]);
		tap(skills[0]);
		tap(skills[2]);
		assertEquals(0, this.male.unallocatedPoints);
		assertEquals(before[0] + 2, this.male.skills[0].values);
		assertEquals(before[2] + 1, this.male.skills[2].values);
		// upgrades counts pending points per skill: two on skill 0 and one on skill 2, matching
		// the three taps.
		assertArrayEquals(new int[] {2, 0, 1, 0}, this.male.upgrades);

		// rollback refunds every pending point
		tap(custom, "rollbackButton");
		assertEquals(3, this.male.unallocatedPoints);
		assertArrayEquals(new int[4], this.male.upgrades);
		assertEquals(before[0], this.male.skills[0].values);
		assertEquals(before[2], this.male.skills[2].values);

		// the equipment rows shown at 0 points are gone: each skill frame spends a point again
		tap(skills[0]);
		tap(skills[2]);
		tap(skills[1]);
		assertEquals(0, this.male.unallocatedPoints);
		assertArrayEquals(new int[] {1, 1, 1, 0}, this.male.upgrades);
		// the look choices take no tap on a created ninja
		final int skin = this.male.skinColor;
		tap(((MenuButton[]) get(custom, "choiceFrames"))[0]);
		assertEquals(skin, this.male.skinColor);
		// Spoils the points and skill 1 before reload. The file must hold 0 points and before[1] +
		// 1, which shows every skill tap was saved without a separate confirm.
		this.male.unallocatedPoints = 9;
		this.male.skills[1].values = 0;
		reload();
		assertEquals(0, this.male.unallocatedPoints);
		assertEquals(before[1] + 1, this.male.skills[1].values);
		assertArrayEquals(new int[] {1, 1, 1, 0}, this.male.upgrades);
		assertEquals(3, this.male.level);
	}

	@Test
	public void xpGivesOnePointPerLevelUpToLevel90() {
		final NinjaActor ninja = new Lineup(true, false, false).male;
		assertFalse(ninja.addXp(5000)); // an uncreated ninja earns nothing
		assertEquals(1, ninja.level);
		ninja.created = true;
		ninja.xp = 800;
		// 800 + 2500 = 3300 XP: three levels (1 to 4) with 300 left over, one point per level. The
		// call returns true here and false for the uncreated ninja above.
		assertTrue(ninja.addXp(2500)); // 1000 XP a level
		assertEquals(4, ninja.level);
		assertEquals(300, ninja.xp);
		assertEquals(3, ninja.unallocatedPoints);
		ninja.level = 89;
		// From level 89, 5000 XP reaches the cap of 90 with one level, so XP is zeroed and points
		// go from 3 + 1 to 4.
		ninja.addXp(5000); // capped at 90, the rest is dropped
		assertEquals(90, ninja.level);
		assertEquals(0, ninja.xp);
		assertEquals(4, ninja.unallocatedPoints);
	}

	@Test
	public void equipItemsFromTheInventory() throws Exception {
		// The second argument becomes the item's level, as the assertion of level 30 below
		// confirms.
		final Equipment ringA = new Equipment(0).generateLevel(false, 20), ringB = new Equipment(0).generateLevel(false, 30);
		final TeamScreen team = openTeam(() -> {
			create(this.male, "Kenji", 0);
			create(this.female, "Yumi", 0);
			// Category 0 has holes at positions 0 and 3. Opening the inventory compacts it, so
			// ringA ends up at 0 and ringB at 1.
			Equipment.grid[0] = new Equipment[] {null, ringA, ringB, null};
			this.female.equipment[0] = ringB;
			this.male.equipment[1] = new Equipment(1).generateLevel(false, 20);
		});
		tap(team, "leftCustomizeButton");
		final NinjaCustomizeScreen custom = (NinjaCustomizeScreen) panel(4);
		// the editor shows the head alone: the equipped katana's layer stays empty
		assertNull(((NinjaAvatar) get(custom, "avatar")).accessoryA.texture);
		final MenuButton[] rows = (MenuButton[]) get(custom, "slotFrames");
		tap(rows[0]);
		final InventoryScreen inventory = (InventoryScreen) panel(5);
		// the category is compacted: its items move to the front
		assertSame(ringA, Equipment.grid[0][0]);
		assertSame(ringB, Equipment.grid[0][1]);
		final LabelWindow[] slots = (LabelWindow[]) get(inventory, "slotFrames");

		// the first tap selects, the second equips and returns to the ninja
		tap(slots[0]);
		assertNull(this.male.equipment[0]);
		tap(slots[0]);
		assertSame(ringA, this.male.equipment[0]);
		panel(4);

		// an item the other ninja wore: the other one gets the previous item instead
		tap(rows[0]);
		// Slot 1 holds ringB, which the female wears, so equipping it swaps the male's ringA onto
		// her.
		tap(slots[1]);
		tap(slots[1]);
		assertSame(ringB, this.male.equipment[0]);
		assertSame(ringA, this.female.equipment[0]);

		// the female equips an empty slot: she takes her ring off, he keeps his
		tap(this.menu.getButton(2));
		tap(team, "rightCustomizeButton");
		tap(rows[0]);
		// After compaction slot 2 is empty, so equipping it takes her ring off.
		tap(slots[2]);
		tap(slots[2]);
		assertNull(this.female.equipment[0]);
		assertSame(ringB, this.male.equipment[0]);

		// After reload, the male's item is the object stored at grid[0][1] with ringB's level 30,
		// while the spoiled female slot loads empty.
		this.female.equipment[0] = ringA;
		reload();
		assertSame(Equipment.grid[0][1], this.male.equipment[0]);
		assertEquals(30, this.male.equipment[0].level);
		assertNull(this.female.equipment[0]);
	}

	@Test
	public void sellAnItem() throws Exception {
		// level 10 (tier 1): 6 bonus points are worth 310; sold for 70%, 217, in the band of tens: 220
		final Equipment ring = new Equipment(0).generateLevel(false, 10);
		ring.bonuses = new int[] {2, 2, 2, 0};
		final TeamScreen team = openTeam(() -> {
			create(this.male, "Kenji", 0);
			Equipment.grid[0] = new Equipment[] {ring, null, null, null};
			this.male.equipment[0] = ring;
		});
		// Baseline for the coin check; the sale must add exactly 220 to it.
		final int coins = UserSession.getCoins();
		tap(team, "leftCustomizeButton");
		tap(((MenuButton[]) get(panel(4), "slotFrames"))[0]);
		final InventoryScreen inventory = (InventoryScreen) panel(5);
		tap(((LabelWindow[]) get(inventory, "slotFrames"))[0]);
		final LabelWindow sell = (LabelWindow) get(inventory, "sellButton");
		assertTrue(sell.label.text, sell.label.text.endsWith("(220)"));
		tap(sell);
		final String question = LeagueMatchTest.text(dialog(null).getWindow().getDecorView());
		assertTrue(question, question.contains("220"));
		// previous is null because the sell question is the first dialog in this test.
		confirm(null, null);

		assertEquals(coins + 220, UserSession.getCoins());
		assertNull(Equipment.grid[0][0]);
		assertNull(this.male.equipment[0]);
		// A selectedIndex of -1 means nothing is selected once the sold item leaves the grid.
		assertEquals(-1, inventory.selectedIndex);

		// Spoils coins and restores the ring in memory; the file must still show the sale.
		UserSession.setCoins(0);
		Equipment.grid[0][0] = ring;
		reload();
		assertEquals(coins + 220, UserSession.getCoins());
		assertNull(Equipment.grid[0][0]);
	}

	@Test
	public void sellValueIsSeventyPercentRoundedInItsPriceBand() {
		// up to 100 in units, up to 10000 in tens, above in hundreds
		final Equipment cheap = new Equipment(0), rich = new Equipment(0);
		cheap.level = 1;
		cheap.bonuses = new int[] {1, 0, 0, 0}; // tier 1: 51
		rich.level = 90;
		rich.bonuses = new int[] {20, 20, 20, 13}; // tier 5: 73 × 200 = 14600
		assertEquals(51, cheap.getValue());
		// 51 × 70 / 100 = 35.7, kept as 35 in the band of units.
		assertEquals(35, cheap.getSellValue());
		assertEquals(14600, rich.getValue());
		// 14600 × 0.7 = 10220, which is above 10000, so it is shown in hundreds as 10200.
		assertEquals(10200, rich.getSellValue());
	}

	@Test
	public void chooseSpecialsForTheSixSlots() throws Exception {
		final TeamScreen team = openTeam(() -> {});
		// Starting special indices for the six slots, L1 first; L3 holds 12.
		assertArrayEquals(new int[] {5, 2, 12, 0, 6, 4}, Hero.player.owner.slotIndices);
		assertFalse(SaveData.specialsReady);
		tap(team.slots[0]);
		// Opening a slot from Team sets specialsReady, and the check after reload shows the flag
		// is saved as well.
		assertTrue(SaveData.specialsReady);
		final SpecialsScreen specials = (SpecialsScreen) panel(6);
		final Actor[][] grid = (Actor[][]) get(specials, "specialSlots");

		// an enemy special (Power Shot) can't be selected
		tap(grid[0][5]);
		// The selection is still 5, the special already in slot 0, so opening a slot preselects
		// its special.
		assertEquals(5, SpecialsScreen.selectedSpecial);
		// Shadow Bolt (11): select, then equip into L1, back to Team
		tap(grid[0][2]);
		assertEquals(11, SpecialsScreen.selectedSpecial);
		assertEquals(5, Hero.player.owner.slotIndices[0]);
		// A second tap on the selected special equips it into the chosen slot and returns to Team.
		tap(grid[0][2]);
		assertEquals(11, Hero.player.owner.slotIndices[0]);
		panel(3);

		// Glacial Strike (12) already sits in L3: the two slots swap
		tap(team.slots[0]);
		tap(grid[1][0]);
		tap(grid[1][0]);
		// 12 moves into L1, and the 11 that L1 held moves into L3, where 12 was.
		assertArrayEquals(new int[] {12, 2, 11, 0, 6, 4}, Hero.player.owner.slotIndices);

		SaveData.specialsReady = false;
		reload();
		assertArrayEquals(new int[] {12, 2, 11, 0, 6, 4}, Hero.player.owner.slotIndices);
		assertTrue(SaveData.specialsReady);

		// with no slot chosen, a second tap on the selected special only returns to Team
		SpecialsScreen.selectedSlot = -1;
		this.menu.showPanel(6, true, false);
		tap(grid[1][0]);
		panel(3);
		assertArrayEquals(new int[] {12, 2, 11, 0, 6, 4}, Hero.player.owner.slotIndices);
	}

	@Test
	public void deleteResetsTheNinja() throws Exception {
		final Equipment ring = new Equipment(0).generateLevel(false, 10);
		final TeamScreen team = openTeam(() -> {
			create(this.male, "Kenji", 0);
			// Two levels take the ninja to level 3, so the delete value is 3 × 20 = 60 coins.
			this.male.addXp(2000);
			this.male.unallocatedPoints = 0;
			this.male.skills[0].values = 3;
			Equipment.grid[0][0] = ring;
			this.male.equipment[0] = ring;
		});
		final int coins = UserSession.getCoins();
		tap(team, "leftDeleteButton");
		// the question names the ninja and its value, 20 coins per level
		final String question = LeagueMatchTest.text(dialog(null).getWindow().getDecorView());
		assertTrue(question, question.contains("Kenji") && question.contains("60"));
		confirm(null, null);

		assertFalse(this.male.created);
		assertEquals("", this.male.name);
		assertEquals(0, this.male.skills[0].values);
		assertNull(this.male.equipment[0]);
		// After deletion the ninja has 3 unspent points, one more than the two won by levelling.
		assertEquals(3, this.male.unallocatedPoints);
		assertEquals(coins + 60, UserSession.getCoins());

		// Spoils created before reload; the file must keep the ninja deleted.
		this.male.created = true;
		reload();
		assertFalse(this.male.created);
		assertEquals(3, this.male.unallocatedPoints);
		assertEquals(coins + 60, UserSession.getCoins());
	}
}
