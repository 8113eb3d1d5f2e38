package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** Stands in for Play services' Achievements API: unlocked achievements are kept in memory for the run. */
public final class Achievements {
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	/** Extra of the achievements screen's intent: the ids unlocked so far. */
	public static final String EXTRA_UNLOCKED = "unlocked";

	/**
	 * One set serves every client and player, where real unlocks belong to the signed-in player.
	 */
	private final LinkedHashSet<String> unlocked = new LinkedHashSet<String>();

	public Achievements() {
	}

	/** The intent of the achievements screen. */
	public synchronized Intent getAchievementsIntent(final GoogleApiClient client) {
		return new Intent(ACTION_SHOW_ACHIEVEMENTS).putStringArrayListExtra(EXTRA_UNLOCKED, new ArrayList<String>(unlocked));
	}

	/** Unlocks an achievement. */
	public synchronized void unlock(final GoogleApiClient client, final String achievementId) {
		unlocked.add(achievementId);
	}
}
