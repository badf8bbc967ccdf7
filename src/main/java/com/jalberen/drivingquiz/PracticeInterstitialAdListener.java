package com.jalberen.drivingquiz;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

/**
 * Interstitial ad listener for the practice screen. It shows the ad it was built with as soon as
 * that ad is received, and does nothing when no ad is available.
 */
class PracticeInterstitialAdListener extends AbstractInterstitialADListener {
	final PracticeActivity activity;
	private final InterstitialAD interstitialAd;

	PracticeInterstitialAdListener(PracticeActivity activity,
			InterstitialAD interstitialAd) {
		this.activity = activity;
		this.interstitialAd = interstitialAd;
	}

	@Override
	public void onNoAD(AdError error) {
	}

	@Override
	public void onADReceive() {
		interstitialAd.show();
	}
}
