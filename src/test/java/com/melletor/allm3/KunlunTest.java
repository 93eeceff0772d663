/*
 * Robolectric tests of the KunLunSdkInterface calls the native game makes into the Kunlun SDK. The
 * KunlunProxy used here is scripted per test: signIn, failSignIn, payNextPurchase and userLogsOut
 * set what the SDK answers next, and the game's replies are read back as onLoginStatusChanged
 * entries after frames run.
 */
package com.melletor.allm3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.kunlun.platform.android.KunlunProxy;
import com.melletor.util.KunLunSdkInterface;

import java.util.Collections;

import nativegame.ShadowSdkNativeCalls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Channel, sign-in, logout, server id, pay and role info. */
@RunWith(RobolectricTestRunner.class)
public class KunlunTest {
	private final KunlunProxy sdk = KunlunProxy.getInstance();

	@Before
	public void launch() {
		// The device id that quick login later reports as its token.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "device-42");
		GameHarness.launch();
		ShadowLog.clear();
	}

	/**
	 * Runs frames so queued statuses are delivered, compares them in order, then clears the log
	 * for the next check.
	 */
	private void statusesAre(String... expected) {
		GameHarness.frames();
		assertEquals(asList(expected), GameHarness.statuses());
		ShadowLog.clear();
	}

	@Test
	public void channelIsNotOfficialAndNamesThePackage() {
		// Returns -1, and OrderPackageName reports the package name with status -1.
		assertEquals(-1, KunLunSdkInterface.CheckOfficialPackage());
		KunLunSdkInterface.OrderPackageName();
		statusesAre("onLoginStatusChanged(-1, com.melletor.allm3)");
	}

	@Test
	public void kunlunLoginReportsNameTokenAndDone() {
		// A success gives three statuses in order: -2 with the account name, 1 with the token,
		// then 2 with empty text; alice@google becomes alice@th.
		sdk.signIn("10001", "alice@google", "tok1");
		KunLunSdkInterface.LoginKunlun();
		statusesAre("onLoginStatusChanged(-2, alice@th)", "onLoginStatusChanged(1, tok1)",
				"onLoginStatusChanged(2, )");
	}

	@Test
	public void accountSuffixesAreCutBeforeTheChannelOne() {
		for (String suffix : asList("@mobile", "@facebook", "@other")) {
			sdk.signIn("10001", "carol" + suffix, "t");
			KunLunSdkInterface.LoginKunlun();
			GameHarness.frames();
			// @mobile and @facebook are dropped before @th is added; @other stays, so carol@other
			// becomes carol@other@th.
			String expected = suffix.equals("@other") ? "carol@other@th" : "carol@th";
			assertEquals("onLoginStatusChanged(-2, " + expected + ")", GameHarness.statuses().get(0));
			ShadowLog.clear();
		}
	}

	@Test
	public void loginFailuresMapToTheirStatus() {
		// Error -101 maps to status 4 with no text, -100 to 6 with the SDK's message, and -7 to 3.
		sdk.failSignIn(-101, "cancelled");
		KunLunSdkInterface.LoginKunlun();
		statusesAre("onLoginStatusChanged(4, )");
		sdk.failSignIn(-100, "account banned");
		KunLunSdkInterface.LoginKunlun();
		statusesAre("onLoginStatusChanged(6, account banned)");
		sdk.failSignIn(-7, "network");
		KunLunSdkInterface.LoginKunlun();
		statusesAre("onLoginStatusChanged(3, )");
	}

	@Test
	public void loginSetsTheSdkLanguageFromTheGame() {
		// Every sign-in fails, so only the language setting matters; game language 1 gives en, 3
		// and 9 give th, 0 gives zh-cn.
		sdk.failSignIn(-101, "cancelled");
		for (int language : new int[] { 1, 3, 9, 0 }) {
			ShadowSdkNativeCalls.language = language;
			KunLunSdkInterface.LoginKunlun();
		}
		assertEquals(asList("setLang en", "setLang th", "setLang th", "setLang zh-cn"), GameHarness.log("Kunlun"));
	}

	@Test
	public void logoutAfterLoginReachesTheGame() {
		sdk.signIn("10001", "alice@google", "tok1");
		KunLunSdkInterface.LoginKunlun();
		GameHarness.frames();
		ShadowLog.clear();
		sdk.userLogsOut();
		// A logout the SDK reports after a login reaches the game as -3.
		statusesAre("onLoginStatusChanged(-3, )");
	}

