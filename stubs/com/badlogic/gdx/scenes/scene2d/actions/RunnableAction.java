// Stand-in for libGDX's RunnableAction under its real name.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RunnableAction extends com.badlogic.gdx.e.a.a.m {
}
