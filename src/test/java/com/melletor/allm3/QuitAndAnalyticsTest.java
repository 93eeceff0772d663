/*
 * Robolectric tests of the quit dialog, whose texts depend on the language the game gave at
 * sign-in, plus AppsFlyer tracking by type and Google achievement calls.
 */
package com.melletor.allm3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.kunlun.platform.android.KunlunProxy;
import com.melletor.util.KunLunSdkInterface;

import java.util.List;

import nativegame.ShadowSdkNativeCalls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The exit dialog in the game's language, AppsFlyer events and achievements. */
@RunWith(RobolectricTestRunner.class)
public class QuitAndAnalyticsTest {
	private MainActivity activity;

	@Before
	public void launch() {
		activity = GameHarness.launch().get();
		ShadowLog.clear();
	}

	/** The game's language is set when it signs in. */
	private AlertDialog quitIn(int language) {
		ShadowSdkNativeCalls.language = language;
		// A cancelled sign-in is enough to pick up the language.
		KunlunProxy.getInstance().failSignIn(-101, "cancelled");
		KunLunSdkInterface.LoginKunlun();
		GameHarness.frames();
		// Quit shows the dialog rather than closing at once.
		KunLunSdkInterface.Quit();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void quitAsksBeforeTheGameCloses() {
		AlertDialog dialog = quitIn(1);
		assertEquals("Exit the game?", shadowOf(dialog).getTitle().toString());
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// Cancel leaves the game running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		GameHarness.frames();
		assertFalse(activity.isFinishing());

		// The back key opens the same dialog; OK finishes the activity.
		KunLunSdkInterface.OnKeyBackDown();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameHarness.frames();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitTextsFollowTheLanguagePrefix() {
		// Language 3 gives Thai texts, while 2 and 0 give Chinese ones.
		assertEquals("ออกจากเกมหรือไม่?", shadowOf(quitIn(3)).getTitle().toString());
		assertEquals("确定退出游戏吗？", shadowOf(quitIn(2)).getTitle().toString());
		assertEquals("确定", quitIn(0).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void analyticsTrackEventsAndAchievements() {
		// Types 1 to 4 each send one event, in order.
		for (int type = 1; type <= 4; type++) {
			KunLunSdkInterface.AppflyerTrackWithType(type);
		}
		// The currency is the SDK's own setting, which only a purchase sets.
		List<String> events = GameHarness.log("AppsFlyerLib");
		// Types 1 to 3 send Character, event1 and event2 with no values; type 4 sends af_purchase
		// with an empty revenue.
		assertTrue(events.get(0).startsWith("trackEvent Character {} "));
		assertTrue(events.get(1).startsWith("trackEvent event1 {} "));
		assertTrue(events.get(2).startsWith("trackEvent event2 {} "));
		assertEquals("trackEvent af_purchase {af_revenue=} USD", events.get(3));

		// Achievement 2 unlocks one fixed achievement id; ShowGGAchievements then opens the list.
		KunLunSdkInterface.GoogleAchievement(2);
		MainActivity.ShowGGAchievements();
		assertEquals(asList("unlockAchievements CgkIplaceholder2EAIQAg", "showAchievements"),
				GameHarness.log("GoogleSdk"));
	}
}
