// Stand-in for Play Games' Achievements API.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.c;

public interface b {
	Intent a(c client);

	void a(c client, String achievementId);

	void a(c client, String achievementId, int numSteps);
}
