// Stand-in for the game pad SDK's service. No pad is attached here: it keeps the listener, and a
// test plays the pad through getListener().
package com.ngds.pad;

import android.content.Context;
import android.os.Handler;

public class PadServiceBinder {
	private static PadServiceBinder instance;
	private ControllerListener listener;

	public static PadServiceBinder getInstance(Context context) {
		if (instance == null) {
			instance = new PadServiceBinder();
		}
		return instance;
	}

	public void setListener(ControllerListener listener, Handler handler) {
		this.listener = listener;
	}

	public void removeListener() {
		listener = null;
	}

	public ControllerListener getListener() {
		return listener;
	}
}
