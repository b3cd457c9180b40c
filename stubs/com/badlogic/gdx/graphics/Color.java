// Stand-in for libGDX's Color: u v w x = r g b a.
package com.badlogic.gdx.graphics;

public class Color {
	public float u = 1, v = 1, w = 1, x = 1;
}
