// Stand-in for the first ad SDK's banner view: shows no ad and tells its listener so (e_2.a(String)).
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class d_2 extends View {

	public d_2(Context context, String placeId) {
		super(context);
	}

	/** Registers the app id; the stand-in keeps nothing. */
	public static void a(Context context, String appSid) {
	}

	public void a(final e_2 listener) {
		if (listener == null) return;
		new Handler(Looper.getMainLooper()).post(() -> listener.a("no ad"));
	}
}
