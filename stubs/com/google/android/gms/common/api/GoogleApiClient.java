// Stand-in for Play services' GoogleApiClient: holds the games client and runs the calls it is given at once.
package com.google.android.gms.common.api;

import android.os.RemoteException;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.internal.GamesClientImpl;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
	}

	public interface OnConnectionFailedListener {
	}

	private final GamesClientImpl games = new GamesClientImpl();

	public GamesClientImpl getGamesClient() {
		return games;
	}

	public Result execute(Games.BaseGamesApiMethodImpl call) {
		try {
			call.doExecute(games);
			return call.createFailedResult(Status.RESULT_SUCCESS);
		} catch (RemoteException e) {
			return call.createFailedResult(new Status(8));
		}
	}
}
