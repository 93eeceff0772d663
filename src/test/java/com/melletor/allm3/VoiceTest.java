/*
 * Robolectric tests of voice: recordings are fed sound through AudioAmrFileRecordService, and
 * results are read from the native, YunvaVideoTroops and AudioAmrFilePlayService logs after frames
 * run.
 */
package com.melletor.allm3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yunva.video.sdk.media.voice.AudioAmrFileRecordService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** Voice messages and real-time voice. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

	@Before
	public void launch() {
		GameHarness.launch();
		ShadowLog.clear();
	}

	/**
	 * Starts recording, feeds the given bytes as captured sound, stops, then runs frames to
	 * deliver callbacks.
	 */
	private void record(byte[] sound) {
		MainActivity.StartRecord();
		AudioAmrFileRecordService.hear(sound);
		MainActivity.StopRecord();
		GameHarness.frames();
	}

	@Test
	public void voiceMessageIsRecordedAndRecognised() throws Exception {
		record(new byte[] { 1, 2, 3 });
		assertEquals(asList("OnOkVoiceRecordCallback()", "OnVoiceRecognizeCallback(false, )"),
				GameHarness.log("native"));
		// The request's second space-separated word is the recorded file path.
		String request = GameHarness.calls("YunvaVideoTroops", "httpVoiceRecognizeReq").get(0);
		File recorded = new File(request.split(" ")[1]);
		// The recording is an .amr file holding exactly the bytes heard.
		assertTrue(recorded.getName().endsWith(".amr"));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(recorded.toPath()));
	}

	@Test
	public void silenceIsReportedAtMostOnceASecond() {
		// Robolectric's wall clock starts at 0; a device's is long past the first second.
		ShadowSystemClock.advanceBy(Duration.ofHours(1));
		// Two silent recordings at the same instant report no voice once; after 1001 ms a second
		// report comes.
		record(new byte[0]);
		record(new byte[0]);
		assertEquals(asList("OnNoVoiceRecordCallback()"), GameHarness.log("native"));
		ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
		record(new byte[0]);
		assertEquals(2, GameHarness.log("native").size());
		// Silence is never sent for recognition.
		assertTrue(GameHarness.log("YunvaVideoTroops").isEmpty());
	}

	@Test
	public void realTimeVoiceJoinsTheRoomAndPlaysClips() {
		MainActivity.setPausePlayAudio(true);
		MainActivity.loginRealTimeVoice("room1");
		GameHarness.frames();
		// Login joins the room, then sets monitoring, mode and unmute in that order, and clears a
		// pause set before it.
		assertEquals(asList("login room1", "setCloseCallsToMonitor true", "modeSettingReq 0 0", "unMute"),
				GameHarness.log("YunvaVideoTroops"));
		assertFalse(MainActivity.isPausePlayAudio());
		ShadowLog.clear();

		MainActivity.onOpenRealTimeMic();
		// An upload response with a URL plays that clip; closing the mic also stops audio.
		MainActivity.getInstance().onOnlyUploadVoiceMessageResp(0, "http://voice.example/clip.amr");
		GameHarness.frames();
		MainActivity.onCloseRealTimeMic();
		assertEquals(asList("mic 1", "mic 0"), GameHarness.log("YunvaVideoTroops"));
		assertEquals(asList("playOnlineAudio http://voice.example/clip.amr", "stopAudio"),
				GameHarness.log("AudioAmrFilePlayService"));

		// A pause set after login sticks.
		MainActivity.setPausePlayAudio(true);
		assertTrue(MainActivity.isPausePlayAudio());
		// Logging out ends the voice login.
		MainActivity.logoutVoice();
		assertFalse(MainActivity.isVoiceLogin());
	}
}
