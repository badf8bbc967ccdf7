/*
 * Posts message 502 to WrongTitleActivity's handler after sleeping one second on its own thread;
 * if the sleep is interrupted, the stack trace is printed and nothing is posted.
 */
package com.jalberen.drivingquiz;

class WrongTitleDelayThread extends Thread {

	final WrongTitleActivity activity;

	WrongTitleDelayThread(WrongTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		try {
			sleep(1000);
			activity.handler
					.obtainMessage(502)
					.sendToTarget();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
