// Stand-in for Play services' Scope.
package com.google.android.gms.common.api;

public final class h {
	public final String a;

	public h(String uri) {
		this.a = uri;
	}
}
