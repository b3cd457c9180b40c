// Stand-in for libGDX's Gdx globals.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static GL20 gl;
}
