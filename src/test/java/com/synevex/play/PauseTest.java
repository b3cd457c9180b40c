package com.synevex.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.synevex.dialog.MissionScreen;
import com.synevex.dialog.PauseDialog;
import com.synevex.jewelsblast.GameDriver;
import com.synevex.manager.SoundManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class PauseTest {
	@Test
	public void pauseButtonBackAndBackgroundOpenThePauseDialog() {
		GameDriver game = new GameDriver().play(2);
		game.tapRegion("btn_action").play(0.5).back().play(1.6);
		PlayScreen stage = (PlayScreen) game.stage();
		ReflectionHelpers.setField(stage, "timeRunning", true); // as after the first points

		// the pause button stops the clock until continue
		game.tapRegion("btn_pause").play(0.5);
		assertEquals(1, game.find(PauseDialog.class).size());
		double left = timeLeft(stage);
		game.play(0.5);
		assertEquals(left, timeLeft(stage), 0);
		game.tapRegion("btn_continue").play(0.8);
		assertTrue(game.find(PauseDialog.class).isEmpty());
		assertTrue(timeLeft(stage) < left);

		// Back pauses; music turned on there plays the play track; retry starts the level over
		game.back().play(0.4);
		assertEquals(1, game.find(PauseDialog.class).size());
		game.tapRegion("btn_music_off").tapRegion("btn_sound_off").play(0.5);
		SoundManager sound = SoundManager.getInstance();
		assertTrue(sound.isMusicOn() && sound.isSoundOn());
		List<Music> tracks = ReflectionHelpers.getField(sound, "playlist");
		assertTrue(tracks.get((int) ReflectionHelpers.getField(sound, "playIndex")).playing);
		assertFalse(((Music) ReflectionHelpers.getField(sound, "menuMusic")).playing);
		game.tapRegion("btn_retry2").play(0.8);
		assertTrue(game.find(PauseDialog.class).isEmpty());
		assertEquals(1, game.find(MissionScreen.class).size());
		assertEquals(120, timeLeft(stage), 0);

		// the app going to the background pauses; home leads to the menu
		game.back().play(1.6); // Back skips the mission
		game.controller.pause();
		assertEquals(1, game.find(PauseDialog.class).size());
		game.controller.resume().pause().resume(); // a second trip adds no second dialog
		assertEquals(1, game.play(0.5).find(PauseDialog.class).size());
		game.tapRegion("pause_btn_home").play(0.8);
		assertTrue(game.screen() instanceof com.synevex.screen.MissionScreen);
	}

	private static double timeLeft(PlayScreen stage) {
		return ReflectionHelpers.getField(stage, "timeLeft");
	}
}
