/*
 * Registers the Plus API. The static block pairs a client builder with a client key into API and
 * creates the sub-API objects. The builder turns connection settings and optional PlusOptions into
 * a PlusClientImpl that holds its session data. Two scope constants are published for callers that
 * request Plus access.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.jl;
import com.google.android.gms.internal.jn;
import com.google.android.gms.internal.jo;
import com.google.android.gms.internal.jq;
import com.google.android.gms.internal.jr;
import com.google.android.gms.plus.internal.PlusClientImpl;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;

import java.util.HashSet;
import java.util.Set;

public final class Plus {
	public static final Account AccountApi;
	public static final Api<PlusOptions> API;
	public static final g i;
	public static final People PeopleApi;
	public static final Moments MomentsApi;
	public static final f j;
	public static final Api.ClientKey<PlusClientImpl> CLIENT_KEY = new Api.ClientKey<>();
	/**
	 * Builder used when a GoogleApiClient connects; it reports priority 2 and creates a new
	 * PlusClientImpl on each call.
	 */
	static final Api.AbstractClientBuilder<PlusClientImpl, PlusOptions> CLIENT_BUILDER = new Api.AbstractClientBuilder() {
		@Override
		public final int getPriority() {
			return 2;
		}

		@Override
		public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object object, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
			// A null options object falls back to the defaults, which gives the session an empty
			// visible-activities array. An object of any other type fails this cast.
			Object options = (PlusOptions)object;
			if(options == null) {
				options = new PlusOptions();
			}
			// The session takes the account name and scopes from the client settings, an empty
			// second array, and the app package name in two positions.
			return new PlusClientImpl(context, looper, connectionCallbacks, connectionFailedListener, new PlusSession(settings.getAccountName(), settings.getScopesArray(), ((PlusOptions)options).visibleActivities.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), new PlusCommonExtras()));
		}
	};
	/**
	 * Scope constants that callers pass when requesting Plus access.
	 */
	public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
	public static final Scope SCOPE_PLUS_PROFILE = new Scope("https://www.googleapis.com/auth/plus.me");

	static {
		// Static fields run in textual order, so CLIENT_BUILDER and CLIENT_KEY are already assigned
		// here; moving this block above them would pass nulls.
		API = new Api<>(CLIENT_BUILDER, CLIENT_KEY);
		MomentsApi = new jq();
		PeopleApi = new jr();
		AccountApi = new jl();
		i = new jo();
		j = new jn();
	}

	/**
	 * Options for the Plus API. The private constructor means only this class creates them;
	 * serverClientId stays null and visibleActivities starts empty.
	 */
	public static final class PlusOptions implements Api.ApiOptions.HasOptions {
		final String serverClientId;
		/**
		 * Converted into the session's visible-activity array inside CLIENT_BUILDER.
		 */
		final Set<String> visibleActivities;

		private PlusOptions() {
			this.serverClientId = null;
			this.visibleActivities = new HashSet<>();
		}

	}
}
