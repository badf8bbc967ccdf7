// Stand-in for the first ad SDK's banner view: shows no ad and tells its listener so (e_2.a(String)).
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, String placeId) {
		super(context);
	}

	public void setListener(final e_2 listener) {
		if (listener == null) return;
		new Handler(Looper.getMainLooper()).post(() -> listener.a("no ad"));
	}
}
