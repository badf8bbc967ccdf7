/*
 * Confirm button of the update dialog; the click passes the url of the held ItemInfo to the
 * activity's startUpdate, which carries out the update.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

/**
 * 对话框确认按钮，开始更新
 */
class UpdateNowListener implements DialogInterface.OnClickListener {
    final JalbeRenActivity activity;
    private final ItemInfo info;

    UpdateNowListener(JalbeRenActivity activity, ItemInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startUpdate(info.url);
    }
}
