// Stand-in for the Yunva voice SDK's recorder on the one microphone. It hears nothing unless a test gives
// it bytes with hear(); stopRecord writes what it heard to a new .amr file in the folder that
// startRecord got and reports it.
package com.yunva.video.sdk.media.voice;

import android.content.Context;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioAmrFileRecordService {
	private static final ByteArrayOutputStream heard = new ByteArrayOutputStream();
	private String folder;
	private RecordOnCompleteListener listener;
	private long startTime;

	public AudioAmrFileRecordService(Context context) {
	}

	/** The microphone hears these bytes. */
	public static void hear(byte[] sound) {
		heard.write(sound, 0, sound.length);
	}

	public void startRecord(String folder, RecordOnCompleteListener listener, int minDuration, int maxDuration) {
		this.folder = folder;
		this.listener = listener;
		heard.reset();
		startTime = SystemClock.uptimeMillis();
	}

	public void stopRecord() {
		byte[] sound = heard.toByteArray();
		long duration = SystemClock.uptimeMillis() - startTime;
		File file = new File(folder, System.currentTimeMillis() + ".amr");
		String path = file.getAbsolutePath();
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			out.write(sound);
			out.close();
		} catch (IOException e) {
			path = "";
		}
		listener.onComplete(sound, duration, path);
	}
}
