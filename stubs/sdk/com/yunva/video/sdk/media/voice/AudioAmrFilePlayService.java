// Stand-in for the Yunva voice SDK's player. There is no speaker here: it logs what it plays and
// keeps whether it is playing.
package com.yunva.video.sdk.media.voice;

import android.util.Log;

public class AudioAmrFilePlayService {
	private static final String TAG = "AudioAmrFilePlayService";
	private boolean playing;

	public void playOnlineAudio(String url, VoicePlayCompletionListener listener) {
		Log.i(TAG, "playOnlineAudio " + url);
		playing = true;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void stopAudio() {
		Log.i(TAG, "stopAudio");
		playing = false;
	}
}
