// Stand-in for libGDX's FileHandle: an internal file is one of the activity's assets.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
	private final AssetManager assets;
	private final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	/** the path inside assets/, with '/' separators */
	public String path() {
		return path;
	}

	/** opens the file; fails with a RuntimeException when it is missing */
	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new RuntimeException("File not found: " + path, e);
		}
	}

	/** the whole file as UTF-8 text */
	public String readString() {
		try (InputStream in = read()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

	/** the file of that name in the same folder */
	public FileHandle sibling(String name) {
		return new FileHandle(assets, path.substring(0, path.lastIndexOf('/') + 1) + name);
	}

	public boolean exists() {
		try {
			read().close();
			return true;
		} catch (IOException | RuntimeException e) {
			return false;
		}
	}
}
