// Stand-in for the native game's side of SdkNativeCalls: each call is logged under the tag
// "native" with its arguments, and getLanguage answers the language id a test sets (0 by default).
package nativegame;

import android.util.Log;

import com.melletor.util.SdkNativeCalls;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = SdkNativeCalls.class, isInAndroidSdk = false)
public class ShadowSdkNativeCalls {
	public static int language = 0;

	static void call(String name, Object... args) {
		StringBuilder text = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			text.append(i == 0 ? "" : ", ").append(args[i]);
		}
		Log.i("native", text.append(')').toString());
	}

	@Implementation
	protected static void onSdkInitCompleted(int result) {
		call("onSdkInitCompleted", result);
	}

	@Implementation
	protected static void onBackKeyDown() {
		call("onBackKeyDown");
	}

	@Implementation
	protected static int getLanguage() {
		call("getLanguage");
		return language;
	}

	@Implementation
	protected static void onLoginStatusChanged(int status, String username) {
		call("onLoginStatusChanged", status, username);
	}

	@Resetter
	public static void reset() {
		language = 0;
	}
}
