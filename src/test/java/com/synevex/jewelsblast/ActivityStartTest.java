/*
 * Launches the activity through GameDriver, with the screen and sound singletons cleared first,
 * and checks the start-up effects. The launch is counted in the "Settings" preferences, a
 * repeating alarm aimed at MyReceiver is scheduled, and the screen manager holds a game whose
 * static settings are set.
 */
package com.synevex.jewelsblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import com.synevex.manager.ScreenManager;
import com.synevex.util.MyReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class ActivityStartTest {
	@Test
	public void onCreateTracksTheLaunchSetsTheReminderAndCreatesTheGame() {
		GameDriver game = new GameDriver();
		SharedPreferences prefs = game.activity.getSharedPreferences("Settings", 0);
		// Each test starts from empty preferences, so this first launch makes the count 1 and
		// stores a nonzero first-launch time.
		assertEquals(1, prefs.getInt("launch_count", 0));
		assertTrue(prefs.getLong("date_firstlaunch", 0) > 0);

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
				(AlarmManager) game.activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, so the alarm repeats every three days.
		assertEquals(3L * 24 * 60 * 60 * 1000, alarm.interval);
		assertEquals(MyReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		GameScreen screen = ScreenManager.getInstance().getGame();
		assertNotNull(screen);
		assertNotNull(GameScreen.settings);
	}
}
