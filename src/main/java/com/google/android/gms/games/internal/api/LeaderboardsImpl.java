package com.google.android.gms.games.internal.api;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Every call goes straight to the games client taken from the API client; nothing is queued.
 */
public final class LeaderboardsImpl implements com.google.android.gms.games.a.a_2 {
	@Override
	public final Intent a(GoogleApiClient client) {
		return com.google.android.gms.games.b.a(client).l();
	}

	@Override
	public final Intent a(GoogleApiClient client, String achievementId) {
		return com.google.android.gms.games.b.a(client).a(achievementId);
	}

	@Override
	public final void a(GoogleApiClient client, String achievementId, long numSteps) {
		com.google.android.gms.games.b.a(client).a(achievementId, numSteps);
	}
}
