// Stand-in for the Yunva voice SDK's playback listener.
package com.yunva.video.sdk.media.voice;

public interface VoicePlayCompletionListener {
	void loadOnlineVoiceProgress(int totalSize, int progressSize, String voiceUrl, int playSequenceId);

	void loadOnlineVoiceFinished(int result, String msg, String voiceUrl, int playSequenceId);

	void playCompletion(int result, String msg, int playSequenceId);
}
