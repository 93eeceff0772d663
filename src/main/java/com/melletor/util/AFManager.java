/*
 * Reports in-game events to AppsFlyer and forwards achievement calls to the Google SDK through one
 * shared instance. Init must run first, because it stores the Activity in a static field that
 * trackEvent and both static achievement methods dereference.
 */
package com.melletor.util;

import android.app.Activity;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.kunlun.platform.android.google.GoogleSdk;

import java.util.HashMap;
import java.util.Map;

public class AFManager {
	
    private static Activity activity;
    private static AFManager instance = new AFManager();
    
    public static AFManager getInstance(){
    	return instance;
    }
    public void Init(Activity ac){
    	activity = ac;
    }
	
	public void trackEvent(int type)
	{
		trackEvent(type, "");
	}
	
	/**
	 * Types 1 to 3 map to fixed event names. Type 4 sends a purchase whose revenue is arg, in USD,
	 * so trackEvent(4, "4.99") reports 4.99 USD. The one-argument overload passes an empty arg.
	 */
	public void trackEvent(int type,String arg)
	{
		String eventName = "";
		Map<String, Object> eventValue = new HashMap<String, Object>();
		if 	(type == 1) {	//choose character
			eventName = "Character";
		}
		else if (type == 2) { //event 1
			eventName = "event1";
		}
		else if (type == 3) {  //event 2
			eventName = "event2";
		}
		else if (type == 4) {	 // purchase
			eventName = AFInAppEventType.PURCHASE;
			eventValue.put(AFInAppEventParameterName.REVENUE, arg);
			AppsFlyerLib.getInstance().setCurrencyCode("USD");
		}
		
		AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), eventName, eventValue);
	}
	
	public static void GoogleAchievement(int type){
		String achievement = QDBHelper.getRString("achievement__"+type, false);
		GoogleSdk.unlockAchievements(activity, achievement, new GoogleSdk.Callback() {
    	    @Override
    	    public void onComplete(int code, String msg) {
    	    }
       });
	}
   
    public static void ShowGGAchievements(){
    	GoogleSdk.showAchievements(activity);
	}
	
}
