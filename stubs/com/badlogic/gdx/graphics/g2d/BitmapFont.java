// Stand-in for libGDX's BitmapFont under its own name.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class BitmapFont extends c {
	public BitmapFont(FileHandle file) {
		super(file);
	}
}
