// Stand-in for the Kunlun SDK's JSON helper.
package com.kunlun.platform.android;

import org.json.JSONException;
import org.json.JSONObject;

public class KunlunUtil {
	public static JSONObject parseJson(String text) throws JSONException {
		return new JSONObject(text);
	}
}
