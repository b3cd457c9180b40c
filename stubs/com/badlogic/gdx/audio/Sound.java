// Stand-in for libGDX's Sound: counts its plays, plays nowhere.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
	public int plays;
	public boolean looping;

	public Sound(FileHandle file) {
		if (!file.exists()) throw new RuntimeException("Couldn't load sound: " + file.path());
	}

	/** Returns the id of this play. */
	public long play() {
		return ++plays;
	}

	/** Returns the id of this play. */
	public long loop() {
		looping = true;
		return ++plays;
	}

	public void stop() {
		looping = false;
	}
}
