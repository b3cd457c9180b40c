// Stand-in for Play Games' Leaderboards API.
package com.google.android.gms.games.a;

import android.content.Intent;

import com.google.android.gms.common.api.c;

public interface a_2 {
	Intent a(c client);

	Intent a(c client, String leaderboardId);

	void a(c client, String leaderboardId, long score);
}
