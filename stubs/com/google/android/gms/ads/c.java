// Stand-in for Play services' AdSize; g is the smart banner (full width, automatic height).
package com.google.android.gms.ads;

public final class c {
	public static final c g = new c(-1, -2);
	public final int a;
	public final int b;

	public c(int width, int height) {
		this.a = width;
		this.b = height;
	}
}
