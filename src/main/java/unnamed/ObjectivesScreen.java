/*
 * Builds a menu of five objective items, each with a reward label, a status icon and a
 * description, and sends clicks on unreached objectives to sharing, other panels or an offerwall.
 * All per-item state comes from AchievementList.objectives, and questColor turns each objective's
 * reached flag into a colour. createButtons allocates rewardLabels, arrangeButtons fills it and
 * refresh reads it, so the three must run in that order. A click on item 0 calls lock(), and the
 * next refresh calls unlock() to undo it.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;
import com.obraren.xengine.tools.XColor;

public final class ObjectivesScreen extends ButtonMenu {
	private TextLabel[] rewardLabels;
	/**
	 * Drawn at x -20 with width 533 and the full design height, so it sits behind the left side of
	 * the menu.
	 */
	private TextureSprite droidImage = new TextureSprite(GameAssets.getTexture("menu/droid"), -20, 0, 533, XScreen.getDesignHeight());

	public ObjectivesScreen(XMenuScreen screen) {
		super(screen, 5, 15, 55, 45, 10, 10);
		addElement(droidImage);

		// move the droid image to the front of its parent's children, so it is drawn first
		Actor droid = droidImage;
		Group parent = droid.getParent();

		if (parent != null) {
			SnapshotArray<Actor> children = parent.getChildren();

			// Nothing moves when the droid is the only child. removeValue compares by identity and
			// returns false if the droid is absent, so reinsertion happens only after a real
			// removal. It goes to index 0, or is appended when the array is now empty.
			if (children.size != 1 && children.removeValue(droid, true)) {
				if (children.size <= 0)
					children.add(droid);
				else
					children.insert(0, droid);
			}
		}
	}

	@Override
	public final void handleInput(Actor clicked) {
		// Item 0 still reacts to clicks in debug builds after its objective is reached. Every
		// other item ignores clicks once its objective is reached.
		if (clicked == items[0].frame && (DebugInfo.isDebug() || !AchievementList.objectives[0].isReached())) {
			MainMenuScreen.flashLabel(items[0].frame.label, questColor(0));

			// Sharing needs the platform to be ready. lock() is called before the share and stays
			// in force until refresh calls unlock().
			if (Device.isPlatformReady()) {
				lock();
				MathUtil.showToast(EnglishLocaleProvider.get("xe_pleasewait"));
				// The share text is formatted with the higher level of male and female, then the reputation
				// count.
				Device.shareOnGooglePlus(EnglishLocaleProvider.format("share_text", String.valueOf(Math.max(Hero.player.owner.male.level, Hero.player.owner.female.level)), String.valueOf(Hero.player.reputation)), EnglishLocaleProvider.get("share_hashtags"));
			}

			else
				MathUtil.showToast(EnglishLocaleProvider.get("xe_nointernet").toUpperCase());
		}

		if (clicked == items[1].frame && !AchievementList.objectives[1].isReached()) {
			MainMenuScreen.flashLabel(items[1].frame.label, questColor(1));
			ScreenTransition.showPanel(7, true, true);
		}

		// Item 2 reacts only when GameDefinition.debugMode is set, even if its objective is
		// unreached.
		if (clicked == items[2].frame && !AchievementList.objectives[2].isReached()) {
			if (GameDefinition.debugMode) {
				MainMenuScreen.flashLabel(items[2].frame.label, questColor(2));
				// Progress slot 1 opens panel 9, and slots above 1 open panel 7.
				int loadedScreen = GameOptions.progressSlot > 1 ? 7 : 9;
				ScreenTransition.showPanel(loadedScreen, true, true);
			}
		}

		if (clicked == items[3].frame && !AchievementList.objectives[3].isReached()) {
			MainMenuScreen.flashLabel(items[3].frame.label, questColor(3));
			ScreenTransition.showPanel(8, true, true);
		}

		if (clicked == items[4].frame && !AchievementList.objectives[4].isReached()) {
			MainMenuScreen.flashLabel(items[4].frame.label, questColor(4));

			if (Device.isPlatformReady())
				OfferwallManager.show();
			else
				MathUtil.showToast(EnglishLocaleProvider.get("xe_nointernet").toUpperCase());
		}
	}

	@Override
	public final void refresh() {
		// Releases the lock taken when item 0 starts a share.
		unlock();

		// Indices 0 to 4 must match the five items made in createButtons and the five
		// objectives.
		for (int i = 0; i <= 4; i++) {
			Objective objective = AchievementList.objectives[i];
			items[i].frame.label.withText(objective.label);
			items[i].frame.label.setTint(questColor(i));
			rewardLabels[i].setTint(objective.isReached() ? GameColor.DONE_TEXT : GameColor.MAIN_TEXT);
			// objective kind 2 is shown as blocked unless GameDefinition.debugMode is set
			items[i].icon.setTexture(objective.kind == 2 && !GameDefinition.debugMode ? GameAssets.getTexture("menu/questblocked") : objective.isReached() ? GameAssets.getTexture("menu/questcomplete") : GameAssets.getTexture("menu/questavailable"));
			String text;

			if (objective.isReached()) {
				// Reached objectives show a countdown built from data looked up by objective.kind,
				// not by the loop index. The days left are limit + completionDays[kind] - today.
				// For example, limit 7, completion day 100 and today 106 give 1, which shows the
				// "tomorrow" text. Today 105 gives 2, which is formatted into
				// questframe_wait_more.
				int today = Game.toDayNumber((Device.currentTimeMillisAdjusted()));
				int progress = AchievementList.completionDays[objective.kind];
				int daysLeft = AchievementList.objectives[objective.kind].limit + progress - today;
				text = daysLeft == 1 ? EnglishLocaleProvider.get("questframe_wait_tomorrow") : EnglishLocaleProvider.format("questframe_wait_more", String.valueOf(daysLeft));
			}

			else
				text = objective.kind == 2 && !GameDefinition.debugMode ? EnglishLocaleProvider.get("questframe_requirement_premium") : EnglishLocaleProvider.get("questframe_" + AchievementList.objectives[objective.kind].detail + "_description");

			items[i].text.withText(text);
		}
	}

	/**
	 * Each call reads the reached flag anew, so the colour follows changes without any cached
	 * state.
	 */
	private static GameColor questColor(int index) {
		return AchievementList.objectives[index].isReached() ? XColor.COMPLETE : XColor.ACCENT;
	}

	@Override
	public final void createButtons() {
		// Allocated here because arrangeButtons writes into it and refresh tints its entries.
		rewardLabels = new TextLabel[5];

		for (int i = 0; i <= 4; i++)
			setItem(i, "belligerent42", GameColor.MAIN_TEXT, 0, "brawler25", GameColor.SUB_TEXT, 42);
	}

	@Override
	public final void arrangeButtons() {
		for (int i = 0; i <= 4; i++) {
			items[i].frame.setTexture(GameAssets.getTexture("menu/shadowedframe"));
			items[i].frame.setAlpha(0.75F);
			items[i].frame.label.setTint(questColor(i));
			// Item 4 shows the word "extra", and the others show "+" and the reward. A reward of
			// 50 becomes "+50".
			String reward = i == 4 ? "extra" : "+" + String.valueOf(AchievementList.objectives[i].getReward());
			// The label is placed from the frame's geometry before the frame is resized below. Its
			// y is 2 under the frame top, or 3 above it for item 4. It is right-aligned across the
			// frame width minus 8.
			rewardLabels[i] = new TextLabel("belligerent42").withPosition(items[i].frame.getX(), items[i].frame.getY() + items[i].frame.getHeight() - 2 + (i == 4 ? 5 : 0)).withAlign(BitmapFont.HAlignment.RIGHT).withTint(XColor.ACCENT)
			.withWidth(items[i].frame.getWidth() - 8).withText(reward);
			addElement(rewardLabels[i]);
			// Shrinks the frame by half its height, keeping it centred, then moves its left edge
			// to the icon's horizontal centre so the icon overlaps it.
			items[i].frame.setCenteredSize(items[i].frame.getWidth() - (items[i].frame.getHeight() / 2), items[i].frame.getHeight());
			items[i].frame.setX(items[i].icon.getX() + (items[i].icon.getWidth() / 2));
			items[i].frame.label.setX(15);
		}
	}

	@Override
	public final String getTitle() {
		return "objectives";
	}
}
