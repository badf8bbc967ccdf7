/*
 * On first run, copies the bundled database from assets into the app's data folder, off the UI
 * thread, then opens a new connection and stores the current user. The block runs only while the
 * database file is missing, so later starts do nothing. Any exception is swallowed.
 */
package com.jalberen.drivingquiz;

import com.jalberen.app.AppContext;
import com.jalberen.dao.UserDao;
import com.jalberen.util.DbHelper;
import com.jalberen.util.PreferenceUtil;

import java.io.File;

/**
 * MainDatabaseInitThread 数据库初始化线程
 */
class MainDatabaseInitThread extends Thread {
    final JalbeRenActivity activity;

    MainDatabaseInitThread(JalbeRenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        // 判断文件不存在的话，需要把数据库文件拷贝到database文件夹下面
        // 拷贝动作放到线程中处理。
        try {
            String dbFolder = "/data/data" + File.separator + "com.jalberen.zwjkbd2018" + File.separator + "database";
            String dbName = dbFolder + "/ksdb";
            File dbFile = new File(dbName);
            // If a step after the copy throws, the file already exists, so later runs skip the
            // user insert and update as well.
            if (!dbFile.exists()) {
                // 建立数据库文件夹
                File file = new File(dbFolder);
                // The folder has to exist before the copy writes into it.
                file.mkdirs();
                // 然后把assets中的数据库读取到已经建立的文件夹里面。
                PreferenceUtil.copyAssetToFile(activity, "ksdb", dbFolder);
                // 重新初始化数据库链接
                AppContext.instance.dbHelper = new DbHelper();
                // 拷贝成功后，需要把用户信息插入本地数据库
                UserDao.insertUser(AppContext.instance.getCurrentUser());
                // 设置mIsCheck并更新用户信息
                AppContext.instance.getCurrentUser().mIsCheck = 1;
                // The user is inserted first and then updated with mIsCheck set to 1, so the
                // stored row ends with the flag set.
                UserDao.updateUser(AppContext.instance.getCurrentUser());
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }
}
