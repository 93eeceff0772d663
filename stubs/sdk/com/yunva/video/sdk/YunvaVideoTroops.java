// Stand-in for the Yunva voice SDK's client. There is no voice server here: it reports ready and
// logged in on the main looper, answers a recognise request with no content (no recogniser here),
// keeps the pause flag and logs the other calls.
package com.yunva.video.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yunva.video.sdk.constant.VideoTroopsConstants;
import com.yunva.video.sdk.interfaces.logic.model.LoginResp;
import com.yunva.video.sdk.interfaces.logic.model.SpeechDiscernResp;

public class YunvaVideoTroops {
	private static final String TAG = "YunvaVideoTroops";
	private static YunvaVideoTroops instance;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private VideoTroopsRespondListener listener;
	private boolean pausePlayAudio;

	public static YunvaVideoTroops getInstance(Context context, String appId,
			VideoTroopsRespondListener listener, boolean isTest, boolean isVideo) {
		if (instance == null) {
			instance = new YunvaVideoTroops();
		}
		final YunvaVideoTroops troops = instance;
		troops.listener = listener;
		troops.mainHandler.post(new Runnable() {
			public void run() {
				troops.listener.initComplete();
			}
		});
		return troops;
	}

	public void login(String channel, boolean hidden, byte position, int option) {
		Log.i(TAG, "login " + channel);
		mainHandler.post(new Runnable() {
			public void run() {
				listener.onLoginResp(new LoginResp(VideoTroopsConstants.RESULT_REQ_OK));
			}
		});
	}

	public void logout() {
		Log.i(TAG, "logout");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}

	public void httpVoiceRecognizeReq(String lang, String type, String filePath, long duration, String format,
			String url, String expand) {
		Log.i(TAG, "httpVoiceRecognizeReq " + filePath + " " + duration);
		// Unlike the SDK, which sends the recording for recognition, this stub never reads
		// filePath and always answers OK with null content.
		mainHandler.post(new Runnable() {
			public void run() {
				listener.httpVoiceRecognizeResp(new SpeechDiscernResp(VideoTroopsConstants.RESULT_REQ_OK, null));
			}
		});
	}

	public void setPausePlayAudio(boolean pause) {
		pausePlayAudio = pause;
	}

	public boolean isPausePlayAudio() {
		return pausePlayAudio;
	}

	public void setCloseCallsToMonitor(boolean close) {
		Log.i(TAG, "setCloseCallsToMonitor " + close);
	}

	public void modeSettingReq(byte mode, byte type) {
		Log.i(TAG, "modeSettingReq " + mode + " " + type);
	}

	public void unMute() {
		Log.i(TAG, "unMute");
	}

	public void mic(String onOff, String expand) {
		Log.i(TAG, "mic " + onOff);
	}

	public void setAutoMute(boolean mute) {
		Log.i(TAG, "setAutoMute " + mute);
	}
}
