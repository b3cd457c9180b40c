// Stand-in for Play Games' Games internals: the games client of an API client, and the base of queued games calls.
package com.google.android.gms.games;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f;

public final class b {
	public abstract static class a_2 {
		public abstract f a(Status status);

		public abstract void b(com.google.android.gms.common.api.a_2.b client) throws RemoteException;
	}

	public static com.google.android.gms.games.internal.c a(com.google.android.gms.common.api.c client) {
		return client.getGamesClient();
	}
}
