/*
 * Robolectric tests of alarms scheduled by MainActivity.addLocalNotification, the notification
 * AlarmReceiver shows when one fires, clearing both, and the push payload buffer. The shadowed
 * alarm manager and system clock let tests fire alarms and move time without waiting.
 */
package com.melletor.allm3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melletor.util.AlarmReceiver;
import com.melletor.util.PushDemoReceiver;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

/** Local notifications and pushed messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	private ActivityController<MainActivity> game;
	private ShadowAlarmManager alarms;

	@Before
	public void launch() {
		game = GameHarness.launch();
		alarms = shadowOf((AlarmManager) game.get().getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void notificationShowsWhenItsAlarmFires() {
		long now = ShadowSystem.currentTimeMillis();
		// Third argument 60 yields a trigger at now plus 65000 ms, and the last argument 7 becomes
		// the notification id.
		MainActivity.addLocalNotification("t", "c", 60, 0, (byte) 0, 7);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(now + 65000, alarm.getTriggerAtMs());
		assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		alarms.fireAlarm(alarm);
		// The fired PendingIntent's broadcast is delivered on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = (NotificationManager) game.get().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(manager).getNotification(7);
		assertEquals("t", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("c", shown.extras.getString(Notification.EXTRA_TEXT));

		// Clearing cancels the pending alarms and removes shown notifications.
		MainActivity.clearLocalNotifications();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertEquals(0, shadowOf(manager).size());
	}

	/** Schedules the daily 20:00 alarm at the given local time; returns how long until it first fires. */
	private long dailyAlarmAt(int hour, int minute) {
		Calendar clock = Calendar.getInstance();
		clock.setTimeInMillis(ShadowSystem.currentTimeMillis());
		Calendar target = (Calendar) clock.clone();
		target.set(Calendar.HOUR_OF_DAY, hour);
		target.set(Calendar.MINUTE, minute);
		target.set(Calendar.SECOND, 0);
		target.set(Calendar.MILLISECOND, 0);
		// A time not after now moves to the next day, so the clock only moves forward.
		if (!target.after(clock)) {
			target.add(Calendar.DATE, 1);
		}
		ShadowSystemClock.advanceBy(Duration.ofMillis(target.getTimeInMillis() - clock.getTimeInMillis()));
		// Clears first so the next scheduled alarm peeked is this new one.
		MainActivity.clearLocalNotifications();
		MainActivity.addLocalNotification("t", "c", 0, 43200, (byte) 1, 8);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		return alarm.getTriggerAtMs() - target.getTimeInMillis();
	}

	@Test
	public void dailyAlarmIsAtEightTomorrowOncePast() {
		// The daily alarm targets 20:00: at 19:00 it fires in an hour, at exactly 20:00 at once,
		// and at 20:01 or 21:00 on the next day.
		assertEquals(3600000, dailyAlarmAt(19, 0));
		assertEquals(0, dailyAlarmAt(20, 0));
		assertEquals(AlarmManager.INTERVAL_DAY - 60000, dailyAlarmAt(20, 1));
		assertEquals(AlarmManager.INTERVAL_DAY - 3600000, dailyAlarmAt(21, 0));
	}

	@Test
	public void pushedPayloadIsKeptUntilTheGameCloses() {
		// The buffer is static, so it is emptied before sending.
		PushDemoReceiver.payloadData.setLength(0);
		game.get().sendBroadcast(new Intent(game.get(), PushDemoReceiver.class).putExtra("payload", "hello".getBytes()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", PushDemoReceiver.payloadData.toString());
		// Destroying the activity empties the shared buffer.
		game.pause().stop().destroy();
		assertEquals("", PushDemoReceiver.payloadData.toString());
	}
}
