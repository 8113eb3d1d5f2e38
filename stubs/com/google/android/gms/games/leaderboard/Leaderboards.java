package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Play services' Leaderboards API: each leaderboard keeps its best (highest) score in memory for the run. */
public final class Leaderboards {
	public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

	/**
	 * One best score per leaderboard across all clients and players, while the real service ranks
	 * each player's own best.
	 */
	private final HashMap<String, Long> bestScores = new HashMap<String, Long>();

	public Leaderboards() {
	}

	/** The intent of the leaderboards screen; each leaderboard id is an extra holding its best score. */
	public synchronized Intent getAllLeaderboardsIntent(final GoogleApiClient client) {
		final Intent intent = new Intent(ACTION_SHOW_LEADERBOARDS);
		for (final Map.Entry<String, Long> entry : bestScores.entrySet()) {
			intent.putExtra(entry.getKey(), entry.getValue().longValue());
		}
		return intent;
	}

	/** Submits a score; a leaderboard keeps a new score only when it beats the best one. The tag is not kept. */
	public synchronized void submitScore(final GoogleApiClient client, final String leaderboardId, final long score, final String scoreTag) {
		final Long best = bestScores.get(leaderboardId);
		if (best == null || score > best.longValue()) {
			bestScores.put(leaderboardId, score);
		}
	}
}
