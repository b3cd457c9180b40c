// Stand-in for Play services' ClientSettings: account name and scopes.
package com.google.android.gms.common.internal;

public final class ClientSettings {
	private final String account;
	private final String[] scopes;

	public ClientSettings(String account, String[] scopes) {
		this.account = account;
		this.scopes = scopes;
	}

	public String getAccountName() {
		return account;
	}

	public String[] getScopesArray() {
		return scopes;
	}
}
