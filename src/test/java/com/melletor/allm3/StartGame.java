/*
 * Runs one launch and extra frames with the log printed, as a quick way to watch startup.
 */
package com.melletor.allm3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: launches the game under Robolectric, plays a few native frames and prints the log. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		// Sends every log line to standard output while the test runs.
		ShadowLog.stream = System.out;
		GameHarness.launch();
		GameHarness.frames();
	}
}
