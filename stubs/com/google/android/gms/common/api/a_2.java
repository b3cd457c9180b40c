// Stand-in for Play services' Api, with its Client, ClientBuilder, ClientKey and ApiOptions.HasOptions.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class a_2<O> {
	public interface a_3 {
		interface d {
		}
	}

	public interface b {
	}

	public interface c<T extends b, O> {
		int a();

		T a(Context context, Looper looper, ClientSettings settings, O options, com.google.android.gms.common.api.c.b callbacks, com.google.android.gms.common.api.c.c_2 failedListener);
	}

	public static final class d<C extends b> {
	}

	final c<?, O> builder;
	final d<?> key;

	public <C extends b> a_2(c<C, O> builder, d<C> key) {
		this.builder = builder;
		this.key = key;
	}
}
