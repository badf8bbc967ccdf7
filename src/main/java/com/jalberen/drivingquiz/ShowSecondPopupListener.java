package com.jalberen.drivingquiz;

import android.view.Gravity;
import android.view.View;

/**
 * 显示语言选择弹窗
 */
class ShowSecondPopupListener implements View.OnClickListener {
    final JalbeRenActivity activity;

    ShowSecondPopupListener(JalbeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.languagePopup.showAtLocation((View) activity.findViewById(R.id.banner), Gravity.CENTER, 0, 0);
    }
}
