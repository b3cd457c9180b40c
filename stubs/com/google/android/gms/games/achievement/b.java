// Stand-in for Play Games' Achievements API.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface b {
	Intent a(GoogleApiClient client);

	void a(GoogleApiClient client, String achievementId);

	void a(GoogleApiClient client, String achievementId, int numSteps);
}
