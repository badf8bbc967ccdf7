// Stand-in for the first ad SDK's splash ad: finds no ad and tells its listener so (m.a(String)).
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class l {

	/** Sets the splash timeout; the stand-in keeps nothing. */
	public static void a(int timeout) {
	}

	public l(Context context, ViewGroup container, final m listener, String placeId, boolean canClick) {
		if (listener == null) return;
		new Handler(Looper.getMainLooper()).post(() -> listener.a("no ad"));
	}
}
