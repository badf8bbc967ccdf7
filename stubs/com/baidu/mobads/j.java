// Stand-in for the first ad SDK's interstitial ad: a load finds no ad and tells its listener so (k.a(String)).
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {

	private k listener;

	public j(Context context, String placeId) {
	}

	public void a(k listener) {
		this.listener = listener;
	}

	/** Load: there is never an ad. */
	public void a() {
		final k l = listener;
		if (l == null) return;
		new Handler(Looper.getMainLooper()).post(() -> l.a("no ad"));
	}

	/** Show: nothing to show. */
	public void a(Activity activity) {
	}
}
