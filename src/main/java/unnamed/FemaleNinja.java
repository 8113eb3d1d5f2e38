package unnamed;

public final class FemaleNinja extends NinjaActor {

	public FemaleNinja(Lineup lineup, boolean isCpu, boolean isDroid) {
		
		super(lineup, isCpu, isDroid);

		this.voice = new VoiceAnnouncer(isDroid, false);
		name = "";
		// skillStats is indexed by the kind passed to each Skill (0 speed, 1 defense, 2 power, 3
		// bonus), not by the order of creation.
		skillStats = new Skill[4];
		speedStats = new Skill(0, this, 6);
		powerStats = new Skill(2, this, 6);
		defenseStats = new Skill(1, this, 7);
		bonusStats = new Skill(3, this, 9);
		
		skillStats[0] = speedStats;
		skillStats[2] = powerStats;
		skillStats[1] = defenseStats;
		skillStats[3] = bonusStats;
	}
	
	@Override
	public final boolean isMale() { return false; }
	
	@Override
	public final boolean isFemale() { return true; }
	
	@Override
	public final void step(float deltaTime) {
	
	}

	/**
	 * Index 0 stays null. Entries 1–9 shift from pale yellow through orange and red toward purple.
	 */
	public final static Color2[] hairPalette;
	
	static {
		
		hairPalette = new Color2[10];
		hairPalette[1] = new Color2(1, 1, 0.4f, 1);
		hairPalette[2] = new Color2(1, 0.8f, 0.35f, 1);
		hairPalette[3] = new Color2(1, 0.6f, 0.3f, 1);
		hairPalette[4] = new Color2(1, 0.4f, 0.25f, 1);
		hairPalette[5] = new Color2(1, 0.2f, 0.2f, 1);
		hairPalette[6] = new Color2(0.95f, 0.15f, 0.35f, 1);
		hairPalette[7] = new Color2(0.9f, 0.1f, 0.5f, 1);
		hairPalette[8] = new Color2(0.85f, 0.05f, 0.65f, 1);
		hairPalette[9] = new Color2(0.8f, 0, 0.8f, 1);
	}
}
