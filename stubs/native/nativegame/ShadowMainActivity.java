// Stand-in for the native game's side of MainActivity's voice callbacks: each call is logged
// under "native".
package nativegame;

import com.melletor.allm3.MainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(value = MainActivity.class, isInAndroidSdk = false)
public class ShadowMainActivity extends ShadowActivity {

	@Implementation
	protected static void OnNoVoiceRecordCallback() {
		ShadowSdkNativeCalls.call("OnNoVoiceRecordCallback");
	}

	@Implementation
	protected static void OnOkVoiceRecordCallback() {
		ShadowSdkNativeCalls.call("OnOkVoiceRecordCallback");
	}

	@Implementation
	protected static void OnVoiceLoginRespCallback() {
		ShadowSdkNativeCalls.call("OnVoiceLoginRespCallback");
	}

	@Implementation
	protected static void OnVoiceRecognizeCallback(boolean ok, String content) {
		ShadowSdkNativeCalls.call("OnVoiceRecognizeCallback", ok, content);
	}

	@Implementation
	protected static void OnVoiceInitCompleteCallback() {
		ShadowSdkNativeCalls.call("OnVoiceInitCompleteCallback");
	}
}
