package unnamed;

/**
 * Holds the two ninjas of a team, male and female, and the state shared between them. server and
 * secondSide start as male and female and are reset by resetSides.
 */
public final class Lineup {

    //<editor-fold desc="FIELDS">

    public NinjaActor male;
    public NinjaActor female;

    public boolean playable;

    public boolean cpu;
    private boolean droid;

    public int flagId;


    public int roll = 0;

    /**
     * Special ids, two per row.
     */

    public int[] slotIndices = new int[6];

    public boolean specialCast = false;

    public int lastChained = -1;

    public boolean[] usedOnce = new boolean[18];

    /**
     * Effect timers of the 18 specials, made by SpecialEffect.initEffects.
     */
    public SpecialEffect[] effects;

    public NinjaActor server;
    public NinjaActor secondSide;

    public boolean swapped = false;

    public float ratio = 0.5f;
    public float momentum = 0f;

    public short phase = 0;
    /**
     * Set once the ball has come down on this side in the current possession.
     */
    public boolean hasHit = false;
    public int score = 0;
    public boolean finished = false;

    //</editor-fold>


    public Lineup(boolean playable, boolean cpu, boolean droid) {
        this.male = new MaleNinja(this, cpu, droid);
        this.female = new FemaleNinja(this, cpu, droid);
        this.playable = playable;
        this.cpu = cpu;
        this.droid = droid;

        // A lineup that is not playable starts with both ninjas created, which makes isReadyToPlay
        // true for it.
        if (!playable) {
            male.created = true;
            female.created = true;
        }


        // Sets server and secondSide to male and female and resets both AIs, so a new lineup
        // starts from the same state as a reset one.
        resetSides();

    }

    //<editor-fold desc="METHODS">

    public final void resetSides() {
        server = male;
        secondSide = female;
        AttackFrames.resetIndices();
        male.voice.resetCooldowns();
        female.voice.resetCooldowns();
    }

    public final NinjaActor getStrongerSide() {
        // The higher level wins. On equal levels the higher xp wins, and on a full tie male is
        // returned.
        return female.getLevel() > male.getLevel() ? female : male.getLevel() > female.getLevel() ? male : female.xp > male.xp ? female : male;
    }

    public static float computeRating(float level, boolean flat){
        // With level 8 the first two terms give 7 + 2 = 9, before the equipment score is added.
        return 7f + level / 4f + Equipment.computeScore(level, flat, true) * 4 / 4f;
    }

    /**
     * Specials 6 and 15 and every enemy special are marked used up front, so the random draws
     * never pick them.
     */
    public final void assignSlots(int level) {
        boolean[] used = new boolean[18];
        used[15] = true;
        for (int n = 0; n <= 17; n++) {
            if (Special.specialsById[n].enemy) {
                used[n] = true;
            }
        }
        used[6] = true;


        if (level < 0) {
            int i = 0;
            for (int row = 0; row <= 2; row++) {
                for (int col = 0; col <= 1; col++) {
                    // Outside droid lineups slot 4 (row 2, column 0) is fixed to special 6 instead
                    // of drawn. Slot i is row * 2 + col.
                    if ((row == 2) && (col == 0) && (!droid)) {
                        //outside droid lineups this slot always holds special 6
                        i = row << 1;
                        i += col;

                            slotIndices[i] = 6;
                            used[6] = true;

                    } else {
                        i = row << 1;
                        i += col;
                        // Redraws until an unused special comes up. The row's type needs enough
                        // unused specials left, or this never ends.
                        do {
                            slotIndices[i] = Special.specialsByType[row][RandomUtil.nextIntRange(0, 5)].id;
                        } while (used[slotIndices[i]]);
                        used[slotIndices[i]] = true;
                    }

                }
            }
        } else {
            // With a non-negative level all six slots are drawn, even outside droid lineups. i
            // counts 0 to 5 separately from col.
            int i = 0;
            for (int row = 0; row <= 2; row++) {
                for (int col = 1; col <= 2; col++) {
                    do {
                        slotIndices[i] = Special.specialsByType[row][RandomUtil.nextIntRange(0, 5)].id;
                    } while (used[slotIndices[i]]);
                    used[slotIndices[i]] = true;
                    i++;
                }
            }
        }
    }

