/*
 * Gives the rest of the program static entry points that forward each call unchanged to the
 * MainActivity singleton, or to AFManager for tracking and achievements. Every call dereferences
 * MainActivity.getInstance() or AFManager's stored activity, so those must exist before any of
 * these run.
 */
package com.melletor.util;

import com.melletor.allm3.MainActivity;

public class KunLunSdkInterface {
	public static int CheckOfficialPackage() {
		return MainActivity.getInstance().getIsOfficial();
	}

	public static void LoginDianhun() {
		MainActivity.getInstance().loginDianhun();
	}

	public static void LoginKunlun() {
		MainActivity.getInstance().loginKunLun();
	}
	
	public static void LoginQuick() {
		MainActivity.getInstance().loginQuick();
	}

	public static void SetKunlunServerId(String id) {
		MainActivity.getInstance().SetKunlunServerID(id);
	}

	/**
	 * Arguments pass straight to MainActivity.doPay in the same order, with no checking here.
	 */
	public static void DoPay(String itemName, int price, String partnersOrderId, String someChannelNo) {
		MainActivity.getInstance().doPay(itemName, price, partnersOrderId, someChannelNo);
	}

	public static void SubmitRoleInfo(String userID, String userName, String level, String battlePoint, String VIPLevel,
			String serverName) {
		MainActivity.getInstance().submitRoleInfo(userID, userName, level, battlePoint, VIPLevel, serverName);
	}

	public static void Relogin() {
		MainActivity.getInstance().relogin();
	}

	public static void Quit() {
		MainActivity.getInstance().quit();
	}

	public static void OpenBrowser(String url) {
		MainActivity.getInstance().openBrowser(url);
	}

	/**
	 * Only triggers MainActivity.getAppInfo; nothing is returned to the caller.
	 */
	public static void OrderPackageName() {
		MainActivity.getInstance().getAppInfo();
	}
	//退出界面
	public static void OnKeyBackDown() {
		// The back key shares MainActivity.quit with Quit, so changing that method changes both.
		MainActivity.getInstance().quit();
	}

	public static void OnSharedClick(String sPath, int shareTo, int shareType, String url, String title,
			String descript) {
		MainActivity.getInstance().OnSharedClicked(sPath, shareTo, shareType, url, title, descript);
		
	}

	public static void OnSavePhontClick(String sPath) {
		MainActivity.getInstance().OnSavePhontClick(sPath);
	}
	
	public static void OnInitWXAPP(String wxappId) {
		MainActivity.getInstance().OnInitWXApp(wxappId);
	}
	
	public static void AppflyerTrackWithType(int type) {
		// Goes through the one-argument trackEvent, so a purchase type sent this way carries an
		// empty revenue string.
		AFManager.getInstance().trackEvent(type);
	}

	public static void GoogleAchievement(int type) {
		// AFManager.Init must already have set the activity.
		AFManager.GoogleAchievement(type);
	}
	

}
