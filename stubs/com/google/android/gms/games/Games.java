// Stand-in for Play Games' Games: its Achievements and Leaderboards APIs, the games client of an API client, and the base of games calls.
package com.google.android.gms.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.api.AchievementsImpl;
import com.google.android.gms.games.internal.api.LeaderboardsImpl;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
	public static final Achievements Achievements = new AchievementsImpl();
	public static final Leaderboards Leaderboards = new LeaderboardsImpl();

	public abstract static class BaseGamesApiMethodImpl {
		public abstract Result createFailedResult(Status status);

		public abstract void doExecute(Api.Client client) throws RemoteException;
	}

	public static GamesClientImpl getGamesClient(GoogleApiClient client) {
		return client.getGamesClient();
	}
}
