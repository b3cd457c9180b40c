// Stand-in for Play services' PlusSession: what the Plus client is built with.
package com.google.android.gms.plus.internal;

public final class PlusSession {
	public PlusSession(String account, String[] scopes, String[] actions, String[] features, String packageName, String callingPackage, PlusCommonExtras extras) {
	}
}
