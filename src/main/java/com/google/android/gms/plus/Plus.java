package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.jl;
import com.google.android.gms.internal.jn;
import com.google.android.gms.internal.jo;
import com.google.android.gms.internal.jq;
import com.google.android.gms.internal.jr;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.h;

import java.util.HashSet;
import java.util.Set;

public final class Plus {
	public static final com.google.android.gms.plus.a_2 h;
	public static final com.google.android.gms.common.api.a_2<a_2> c;
	public static final g i;
	public static final com.google.android.gms.plus.c g;
	public static final com.google.android.gms.plus.b f;
	public static final f j;
	public static final com.google.android.gms.common.api.a_2.d<com.google.android.gms.plus.internal.d> a = new com.google.android.gms.common.api.a_2.d<>();
	/**
	 * Builds the Plus client from the options given when the API is added.
	 */
	static final com.google.android.gms.common.api.a_2.c<com.google.android.gms.plus.internal.d, a_2> b = new com.google.android.gms.common.api.a_2.c() {
		@Override
		public final int a() {
			return 2;
		}

		@Override
		public final com.google.android.gms.common.api.a_2.b a(Context context, Looper looper, ClientSettings settings, Object object, com.google.android.gms.common.api.c.b connectionCallbacks, com.google.android.gms.common.api.c.c_2 connectionFailedListener) {
			Object options = (a_2)object;
			// Missing options fall back to defaults with an empty scope set, so no extra scopes
			// are requested.
			if(options == null) {
				options = new a_2();
			}
			// Both package fields get the caller's own package, and the second string array is
			// always empty.
			return new com.google.android.gms.plus.internal.d(context, looper, connectionCallbacks, connectionFailedListener, new h(settings.a(), settings.d(), ((a_2)options).b.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), new PlusCommonExtras()));
		}
	};
	public static final com.google.android.gms.common.api.h d = new com.google.android.gms.common.api.h("https://www.googleapis.com/auth/plus.login");
	public static final com.google.android.gms.common.api.h e = new com.google.android.gms.common.api.h("https://www.googleapis.com/auth/plus.me");

	static {
		// Static fields run in textual order, so b and a are already assigned here; moving this
		// block above them would pass nulls.
		c = new com.google.android.gms.common.api.a_2<>(b, a);
		f = new jq();
		g = new jr();
		h = new jl();
		i = new jo();
		j = new jn();
	}

	/**
	 * Options for the Plus API. The private constructor means only this class creates them; a
	 * stays null and b starts empty.
	 */
	public static final class a_2 implements com.google.android.gms.common.api.a_2.a_3.d {
		final String a;
		final Set<String> b;

		private a_2() {
			this.a = null;
			this.b = new HashSet<>();
		}

	}
}
