// Stand-in for BaseGameUtils' GameHelper: signs in at once on onStart, signs out on onStop; no Play services.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GoogleApiClient client = new GoogleApiClient();
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity, int clients) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	/**
	 * Reports success at once; the real GameHelper first connects to Play services and may report
	 * failure.
	 */
	public void onStart(Activity activity) {
		signedIn = true;
		listener.onSignInSucceeded();
	}

	public void onStop() {
		signedIn = false;
	}

	public void signOut() {
		signedIn = false;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GoogleApiClient getApiClient() {
		return client;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
