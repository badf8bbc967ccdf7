/*
 * Positive button of the notice dialog: opens the notice's address with ACTION_VIEW.
 */
package com.jalberen.drivingquiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 对话框"去看看"按钮，打开通知里的网址
 */
class OpenNoticeUrlListener implements DialogInterface.OnClickListener {
	final JalbeRenActivity activity;
	private final String url;

	OpenNoticeUrlListener(JalbeRenActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// If the address is null or no activity can handle it, the exception is printed and
			// nothing opens.
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
