/*
 * Dialog button listener with an empty onClick. A click runs no code of its own, whichever button
 * index arrives.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

/**
 * 对话框啥都不做只是关闭
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {
    final JalbeRenActivity activity;

    NoOpDialogListener(JalbeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
