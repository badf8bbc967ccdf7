/*
 * Keeps one TWrongTitle record per question, counting how often it was answered wrong.
 * saveWrongTitle looks up an existing row by mQuestionID. It either inserts the record as given or
 * bumps the stored count and rewrites the row through updateWrongTitle.
 */
package com.jalberen.dao;

import android.database.DatabaseUtils;

import com.jalberen.app.AppContext;
import com.jalberen.obj.TWrongTitle;
import com.jalberen.util.CursorMapper;

public class WrongTitleDao {

	public static void deleteByQuestion(int questionId) {
		try {
			String sql = "delete from TWrongTitle where mQuestionID='" + questionId + "'";
			AppContext.instance.getDbHelper().execSql(sql);
		} catch (Exception e) {
		}
	}

	public static void saveWrongTitle(TWrongTitle wrongTitle) {
		try {
			String sql = "select * from TWrongTitle where mQuestionID=" + quote(wrongTitle.mQuestionID);
			TWrongTitle existTitle = (TWrongTitle) CursorMapper.queryObject(AppContext.instance.getDbHelper().database,
					sql, TWrongTitle.class);
			// A null result or an mID of 0 means no row exists yet, so the caller's mTimes is
			// stored as is. Otherwise the stored count wins: for example, a saved mTimes of 2
			// becomes 3, while the other fields take the caller's values.
			if (existTitle == null || existTitle.mID == 0) {
				String sql1 = "insert into TWrongTitle(mQuestionID,mTimes,mType,mMyAnswer) values ("
						+ quote(wrongTitle.mQuestionID) + "," + quote(wrongTitle.mTimes) + ","
						+ quote(wrongTitle.mType) + "," + quote(wrongTitle.mMyAnswer) + ")";
				AppContext.instance.getDbHelper().execSql(sql1);
			} else {
				wrongTitle.mID = existTitle.mID;
				wrongTitle.mTimes = existTitle.mTimes + 1;
				updateWrongTitle(wrongTitle);
			}
		} catch (Exception e) {
		}
	}

	public static void updateWrongTitle(TWrongTitle wrongTitle) {
		try {
			String sql = "update TWrongTitle set mQuestionID=" + quote(wrongTitle.mQuestionID) + ",mTimes="
					+ quote(wrongTitle.mTimes) + ",mType=" + quote(wrongTitle.mType) + ",mMyAnswer="
					+ quote(wrongTitle.mMyAnswer) + " where mID=" + quote(wrongTitle.mID);
			AppContext.instance.getDbHelper().execSql(sql);
		} catch (Exception e) {
		}
	}

	// Renders a value as an escaped SQL string literal
	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

}
