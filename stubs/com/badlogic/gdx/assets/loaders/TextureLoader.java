// Stand-in for libGDX's TextureLoader: only its parameter type is used.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.Texture;

public class TextureLoader {
	public static class TextureParameter {
		public Texture.TextureFilter minFilter, magFilter;
	}
}
