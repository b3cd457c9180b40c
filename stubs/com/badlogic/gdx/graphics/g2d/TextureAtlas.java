// Stand-in for libGDX's TextureAtlas, read from libGDX's atlas text format.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.utils.Array;

public class TextureAtlas {
	private final List<AtlasRegion> regions = new ArrayList<>();

	public TextureAtlas(FileHandle file) {
		Texture page = null;
		AtlasRegion region = null;
		for (String line : file.readString().split("\r?\n")) {
			String s = line.trim();
			if (s.isEmpty()) {
				page = null;
			} else if (page == null) {
				page = new Texture(file.sibling(s));
			} else if (s.indexOf(':') < 0) {
				regions.add(region = new AtlasRegion(page, s));
			} else if (region != null && Character.isWhitespace(line.charAt(0))) {
				String key = s.substring(0, s.indexOf(':')).trim();
				String[] v = s.substring(s.indexOf(':') + 1).split(",");
				int v0 = key.equals("rotate") ? 0 : Integer.parseInt(v[0].trim());
				if (key.equals("xy")) {
					region.rx = v0;
					region.ry = Integer.parseInt(v[1].trim());
				} else if (key.equals("size")) {
					region.rw = v0;
					region.rh = Integer.parseInt(v[1].trim());
				} else if (key.equals("index")) {
					region.index = v0;
				}
			}
		}
	}

	/** The first region of that name, or null. */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion r : regions) if (r.name.equals(name)) return r;
		return null;
	}

	public AtlasRegion get(String name) {
		return findRegion(name);
	}

	/** The regions of that name, by index. */
	public Array<AtlasRegion> findRegions(String name) {
		List<AtlasRegion> found = new ArrayList<>();
		for (AtlasRegion r : regions) if (r.name.equals(name)) found.add(r);
		found.sort((p, q) -> Integer.compare(p.index, q.index));
		Array<AtlasRegion> out = new Array<>();
		for (AtlasRegion r : found) out.add(r);
		return out;
	}

	/** A new sprite of each region of that name, by index. */
	public Array<Sprite> createSprites(String name) {
		Array<Sprite> out = new Array<>();
		for (AtlasRegion r : findRegions(name)) out.add(new Sprite(r));
		return out;
	}

	/** A region of a page, with its name and index (-1 when it has none). */
	public static class AtlasRegion extends TextureRegion {
		public final String name;
		public int index = -1;

		AtlasRegion(Texture page, String name) {
			super(page, 0, 0, 0, 0);
			this.name = name;
		}
	}
}
