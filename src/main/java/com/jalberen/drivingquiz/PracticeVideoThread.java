/*
 * Plays a question's video off the UI thread. After a half-second pause it stops the player, loads
 * the question's bytes with TestBankDao.loadImage, writes them to a temporary file and plays it.
 */
package com.jalberen.drivingquiz;

import com.jalberen.app.UrlConfig;
import com.jalberen.dao.TestBankDao;
import com.jalberen.util.FileUtil;

class PracticeVideoThread extends Thread {
	private final int questionId;
	final PracticeActivity activity;

	PracticeVideoThread(PracticeActivity activity, final int questionId) {
		this.activity = activity;
		this.questionId = questionId;
	}

	@Override
	public void run() {
		super.run();
		try {
			sleep(500);
			activity.videoPlayer.stop();
			final byte[] videoBytes = TestBankDao.loadImage(questionId);
			FileUtil.writeBytesFile(videoBytes, UrlConfig.tempVideoFile,
					UrlConfig.videoFolder);
			// The player is given the path sdcardRoot + videoFolder + tempVideoFile.
			final String fileName = FileUtil.sdcardRoot + UrlConfig.videoFolder
					+ UrlConfig.tempVideoFile;
			// Any failure, including an interrupt during the pause, ends the thread without
			// playing anything.
			activity.videoPlayer.play(fileName);
		} catch (Exception ex) {

		}
	}
}
