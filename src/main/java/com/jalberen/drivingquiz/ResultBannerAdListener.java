/*
 * Banner listener for the result screen; the activity is held but neither callback reads it, so
 * ads leave the screen unchanged.
 */
package com.jalberen.drivingquiz;

import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.comm.util.AdError;

/**
 * Banner callbacks; both receipt and failure are ignored.
 */
class ResultBannerAdListener extends AbstractBannerADListener {

	final ResultActivity activity;

	ResultBannerAdListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onADReceiv() {
	}

	@Override
	public void onNoAD(AdError error) {
	}
}
