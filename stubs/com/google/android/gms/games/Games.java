// Stand-in for Play Games' Games: its achievements (g) and leaderboards (i) APIs.
package com.google.android.gms.games;

public final class Games {
	public static final com.google.android.gms.games.achievement.b g = new com.google.android.gms.games.internal.api.AchievementsImpl();
	public static final com.google.android.gms.games.a.a_2 i = new com.google.android.gms.games.internal.api.LeaderboardsImpl();
}
