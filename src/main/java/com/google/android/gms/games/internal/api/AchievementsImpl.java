package com.google.android.gms.games.internal.api;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class AchievementsImpl implements com.google.android.gms.games.achievement.b {
	/**
	 * Base for queued achievement calls: it holds the achievement id, and its failure result
	 * carries only the given status.
	 */
	abstract static class a_3 extends com.google.android.gms.games.b.a_2 {
		private final String b;

		public a_3(String achievementId) {
			this.b = achievementId;
		}

		@Override
		public final Result a(final Status status) {
			return new Result() {
				@Override
				public final Status getStatus() {
					return status;
				}
			};
		}
	}

	@Override
	public final Intent a(GoogleApiClient client) {
		return com.google.android.gms.games.b.a(client).m();
	}

	@Override
	public final void a(GoogleApiClient client, final String achievementId) {
		// Queued on the API client; a client that is not a games internal client fails the cast
		// with ClassCastException.
		client.execute(new a_3(achievementId) {
			@Override
			public final void b(Api.Client client) throws RemoteException {
				((com.google.android.gms.games.internal.c) client).b(achievementId);
			}
		});
	}

	@Override
	public final void a(GoogleApiClient client, final String achievementId, final int numSteps) {
		// numSteps is passed through unchanged.
		client.execute(new a_3(achievementId) {
			@Override
			public final void b(Api.Client client) throws RemoteException {
				((com.google.android.gms.games.internal.c) client).a(achievementId, numSteps);
			}
		});
	}
}
