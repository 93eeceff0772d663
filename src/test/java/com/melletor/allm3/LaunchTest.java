/*
 * Checks one first launch against a relaunch: window flags, iLaunchTimer, SDK init and voice
 * callbacks, and the pad listener that pause removes.
 */
package com.melletor.allm3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.ngds.pad.PadServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchStartsTheGameWithItsSdks() {
		// Reset because the field is static and earlier tests in the process may have launched
		// already.
		LauncherActivity.iLaunchTimer = 0;
		ActivityController<MainActivity> game = GameHarness.launch();
		MainActivity activity = game.get();

		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(1, LauncherActivity.iLaunchTimer);
		assertTrue(GameHarness.log("KunlunProxy").contains("init com.melletor.allm3"));
		assertTrue(GameHarness.log("native").contains("OnVoiceInitCompleteCallback()"));
		assertTrue(GameHarness.log("native").contains("OnVoiceLoginRespCallback()"));
		assertTrue(MainActivity.isVoiceLogin());
		assertNotNull(PadServiceBinder.getInstance(activity).getListener());

		// Pausing unregisters the pad listener.
		game.pause();
		assertNull(PadServiceBinder.getInstance(activity).getListener());

		// A second launch without reset leaves the timer at 1 and does not init the SDK again.
		GameHarness.launch();
		assertEquals(1, LauncherActivity.iLaunchTimer);
		assertFalse(GameHarness.log("KunlunProxy").contains("init com.melletor.allm3"));
	}
}
