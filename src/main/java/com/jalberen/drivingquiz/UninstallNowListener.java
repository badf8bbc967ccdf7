/*
 * Uninstall button of the dialog: asks the system to uninstall the package named in the URI, and
 * the system shows its own confirmation.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 对话框"马上卸载"按钮，请求卸载旧版本 com.jalberen.zwjkbd
 */
class UninstallNowListener implements DialogInterface.OnClickListener {
	final JalbeRenActivity activity;

	UninstallNowListener(JalbeRenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		try {
			Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:com.jalberen.zwjkbd"));
			// If no activity handles the request, the exception is printed and nothing happens.
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
