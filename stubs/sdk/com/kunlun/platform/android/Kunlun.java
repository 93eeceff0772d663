// Stand-in for the Kunlun SDK's Kunlun class: its listener interfaces, the language and the
// Dianhun sign-in, which answers as KunlunProxy's sign-in does.
package com.kunlun.platform.android;

import android.app.Activity;
import android.util.Log;

public class Kunlun {
	private static final String TAG = "Kunlun";

	public interface LoginListener {
		void onComplete(int retCode, String retMsg, KunlunEntity kunlunEntity);
	}

	public interface LogoutListener {
		void onLogout(Object data);
	}

	public interface initCallback {
		void onComplete(int retCode, Object data);
	}

	public interface PurchaseListener {
		void onComplete(int retCode, String retMessage);
	}

	public interface PurchaseDialogListener {
		void onComplete(int retCode, String retMsg);
	}

	public interface ExitCallback {
		void onComplete();

		void onNodialog();
	}

	public static void setLang(String lang) {
		Log.i(TAG, "setLang " + lang);
	}

	public static void dianhun2Login(Activity activity, LoginListener listener) {
		Log.i(TAG, "dianhun2Login");
		KunlunProxy.getInstance().answerLogin(listener);
	}
}
