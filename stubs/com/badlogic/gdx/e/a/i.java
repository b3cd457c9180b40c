// Stand-in for libGDX's Touchable.
package com.badlogic.gdx.e.a;

public enum i {
	enabled, disabled, childrenOnly
}
