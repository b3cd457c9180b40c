// Stand-in for libGDX's Texture: a decoded bitmap.
package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.badlogic.gdx.files.FileHandle;
import java.io.IOException;
import java.io.InputStream;

public class Texture {
	/**
	 * Kept as a Bitmap; libGDX uploads textures to the GPU.
	 */
	public final Bitmap bitmap;

	public Texture(FileHandle file) {
		try (InputStream in = file.read()) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load file: " + file.path(), e);
		}
		if (bitmap == null) throw new RuntimeException("Couldn't decode image: " + file.path());
	}

	public enum TextureFilter {
		Linear
	}
}
