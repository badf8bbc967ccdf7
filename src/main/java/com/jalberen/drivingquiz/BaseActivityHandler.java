/*
 * Hands each message delivered to this handler to the owning BaseActivity first, and for message
 * code 202 then also calls onRefreshData.
 */
package com.jalberen.drivingquiz;

import android.os.Handler;
import android.os.Message;

class BaseActivityHandler extends Handler {
	final BaseActivity activity;

	BaseActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		activity.handleMessage(msg);
		if (msg != null && msg.what == 601) {

		} else if (msg != null && msg.what == 202)
			activity.onRefreshData();
	}
}
