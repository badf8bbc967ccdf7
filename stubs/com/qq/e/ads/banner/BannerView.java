// Stand-in for the second ad SDK's banner view: a load finds no ad and tells its listener so (onNoAD).
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.util.AdError;

public class BannerView extends View {

	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
	}

	public void setRefresh(int seconds) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		final AbstractBannerADListener l = listener;
		if (l == null) return;
		new Handler(Looper.getMainLooper()).post(() -> l.onNoAD(new AdError(1, "no ad")));
	}
}
