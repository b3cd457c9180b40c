// Stand-in for Play services' GoogleApiClient: holds the games client and runs the calls it is given at once.
package com.google.android.gms.common.api;

import android.os.RemoteException;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
	}

	public interface OnConnectionFailedListener {
	}

	private final com.google.android.gms.games.internal.c games = new com.google.android.gms.games.internal.c();

	public com.google.android.gms.games.internal.c getGamesClient() {
		return games;
	}

	public Result execute(com.google.android.gms.games.b.a_2 call) {
		try {
			call.b(games);
			return call.a(Status.RESULT_SUCCESS);
		} catch (RemoteException e) {
			return call.a(new Status(8));
		}
	}
}
