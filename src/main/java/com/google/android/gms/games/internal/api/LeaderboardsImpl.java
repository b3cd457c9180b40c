/*
 * Leaderboard calls that pass the caller's API client to Games.getGamesClient and forward each
 * request to the games client it returns, giving back that client's intent or, for a score,
 * nothing.
 */
package com.google.android.gms.games.internal.api;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;

/**
 * Every call goes straight to the games client taken from the API client; nothing is queued.
 */
public final class LeaderboardsImpl implements Leaderboards {
	@Override
	public final Intent getAllLeaderboardsIntent(GoogleApiClient client) {
		return Games.getGamesClient(client).getAllLeaderboardsIntent();
	}

	@Override
	public final Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return Games.getGamesClient(client).getLeaderboardIntent(leaderboardId);
	}

	@Override
	public final void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		// The id and score reach the games client exactly as given; no range or null check happens
		// here.
		Games.getGamesClient(client).submitScore(leaderboardId, score);
	}
}
