// Stand-in for libGDX's AndroidApplicationConfiguration: settings the stand-in backend does not use.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useAccelerometer, useCompass, useWakelock;
}
