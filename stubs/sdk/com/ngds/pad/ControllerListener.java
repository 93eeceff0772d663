// Stand-in for the game pad SDK's listener of key, stick and connection events.
package com.ngds.pad;

public interface ControllerListener {
	void onKeyDown(int keyCode, PadKeyEvent padKeyEvent);

	void onKeyUp(int keyCode, PadKeyEvent padKeyEvent);

	void onKeyPressure(int keyCode, float pressure, PadKeyEvent padKeyEvent);

	void onLeftStick(float x, float y, PadMotionEvent padMotionEvent);

	void onRightStick(float x, float y, PadMotionEvent padMotionEvent);

	void onStateEvent(PadStateEvent padStateEvent);
}
