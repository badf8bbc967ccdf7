/*
 * Opens ContactUsActivity on click, sliding it in from the right and the current screen out to the
 * left. This is the reverse of the pay screen's transition.
 */
package com.jalberen.drivingquiz;

import android.view.View;

import com.jalberen.util.MiscUtil;

/**
 * 联系我们入口
 */
class OpenContactUsListener implements View.OnClickListener{
    final JalbeRenActivity activity;

    OpenContactUsListener(JalbeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MiscUtil.startActivityWithTransition(
                activity, ContactUsActivity.class, R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
