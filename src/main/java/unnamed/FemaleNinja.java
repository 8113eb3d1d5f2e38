/*
 * Sets up a female NinjaActor: a VoiceAnnouncer chosen with isDroid, an empty name, and four
 * skills stored by kind. isMale answers false and isFemale answers true. The static hairPalette
 * gives nine hair colours, at indexes 1 to 9.
 */
package unnamed;

public final class FemaleNinja extends NinjaActor {

	public FemaleNinja(Lineup lineup, boolean isCpu, boolean isDroid) {
		
		// isCpu goes only to NinjaActor; isDroid is also used to pick the voice below.
		super(lineup, isCpu, isDroid);

		this.voice = new VoiceAnnouncer(isDroid, false);
		name = "";
		// skills is indexed by the kind passed to each Skill (0 power, 1 accuracy, 2 stamina, 3
		// magic), not by the order of creation.
		skills = new Skill[4];
		powerSkill = new Skill(0, this, 6);
		staminaSkill = new Skill(2, this, 6);
		accuracySkill = new Skill(1, this, 7);
		magicSkill = new Skill(3, this, 9);
		
		skills[0] = powerSkill;
		skills[2] = staminaSkill;
		skills[1] = accuracySkill;
		skills[3] = magicSkill;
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
	public final static GameColor[] hairPalette;
	
	static {
		
		// Length 10 lets indexes 1 to 9 be used directly.
		hairPalette = new GameColor[10];
		hairPalette[1] = new GameColor(1, 1, 0.4f, 1);
		hairPalette[2] = new GameColor(1, 0.8f, 0.35f, 1);
		hairPalette[3] = new GameColor(1, 0.6f, 0.3f, 1);
		hairPalette[4] = new GameColor(1, 0.4f, 0.25f, 1);
		hairPalette[5] = new GameColor(1, 0.2f, 0.2f, 1);
		hairPalette[6] = new GameColor(0.95f, 0.15f, 0.35f, 1);
		hairPalette[7] = new GameColor(0.9f, 0.1f, 0.5f, 1);
		hairPalette[8] = new GameColor(0.85f, 0.05f, 0.65f, 1);
		hairPalette[9] = new GameColor(0.8f, 0, 0.8f, 1);
	}
}
