// Stand-in for libGDX's Color.
package com.badlogic.gdx.graphics;

public class Color {
	public float r = 1, g = 1, b = 1, a = 1;
}
