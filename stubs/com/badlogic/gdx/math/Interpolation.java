// Stand-in for libGDX's Interpolation under its real name (its curves are math.d's fields).
package com.badlogic.gdx.math;

public abstract class Interpolation extends d {
}
