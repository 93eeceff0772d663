// Stand-in for the AppsFlyer analytics SDK: it logs each event with its values and currency.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class AppsFlyerLib {
	private static final String TAG = "AppsFlyerLib";
	private static final AppsFlyerLib instance = new AppsFlyerLib();
	private String currencyCode = "";

	public static AppsFlyerLib getInstance() {
		return instance;
	}

	public void setCurrencyCode(String code) {
		currencyCode = code;
	}

	/**
	 * Only logs the event, unlike AppsFlyer's SDK, which records it and reports it to AppsFlyer.
	 */
	public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
		Log.i(TAG, "trackEvent " + eventName + " " + new TreeMap<String, Object>(eventValues) + " " + currencyCode);
	}
}
