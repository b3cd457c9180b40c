// Stand-in for a Play Games internal listener.
package com.google.android.gms.games.internal.b;

public interface a_2 {
	void a();
}
