/*
 * Declares the game's achievements as static fields and creates them in register, each from a
 * display name and a key. Every field stays null until register runs. reset puts both hand records
 * back to -1, and update passes the tracker's held unlocks on.
 */
package unnamed;

/**
 * The game's achievements (Game.achievements): each one unlocks once through the platform while
 * signed in. matchHand and firstWinHand hold the hand used this match and on the first finished
 * win (1 right, 0 left, -1 none yet), for ambidextrous.
 */
public final class AchievementIds extends AchievementTracker {
	public static Achievement reputation200, reputation400, reputation600, reputation800, reputation1000, reputation1200;
	public static Achievement challenges1, challenges2, challenges3, challenges4, challenges5;
	public static Achievement tier3, tier4, tier5;
	public static Achievement supporter, equilibrium, flawlessVictory, international, ambidextrous, lowBattery;

	public static int matchHand = -1;
	public static int firstWinHand = -1;

	@Override
	public final void register() {
		// The first argument is the shown name and the second the key. The keys follow the field
		// names, except flawless_victory and low_battery, which use underscores.
		reputation200 = new Achievement("Reputation 200", "reputation200");
		reputation400 = new Achievement("Reputation 400", "reputation400");
		reputation600 = new Achievement("Reputation 600", "reputation600");
		reputation800 = new Achievement("Reputation 800", "reputation800");
		reputation1000 = new Achievement("Reputation 1000", "reputation1000");
		reputation1200 = new Achievement("Reputation 1200", "reputation1200");
		challenges1 = new Achievement("Challenges I", "challenges1");
		challenges2 = new Achievement("Challenges II", "challenges2");
		challenges3 = new Achievement("Challenges III", "challenges3");
		challenges4 = new Achievement("Challenges IV", "challenges4");
		challenges5 = new Achievement("Challenges V", "challenges5");
		tier3 = new Achievement("Rare equipment", "tier3");
		tier4 = new Achievement("Epic equipment", "tier4");
		tier5 = new Achievement("Legendary equipment", "tier5");
		supporter = new Achievement("Supporter", "supporter");
		equilibrium = new Achievement("Equilibrium", "equilibrium");
		flawlessVictory = new Achievement("Flawless victory", "flawless_victory");
		international = new Achievement("International", "international");
		ambidextrous = new Achievement("Ambidextrous", "ambidextrous");
		lowBattery = new Achievement("Low battery", "low_battery");
	}

	@Override
	public final void reset() {
		// Both hands go back to -1, the none-yet value, so tracking for ambidextrous starts over.
		matchHand = -1;
		firstWinHand = -1;
	}

	/** After a match is saved: sends the unlocks the tracker holds (AchievementTracker.flushUnlocked). */
	public static void update() {
		flushUnlocked();
	}
}
