/*
 * Worker thread that replays a question's video: it stops the running video, writes the question's
 * media bytes to a temp file and plays that file.
 */
package com.jalberen.drivingquiz;

import com.jalberen.app.UrlConfig;
import com.jalberen.dao.TestBankDao;
import com.jalberen.util.FileUtil;

/**
 * 输出视频
 */
class ExamVideoThread extends Thread {
    final ExamActivity activity;
    private final int questionId;

    ExamVideoThread(ExamActivity activity, int questionId) {
        super();
        this.activity = activity;
        this.questionId = questionId;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The half-second pause comes before any work; any exception, an interrupt included,
            // is swallowed and nothing plays.
            sleep(500);
            activity.videoPlayer.stop();
            FileUtil.writeBytesFile(TestBankDao.loadImage(questionId), UrlConfig.tempVideoFile, UrlConfig.videoFolder);
            // Joins the storage root with the same folder and file name given to writeBytesFile.
            String fileName = FileUtil.sdcardRoot + UrlConfig.videoFolder + UrlConfig.tempVideoFile;
            activity.videoPlayer.play(fileName);
        } catch (Exception ex) {

        }
    }
}
