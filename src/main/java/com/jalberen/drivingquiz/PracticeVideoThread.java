package com.jalberen.drivingquiz;

import com.jalberen.app.UrlConfig;
import com.jalberen.dao.TestBankDao;
import com.jalberen.util.FileUtil;

class PracticeVideoThread extends Thread {
	private final int position;
	final PracticeActivity activity;

	PracticeVideoThread(PracticeActivity activity, final int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		super.run();
		try {
			// Waits half a second and stops playback. It then writes the loaded bytes to the temp
			// file and plays that path. Any failure is swallowed, and nothing plays.
			sleep(500);
			activity.surfaceEventHandler.stop();
			final byte[] tmpImage = TestBankDao.loadImage(position);
			FileUtil.writeBytesFile(tmpImage, UrlConfig.tempVideoFile,
					UrlConfig.videoFolder);
			final String fileName = FileUtil.sdcardRoot + UrlConfig.videoFolder
					+ UrlConfig.tempVideoFile;
			activity.surfaceEventHandler.play(fileName);
		} catch (Exception ex) {

		}
	}
}
