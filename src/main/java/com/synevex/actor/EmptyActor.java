/*
 * An image actor without a region, so it keeps zero size and draws nothing.
 */
package com.synevex.actor;

public final class EmptyActor extends ImageActor {
	protected EmptyActor() {
		super(null);
	}
}
