// Stand-in for Play Games' games client (GamesClientImpl): keeps what it is sent; its screens are Intents.
package com.google.android.gms.games.internal;

import android.content.Intent;

import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GamesClientImpl implements Api.Client {
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
	private final Map<String, Long> scores = new HashMap<>();
	private final Set<String> unlocked = new HashSet<>();
	private final Map<String, Integer> steps = new HashMap<>();

	public void unlockAchievement(String achievementId) {
		unlocked.add(achievementId);
	}

	public void incrementAchievement(String achievementId, int numSteps) {
		steps.merge(achievementId, numSteps, Integer::sum);
	}

	/**
	 * Keeps the highest score per leaderboard and sends nothing to Play Games, which can also rank
	 * lower scores as better.
	 */
	public void submitScore(String leaderboardId, long score) {
		scores.merge(leaderboardId, score, Math::max);
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES").putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}

	public Long getScore(String leaderboardId) {
		return scores.get(leaderboardId);
	}

	public boolean isUnlocked(String achievementId) {
		return unlocked.contains(achievementId);
	}

	public int getSteps(String achievementId) {
		return steps.getOrDefault(achievementId, 0);
	}
}
