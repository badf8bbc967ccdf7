/*
 * Shows the exam screen's interstitial ad the moment it is received; a failed load is ignored.
 */
package com.jalberen.drivingquiz;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

/**
 * 插屏广告，收到后显示
 */
class ExamInterstitialAdListener extends AbstractInterstitialADListener {
    final ExamActivity activity;
    private final InterstitialAD ad;

    ExamInterstitialAdListener(ExamActivity activity, InterstitialAD ad) {
        super();
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADReceive() {
        // show() is called on the same InterstitialAD passed to the constructor, so that must be
        // the ad whose load reports to this listener.
        ad.show();
    }

}
