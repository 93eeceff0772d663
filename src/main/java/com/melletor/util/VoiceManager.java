/*
 * One shared instance holds the current voice mode, which callers set and then test.
 */
package com.melletor.util;

/**
 * Holds what a recording is for: mode 1 is a chat voice message, mode 2 real-time voice.
 */
public class VoiceManager {
	private static VoiceManager instance = new VoiceManager();
	/**
	 * Starts at 0, so neither mode test is true until setVoiceMode is called.
	 */
	private int voiceMode;

	public static VoiceManager getInstance() {
		return instance;
	}

	public void setVoiceMode(int mode) {
		voiceMode = mode;
	}

	public boolean isChatMode() {
		return voiceMode == 1;
	}

	public boolean isRealTimeMode() {
		return voiceMode == 2;
	}
}
