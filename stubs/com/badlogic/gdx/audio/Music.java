// Stand-in for libGDX's Music: keeps only its state, plays nowhere.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Music {
	public boolean playing, looping;

	public Music(FileHandle file) {
		if (!file.exists()) throw new RuntimeException("Couldn't load music: " + file.path());
	}

	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}
}
