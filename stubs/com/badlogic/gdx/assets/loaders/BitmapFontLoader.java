// Stand-in for libGDX's BitmapFontLoader: only its parameter type is used.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.Texture;

public class BitmapFontLoader {
	public static class BitmapFontParameter {
		public Texture.TextureFilter minFilter, magFilter;
	}
}
