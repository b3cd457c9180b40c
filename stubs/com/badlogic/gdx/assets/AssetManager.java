// Stand-in for libGDX's AssetManager: loads queued assets from the activity's assets.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
	private final Map<String, Class<?>> queue = new LinkedHashMap<>();
	private final Map<String, Object> assets = new HashMap<>();

	public void load(String path, Class<?> type, Object parameters) {
		load(path, type);
	}

	/** The type is built from the file (Texture, TextureAtlas, BitmapFont, Sound, Music). */
	public void load(String path, Class<?> type) {
		if (!assets.containsKey(path)) queue.put(path, type);
	}

	/** Loads what is queued; true once everything is loaded. */
	public boolean update() {
		while (!queue.isEmpty()) {
			Map.Entry<String, Class<?>> next = queue.entrySet().iterator().next();
			String path = next.getKey();
			queue.remove(path);
			try {
				assets.put(path, next.getValue().getConstructor(FileHandle.class).newInstance(Gdx.files.internal(path)));
			} catch (InvocationTargetException x) {
				throw new RuntimeException("Couldn't load file: " + path, x.getCause());
			} catch (ReflectiveOperationException x) {
				throw new RuntimeException("No loader for " + next.getValue().getName() + ": " + path, x);
			}
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String path, Class<T> type) {
		Object asset = assets.get(path);
		if (asset == null) throw new RuntimeException("Asset not loaded: " + path);
		return (T) asset;
	}

	public void dispose() {
		queue.clear();
		assets.clear();
	}
}
