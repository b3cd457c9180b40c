// Stand-in for a Play Games internal listener.
package com.google.android.gms.games.internal.events;

public interface a_2 {
	void a();
}
