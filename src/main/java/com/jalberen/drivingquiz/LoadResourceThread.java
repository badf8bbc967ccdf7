/*
 * Background thread that downloads a file without a progress dialog and installs it. It posts no
 * handler message, so a failure only reaches the printed stack trace.
 */
package com.jalberen.drivingquiz;

import java.io.File;

/**
 * 下载并安装文件
 */
class LoadResourceThread extends Thread {
    final JalbeRenActivity activity;
    private final String fileUrl;

    LoadResourceThread(JalbeRenActivity activity, String fileUrl) {
        super();
        this.activity = activity;
        this.fileUrl = fileUrl;
    }

    @Override
    public void run() {
        try {
            File apkFile = activity.downloadApk(fileUrl);
            activity.installApk(apkFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
