// Stand-in for Play Games' Leaderboards API.
package com.google.android.gms.games.a;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface a_2 {
	Intent a(GoogleApiClient client);

	Intent a(GoogleApiClient client, String leaderboardId);

	void a(GoogleApiClient client, String leaderboardId, long score);
}
