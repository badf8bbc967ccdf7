/*
 * Dialog button listener whose only action is a call to emptyHook() on the TApplication instance.
 * The button index is ignored.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

/**
 * 退出应用
 */
class ExitAppDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ExitAppDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        TApplication.getInstance().emptyHook();
    }
}
