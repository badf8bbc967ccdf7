package com.jalberen.drivingquiz;

import java.io.File;

/**
 * DownloadFileThread 异步下载并安装文件
 */
class DownloadFileThread extends Thread{
    final JalbeRenActivity activity;
    private final String fileName;

    DownloadFileThread(JalbeRenActivity activity, String fileName) {
        super();
        this.activity = activity;

        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            File file = activity.downloadApkWithProgress(fileName, activity.progressDialog);
            activity.handler.sendEmptyMessage(100001);
            // 安装文件
            activity.installApk(file);
        }catch (Exception e){
            activity.handler.sendEmptyMessage(1000002);
            e.printStackTrace();
        }
    }
}
