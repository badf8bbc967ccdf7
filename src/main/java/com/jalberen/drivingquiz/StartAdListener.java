/*
 * Start-screen ad listener for StartActivity: a(String) and b() both post message 203 with "001"
 * to the activity's handler, the same message StartDelayThread posts, and c() sets adClicked to
 * true.
 */
package com.jalberen.drivingquiz;

import com.baidu.mobads.m;

class StartAdListener implements m {

	final StartActivity activity;

	StartAdListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(String reason) {
		activity.handler.obtainMessage(203, "001").sendToTarget();
	}

	@Override
	public void b() {
		activity.handler.obtainMessage(203, "001").sendToTarget();
	}

	@Override
	public void c() {
		activity.adClicked = true;
	}
}
