// Stand-in for Play services' banner AdView: an empty view; loading only marks it loaded, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private boolean loaded;

	public AdView(Context context) {
		super(context);
	}

	public void a(c size) {
	}

	public void a(String unitId) {
	}

	public void a(b_2 request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}
}
