package com.jalberen.drivingquiz;

import com.jalberen.app.UrlConfig;
import com.jalberen.dao.TestBankDao;
import com.jalberen.util.FileUtil;

/**
 * 输出视频
 */
class ExportExamThread extends Thread {
    final ExamActivity activity;
    private final int position;

    ExportExamThread(ExamActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        super.run();
        try {
            sleep(500);
            activity.videoPlayer.stop();
            FileUtil.writeBytesFile(TestBankDao.loadImage(position), UrlConfig.tempVideoFile, UrlConfig.videoFolder);
            String fileName = FileUtil.sdcardRoot + UrlConfig.videoFolder + UrlConfig.tempVideoFile;
            activity.videoPlayer.play(fileName);
        } catch (Exception ex) {

        }
    }
}
