/*
 * Turns a fired alarm into a status-bar notification built from the alarm intent's id, title and
 * content extras, whose tap reopens the game through LauncherActivity.
 */
package com.melletor.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melletor.allm3.LauncherActivity;

/**
 * Shows the local notification that MainActivity.addLocalNotification scheduled; tapping it opens
 * the game.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// The id is both the PendingIntent request code and the notification id, so each id gets
		// its own tap intent and a later alarm with the same id replaces the shown notification.
		int id = bundle.getInt("id");
		Intent open = new Intent(context, LauncherActivity.class);
		// A receiver has no activity task, so starting an activity from its context needs a new
		// task.
		open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(bundle.getString("title"))
				.setContentText(bundle.getString("content"))
				.setContentIntent(PendingIntent.getActivity(context, id, open, 0))
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(id, notification);
	}
}
