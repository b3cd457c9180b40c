// Stand-in for Play services' AdRequest and its Builder (a_2).
package com.google.android.gms.ads;

public final class b_2 {
	public static final class a_2 {
		public b_2 a() {
			return new b_2();
		}
	}

	b_2() {
	}
}
