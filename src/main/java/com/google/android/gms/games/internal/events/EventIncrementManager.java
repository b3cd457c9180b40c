/*
 * Forwards flush to an EventIncrementCache held in an atomic reference.
 */
package com.google.android.gms.games.internal.events;

import java.util.concurrent.atomic.AtomicReference;

public abstract class EventIncrementManager {
	private final AtomicReference<EventIncrementCache> cache = new AtomicReference<>();

	/**
	 * Does nothing while no listener is held.
	 */
	public final void flush() {
		// Read once into a local, so a concurrent change cannot null it between the check and the
		// call.
		EventIncrementCache listener = this.cache.get();
		if(listener != null) {
			listener.flush();
		}
	}
}
