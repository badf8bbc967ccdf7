/*
 * Opens PayActivity on click with slide_in_left and slide_out_right animations. This is the
 * opposite direction to the contact screen.
 */
package com.jalberen.drivingquiz;

import android.view.View;

import com.jalberen.util.MiscUtil;

/**
 * 支付页面入口
 */
class OpenPayListener implements View.OnClickListener{
    final JalbeRenActivity activity;

    OpenPayListener(JalbeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MiscUtil.startActivityWithTransition(
                activity, PayActivity.class, R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
