/*
 * Forwards the launch to MainActivity and closes, leaving only the game in the task.
 */
package com.melletor.allm3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The activity Android starts: it hands on to MainActivity and closes. MainActivity reads
 * iLaunchTimer to initialise the SDK on the first launch only.
 */
public class LauncherActivity extends Activity {
	/**
	 * Static, so it survives relaunches in the same process; LaunchTest sees 1 after both a first
	 * and a second launch.
	 */
	public static int iLaunchTimer = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
