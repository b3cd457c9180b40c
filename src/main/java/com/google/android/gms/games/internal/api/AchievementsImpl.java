/*
 * Carries out achievement calls through the games client behind a GoogleApiClient. The
 * achievements intent is read straight from that client. Unlock and increment instead wrap their
 * call in an UpdateImpl, queue it with client.execute, and run it later in doExecute against the
 * connected client.
 */
package com.google.android.gms.games.internal.api;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class AchievementsImpl implements Achievements {
	/**
	 * Base for queued achievement updates, which supplies the result returned when the call cannot
	 * run.
	 */
	abstract static class UpdateImpl extends Games.BaseGamesApiMethodImpl {
		private final String id;

		public UpdateImpl(String achievementId) {
			this.id = achievementId;
		}

		/**
		 * Builds a result that carries only the failing status and no achievement data.
		 */
		@Override
		public final Result createFailedResult(final Status status) {
			return new Result() {
				@Override
				public final Status getStatus() {
					return status;
				}
			};
		}
	}

	@Override
	public final Intent getAchievementsIntent(GoogleApiClient client) {
		return Games.getGamesClient(client).getAchievementsIntent();
	}

	@Override
	public final void unlock(GoogleApiClient client, final String achievementId) {
		client.execute(new UpdateImpl(achievementId) {
			// The client passed in is cast to GamesClientImpl, so this API must be bound to that
			// client type or the cast throws.
			@Override
			public final void doExecute(Api.Client client) throws RemoteException {
				((GamesClientImpl) client).unlockAchievement(achievementId);
			}
		});
	}

	@Override
	public final void increment(GoogleApiClient client, final String achievementId, final int numSteps) {
		client.execute(new UpdateImpl(achievementId) {
			@Override
			public final void doExecute(Api.Client client) throws RemoteException {
				((GamesClientImpl) client).incrementAchievement(achievementId, numSteps);
			}
		});
	}
}
