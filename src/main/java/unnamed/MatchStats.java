/*
 * Data record of a league match's scores, serve side, per-character action counts, momentum, flag,
 * slots and times, which toJson serializes with gson under the short keys set by SerializedName.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class MatchStats implements JsonHolder
{
	@SerializedName(value = "score_c") public int scoreCurrent = 0;
	
	@SerializedName(value = "score_p") public int scorePlayer = 0;
	
	/**
	 * LeagueLevel stores a character snapshot's JSON string here, so it nests as a quoted string
	 * inside this object's JSON.
	 */
	@SerializedName(value = "male") public String maleName;
	
	@SerializedName(value = "female") public String femaleName;
	
	@SerializedName(value = "serving_p") public boolean servingPlayer = false;
	
	@SerializedName(value = "actions_cm") public int actionsCurrentMale = 0;
	@SerializedName(value = "actions_cf") public int actionsCurrentFemale = 0;
	@SerializedName(value = "actions_pm") public int actionsPlayerMale = 0;
	@SerializedName(value = "actions_pf") public int actionsPlayerFemale = 0;
	
	@SerializedName(value = "mana_c") public float manaCurrent = 0;
	@SerializedName(value = "mana_p") public float manaPlayer = 0;
	
	@SerializedName(value = "country") public int country = 0;
	/**
	 * Starts with six entries, but applyStats replaces it with the lineup's array, so its length
	 * is whatever the lineup holds.
	 */
	@SerializedName(value = "special") public int[] specialValues = new int[6];
	
	@SerializedName(value = "timeplayed") public int timePlayed;
	@SerializedName(value = "timetotal") public int timeTotal;
	
	public final String toJson()
	{
		return gson.toJson(this);
	}
}
