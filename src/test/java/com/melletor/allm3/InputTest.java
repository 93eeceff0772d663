/*
 * Robolectric tests of key and pad input: keys go through the activity's dispatchKeyEvent, pad
 * events through the ControllerListener the activity registered with PadServiceBinder, and each
 * test runs frames before reading the native log.
 */
package com.melletor.allm3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.ngds.pad.ControllerListener;
import com.ngds.pad.PadKeyEvent;
import com.ngds.pad.PadMotionEvent;
import com.ngds.pad.PadServiceBinder;
import com.ngds.pad.PadStateEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The back and volume keys, and the game pad. */
@RunWith(RobolectricTestRunner.class)
public class InputTest {
	private MainActivity activity;
	private ControllerListener pad;

	@Before
	public void launch() {
		activity = GameHarness.launch().get();
		pad = PadServiceBinder.getInstance(activity).getListener();
		ShadowLog.clear();
	}

	private void press(int keyCode) {
		// Sends only the down event; no key-up follows.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void backKeyGoesToTheGame() {
		// Back is passed to the game as onBackKeyDown once frames run.
		press(KeyEvent.KEYCODE_BACK);
		GameHarness.frames();
		assertEquals(asList("onBackKeyDown()"), GameHarness.log("native"));
	}

	@Test
	public void volumeKeyHidesTheBarsAgainLater() {
		View decor = activity.getWindow().getDecorView();
		// Two seconds let the launch's own bar hiding run, so hidden holds the immersive flags.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		int hidden = decor.getSystemUiVisibility();
		// Clearing the flags shows the bars again before the key press.
		decor.setSystemUiVisibility(0);
		press(KeyEvent.KEYCODE_VOLUME_UP);
		// The re-hide comes 1500 ms after the volume key: at 1499 ms the flags are still 0, and 1
		// ms more restores them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
		assertEquals(0, decor.getSystemUiVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, hidden);
		assertEquals(hidden, decor.getSystemUiVisibility());
	}

	@Test
	public void padReachesTheGame() {
		pad.onKeyDown(KeyEvent.KEYCODE_BUTTON_A, new PadKeyEvent());
		pad.onKeyUp(KeyEvent.KEYCODE_BUTTON_A, new PadKeyEvent());
		pad.onKeyPressure(KeyEvent.KEYCODE_BUTTON_L2, 0.5f, new PadKeyEvent());
		// 0.05 is inside the dead zone and arrives as 0.0, while 0.7 passes unchanged.
		pad.onLeftStick(0.05f, 0.7f, new PadMotionEvent());
		pad.onRightStick(0.05f, 0.7f, new PadMotionEvent());
		// State 1 reports a connection and 0 a disconnection.
		pad.onStateEvent(new PadStateEvent(1));
		pad.onStateEvent(new PadStateEvent(0));
		// KEYCODE_A is a keyboard key, not a pad button; it sends nothing, as the expected list
		// ends with the disconnect.
		pad.onKeyDown(KeyEvent.KEYCODE_A, new PadKeyEvent());
		GameHarness.frames();
		assertEquals(asList("InputKeyDownEvent(9)", "InputKeyUpEvent(9)", "InputKeyPressureEvent(15, 0.5)",
				"InputLeftStickEvent(0.0, 0.7)", "InputRightStickEvent(0.0, 0.7)", "InputConnectedEvent()",
				"InputDisconnectedEvent()"), GameHarness.log("native"));
	}

	@Test
	public void padKeysMapToTheGameIds() {
		// Pairs of Android key code and game key id; with 9 for A, 15 for L2 and 16 for R2 from
		// the other tests, ids run from 1 to 18.
		int[][] keys = { { KeyEvent.KEYCODE_BUTTON_START, 1 }, { KeyEvent.KEYCODE_BACK, 2 },
				{ KeyEvent.KEYCODE_BUTTON_11, 3 }, { KeyEvent.KEYCODE_BUTTON_12, 4 }, { KeyEvent.KEYCODE_DPAD_UP, 5 },
				{ KeyEvent.KEYCODE_DPAD_DOWN, 6 }, { KeyEvent.KEYCODE_DPAD_LEFT, 7 }, { KeyEvent.KEYCODE_DPAD_RIGHT, 8 },
				{ KeyEvent.KEYCODE_BUTTON_B, 10 }, { KeyEvent.KEYCODE_BUTTON_X, 11 }, { KeyEvent.KEYCODE_BUTTON_Y, 12 },
				{ KeyEvent.KEYCODE_BUTTON_L1, 13 }, { KeyEvent.KEYCODE_BUTTON_R1, 14 },
				{ KeyEvent.KEYCODE_BUTTON_THUMBL, 17 }, { KeyEvent.KEYCODE_BUTTON_THUMBR, 18 } };
		for (int[] key : keys) {
			pad.onKeyDown(key[0], new PadKeyEvent());
			pad.onKeyUp(key[0], new PadKeyEvent());
			GameHarness.frames();
			assertEquals(asList("InputKeyDownEvent(" + key[1] + ")", "InputKeyUpEvent(" + key[1] + ")"),
					GameHarness.log("native"));
			// Clearing per key keeps each check to that key's down and up.
			ShadowLog.clear();
		}
		// The triggers send down and pressure, but no up.
		pad.onKeyDown(KeyEvent.KEYCODE_BUTTON_R2, new PadKeyEvent());
		pad.onKeyUp(KeyEvent.KEYCODE_BUTTON_R2, new PadKeyEvent());
		pad.onKeyPressure(KeyEvent.KEYCODE_BUTTON_R2, 1f, new PadKeyEvent());
		// A pressure event for a non-trigger key and state 2 are both dropped.
		pad.onKeyPressure(KeyEvent.KEYCODE_BUTTON_A, 1f, new PadKeyEvent());
		pad.onStateEvent(new PadStateEvent(2));
		GameHarness.frames();
		assertEquals(asList("InputKeyDownEvent(16)", "InputKeyPressureEvent(16, 1.0)"), GameHarness.log("native"));
	}

	@Test
	public void sticksHaveADeadZoneBelowATenth() {
		// Each axis is zeroed on its own when its magnitude is below 0.1: exactly 0.1 and -0.1
		// pass, 0.09 and -0.09 become 0.0.
		pad.onLeftStick(0.1f, -0.1f, new PadMotionEvent());
		pad.onLeftStick(-0.09f, 0.09f, new PadMotionEvent());
		pad.onRightStick(-0.1f, 0.09f, new PadMotionEvent());
		GameHarness.frames();
		assertEquals(asList("InputLeftStickEvent(0.1, -0.1)", "InputLeftStickEvent(0.0, 0.0)",
				"InputRightStickEvent(-0.1, 0.0)"), GameHarness.log("native"));
	}
}
