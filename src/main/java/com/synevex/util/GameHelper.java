package com.synevex.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check and the record of wins. No server is named anywhere, so a submitted win is kept
 * on the device in the "Settings" preferences, which the activity also uses.
 */
public class GameHelper {

	public GameHelper(Activity activity) {
	}

	public static boolean isHaveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Keeps the last win and counts the wins. WinDialog's (level, mode rank, score) arrive here in
	 * that order. Called from a thread of its own, so commit is fine.
	 */
	public void submitWin(Context context, int level, int mode, int score, int x) {
		SharedPreferences prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		prefs.edit().putInt("LastWinLevel", level).putInt("LastWinMode", mode)
				.putInt("LastWinScore", score)
				.putInt("WinCount", prefs.getInt("WinCount", 0) + 1).commit();
	}
}
