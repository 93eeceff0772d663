/*
 * Test driver for the game: launch walks Android's path through LauncherActivity into
 * MainActivity, frames plays the native loop's task draining and the main looper, and the log
 * helpers read ShadowLog entries by tag to see what the game and the SDKs were called with.
 */
package com.melletor.allm3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melletor.util.LanguageManager;
import com.melletor.util.NativeThreadHelper;
import com.melletor.util.QDBHelper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches the game as Android does and plays the native engine's frames. */
public final class GameHarness {

	public static ActivityController<MainActivity> launch() {
		// Runs tasks still queued from earlier code first, so they cannot land in the new launch's
		// log.
		frames();
		ShadowLog.clear();
		// A new process starts in the default language.
		QDBHelper.gameLanguage = LanguageManager.LANGUAGE_ZH_CN;
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// The intent LauncherActivity started is used to build MainActivity, as Android would
		// deliver it.
		Intent next = shadowOf(launcher).getNextStartedActivity();
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class, next).setup();
		frames();
		return game;
	}

	/** A few frames of the native game, each running its queued tasks and Android's main looper. */
	public static void frames() {
		// Three rounds let a task that posts to the looper, or a looper message that queues a
		// native task, finish; longer chains need more calls.
		for (int i = 0; i < 3; i++) {
			NativeThreadHelper.RunPendingTasks();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static List<String> log(String tag) {
		// An empty prefix matches every message.
		return calls(tag, "");
	}

	/** The messages under tag that start with prefix, such as the native game's calls of one method. */
	public static List<String> calls(String tag, String prefix) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(prefix)) {
				messages.add(item.msg);
			}
		}
		return messages;
	}

	/** What the native game heard through SdkNativeCalls.onLoginStatusChanged. */
	public static List<String> statuses() {
		return calls("native", "onLoginStatusChanged");
	}
}
