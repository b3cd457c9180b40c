// Stand-in for libGDX's Music: keeps only its state, plays nowhere.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Music {
	public boolean playing, looping;

	public Music(FileHandle file) {
		if (!file.exists()) throw new RuntimeException("Couldn't load music: " + file.path());
	}

	/** play */
	public void a() {
		playing = true;
	}

	/** stop */
	public void b() {
		playing = false;
	}

	/** isPlaying */
	public boolean d() {
		return playing;
	}

	/** setLooping(true) */
	public void e() {
		looping = true;
	}
}
