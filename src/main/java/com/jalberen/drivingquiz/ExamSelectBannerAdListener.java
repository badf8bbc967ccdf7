package com.jalberen.drivingquiz;

import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.comm.util.AdError;

/**
 * Banner ad listener for the exam selection screen that overrides both the no-ad and the received
 * callbacks with empty bodies.
 */
class ExamSelectBannerAdListener extends AbstractBannerADListener {
	final ExamSelectActivity activity;

	ExamSelectBannerAdListener(ExamSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNoAD(AdError error) {
	}

	@Override
	public void onADReceiv() {
	}
}
