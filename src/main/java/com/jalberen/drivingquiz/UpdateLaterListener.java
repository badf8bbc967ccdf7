/*
 * Later button of the update dialog; the click does nothing, the dialog closes by itself, and the
 * held info is not read.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

/**
 * 对话框"以后更新"按钮，不做更新
 */
class UpdateLaterListener implements DialogInterface.OnClickListener {
    final JalbeRenActivity activity;
    private final ItemInfo info;

    UpdateLaterListener(JalbeRenActivity activity, ItemInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
