/*
 * Persists TUser rows and supplies AppContext with its current user, taken to be the row with the
 * highest mID. insertUser writes a row, then copies the new mID into AppContext's cached user
 * rather than into the passed object. Callers expecting the argument's mID to change should
 * therefore pass the cached user. Failures are swallowed throughout.
 */
package com.jalberen.dao;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.jalberen.app.AppContext;
import com.jalberen.obj.TUser;
import com.jalberen.util.CursorMapper;

import java.util.List;

public class UserDao {

	/**
	 * Fetches all rows newest first and keeps the first one. Returns null when the table is empty
	 * or the query fails, which getCurrentUser turns into a blank TUser.
	 */
	public static TUser findCurrentUser() {
		TUser user = null;
		List userList = null;
		try {
			String sql = "select * from TUser order by mID desc";
			userList = CursorMapper.queryList(AppContext.instance.getDbHelper().database, sql, TUser.class);
		} catch (Exception e) {
		}
		if (userList != null && userList.size() != 0) {
			user = (TUser) userList.get(0);
		}
		return user;
	}

	public static void insertUser(TUser user) {
		try {
			String sql = "insert into TUser(mPhoneNum,mName,mDownloadCount,mIsFinishDownload,mIsCheck,mStatus,mMac) values ("
					+ quote(user.mPhoneNum) + "," + quote(user.mName) + "," + quote(user.mDownloadCount) + ","
					+ quote(user.mIsFinishDownload) + "," + quote(user.mIsCheck) + "," + quote(user.mStatus) + ","
					+ quote(user.mMac) + ")";
			AppContext.instance.getDbHelper().execSql(sql);
			// Reads back the newest row to learn the id just assigned. If the cache was empty,
			// getCurrentUser loads that same new row before its mID is set.
			String sql1 = "select * from TUser order by mID desc limit 0,1";
			Cursor c = AppContext.instance.getDbHelper().database.rawQuery(sql1, null);
			if (c != null) {
				c.moveToNext();
				AppContext.instance.getCurrentUser().mID = c.getInt(c.getColumnIndex("mID"));
				c.close();
			}
		} catch (Exception e) {
		}
	}

	public static void updateUser(TUser user) {
		try {
			String sql = "update TUser set mPhoneNum=" + quote(user.mPhoneNum) + ",mName=" + quote(user.mName)
					+ ",mDownloadCount=" + quote(user.mDownloadCount) + ",mIsFinishDownload="
					+ quote(user.mIsFinishDownload) + ",mIsCheck=" + quote(user.mIsCheck) + ",mStatus="
					+ quote(user.mStatus) + ",mMac=" + quote(user.mMac) + " where mID=" + quote(user.mID);
			AppContext.instance.getDbHelper().execSql(sql);
		} catch (Exception e) {
		}
	}

	// Renders a value as an escaped SQL string literal
	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

}
