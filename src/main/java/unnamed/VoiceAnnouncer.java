/*
 * Plays gendered voice lines with a cooldown for each kind. Each announce() call lowers that
 * kind's counter and plays only when it reaches zero or below or force is set, then resets the
 * counter. Sound paths join the kind, gender and variant.
 */
package unnamed;

public final class VoiceAnnouncer {
   private int serveCooldown;
   private int attackCooldown;
   private int defendCooldown;
   public int variant = 0;
   private boolean muted;
   private boolean male;
   private String gender;

   public VoiceAnnouncer(boolean muted, boolean male) {
      this.muted = muted;
      this.male = male;
      // Male voices start at variant 1 and female voices at variant 2.
      this.variant = male?1:2;
      this.gender = male?"male":"female";
   }

   /**
    * With these values, the first serve and the first attack call play, while the first defend
    * call is skipped because its counter only drops to 1.
    */
   public final void resetCooldowns() {
      this.serveCooldown = 0;
      this.attackCooldown = 1;
      this.defendCooldown = 2;
   }

   public final String getServeVoice() {
      return "voices/voice_serve_" + this.gender + String.valueOf(this.variant);
   }

   public final String getAttackVoice() {
      return "voices/voice_attack_" + this.gender + String.valueOf(this.variant);
   }

   public final String getDefendVoice() {
      return "voices/voice_defend_" + this.gender + String.valueOf(this.variant);
   }

   public final void announce(int kind, boolean force) {
      if(!this.muted) {
         switch(kind) {
         case 0:
            --this.defendCooldown;
            if(this.defendCooldown > 0 && !force) {
               return;
            }

            // After a play the counter is 3, so unforced defend lines play on every third call.
            // Attack plays on every fourth call and serve on every second.
            this.defendCooldown = 3;
            MathUtil.playSound(this.getDefendVoice(), 0.6F);
            break;
         case 1:
            --this.attackCooldown;
            if(this.attackCooldown > 0 && !force) {
               return;
            }

            this.attackCooldown = 4;
            MathUtil.playSound(this.getAttackVoice(), 0.6F);
            break;
         case 2:
            --this.serveCooldown;
            if(this.serveCooldown > 0 && !force) {
               return;
            }

            this.serveCooldown = 2;
            MathUtil.playSound(this.getServeVoice(), 0.6F);
         }
      }

   }

   public final void rerollVariant() {
      // pick a voice different from the other side's announcer
      while(this.variant == (this.male?Hero.player.owner.male.voice.variant:Hero.player.owner.female.voice.variant)) {
         this.variant = RandomUtil.nextIntRange(1, this.male?2:4);
      }

   }
}
