/*
 * Background thread that sleeps one second, then marks the activity's current bank as tested, both
 * in memory and through TestBankDao, and posts message 502.
 */
package com.jalberen.drivingquiz;

import com.jalberen.dao.TestBankDao;

class ExamDelayThread extends Thread {

	ExamDelayThread(ExamActivity examActivity) {
		this.activity = examActivity;
	}

	public void run() {
		super.run();
		try {
			sleep(1000L);
			activity.currentBank.mIsTest = 1;
			TestBankDao.markTested(activity.currentBank);
			activity.handler.obtainMessage(502).sendToTarget();
		}
		catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	final ExamActivity activity;
}
