/*
 * Language button: shows the language popup centered in the window, with the banner view serving
 * only as the anchor that supplies the window.
 */
package com.jalberen.drivingquiz;

import android.view.Gravity;
import android.view.View;

/**
 * 显示语言选择弹窗
 */
class ShowLanguagePopupListener implements View.OnClickListener {
    final JalbeRenActivity activity;

    ShowLanguagePopupListener(JalbeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.languagePopup.showAtLocation((View) activity.findViewById(R.id.banner), Gravity.CENTER, 0, 0);
    }
}
