// Stand-in for Play services' GoogleApiClient: holds the games client and runs queued calls on it at once.
package com.google.android.gms.common.api;

import android.os.RemoteException;

public class c {
	public interface b {
	}

	public interface c_2 {
	}

	private final com.google.android.gms.games.internal.c games = new com.google.android.gms.games.internal.c();

	public com.google.android.gms.games.internal.c getGamesClient() {
		return games;
	}

	public f a(com.google.android.gms.games.b.a_2 call) {
		try {
			call.b(games);
			return call.a(Status.a);
		} catch (RemoteException e) {
			return call.a(new Status(8));
		}
	}
}
