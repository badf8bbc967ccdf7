package com.jalberen.drivingquiz;

import java.io.File;

/**
 * 下载并安装文件
 */
class LoadResourceThread extends Thread {
    final JalbeRenActivity activity;
    private final String fileName;

    LoadResourceThread(JalbeRenActivity activity, String fileName) {
        super();
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            File file1 = activity.downloadApk(fileName);
            activity.installApk(file1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
