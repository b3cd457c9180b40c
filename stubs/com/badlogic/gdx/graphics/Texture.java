// Stand-in for libGDX's Texture under its own name.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class Texture extends m {
	public Texture(FileHandle file) {
		super(file);
	}

	public enum TextureFilter {
		Linear
	}
}
