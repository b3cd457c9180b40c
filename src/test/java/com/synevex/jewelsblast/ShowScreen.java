/*
 * Captures what the game draws, as a test method run on demand: it builds the activity without
 * GameDriver, advances the main looper in 16 ms steps and writes the activity's last frame as a
 * PNG.
 */
package com.synevex.jewelsblast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Start command: plays the game a few seconds (-Dseconds=N) and saves what the screen shows to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowScreen {
	@Test
	public void show() throws Exception {
		PikachuActivity activity = Robolectric.buildActivity(PikachuActivity.class).setup().get();
		// 60 steps per second: the default of 5 gives 300 steps of 16 ms, 4.8 s of looper time.
		for (int i = Integer.getInteger("seconds", 5) * 60; i > 0; i--)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// Android ignores the quality argument for PNG, which is lossless.
			activity.lastFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
