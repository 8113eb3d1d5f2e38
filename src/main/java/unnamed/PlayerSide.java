package unnamed;

public final class PlayerSide extends NinjaActor {

	public PlayerSide(Lineup lineup, boolean mirrored, boolean male) {
		
		super(lineup, mirrored, male);

		this.ai = new VoiceAnnouncer(male, false);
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
	public final static Color2[] palette;
	
	static {
		
		palette = new Color2[10];
		palette[1] = new Color2(1, 1, 0.4f, 1);
		palette[2] = new Color2(1, 0.8f, 0.35f, 1);
		palette[3] = new Color2(1, 0.6f, 0.3f, 1);
		palette[4] = new Color2(1, 0.4f, 0.25f, 1);
		palette[5] = new Color2(1, 0.2f, 0.2f, 1);
		palette[6] = new Color2(0.95f, 0.15f, 0.35f, 1);
		palette[7] = new Color2(0.9f, 0.1f, 0.5f, 1);
		palette[8] = new Color2(0.85f, 0.05f, 0.65f, 1);
		palette[9] = new Color2(0.8f, 0, 0.8f, 1);
	}
}
