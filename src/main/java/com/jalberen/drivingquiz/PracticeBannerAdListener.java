package com.jalberen.drivingquiz;

import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.comm.util.AdError;

/**
 * Banner ad listener for the practice screen whose no-ad and received callbacks are both empty, so
 * neither outcome is acted on.
 */
class PracticeBannerAdListener extends AbstractBannerADListener {
	final PracticeActivity activity;

	PracticeBannerAdListener(PracticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNoAD(AdError error) {
	}

	@Override
	public void onADReceiv() {
	}
}