    public final boolean isBothDepleted() {
        // True only when both ninjas are depleted.
        return (male.isDepleted() && female.isDepleted());
    }

    public final NinjaActor getOppositeActive() {
        return (getActiveSide() == female) ? male : female;
    }

    public final NinjaActor getActiveSide() {
        // When swapped, the server is preferred until it is depleted. Otherwise its opponent is
        // preferred until depleted.
        if (swapped) {
            return (!server.isDepleted()) ? server : server.getOpponent();
        } else {
            return (!server.getOpponent().isDepleted()) ? server.getOpponent() : server;
        }
    }

    public final NinjaActor getOppositeSecondary() {
        return (secondSide == female) ? male : female;
    }

    public final NinjaActor getCurrentSide() {
        return (phase == 0) ? server : secondSide;
    }

    public final float getStaminaRatio() {
        return (male.getStamina() + female.getStamina()) / (male.getMaxStamina(DuelScreen.match) + female.getMaxStamina(DuelScreen.match));
    }

    public final float getMomentumRatio() {
        return momentum / getMaxMomentum(DuelScreen.match);
    }

    public final int getCombinedScore() {
        // Each level counts as 1000 points. Level 3 with xp 250 adds 3250 for one side.
        return male.getLevel() * 1000 + male.xp + female.getLevel() * 1000 + female.xp;
    }

    public final float getAverageRating(boolean useOvr) {
        float avg = male.getLevel() + female.getLevel();
        // Levels 4 and 6 with xp 500 and 300 give (10 + 0.8) / 2 = 5.4 with useOvr, and 5 without.
        return ((!useOvr ? 0f : (male.xp / 1000f) + (female.xp / 1000f)) + avg) / 2f;
    }

    public final Lineup getOpponent() {
        return getTactic().getOpponent().owner;
    }

    public final Hero getTactic() {
        // The player tactic is returned for its own owner. Any other lineup gets the player
        // tactic's opponent.
        return this == Hero.player.owner ? Hero.player : Hero.player.getOpponent();
    }

    /**
     * Returns true if the owning lineup is not playable, or if both ninjas are created.
     */

    public final boolean isReadyToPlay() {
        return !getTactic().owner.playable || (this.female.created && this.male.created);
    }

    /**
     * Queues the flag, the sprites and, if asked, the voices of both ninjas.
     */

    public final void preloadAssets(boolean discardQueue, boolean compressAudio) {
        // A flagId of 0 queues no flag texture.
        if (flagId != 0) {
            GameAssets.loadTexture("custom/flags/" + String.valueOf(flagId) + ".png", discardQueue);
        }
        male.sprite.preloadTextures(discardQueue);
        female.sprite.preloadTextures(discardQueue);
        // Voices load only for non-droid lineups. Droid lineups load the two droid sounds instead.
        if (compressAudio && !droid) {
            GameAssets.loadSound(male.voice.getServeVoice() + ".wav", discardQueue);
            GameAssets.loadSound(male.voice.getAttackVoice() + ".wav", discardQueue);
            GameAssets.loadSound(female.voice.getServeVoice() + ".wav", discardQueue);
            GameAssets.loadSound(female.voice.getAttackVoice() + ".wav", discardQueue);
        }
        if (droid) {
            GameAssets.loadSound("game/droid_recalibration.ogg", discardQueue);
            GameAssets.loadSound("game/droid_crushed.wav", discardQueue);
        }
    }

    public final void decreaseMomentum(float amount) {
        // Momentum stays between 0 and the weighted skill, and the ratio bar is animated after
        // each change.
        momentum = MathUtil.clamp(momentum - amount, 0f, getMaxMomentum(DuelScreen.match));
        DuelScreen.animateRatioBar(this, true);
    }

    public final void increaseMomentum(float amount) {
        momentum = MathUtil.clamp(momentum + amount, 0f, getMaxMomentum(DuelScreen.match));
        DuelScreen.animateRatioBar(this, true);
    }

    public final float getMaxMomentum(Match match) {
        // Ratings 3 and 5 give 3 * 2 + 5 * 2 = 16.
        return male.getMomentumCapacity(match) * 2f + female.getMomentumCapacity(match) * 2f;
    }

    //</editor-fold>
}
