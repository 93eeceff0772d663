package com.melletor.allm3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melletor.util.NativeThreadHelper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches the game as Android does and plays the native engine's frames. */
public final class GameHarness {

	public static ActivityController<MainActivity> launch() {
		frames();
		ShadowLog.clear();
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class, next).setup();
		frames();
		return game;
	}

	/** A few frames of the native game, each running its queued tasks and Android's main looper. */
	public static void frames() {
		for (int i = 0; i < 3; i++) {
			NativeThreadHelper.RunPendingTasks();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
