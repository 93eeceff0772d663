/*
 * Keeps push payloads in one static buffer shared by every receiver instance.
 */
package com.melletor.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Collects the payloads of pushed messages; MainActivity.onDestroy empties them.
 */
public class PushDemoReceiver extends BroadcastReceiver {
	public static StringBuilder payloadData = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent) {
		byte[] payload = intent.getByteArrayExtra("payload");
		if (payload != null) {
			// Decodes with the platform default charset; payloads are joined with no separator,
			// and a broadcast without a payload adds nothing.
			payloadData.append(new String(payload));
		}
	}
}
