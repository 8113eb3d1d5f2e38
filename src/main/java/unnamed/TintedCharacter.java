package unnamed;

public final class TintedCharacter extends NinjaActor
{
	/**
	 * Index 0 is never set, so valid indices are 1 to 9. NinjaAvatar tints male hair from this
	 * table by hairColor.
	 */
	public static final Color2[] palette = new Color2[10];
	static {palette[1] = new Color2(0.6f, 1, 0.6f, 1); palette[2] = new Color2(0.55f, 0.85f, 0.7f, 1); palette[3] = new Color2(0.5f, 0.7f, 0.8f, 1); palette[4] = new Color2(0.45f, 0.55f, 0.9f, 1); palette[5] = new Color2(0.4f, 0.4f, 1, 1); palette[6] = new Color2(0.35f, 0.35f, 0.8f, 1); palette[7] = new Color2(0.3f, 0.3f, 0.6f, 1); palette[8] = new Color2(0.25f, 0.25f, 0.4f, 1); palette[9] = new Color2(0.2f, 0.2f, 0.2f, 1);}
	
	public TintedCharacter(Lineup lineup, boolean isPlayerA, boolean isMale)
	{
		super(lineup, isPlayerA, isMale);
		ai = new VoiceAnnouncer(isMale, true);
		name = "";
		// Each array slot matches the Skill's first argument: 0 speed, 1 defense, 2 power, 3
		// bonus.
		skillStats = new Skill[4];
		speedStats = new Skill(0, this, 8);
		powerStats = new Skill(2, this, 8);
		defenseStats = new Skill(1, this, 7);
		bonusStats = new Skill(3, this, 5);
		skillStats[0] = speedStats;
		skillStats[2] = powerStats;
		skillStats[1] = defenseStats;
		skillStats[3] = bonusStats;
	}
	
	/**
	 * Always male, whatever isMale was passed to the constructor.
	 */
	@Override
	public final boolean isMale() {return true;}
	@Override
	public final boolean isFemale() {return false;}
	
	@Override
	public final void step(float delta)
	{
	}
}
