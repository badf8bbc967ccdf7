/*
 * Background ticker that lowers the exam's countdownSeconds once a second and posts the remaining
 * time to the activity's handler as an mm:ss string in message 401.
 */
package com.jalberen.drivingquiz;

class ExamCountdownThread extends Thread {
	final ExamActivity activity;
	volatile boolean running = true;

	ExamCountdownThread(ExamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		try {
			while (running) {
				activity.countdownSeconds--;
				// When the count reaches zero, the loop ends after this tick: message 402 is
				// posted before the final 401 carrying "00:00".
				if (activity.countdownSeconds == 0) {
					running = false;
					activity.handler.obtainMessage(402)
							.sendToTarget();
				}
				final int sec = activity.countdownSeconds % 60;
				final int min = activity.countdownSeconds / 60;
				// Example: 125 seconds gives min 2 and sec 5, which format as "02:05".
				final String time = (min > 9 ? min : ("0" + min)) + ":"
						+ (sec > 9 ? sec : ("0" + sec));
				activity.handler.obtainMessage(401, time)
						.sendToTarget();
				sleep(1000);
			}
		} catch (Exception e) {
		}
	}
}
