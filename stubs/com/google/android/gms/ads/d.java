// Stand-in for Play services' InterstitialAd: loads at once, "shows" by counting and closing; no network.
package com.google.android.gms.ads;

import android.content.Context;

public class d {
	private a_2 listener;
	private boolean loaded;
	private int shows;

	public d(Context context) {
	}

	public void a(String unitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a(b_2 request) {
		loaded = true;
		listener.a();
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		shows++;
		loaded = false;
		listener.c();
	}

	public int getShowCount() {
		return shows;
	}
}
