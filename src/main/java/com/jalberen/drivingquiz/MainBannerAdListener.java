/*
 * Main-screen banner listener: when an ad arrives it shows a toast asking the user to tap the ad
 * to support the developer; when none arrives nothing happens.
 */
package com.jalberen.drivingquiz;

import android.widget.Toast;

import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.comm.util.AdError;

/**
 * 主界面广告
 */
class MainBannerAdListener extends AbstractBannerADListener {
    final JalbeRenActivity activity;

    MainBannerAdListener(JalbeRenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoAD(AdError error) {
    }

    @Override
    public void onADReceiv() {
        Toast.makeText(activity,
                "点击广告，支持开发者提供更好的服务", 3000)
                .show();
    }

}