	@Test
	public void reloginSignsInAgain() {
		sdk.signIn("10002", "dave@mobile", "tok3");
		KunLunSdkInterface.Relogin();
		// Relogin calls the proxy's reLogin, then yields the same three statuses with dave@mobile
		// cut to dave@th.
		assertEquals(asList("reLogin"), GameHarness.calls("KunlunProxy", "reLogin"));
		statusesAre("onLoginStatusChanged(-2, dave@th)", "onLoginStatusChanged(1, tok3)",
				"onLoginStatusChanged(2, )");
	}

	@Test
	public void dianhunLoginKeepsTheNameAndReportsCancel() {
		// bob is reported as given, without @th, and -100 gives 3 instead of Kunlun login's 6 with
		// a message.
		sdk.signIn("10003", "bob", "tok2");
		KunLunSdkInterface.LoginDianhun();
		statusesAre("onLoginStatusChanged(-2, bob)", "onLoginStatusChanged(1, tok2)", "onLoginStatusChanged(2, )");
		sdk.failSignIn(-101, "cancelled");
		KunLunSdkInterface.LoginDianhun();
		statusesAre("onLoginStatusChanged(4, )");
		sdk.failSignIn(-100, "account banned");
		KunLunSdkInterface.LoginDianhun();
		statusesAre("onLoginStatusChanged(3, )");
	}

	@Test
	public void quickLoginUsesTheDeviceId() {
		// Reports a fixed name and the Android id as token, with no status 2 after.
		KunLunSdkInterface.LoginQuick();
		statusesAre("onLoginStatusChanged(-2, quaisudengru)", "onLoginStatusChanged(1, device-42)");
	}

	@Test
	public void serverIdReachesTheSdk() {
		KunLunSdkInterface.SetKunlunServerId("s7");
		assertEquals(asList("setKunlunServerId s7"), GameHarness.calls("KunlunProxy", "setKunlunServerId"));
	}

	@Test
	public void unpaidPurchaseClosesTheWindow() {
		// Item 1 buys 4093_7_540 at price 30; unpaid, the proxy logs onResume, no AppsFlyer event
		// is sent and the game hears 6 with empty text.
		KunLunSdkInterface.DoPay("gold", 30, "order-1", "1");
		GameHarness.frames();
		assertEquals(asList("purchase item=4093_7_540 price=30 orderId=order-1", "onResume"),
				GameHarness.log("KunlunProxy"));
		assertEquals(Collections.emptyList(), GameHarness.log("AppsFlyerLib"));
		statusesAre("onLoginStatusChanged(6, )");
	}

	@Test
	public void purchaseBuysTheChannelItem() {
		// Item codes 2 to 7 map to the 4093_n_ ids; 8 gives gold, the same text as DoPay's first
		// argument.
		String[][] items = { { "2", "4093_6_13500" }, { "3", "4093_5_6750" },
				{ "4", "4093_4_2700" }, { "5", "4093_3_1350" }, { "6", "4093_2_675" }, { "7", "4093_1_270" },
				{ "8", "gold" } };
		for (String[] item : items) {
			KunLunSdkInterface.DoPay("gold", 30, "order-1", item[0]);
			GameHarness.frames();
		}
		for (int i = 0; i < items.length; i++) {
			assertEquals("purchase item=" + items[i][1] + " price=30 orderId=order-1",
					GameHarness.calls("KunlunProxy", "purchase").get(i));
		}
	}

	@Test
	public void paidPurchaseTracksRevenueInDollars() {
		// A payment of 120 is tracked as af_revenue 40.0 USD, a third of the paid amount.
		sdk.payNextPurchase("120");
		KunLunSdkInterface.DoPay("gold", 30, "order-2", "2");
		GameHarness.frames();
		assertEquals(asList("trackEvent af_purchase {af_revenue=40.0} USD"), GameHarness.log("AppsFlyerLib"));
	}

	@Test
	public void roleInfoReachesTheSdkWithoutServerName() {
		// Arguments are id, name, level, power, vip level and server; the server S1 is not passed
		// on, and nothing reaches the game.
		KunLunSdkInterface.SubmitRoleInfo("u1", "Ann", "12", "3400", "2", "S1");
		assertEquals(asList("submitRoleInfo roleId=u1 roleLevel=12 roleName=Ann rolePower=3400 vipLevel=2"),
				GameHarness.calls("KunlunProxy", "submitRoleInfo"));
		assertTrue(GameHarness.statuses().isEmpty());
	}
}
