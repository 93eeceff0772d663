// Stand-in for the Kunlun SDK's proxy, the sign-in and billing service this channel uses. It signs
// in nobody (answering -101, cancelled) until a test or the start names the account the user signs
// in with, and its billing answers unpaid: only a test's own call to payNextPurchase makes it pay.
// Answers come on the main looper, as from the SDK's own windows; everything else logs.
package com.kunlun.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.TreeSet;

public class KunlunProxy {
	private static final String TAG = "KunlunProxy";
	private static final KunlunProxy instance = new KunlunProxy();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private int loginCode = -101;
	private String loginMessage = "cancelled";
	private KunlunEntity account;
	private Kunlun.LogoutListener logoutListener;
	private Kunlun.PurchaseListener purchaseListener;
	private String payCoins;

	public static KunlunProxy getInstance() {
		return instance;
	}

	/** The user signs in with this account from now on. */
	public void signIn(String userId, String name, String token) {
		account = new KunlunEntity(userId, name, token);
		loginCode = 0;
		loginMessage = "";
	}

	/** Sign-in fails from now on with this SDK code and message. */
	public void failSignIn(int code, String message) {
		account = null;
		loginCode = code;
		loginMessage = message;
	}

	/** The signed-in user logs out. */
	public void userLogsOut() {
		Log.i(TAG, "logout");
		if (logoutListener != null) {
			logoutListener.onLogout(null);
		}
	}

	/** The next purchase is paid with these coins. */
	public void payNextPurchase(String coins) {
		payCoins = coins;
	}

	void answerLogin(final Kunlun.LoginListener listener) {
		final int code = loginCode;
		final String message = loginMessage;
		final KunlunEntity entity = account;
		mainHandler.post(new Runnable() {
			public void run() {
				listener.onComplete(code, message, entity);
			}
		});
	}

	public void init(Activity activity, Kunlun.initCallback callback) {
		Log.i(TAG, "init " + activity.getPackageName());
	}

	public void doLogin(Activity activity, Kunlun.LoginListener listener) {
		Log.i(TAG, "doLogin");
		answerLogin(listener);
	}

	public void reLogin(Activity activity, Kunlun.LoginListener listener) {
		Log.i(TAG, "reLogin");
		answerLogin(listener);
	}

	public void setLogoutListener(Kunlun.LogoutListener listener) {
		logoutListener = listener;
	}

	public void setKunlunServerId(String id) {
		Log.i(TAG, "setKunlunServerId " + id);
	}

	public void submitRoleInfo(Activity activity, Bundle roleInfo) {
		StringBuilder text = new StringBuilder("submitRoleInfo");
		for (String key : new TreeSet<String>(roleInfo.keySet())) {
			text.append(' ').append(key).append('=').append(roleInfo.getString(key));
		}
		Log.i(TAG, text.toString());
	}

	public void setPurchaseSuccessListener(Kunlun.PurchaseListener listener) {
		purchaseListener = listener;
	}

	public void purchase(Activity activity, String item, int price, int rate, String orderId,
			final Kunlun.PurchaseDialogListener dialogListener) {
		Log.i(TAG, "purchase item=" + item + " price=" + price + " orderId=" + orderId);
		final String coins = payCoins;
		final Kunlun.PurchaseListener paidListener = purchaseListener;
		payCoins = null;
		mainHandler.post(new Runnable() {
			public void run() {
				if (coins != null && paidListener != null) {
					paidListener.onComplete(0, "{\"data\":{\"pay_coins\":\"" + coins + "\"}}");
					dialogListener.onComplete(0, "paid");
				} else {
					dialogListener.onComplete(-1, "unpaid");
				}
			}
		});
	}

	public void exit(Activity activity, Kunlun.ExitCallback callback) {
		// This channel has no exit screen of its own.
		callback.onNodialog();
	}

	public void onNewIntent(Activity activity, Intent intent) {
		Log.i(TAG, "onNewIntent");
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
