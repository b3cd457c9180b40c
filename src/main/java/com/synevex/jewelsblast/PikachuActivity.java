/*
 * Hosts the libGDX game view with a banner ad below it and implements GameListener, so
 * GameScreen's requests for scores, achievements, ads, dialogs and the store page end up here.
 * onCreate records launch statistics in the "Settings" SharedPreferences, decides whether
 * interstitials may show, builds the layout, sets up the Play Games helper and exit dialog, and
 * schedules a repeating notification broadcast. Most listener methods post their work to a Handler
 * made in onCreate, so it runs on the main thread, and Play Games calls happen only when signed
 * in. Achievement counts are kept locally and sent in batches when sign-in and network allow.
 */
package com.synevex.jewelsblast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.math.MathUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.synevex.game.GameListener;
import com.synevex.util.InternalPrDialog;
import com.synevex.util.MyReceiver;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PikachuActivity extends AndroidApplication implements
		GameHelper.GameHelperListener, GameListener {

	private final int startMode = 1;

	private final int defaultMode = 0;

	// Banner ad unit id.
	private final String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	
	private final static List<String> FACEBOOK_PERMISSIONS = Arrays.asList("public_profile", "user_friends");
	
	private final String appTag = "AcmeStudio";

	private final int signInRequestCode = 5000;

	private final int leaderboardRequestCode = 5001;
	protected AdView bannerAd;

	private InterstitialAd interstitialAd;
	private final String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private Handler handler;
	private GameHelper googleGameHelper;
	private InternalPrDialog exitDialog;
	/**
	 * Set once in onCreate; showInterstitial does nothing while it is false.
	 */
	private boolean adsEnabled = true;

	/**
	 * A separate helper from googleGameHelper; in this class only submitWin uses it.
	 */
	com.synevex.util.GameHelper gameHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameScreen.platform = GameScreen.Platform.Android;

		//================= launch tracking =================//
		SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);

		// All launch edits go through one editor and are written together by the single commit
		// below.
		SharedPreferences.Editor edit = prefs.edit();
		
		// The first-launch time is written only while the stored value is still 0, so later
		// launches keep the original time.
		if (prefs.getLong("date_firstlaunch", 0) == 0L)
			edit.putLong("date_firstlaunch", System.currentTimeMillis());

		// launch_count is the count before this launch, and the ads check below uses that earlier
		// value.
		int launch_count = prefs.getInt("launch_count", 0);
		edit.putInt("launch_count", launch_count + 1);
		
		// This flag is set again on every launch. showInterstitial clears it on the first reward-4
		// check after launch.
		edit.putBoolean("IsFromLoadingScreen", true);
		edit.commit();

		// Ads turn off only when there was at most one earlier launch and the first launch is over
		// a day (86,400,000 ms) old: a second launch two days after the first gives launch_count 1
		// and ads off, while the first run itself, whose stored time is only moments old, keeps
		// ads on.
		if (launch_count < 2
				&& prefs.getLong("date_firstlaunch", 0) + 86400000L < System
						.currentTimeMillis()) {
			adsEnabled = false;
		}else{
			adsEnabled = true;
		}		

		// The wake lock keeps the screen on during play; accelerometer and compass input are
		// switched off.
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.useWakelock = true;

		// Create a RelativeLayout container.
		RelativeLayout layout = new RelativeLayout(this);

		// Instantiate the interstitial ad and set its listener.
		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId(interstitialAdUnitId);

		// Each closed interstitial starts loading the next, so one is usually ready for the next
		// showInterstitial call.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdClosed() {
				// Load the next interstitial.
				loadInterstitialAd();
			}
		});

		loadInterstitialAd();
		
		// Window features must be requested before setContentView, which is called further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		// GameScreen receives this activity as its GameListener, so the game's calls come back to
		// the overrides below.
		View gameView = initializeForView(new GameScreen(this), cfg);

		// Create an ad.
		bannerAd = new AdView(this);
		bannerAd.setAdSize(AdSize.SMART_BANNER);
		bannerAd.setAdUnitId(bannerAdUnitId);
		// Create an ad request.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

		// Start loading the ad.
		bannerAd.loadAd(adRequestBuilder.build());
				
		// Add the game view.
		layout.addView(gameView);

		
		// Add the ad to the view hierarchy. The ad will be bottom, center-horizontal.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(bannerAd, params);

		// Hook it all up.
		setContentView(layout);
		
		// setup(this) registers this activity for the sign-in callbacks onSignInSucceeded and
		// onSignInFailed.
		gameHelper = new com.synevex.util.GameHelper(this);

		// The Handler is created on the main thread here, so runnables that listener methods post
		// to it run on that thread.
		handler = new Handler();
		initExitDialog();

		// Create the Google Api Client with access to the Play Game services
		if (googleGameHelper == null) {
			googleGameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
			googleGameHelper.setup(this);
		}

		exitDialog = new InternalPrDialog(this);
		initExitDialog();

		// ========================= notifications =========================
		// Repeating broadcast every three days, starting two days from now.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this,
				MyReceiver.class), 0);
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.HOUR, 0);
		// HOUR 0 with PM means 12:00 noon; seconds and minutes are zeroed, but milliseconds keep
		// their current value.
		cal.set(Calendar.AM_PM, Calendar.PM);
		cal.add(Calendar.DAY_OF_MONTH, 2);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The PendingIntent uses the same request code and Intent each time, so a new launch
		// replaces the earlier alarm instead of adding another.
		am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), 3 * AlarmManager.INTERVAL_DAY, pendingIntent);
		// ========================= notifications =========================
	}

	/**
	 * Posting delays initConfirmDialog until the current main-thread callback returns, so calls
	 * made during onCreate run after exitDialog has been created.
	 */
	private void initExitDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				exitDialog.initConfirmDialog();
			}
		});

	}

	@Override
	public void openStorePage() {
		// The market URI opens the Play Store app; when no activity can handle it, the same intent
		// is pointed at the web store page, and a failure of that second start is not caught.
		Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			goToMarket.setData(
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ this.getPackageName()));
			startActivity(goToMarket);

		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The helper connects only when a network is present, while onStop disconnects whenever
		// the helper exists.
		if (googleGameHelper != null && com.synevex.util.GameHelper.isHaveNetwork(this))
			googleGameHelper.onStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (googleGameHelper != null)
			googleGameHelper.onStop();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle outState) {
		super.onRestoreInstanceState(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {

	}

	/**
	 * Mode 0 goes to the time-attack board, mode 2 to the levels board, and every other mode, such
	 * as 1 or 3, to the adventure board; nothing is sent while signed out.
	 */
	@Override
	public void submitScore(final int score, final int lastMode) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (googleGameHelper.isSignedIn()) {
					String leaderboardId = null;
					if (lastMode == 0) {
						leaderboardId = getString(R.string.leaderboard_timeattack);
					} else if (lastMode == 2) {
						leaderboardId = getString(R.string.leaderboard_levels);
					} else {
						leaderboardId = getString(R.string.leaderboard_adventure);
					}
					Games.Leaderboards.submitScore(googleGameHelper.getApiClient(),
							leaderboardId, score);
				}
			}
		});

	}

	@Override
	public void showExitDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				exitDialog.ShowDialogConfirmExit();
			}
		});

	}

	/**
	 * A toast replaces the leaderboard screen while signed out; the request code is shared with
	 * showAchievements.
	 */
	@Override
	public void showLeaderboards() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (googleGameHelper.isSignedIn()) {
					startActivityForResult(
							Games.Leaderboards.getAllLeaderboardsIntent(googleGameHelper.getApiClient()),
							leaderboardRequestCode);
				} else {
					Toast.makeText(PikachuActivity.this,
							"Please sign in before view leaderboard",
							Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	@Override
	public void showLeaderboardFor(final int lastMode) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (googleGameHelper.isSignedIn()) {
					String leaderboardId = null;
					if (lastMode == 0) {
						leaderboardId = getString(R.string.leaderboard_timeattack);
					} else if (lastMode == 2) {
						leaderboardId = getString(R.string.leaderboard_levels);
					} else {
						leaderboardId = getString(R.string.leaderboard_adventure);
					}
					startActivityForResult(
							Games.Leaderboards.getLeaderboardIntent(googleGameHelper.getApiClient(),
									leaderboardId), leaderboardRequestCode);
				} else {
					Toast.makeText(PikachuActivity.this,
							"Please sign in before view leaderboard",
							Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	/**
	 * Every result, whatever its request code, is passed to the Play Games helper after the
	 * superclass has handled it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Forward results to the game helper to support the sign-in flow.
		super.onActivityResult(requestCode, resultCode, data);
		googleGameHelper.onActivityResult(requestCode, resultCode, data);
	}

	private void loadInterstitialAd() {
		// Create an ad request.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

		interstitialAd.loadAd(adRequestBuilder.build());
	}

	/**
	 * This runs on a new background thread rather than the Handler, one thread per call, so
	 * gameHelper.submitWin does not run on the main thread; the final 0 is passed through as is.
	 */
	@Override
	public void submitWin(final int level, final int lastMode,
			final int score) {
		new Thread(new Runnable() {			
			@Override
			public void run() {
				gameHelper.submitWin(PikachuActivity.this,level, lastMode, score, 0);
			}
		}).start();
		

	}

	@Override
	public void trackPerfectPopping() {
		SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = settings.edit();
		// The increment is committed before the post, so it is kept even if the post runs while
		// signed out or offline: three calls while offline leave 3, and the next call online
		// stores 4, sends 4 and leaves 0.
		int percApp = settings.getInt("PerfectPopping", 0);
		percApp++;
		editor.putInt("PerfectPopping", percApp);
		editor.commit();
		// The count is read when the post runs, so calls made before it are sent once. It is passed
		// to all three achievement ids, and then only what was sent is taken off the stored count.
		handler.post(new Runnable() {
			@Override
			public void run() {
				final int perfect = settings.getInt("PerfectPopping", 0);
				if (googleGameHelper.isSignedIn() && com.synevex.util.GameHelper.isHaveNetwork(PikachuActivity.this)) {
					Games.Achievements.increment(googleGameHelper.getApiClient(),
							getString(R.string.achi_starter_perfect), perfect);
					Games.Achievements.increment(googleGameHelper.getApiClient(),
							getString(R.string.achi_good_perfect), perfect);
					Games.Achievements.increment(googleGameHelper.getApiClient(),
							getString(R.string.achi_master_perfect), perfect);
					// Taken off only after a submit, so the stored value is always the count not yet
					// sent.
					editor.putInt("PerfectPopping", settings.getInt("PerfectPopping", 0) - perfect);
					editor.commit();
				}
			}
		});
	}

	@Override
	public void trackGiftCollector() {
		SharedPreferences settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = settings.edit();
		// Works the same way as trackPerfectPopping, but uses the "GiftCollector" counter and the
		// spaceship achievements.
		int percApp = settings.getInt("GiftCollector", 0);
		percApp++;
		editor.putInt("GiftCollector", percApp);
		editor.commit();
		handler.post(new Runnable() {
			@Override
			public void run() {
				final int collector = settings.getInt("GiftCollector", 0);
				if (googleGameHelper.isSignedIn() && com.synevex.util.GameHelper.isHaveNetwork(PikachuActivity.this)) {
					Games.Achievements.increment(googleGameHelper.getApiClient(),
							getString(R.string.achi_starter_spaceship),
							collector);
					Games.Achievements.increment(googleGameHelper.getApiClient(),
							getString(R.string.achi_good_spaceship), collector);
					Games.Achievements.increment(googleGameHelper.getApiClient(),
							getString(R.string.achi_master_spaceship),
							collector);
					editor.putInt("GiftCollector", settings.getInt("GiftCollector", 0) - collector);
					editor.commit();
				}
			}
		});
	}

	@Override
	public void unlockLevelAchievement(final int levels, final int lastMode) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (googleGameHelper.isSignedIn() && com.synevex.util.GameHelper.isHaveNetwork(PikachuActivity.this)) {
					// Only mode 2 counts: levels 20 to 29 unlock the starter achievement, 30 to 49
					// the good one and 50 or more the master one; below 20 nothing is unlocked.
					if ((lastMode == 2) && (levels >= 20)
							&& (levels < 30)) {
						Games.Achievements.unlock(googleGameHelper.getApiClient(),
								getString(R.string.achi_starter_levels_player));
					} else if ((lastMode == 2)
							&& (levels >= 30) && (levels < 50)) {
						Games.Achievements.unlock(googleGameHelper.getApiClient(),
								getString(R.string.achi_good_levels_player));
					} else if ((lastMode == 2)
							&& levels >= 50) {
						Games.Achievements.unlock(googleGameHelper.getApiClient(),
								getString(R.string.achi_master_levels_player));
					}
				}
			}
		});
	}

	@Override
	public void unlockAdventureAchievement(final int levels, final int lastMode) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (googleGameHelper.isSignedIn() && com.synevex.util.GameHelper.isHaveNetwork(PikachuActivity.this)) {
					// Only mode 3 counts: levels 30 to 54 unlock the starter achievement, 55 to 69
					// the good one and 70 or more the master one; below 30 nothing is unlocked.
					if ((lastMode == 3) && (levels >= 30)
							&& (levels < 55)) {
						Games.Achievements.unlock(googleGameHelper.getApiClient(),
								getString(R.string.achi_starter_adventure_player));
					} else if ((lastMode == 3)
							&& (levels >= 55) && (levels < 70)) {
						Games.Achievements.unlock(googleGameHelper.getApiClient(),
								getString(R.string.achi_good_adventure_player));
					} else if ((lastMode == 3)
							&& levels >= 70) {
						Games.Achievements.unlock(googleGameHelper.getApiClient(),
								getString(R.string.achi_master_adventure_player));
					}
				}
			}
		});
	}

	@Override
	public void unlockNiceGamer() {
		// GameScreen.rateGame calls this just before opening the store page; it needs sign-in and
		// network.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (googleGameHelper.isSignedIn() && com.synevex.util.GameHelper.isHaveNetwork(PikachuActivity.this)) {
					Games.Achievements.unlock(googleGameHelper.getApiClient(),
							getString(R.string.achievement_nice_gamer));
				}
			}
		});
	}

	@Override
	public void showAchievements() {
		// Unlike the leaderboard methods, no toast is shown when signed out; the call simply does
		// nothing.
		handler.post(new Runnable() {
			@Override
			public void run() {				
				if (googleGameHelper.isSignedIn()) {
					startActivityForResult(
							Games.Achievements.getAchievementsIntent(googleGameHelper.getApiClient()),
							leaderboardRequestCode);
				}
			}
		});

	}

	@Override
	public void showInterstitial(final int shareTimesReward) {
		// The whole decision runs on the main thread through the Handler and is skipped entirely
		// while adsEnabled is false.
		handler.post(new Runnable() {
			public void run() {
				if (adsEnabled == true) {
					SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = prefs.edit();
					
					boolean showAdv = false;
					if (shareTimesReward == 4) {

						// Only the first reward-4 call after a launch uses MathUtils.random(1, 4). Clearing the
						// flag sends later calls to MathUtils.random(1, 6).
						if (prefs.getBoolean("IsFromLoadingScreen", false) == true) {
							if (MathUtils.random(1,
									4) == 1) {
								showAdv = true;
							}
							edit.putBoolean("IsFromLoadingScreen", false);
							edit.commit();
						} else {
							if (MathUtils.random(1,
									6) == 1) {
								showAdv = true;
							}
						}
					} else {
						// The counter grows on each call until it reaches 6, and the call that
						// finds 6 shows the ad and resets it: starting at 0, calls one to six only
						// count and the seventh shows an ad.
						int count = prefs.getInt("PlayAdvCount", 0);
						if (count == 6) {
							showAdv = true;
							edit.putInt("PlayAdvCount", 0);
							edit.commit();
						} else {
							count++;
							edit.putInt("PlayAdvCount", count);
							edit.commit();
						}
					}
					if (showAdv == true) {
						// Any exception from showing or loading the ad is caught and dropped, so
						// it never reaches the game.
						try {
							// Show the ad if it's ready. Otherwise reload the ad.
							if (interstitialAd.isLoaded()) {
								interstitialAd.show();
							} else {
								loadInterstitialAd();
							}
						} catch (Exception ex) {

						}
					}
				}
			}
		});
	}
}
