/*
 * Shows an interstitial ad for ResultActivity as soon as it has loaded: onADReceive calls show on
 * the ad passed in, onNoAD ignores the error, and other callbacks keep the base class defaults.
 */
package com.jalberen.drivingquiz;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

class ResultInterstitialAdListener extends AbstractInterstitialADListener {

	final ResultActivity activity;
	private final InterstitialAD interstitialAd;

	ResultInterstitialAdListener(ResultActivity activity, InterstitialAD interstitialAd) {
		this.activity = activity;
		this.interstitialAd = interstitialAd;
	}

	@Override
	public void onADReceive() {
		interstitialAd.show();
	}

	@Override
	public void onNoAD(AdError error) {
	}
}
