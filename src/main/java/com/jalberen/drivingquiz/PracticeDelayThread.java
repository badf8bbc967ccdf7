package com.jalberen.drivingquiz;

/**
 * Waits one second off the UI thread and then posts message 502 to the practice activity's
 * handler; an interrupt skips the message.
 */
class PracticeDelayThread extends Thread {
	final PracticeActivity activity;

	PracticeDelayThread(PracticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		try {
			sleep(1000);
			activity.handler.obtainMessage(502)
					.sendToTarget();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
