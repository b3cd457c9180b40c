package com.google.android.gms.games.internal.events;

import java.util.concurrent.atomic.AtomicReference;

public abstract class EventIncrementManager {
	private final AtomicReference<a_2> a = new AtomicReference<>();

	/**
	 * Does nothing while no listener is held.
	 */
	public final void a() {
		a_2 listener = this.a.get();
		if(listener != null) {
			listener.a();
		}
	}
}
