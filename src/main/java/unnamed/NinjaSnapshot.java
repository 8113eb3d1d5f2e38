/*
 * Copies a NinjaActor's level, name, look, voice variant, skill values and five equipment slots
 * into Gson-serializable fields and back again. captureFrom fills a snapshot and toJson writes it
 * out. loadSlots parses one JSON string per side, and applyTo writes each into the male or female
 * actor of Hero.player.owner; a side whose string is null is reset instead. The field initializers
 * supply the defaults, and Gson keeps them for keys missing from the JSON because the class has a
 * no-argument constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * JSON snapshot of a NinjaActor. Keys keep their serialized names; each look key holds the field of
 * that name, and voice holds voice.variant.
 */
public class NinjaSnapshot implements JsonHolder {
   @SerializedName("level")
   private int level = 0;
   @SerializedName("name")
   private String name = "";
   @SerializedName("glasses")
   private boolean glasses = false;
   @SerializedName("skincolor")
   private int skinColor = 0;
   @SerializedName("hairback")
   private int hairBack = 0;
   @SerializedName("hairfront")
   private int hairFront = 0;
   @SerializedName("haircolor")
   private int hairColor = 0;
   @SerializedName("eyecolor")
   private int eyeColor = 0;
   @SerializedName("voice")
   private int voice = 0;
   @SerializedName("assigned")
   private int[] assigned = new int[4];
   @SerializedName("equipment")
   private Equipment[] equipment = new Equipment[5];

   /**
    * Returns this so that calls can be chained, as in new
    * NinjaSnapshot().captureFrom(actor).toJson().
    */
   public final NinjaSnapshot captureFrom(NinjaActor actor) {
      this.level = actor.getLevel();
      this.name = actor.name;
      this.skinColor = actor.skinColor;
      this.hairBack = actor.hairBack;
      this.glasses = actor.glasses;
      this.hairFront = actor.hairFront;
      this.hairColor = actor.hairColor;
      this.eyeColor = actor.eyeColor;
      this.voice = actor.voice.variant;

      int i;
      for(i = 0; i <= 3; ++i) {
         // Only each skill's values number is kept; the skill objects themselves stay with the
         // actor.
         this.assigned[i] = actor.skills[i].values;
      }

      for(i = 0; i <= 4; ++i) {
         // Stores references, so the snapshot shares the actor's Equipment objects.
         this.equipment[i] = actor.equipment[i];
      }

      return this;
   }

   public final void applyTo(NinjaActor actor) {
      actor.setLevel(this.level);
      actor.name = this.name;
      actor.glasses = this.glasses;
      actor.skinColor = this.skinColor;
      actor.hairBack = this.hairBack;
      actor.hairFront = this.hairFront;
      actor.hairColor = this.hairColor;
      actor.eyeColor = this.eyeColor;
      actor.voice.variant = this.voice;

      int i;
      // Assumes four assigned entries and four skills.
      for(i = 0; i <= 3; ++i) {
         actor.skills[i].values = this.assigned[i];
      }

      // Copies at most five entries. A shorter saved array leaves the remaining actor slots as
      // they were.
      for(i = 0; i <= Math.min(5, this.equipment.length) - 1; ++i) {
         actor.equipment[i] = this.equipment[i];
      }

   }

   /**
    * The first string fills the male actor and the second fills the female actor. Each side is
    * handled on its own, so a null string resets only that side.
    */
   public static void loadSlots(String homeJson, String awayJson) {
      // A null save resets this side to level 1, with fresh stats, no skill points and no
      // equipment.
      if (homeJson == null) {
         Hero.player.owner.male.setLevel(1);
         Hero.player.owner.male.refreshStats();

         int i;
         for(i = 0; i <= 3; ++i) {
            Hero.player.owner.male.skills[i].values = 0;
         }

         for(i = 0; i <= 4; ++i) {
            Hero.player.owner.male.equipment[i] = null;
         }
      } else {
         // Parsing builds new Equipment objects, so the actor gets fresh instances rather than the
         // ones a captured snapshot shares.
         gson.fromJson(homeJson, NinjaSnapshot.class).applyTo(Hero.player.owner.male);
      }

      if (awayJson == null) {
         Hero.player.owner.female.setLevel(1);
         Hero.player.owner.female.refreshStats();

         int i;
         for(i = 0; i <= 3; ++i) {
            Hero.player.owner.female.skills[i].values = 0;
         }

         for(i = 0; i <= 4; ++i) {
            Hero.player.owner.female.equipment[i] = null;
         }
      } else {
         gson.fromJson(awayJson, NinjaSnapshot.class).applyTo(Hero.player.owner.female);
      }

   }

   /**
    * Writes every field under its SerializedName key, with the equipment entries serialized the
    * way Gson serializes them.
    */
   public final String toJson() {
      return gson.toJson(this);
   }
}
