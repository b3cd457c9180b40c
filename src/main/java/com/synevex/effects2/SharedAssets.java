package com.synevex.effects2;

import com.badlogic.gdx.graphics.g2d.m;

/** Shared graphics assets, released when the game is disposed. */
public final class SharedAssets {
	public static m atlas;
	public static m fontAtlas;
	public static m uiAtlas;
	public static m effectAtlas;
}
