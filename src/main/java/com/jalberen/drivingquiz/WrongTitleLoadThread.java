/*
 * Worker thread for WrongTitleActivity that works like ResultLoadThread: after 500 ms it stops the
 * player, writes the question's TestBankDao bytes to the temp video file on the SD card and plays
 * it.
 */
package com.jalberen.drivingquiz;

import com.jalberen.app.UrlConfig;
import com.jalberen.dao.TestBankDao;
import com.jalberen.util.FileUtil;

class WrongTitleLoadThread extends Thread {

	private final int questionId;
	final WrongTitleActivity activity;

	WrongTitleLoadThread(WrongTitleActivity activity, int id) {
		this.activity = activity;
		questionId = id;
	}

	@Override
	public void run() {
		super.run();
		try {
			sleep(500);
			activity.videoPlayer.stop();
			// Both load threads overwrite the same temp file; any exception ends the run silently.
			byte[] data = TestBankDao.loadImage(questionId);
			FileUtil.writeBytesFile(data, UrlConfig.tempVideoFile,
					UrlConfig.videoFolder);
			String fileName = FileUtil.sdcardRoot + UrlConfig.videoFolder
					+ UrlConfig.tempVideoFile;
			activity.videoPlayer.play(fileName);
		} catch (Exception e) {
		}
	}
}
