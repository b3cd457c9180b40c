// Stand-in for libGDX's TextureAtlasLoader: only its parameter type is used.
package com.badlogic.gdx.assets.loaders;

public class TextureAtlasLoader {
	public static class TextureAtlasParameter {
	}
}
