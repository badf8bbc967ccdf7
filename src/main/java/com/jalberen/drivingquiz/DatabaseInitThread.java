/*
 * Sets up the local database off the UI thread for RegActivity: copies the "ksdb" asset into the
 * app's database folder, creates the shared DbHelper, saves the current user, then posts message 2
 * to the activity's handler.
 */
package com.jalberen.drivingquiz;

import java.io.File;

import com.jalberen.app.AppContext;
import com.jalberen.dao.UserDao;
import com.jalberen.util.DbHelper;
import com.jalberen.util.PreferenceUtil;

class DatabaseInitThread extends Thread {

	final RegActivity activity;

	DatabaseInitThread(RegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		try {
			String path = "/data/data" + File.separator + "com.jalberen.zwjkbd2018"
					+ File.separator + "database";

			File destDir = new File(path);
			destDir.mkdirs();
			PreferenceUtil.copyAssetToFile(activity, "ksdb", path);

			AppContext.instance.dbHelper = new DbHelper();
			// The user is inserted first and then updated with mIsCheck set to 1; if any step
			// throws, the catch swallows it and message 2 is never posted.
			UserDao.insertUser(AppContext.instance.getCurrentUser());
			AppContext.instance.getCurrentUser().mIsCheck = 1;
			UserDao.updateUser(AppContext.instance.getCurrentUser());
			activity.handler.obtainMessage(2).sendToTarget();
		} catch (Exception e) {

		}
	}
}
