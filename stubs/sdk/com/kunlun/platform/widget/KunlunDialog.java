// Stand-in for the Kunlun SDK's dialog: a plain AlertDialog builder.
package com.kunlun.platform.widget;

import android.app.AlertDialog;
import android.content.Context;

public class KunlunDialog extends AlertDialog.Builder {
	public KunlunDialog(Context context) {
		super(context);
	}
}
