/*
 * The male member of a Lineup: the constructor gives him a voice and four skills, one per stat,
 * and the class keeps the palette for male hair tints.
 */
package unnamed;

public final class MaleNinja extends NinjaActor
{
	/**
	 * Index 0 is never set, so valid indices are 1 to 9. NinjaAvatar tints male hair from this
	 * table by hairColor.
	 */
	public static final GameColor[] hairPalette = new GameColor[10];
	static {hairPalette[1] = new GameColor(0.6f, 1, 0.6f, 1); hairPalette[2] = new GameColor(0.55f, 0.85f, 0.7f, 1); hairPalette[3] = new GameColor(0.5f, 0.7f, 0.8f, 1); hairPalette[4] = new GameColor(0.45f, 0.55f, 0.9f, 1); hairPalette[5] = new GameColor(0.4f, 0.4f, 1, 1); hairPalette[6] = new GameColor(0.35f, 0.35f, 0.8f, 1); hairPalette[7] = new GameColor(0.3f, 0.3f, 0.6f, 1); hairPalette[8] = new GameColor(0.25f, 0.25f, 0.4f, 1); hairPalette[9] = new GameColor(0.2f, 0.2f, 0.2f, 1);}
	
	public MaleNinja(Lineup lineup, boolean isCpu, boolean isDroid)
	{
		super(lineup, isCpu, isDroid);
		voice = new VoiceAnnouncer(isDroid, true);
		name = "";
		// Each array slot matches the Skill's first argument: 0 power, 1 accuracy, 2 stamina, 3
		// magic.
		skills = new Skill[4];
		powerSkill = new Skill(0, this, 8);
		staminaSkill = new Skill(2, this, 8);
		accuracySkill = new Skill(1, this, 7);
		magicSkill = new Skill(3, this, 5);
		// Each skill is stored both in its named field and in skills, so indexing the array
		// reaches the same objects.
		skills[0] = powerSkill;
		skills[2] = staminaSkill;
		skills[1] = accuracySkill;
		skills[3] = magicSkill;
	}
	
	/**
	 * Always male.
	 */
	@Override
	public final boolean isMale() {return true;}
	@Override
	public final boolean isFemale() {return false;}
	
	/**
	 * Overrides step with an empty body, so this class adds no per-step work.
	 */
	@Override
	public final void step(float delta)
	{
	}
}
