// Stand-in for the second ad SDK's interstitial ad: a load finds no ad and tells its listener so (onNoAD).
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {

	private AbstractInterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String posId) {
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		final AbstractInterstitialADListener l = listener;
		if (l == null) return;
		new Handler(Looper.getMainLooper()).post(() -> l.onNoAD(new AdError(1, "no ad")));
	}

	/** Nothing to show. */
	public void show() {
	}
}
