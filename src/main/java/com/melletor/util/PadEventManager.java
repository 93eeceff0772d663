/*
 * Native entry points that carry pad buttons, trigger pressure, sticks and connection changes into
 * the game.
 */
package com.melletor.util;

/**
 * Game pad input for the native game; like SdkNativeCalls, the bodies are native.
 */
public class PadEventManager {

	/**
	 * Takes the game's own key id, not an Android key code: InputTest sees BUTTON_A arrive as 9.
	 */
	public static native void InputKeyDownEvent(int key);
	public static native void InputKeyUpEvent(int key);
	public static native void InputKeyPressureEvent(int key, float pressure);
	public static native void InputLeftStickEvent(float x, float y);
	public static native void InputRightStickEvent(float x, float y);
	public static native void InputConnectedEvent();
	public static native void InputDisconnectedEvent();

}
