package com.google.android.gms.games.internal.api;

import android.content.Intent;

/**
 * Every call goes straight to the games client taken from the API client; nothing is queued.
 */
public final class LeaderboardsImpl implements com.google.android.gms.games.a.a_2 {
	@Override
	public final Intent a(com.google.android.gms.common.api.c client) {
		return com.google.android.gms.games.b.a(client).l();
	}

	@Override
	public final Intent a(com.google.android.gms.common.api.c client, String achievementId) {
		return com.google.android.gms.games.b.a(client).a(achievementId);
	}

	@Override
	public final void a(com.google.android.gms.common.api.c client, String achievementId, long numSteps) {
		com.google.android.gms.games.b.a(client).a(achievementId, numSteps);
	}
}
