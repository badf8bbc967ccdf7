/*
 * Back button for the pay check screen. It sets the static PayActivity.pendingPayCheck to 1 before
 * calling onBackPressed, so the flag already holds 1 during back navigation.
 */
package com.jalberen.drivingquiz;

import android.view.View;

/**
 * 支付详情页面的返回按钮
 */
class PayBackClickListener implements View.OnClickListener {
    final CheckPayActivity activity;

    PayBackClickListener(CheckPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PayActivity.pendingPayCheck = 1;
        activity.onBackPressed();
    }
}
