// Stand-in for libGDX's Gdx globals under the short names the game calls (same objects as Gdx).
package com.badlogic.gdx;

public final class f {
	public static Application a;
	public static Input d;
	public static Files e;
}
