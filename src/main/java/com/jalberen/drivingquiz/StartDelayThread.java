/*
 * Posts message 203 with "001" to StartActivity's handler after a 1500 ms sleep on its own thread;
 * any exception during the sleep skips the message.
 */
package com.jalberen.drivingquiz;

class StartDelayThread extends Thread {

	final StartActivity activity;

	StartDelayThread(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		try {
			sleep(1500);
			activity.handler.obtainMessage(203, "001").sendToTarget();
		} catch (Exception e) {
		}
	}
}
