// Stand-in for Play Games' Games internals: the games client of an API client, and the base of queued games calls.
package com.google.android.gms.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class b {
	public abstract static class a_2 {
		public abstract Result a(Status status);

		public abstract void b(Api.Client client) throws RemoteException;
	}

	public static com.google.android.gms.games.internal.c a(GoogleApiClient client) {
		return client.getGamesClient();
	}
}
