// Stand-in for libGDX's Touchable under its real name: the constants of e.a.i.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.e.a.i;

public final class Touchable {
	public static final i enabled = i.enabled, disabled = i.disabled, childrenOnly = i.childrenOnly;
}
