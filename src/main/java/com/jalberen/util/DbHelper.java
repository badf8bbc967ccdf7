/*
 * Opens or creates an SQLite file at a fixed absolute path when constructed, then runs statements
 * on it. If opening fails, database stays null and execSql does nothing; statement errors are only
 * printed.
 */
package com.jalberen.util;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DbHelper {

	public SQLiteDatabase database = null;

	public DbHelper() {
		try {
			openDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openDatabase() {
		database = SQLiteDatabase.openOrCreateDatabase("/data/data" + File.separator + "com.jalberen.zwjkbd2018"
				+ File.separator + "database" + File.separator + "ksdb", null);

	}

	public void execSql(String sql) {
		try {
			if (database != null) {
				database.execSQL(sql);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
