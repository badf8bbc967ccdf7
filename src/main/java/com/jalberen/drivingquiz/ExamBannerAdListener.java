/*
 * Banner listener for the exam screen whose receive and no-ad callbacks are both empty, so banner
 * events are ignored.
 */
package com.jalberen.drivingquiz;

import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.comm.util.AdError;

class ExamBannerAdListener extends AbstractBannerADListener {

	ExamBannerAdListener(ExamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onADReceiv() {
		
	}

	@Override
	public void onNoAD(AdError adError) {
	}

	final ExamActivity activity;
}
