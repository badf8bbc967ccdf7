/*
 * Car-type button: shows the car-type popup centered in the window, with the banner view serving
 * only as the anchor that supplies the window.
 */
package com.jalberen.drivingquiz;

import android.view.Gravity;
import android.view.View;

/**
 * 显示车型选择弹窗
 */
class ShowCarTypePopupListener implements View.OnClickListener {
    final JalbeRenActivity activity;

    ShowCarTypePopupListener(JalbeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.carPopup.showAtLocation((View) activity.findViewById(R.id.banner), Gravity.CENTER, 0, 0);
    }
}
