// Stand-in for libGDX's Actor under the name the game extends.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class b_2 extends Actor {
}
