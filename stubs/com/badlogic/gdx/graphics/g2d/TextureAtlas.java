// Stand-in for libGDX's TextureAtlas, read from libGDX's atlas text format.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
	private final List<a_2> regions = new ArrayList<>();

	public TextureAtlas(FileHandle file) {
		Texture page = null;
		a_2 region = null;
		for (String line : file.readString().split("\r?\n")) {
			String s = line.trim();
			if (s.isEmpty()) {
				page = null;
			} else if (page == null) {
				page = new Texture(file.sibling(s));
			} else if (s.indexOf(':') < 0) {
				regions.add(region = new a_2(page, s));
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
					region.b = v0;
				}
			}
		}
	}

	/** findRegion: the first region of that name, or null */
	public a_2 a(String name) {
		for (a_2 r : regions) if (r.a.equals(name)) return r;
		return null;
	}

	public a_2 findRegion(String name) {
		return a(name);
	}

	public a_2 get(String name) {
		return a(name);
	}

	/** findRegions: the regions of that name, by index */
	public com.badlogic.gdx.utils.Array<a_2> b(String name) {
		List<a_2> found = new ArrayList<>();
		for (a_2 r : regions) if (r.a.equals(name)) found.add(r);
		found.sort((p, q) -> Integer.compare(p.b, q.b));
		com.badlogic.gdx.utils.Array<a_2> out = new com.badlogic.gdx.utils.Array<>();
		for (a_2 r : found) out.add(r);
		return out;
	}

	/** createSprites: a new sprite of each region of that name, by index */
	public com.badlogic.gdx.utils.Array<Sprite> d(String name) {
		com.badlogic.gdx.utils.Array<Sprite> out = new com.badlogic.gdx.utils.Array<>();
		for (a_2 r : b(name)) out.add(new Sprite(r));
		return out;
	}

	/** AtlasRegion: a region of a page, with its name and index (-1 when it has none) */
	public static class a_2 extends TextureRegion {
		public final String a;
		public int b = -1;

		a_2(Texture page, String name) {
			super(page, 0, 0, 0, 0);
			a = name;
		}
	}
}
