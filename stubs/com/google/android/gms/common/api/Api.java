// Stand-in for Play services' Api, with its Client, AbstractClientBuilder, ClientKey and ApiOptions.HasOptions.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O> {
	public interface ApiOptions {
		interface HasOptions {
		}
	}

	public interface Client {
	}

	public abstract static class AbstractClientBuilder<T extends Client, O> {
		public abstract int getPriority();

		public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener);
	}

	public static final class ClientKey<C extends Client> {
	}

	final AbstractClientBuilder<?, O> builder;
	final ClientKey<?> key;

	public <C extends Client> Api(AbstractClientBuilder<C, O> builder, ClientKey<C> key) {
		this.builder = builder;
		this.key = key;
	}
}
