/*
 * Background thread that downloads a file while the activity's progress dialog shows progress. It
 * then posts a result code to the activity's handler and installs the file.
 */
package com.jalberen.drivingquiz;

import java.io.File;

/**
 * DownloadFileThread 异步下载并安装文件
 */
class DownloadFileThread extends Thread{
    final JalbeRenActivity activity;
    private final String fileUrl;

    DownloadFileThread(JalbeRenActivity activity, String fileUrl) {
        super();
        this.activity = activity;

        this.fileUrl = fileUrl;
    }

    @Override
    public void run() {
        try {
            File apkFile = activity.downloadApkWithProgress(fileUrl, activity.progressDialog);
            // The success code is sent before installApk runs. If installation throws, the handler
            // also receives the failure code after it.
            activity.handler.sendEmptyMessage(100001);
            // 安装文件
            activity.installApk(apkFile);
        }catch (Exception e){
            activity.handler.sendEmptyMessage(1000002);
            e.printStackTrace();
        }
    }
}
