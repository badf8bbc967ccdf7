/*
 * Dialog button listener whose onClick is empty. A click runs no code of its own, and the button
 * index is ignored.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

/**
 * 对话框
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final JalbeRenActivity activity;

    CancelDialogListener(JalbeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
