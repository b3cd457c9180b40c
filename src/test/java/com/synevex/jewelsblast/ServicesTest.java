/*
 * Starts the game through GameDriver and drives each activity service the way the game screen
 * calls it: leaderboards, achievements and counters, interstitial ads, the rate button, the exit
 * dialog, the reminder alarm and the saved win. Results are read back from the games client the
 * activity's helper holds, from Robolectric shadows and from the "Settings" preferences. Most
 * tests play two seconds first, so the loading screen has handed over to the menu before any
 * button is tapped.
 */
package com.synevex.jewelsblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import com.badlogic.gdx.math.MathUtils;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.example.games.basegameutils.GameHelper;
import com.synevex.actor.GameBoard;
import com.synevex.dialog.RateDialog;
import com.synevex.dialog.WinDialog;
import com.synevex.manager.ScreenManager;
import java.util.Calendar;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The activity's services, driven as the game calls them, with the stand-ins of stubs/com/google. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class ServicesTest {
	/**
	 * 86,400,000 ms, used for first-launch times and for the alarm window.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;
	private static final String MARKET = "market://details?id=com.synevex.jewelsblast";

	/**
	 * Reads the same "Settings" file the activity writes, through the application, so tests can
	 * seed it before GameDriver launches.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
	}

	private static GameHelper helper(GameDriver game) {
		return ReflectionHelpers.getField(game.activity, "googleGameHelper");
	}

	/**
	 * The games client records submitted scores, unlocks and increment steps, which the assertions
	 * query by id.
	 */
	private static GamesClientImpl games(GameDriver game) {
		return helper(game).getApiClient().getGamesClient();
	}

	@Test
	public void scoresGoToTheModesLeaderboardAndTheButtonsOpenThem() {
		GameDriver game = new GameDriver().play(2);
		GameScreen screen = ScreenManager.getInstance().getGame();
		GamesClientImpl games = games(game);
		// submitScore takes (score, mode): mode 0 goes to timeattack, 2 to levels and 3 to
		// adventure, while the 300 sent for mode 1 reaches none of the three boards checked.
		screen.submitScore(100, 0);
		screen.submitScore(200, 2);
		screen.submitScore(300, 1);
		screen.submitScore(400, 3);
		game.play(0.1);
		assertEquals(100L, (long) games.getScore("leaderboard_timeattack"));
		assertEquals(200L, (long) games.getScore("leaderboard_levels"));
		assertEquals(400L, (long) games.getScore("leaderboard_adventure"));

		game.tapRegion("btn_leaderboard").play(0.5);
		IntentForResult all = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", all.intent.getAction());
		// The leaderboard button opens the list of all boards, expected under request code 5001.
		assertEquals(5001, all.requestCode);
		// Mode 2 opens its single board, named in the intent's leaderboard-id extra.
		screen.showLeaderboardFor(2);
		game.play(0.1);
		assertEquals("leaderboard_levels", shadowOf(game.activity).getNextStartedActivityForResult().intent
				.getStringExtra(GamesClientImpl.EXTRA_LEADERBOARD_ID));

		// Once signed out, a score is dropped (timeattack stays 100), and the button starts
		// nothing and shows a toast instead.
		helper(game).signOut();
		screen.submitScore(999, 0);
		game.tapRegion("btn_leaderboard").play(0.5);
		assertEquals(100L, (long) games.getScore("leaderboard_timeattack"));
		assertNull(shadowOf(game.activity).getNextStartedActivityForResult());
		assertEquals("Please sign in before view leaderboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void achievementsUnlockByLevelAndCountersWaitForSignInAndNetwork() {
		GameDriver game = new GameDriver().play(2);
		GameScreen screen = ScreenManager.getInstance().getGame();
		GamesClientImpl games = games(game);
		game.tapRegion("btn_achieve").play(0.5);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS",
				shadowOf(game.activity).getNextStartedActivityForResult().intent.getAction());

		// mode 2 (levels) at 20/30/50, mode 3 (adventure) at 30/55/70: the other mode's rank, then one
		// below and at each threshold
		String[] rank = {"starter", "good", "master"}, kind = {"levels", "adventure"};
		// Thresholds per kind. The loop index i from -1 to 5 gives the level at[m][i / 2] - 1 + i
		// % 2. For levels (m = 0) that is 19, 20, 29, 30, 49, 50, and (i + 1) / 2 ranks are
		// expected unlocked: 0, 1, 1, 2, 2, 3.
		int[][] at = {{20, 30, 50}, {30, 55, 70}};
		for (int m = 0; m < 2; m++)
			for (int i = -1; i < 6; i++) {
				// At i = -1 the level is 99 in the other mode (3 - m), which must unlock no rank
				// of this kind.
				int level = i < 0 ? 99 : at[m][i / 2] - 1 + i % 2, mode = i < 0 ? 3 - m : 2 + m;
				if (m == 0)
					screen.unlockLevelAchievement(level, mode);
				else
					screen.unlockAdventureAchievement(level, mode);
				game.play(0.02);
				for (int k = 0; k < 3; k++)
					assertEquals(mode + "/" + level + "/" + k, k < (i + 1) / 2, games.isUnlocked("achi_" + rank[k] + "_" + kind[m] + "_player"));
			}

		// perfect popping kept while signed out, gift collector while offline; both sent once both are back
		helper(game).signOut();
		screen.trackPerfectPopping();
		screen.trackPerfectPopping();
		game.play(0.02);
		// Signs back in, then takes the network away, so the gift is kept for the opposite reason.
		helper(game).onStart(game.activity);
		ConnectivityManager cm = (ConnectivityManager) game.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		screen.trackGiftCollector();
		game.play(0.02);
		assertEquals(2, prefs().getInt("PerfectPopping", 0));
		assertEquals(1, prefs().getInt("GiftCollector", 0));
		// A sum of 0 shows that neither counter reached the client while either condition was
		// missing.
		assertEquals(0, games.getSteps("achi_starter_perfect") + games.getSteps("achi_starter_spaceship"));

		// With both sign-in and network back, the next track call sends the stored count plus one:
		// 2 + 1 = 3 pops and 1 + 1 = 2 gifts, to each of the three ranks.
		shadowOf(cm).setActiveNetworkInfo(network);
		screen.trackPerfectPopping();
		screen.trackGiftCollector();
		game.play(0.02);
		for (int k = 0; k < 3; k++) {
			assertEquals(3, games.getSteps("achi_" + rank[k] + "_perfect"));
			assertEquals(2, games.getSteps("achi_" + rank[k] + "_spaceship"));
		}
		// The default of -1 proves the keys still exist and were reset to 0, not removed.
		assertEquals(0, prefs().getInt("PerfectPopping", -1));
		assertEquals(0, prefs().getInt("GiftCollector", -1));
	}

	@Test
	public void interstitialOnTheFirstMenuVisitAndEverySeventhRequest() {
		// MathUtils.random is a shared static, so the test swaps it for a fixed Random and
		// restores it in the finally block.
		Random random = MathUtils.random;
		MathUtils.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0; // MathUtils.random(1, 4) gives 1
			}
		};
		try {
			GameDriver game = new GameDriver();
			assertTrue(game.activity.bannerAd.isLoaded());
			InterstitialAd ad = ReflectionHelpers.getField(game.activity, "interstitialAd");
			game.play(2);
			// Two seconds take the game from loading to its first menu visit, which shows one ad
			// and clears IsFromLoadingScreen.
			assertEquals(1, ad.getShowCount());
			assertFalse(prefs().getBoolean("IsFromLoadingScreen", true));

			GameScreen screen = ScreenManager.getInstance().getGame();
			// Seven requests with argument 0: the show count stays 1 for the first six and reaches
			// 2 on the seventh.
			for (int i = 1; i <= 7; i++) {
				screen.showInterstitial(0);
				game.play(0.02);
				assertEquals(i < 7 ? 1 : 2, ad.getShowCount());
			}
			assertTrue(ad.isLoaded());
		} finally {
			MathUtils.random = random;
		}
	}

	@Test
	public void noInterstitialWhenLaunchTrackingTurnedAdsOff() {
		// A second launch with a first launch 30 hours earlier (30 * 3,600,000 ms) is seeded
		// before start; with that history no request shows an ad.
		prefs().edit().putInt("launch_count", 1).putLong("date_firstlaunch", System.currentTimeMillis() - 30 * 3600000L).commit();
		GameDriver game = new GameDriver().play(2);
		GameScreen screen = ScreenManager.getInstance().getGame();
		for (int i = 0; i < 7; i++)
			screen.showInterstitial(i == 0 ? 4 : 0);
		game.play(0.1);
		assertEquals(0, ReflectionHelpers.<InterstitialAd>getField(game.activity, "interstitialAd").getShowCount());
		// The request counter key is never written when ads are off.
		assertFalse(prefs().contains("PlayAdvCount"));
	}

	@Test
	public void rateButtonOpensTheStoreElseTheWebPageAndUnlocksNiceGamer() {
		GameDriver game = new GameDriver().play(2);
		game.tapRegion("btn_rate").play(0.5);
		Intent market = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse(MARKET), market.getData());
		// The rate tap also unlocks the nice-gamer achievement.
		assertTrue(games(game).isUnlocked("achievement_nice_gamer"));

		// no store app answers the market link
		Application app = RuntimeEnvironment.getApplication();
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.synevex.jewelsblast"));
		// Only the web intent gets a resolver, and checkActivities(true) makes Robolectric reject
		// intents with no resolver, so the market link fails and the game must fall back to the
		// web page.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		shadowOf(app).checkActivities(true);
		game.tapRegion("btn_rate").play(0.5);
		assertEquals(web.getData(), shadowOf(game.activity).getNextStartedActivity().getData());
	}

	/** Plays the Action level to its end (the clock runs out once the board waits for taps) and through the win's count-up. */
	private static boolean winAsksToRate(GameDriver game) {
		// Waits up to 40 steps of 0.25 s, about 10 s, until a board exists and its state reads
		// "Wait".
		for (int i = 0; i < 40 && (game.find(GameBoard.class).isEmpty()
				|| !"Wait".equals(ReflectionHelpers.getField(game.find(GameBoard.class).get(0), "state").toString())); i++)
			game.play(0.25);
		// Leaves 0.05 s on a running clock, so the level ends on the next frames without scoring.
		ReflectionHelpers.setField(game.stage(), "timeLeft", 0.05);
		ReflectionHelpers.setField(game.stage(), "timeRunning", true);
		// Up to 40 steps of 0.1 s, until the win dialog's state reads "Active".
		for (int i = 0; i < 40 && (game.find(WinDialog.class).isEmpty()
				|| !"Active".equals(ReflectionHelpers.getField(game.find(WinDialog.class).get(0), "state").toString())); i++)
			game.play(0.1);
		// The extra 0.6 s lets the rate dialog appear after the count-up; whether it is found is
		// the result.
		return !game.play(0.6).find(RateDialog.class).isEmpty();
	}

	@Test
	public void winAsksToRateADayAfterTheFirstLaunchUntilRated() {
		long start = System.currentTimeMillis();
		// A first launch one day and one minute ago, on the second launch, makes a win ask for a
		// rating.
		prefs().edit().putInt("launch_count", 2).putLong("date_firstlaunch", start - DAY - 60000).commit();
		GameDriver game = new GameDriver().play(2);
		game.tapRegion("btn_action");
		assertTrue(winAsksToRate(game));
		game.tapRegion("btn_no").play(1);
		assertTrue(game.find(RateDialog.class).isEmpty());
		// "No" moves the first-launch time to now, so a further win on the same day does not ask.
		assertTrue(prefs().getLong("date_firstlaunch", 0) >= start);

		game.tapRegion("btn_win_retry");
		assertFalse(winAsksToRate(game));
		prefs().edit().putLong("date_firstlaunch", start - DAY - 60000).commit(); // a day later
		game.tapRegion("btn_win_retry");
		assertTrue(winAsksToRate(game));
		// "Yes" opens the store link, and no later win asks again.
		game.tapRegion("btn_yes").play(1);
		assertEquals(Uri.parse(MARKET), shadowOf(game.activity).getNextStartedActivity().getData());
		game.tapRegion("btn_win_retry");
		assertFalse(winAsksToRate(game));
	}

	@Test
	public void backOnTheMenuAsksToExit() {
		GameDriver game = new GameDriver().play(2);
		game.back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		game.play(0.1);
		assertFalse(dialog.isShowing());
		assertFalse(game.activity.isFinishing());

		game.back();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		game.play(0.1);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void theThreeDayAlarmPostsANotificationThatOpensTheGame() throws Exception {
		GameDriver game = new GameDriver();
		ScheduledAlarm alarm = shadowOf((AlarmManager) game.activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// The alarm wakes the device and is set at 12:00.
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(12, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));
		long ahead = alarm.triggerAtTime - System.currentTimeMillis();
		// 36 to 60 hours, the span in which a noon two calendar days later falls, whatever the
		// hour of launch.
		assertTrue(ahead > DAY * 3 / 2 && ahead < DAY * 5 / 2);

		// Fires the alarm's pending intent as the system would; idling the main looper lets the
		// receiver run and post.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) game.activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification note = shadowOf(nm).getAllNotifications().get(0);
		PendingIntent open = note.contentIntent;
		assertTrue(shadowOf(open).isActivityIntent());
		// The notification's content intent starts PikachuActivity.
		assertEquals(PikachuActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void aWinIsKeptOnTheDeviceOffTheMainThread() throws Exception {
		GameDriver game = new GameDriver();
		ScreenManager.getInstance().getGame().submitWin(12, 3, 4500); // WinDialog: (level, mode rank, score)
		// The write happens off the main thread, so the test polls in real time, up to 500 × 10 ms
		// = 5 s, instead of idling the looper.
		for (int i = 0; i < 500 && !prefs().contains("WinCount"); i++)
			Thread.sleep(10);
		assertEquals(12, prefs().getInt("LastWinLevel", 0));
		assertEquals(3, prefs().getInt("LastWinMode", 0));
		assertEquals(4500, prefs().getInt("LastWinScore", 0));
		assertEquals(1, prefs().getInt("WinCount", 0));
	}
}
