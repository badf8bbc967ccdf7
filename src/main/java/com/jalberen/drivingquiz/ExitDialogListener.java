/*
 * Handles a dialog button click by calling emptyHook on the TApplication singleton; the dialog,
 * the button index and the stored activity are not read.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final BaseActivity activity;

	ExitDialogListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TApplication.getInstance().emptyHook();
	}
}
