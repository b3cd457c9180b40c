// Stand-in for Play Games' EventIncrementCache, what EventIncrementManager flushes.
package com.google.android.gms.games.internal.events;

public interface EventIncrementCache {
	void flush();
}
