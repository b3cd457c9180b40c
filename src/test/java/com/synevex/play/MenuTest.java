/*
 * Exercises the menu's sound and music toggles and the how-to-play overlay. Results are checked
 * through the stored "Settings" flags, the atlas regions now drawn (each toggle swaps its image)
 * and the playing flag of the sound manager's menu track. Text shown by visible labels is
 * collected to follow the overlay's two pages.
 */
package com.synevex.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.badlogic.gdx.audio.Music;
import com.synevex.actor.TextLabel;
import com.synevex.dialog.HowToPlayScreen;
import com.synevex.jewelsblast.GameDriver;
import com.synevex.manager.SoundManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class MenuTest {
	@Test
	public void soundAndMusicTogglesAndHowToPlay() {
		GameDriver game = new GameDriver().play(2);
		SharedPreferences prefs = game.activity.getSharedPreferences("Settings", 0);
		// The menu track is read from the sound manager singleton, which GameDriver recreates for
		// each driver.
		Music menuMusic = ReflectionHelpers.getField(SoundManager.getInstance(), "menuMusic");

		// both start off; each tap stores the new state and swaps the image; music plays the menu's track
		game.tapRegion("btn_sound_off").tapRegion("btn_music_off").play(0.5);
		assertTrue(prefs.getBoolean("Sound", false) && prefs.getBoolean("Music", false));
		assertTrue(game.region("btn_sound") != null && game.region("btn_music") != null);
		assertTrue(menuMusic.playing);
		game.tapRegion("btn_music").play(0.5);
		// Reading with a default of true proves that false was stored, and the menu track has
		// stopped.
		assertFalse(prefs.getBoolean("Music", true) || menuMusic.playing);
		assertTrue(game.region("btn_music_off") != null);

		// how to play: the rules, a tap brings the power-ups, the next tap closes it
		game.tapRegion("btn_help").play(0.6);
		assertTrue(texts(game).contains("HOW TO PLAY"));
		// A tap at world point (320, 500) turns the page; the next tap at the same point closes
		// the overlay.
		game.tapWorld(320, 500).play(0.6);
		assertFalse(texts(game).contains("HOW TO PLAY"));
		assertTrue(texts(game).contains("POWER-UPS IN GAME"));
		game.tapWorld(320, 500).play(0.6);
		assertTrue(game.find(HowToPlayScreen.class).isEmpty());
	}

	/**
	 * Collects the text of every visible label, in drawing order, through GameDriver.find.
	 */
	private static List<String> texts(GameDriver game) {
		List<String> texts = new ArrayList<>();
		for (TextLabel label : game.find(TextLabel.class))
			texts.add(ReflectionHelpers.getField(label, "text"));
		return texts;
	}
}
