// Stand-in for libGDX's TextureAtlas under its own name.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class TextureAtlas extends m {
	public TextureAtlas(FileHandle file) {
		super(file);
	}
}
