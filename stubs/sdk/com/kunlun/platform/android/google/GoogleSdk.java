// Stand-in for the Kunlun SDK's Google Play Games bridge: it logs what it is asked to do.
package com.kunlun.platform.android.google;

import android.app.Activity;
import android.util.Log;

public class GoogleSdk {
	private static final String TAG = "GoogleSdk";

	public interface Callback {
		void onComplete(int code, String msg);
	}

	public static void unlockAchievements(Activity activity, String achievementId, Callback callback) {
		Log.i(TAG, "unlockAchievements " + achievementId);
	}

	public static void showAchievements(Activity activity) {
		Log.i(TAG, "showAchievements");
	}
}
