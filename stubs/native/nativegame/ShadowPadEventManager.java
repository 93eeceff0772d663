// Stand-in for the native game's side of PadEventManager: each call is logged under "native".
package nativegame;

import com.melletor.util.PadEventManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PadEventManager.class, isInAndroidSdk = false)
public class ShadowPadEventManager {

	@Implementation
	protected static void InputKeyDownEvent(int key) {
		ShadowSdkNativeCalls.call("InputKeyDownEvent", key);
	}

	@Implementation
	protected static void InputKeyUpEvent(int key) {
		ShadowSdkNativeCalls.call("InputKeyUpEvent", key);
	}

	@Implementation
	protected static void InputKeyPressureEvent(int key, float pressure) {
		ShadowSdkNativeCalls.call("InputKeyPressureEvent", key, pressure);
	}

	@Implementation
	protected static void InputLeftStickEvent(float x, float y) {
		ShadowSdkNativeCalls.call("InputLeftStickEvent", x, y);
	}

	@Implementation
	protected static void InputRightStickEvent(float x, float y) {
		ShadowSdkNativeCalls.call("InputRightStickEvent", x, y);
	}

	@Implementation
	protected static void InputConnectedEvent() {
		ShadowSdkNativeCalls.call("InputConnectedEvent");
	}

	@Implementation
	protected static void InputDisconnectedEvent() {
		ShadowSdkNativeCalls.call("InputDisconnectedEvent");
	}
}
