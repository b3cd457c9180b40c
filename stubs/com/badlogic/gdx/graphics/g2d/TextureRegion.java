// Stand-in for libGDX's TextureRegion under its own name.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.m;

public class TextureRegion extends n {
	public TextureRegion(m texture) {
		super(texture);
	}
}
