package com.synevex.effects2;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/** Shared graphics assets, released when the game is disposed. */
public final class SharedAssets {
	public static TextureAtlas atlas;
	public static TextureAtlas iconAtlas;
	public static TextureAtlas spriteAtlas;
	public static TextureAtlas effectAtlas;
}
