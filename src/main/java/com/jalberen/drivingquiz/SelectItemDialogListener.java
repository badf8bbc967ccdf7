package com.jalberen.drivingquiz;

import android.content.DialogInterface;

/**
 * 选项对话框
 */
class SelectItemDialogListener implements DialogInterface.OnClickListener {
    final JalbeRenActivity activity;
    private final ItemInfo info;

    SelectItemDialogListener(JalbeRenActivity activity, ItemInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        int index = info.index;
    }
}
