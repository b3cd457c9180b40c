/*
 * Posts one reminder notification per broadcast: titled with the app's label, opening
 * PikachuActivity in a new task when tapped, and on API 26 and above sent through a channel
 * registered first.
 */
package com.synevex.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.synevex.jewelsblast.PikachuActivity;

/**
 * Receives the three-day alarm set by PikachuActivity and posts a reminder that opens the game.
 */
public class MyReceiver extends BroadcastReceiver {

	private static final String CHANNEL_ID = "reminder";

	/**
	 * A fixed id, so a new reminder replaces any earlier one still showing instead of stacking.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		CharSequence title = context.getApplicationInfo().loadLabel(
				context.getPackageManager());
		Intent open = new Intent(context, PikachuActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_IMMUTABLE exists only from API 23, hence the check; request code 0 with the same
		// intent means repeated broadcasts reuse one pending intent.
		PendingIntent content = PendingIntent.getActivity(context, 0, open,
				Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// Creating a channel that already exists with this id does not add a second one, so
			// this can run on every broadcast.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					title, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(android.R.drawable.star_on)
				.setContentTitle(title)
				.setContentText("New jewels are waiting. Come back and play!")
				.setContentIntent(content).setAutoCancel(true);
		nm.notify(NOTIFICATION_ID, builder.build());
	}
}
