/*
 * Stores per-question answer records of an exam in TExamWater, keyed by the exam code in mExamCode
 * and the question in mQuestionID. The counting methods read mIsRight as 1 for right, 0 for wrong
 * and -1 for unanswered. Lists come back as mapped objects in insertion order (rowid) or in mID
 * order. Counts are read straight from a raw cursor. Any exception is swallowed, giving null for
 * lookups and 0 for counts.
 */
package com.jalberen.dao;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.jalberen.app.AppContext;
import com.jalberen.obj.MyInteger;
import com.jalberen.obj.TExamWater;
import com.jalberen.util.CursorMapper;

import java.util.List;

public class ExamWaterDao {

	/**
	 * Returns the one record for this exam and question pair, or null when none matches or the
	 * query fails.
	 */
	public static TExamWater findWater(String code, int questionId) {
		TExamWater water = null;
		try {
			String sql = "select * from TExamWater where mExamCode=" + quote(code) + " and " + "mQuestionID='"
					+ questionId + "'";
			water = (TExamWater) CursorMapper.queryObject(AppContext.instance.getDbHelper().database, sql,
					TExamWater.class);
		} catch (Exception e) {
		}
		return water;
	}

	public static List listWaters(String code) {
		List waterList = null;
		try {
			String sql = "select * from TExamWater where mExamCode=" + quote(code) + " order by rowid";
			waterList = CursorMapper.queryList(AppContext.instance.getDbHelper().database, sql, TExamWater.class);
		} catch (Exception e) {
		}
		return waterList;
	}

	public static void insertWater(TExamWater water) {
		try {
			String sql = "insert into TExamWater(mExamCode,mIsRight,mMyAnswer,mQuestionID,mRightAnswer) values ("
					+ quote(water.mExamCode) + "," + quote(water.mIsRight) + "," + quote(water.mMyAnswer) + ","
					+ quote(water.mQuestionID) + "," + quote(water.mRightAnswer) + ")";
			AppContext.instance.getDbHelper().execSql(sql);
		} catch (Exception e) {
		}
	}

	/**
	 * Renames mQuestionID to mID in the result, giving the exam's question ids as MyInteger
	 * objects in insertion order.
	 */
	public static List listQuestionIds(String code) {
		List idList = null;
		try {
			String sql = "select mQuestionID as mID from TExamWater where mExamCode=" + quote(code)
					+ " order by rowid";
			idList = CursorMapper.queryList(AppContext.instance.getDbHelper().database, sql, MyInteger.class);
		} catch (Exception e) {
		}
		return idList;
	}

	/**
	 * Rewrites every column of the row with the record's mID, including the exam code and the
	 * question id.
	 */
	public static void updateWater(TExamWater water) {
		try {
			String sql = "update TExamWater set mExamCode=" + quote(water.mExamCode) + ",mIsRight="
					+ quote(water.mIsRight) + ",mMyAnswer=" + quote(water.mMyAnswer) + ",mQuestionID="
					+ quote(water.mQuestionID) + ",mRightAnswer=" + quote(water.mRightAnswer) + " where mID="
					+ quote(water.mID);
			AppContext.instance.getDbHelper().execSql(sql);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns only rows with mIsRight=0, ordered by mID rather than rowid.
	 */
	public static List listWrongWaters(String code) {
		List waterList = null;
		try {
			String sql = "select * from TExamWater where mIsRight=0 and mExamCode=" + quote(code) + " order by mID";
			waterList = CursorMapper.queryList(AppContext.instance.getDbHelper().database, sql, TExamWater.class);
		} catch (Exception e) {
		}
		return waterList;
	}

	/**
	 * count(*) always yields one row, so a single moveToNext puts the cursor on the total. For
	 * example, three rows with mIsRight=0 give 3.
	 */
	public static int countWrong(String code) {
		int count = 0;
		try {
			String sql = "select count(*) from TExamWater where mIsRight=0 and mExamCode=" + quote(code);
			Cursor c = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			c.moveToNext();
			if (c != null) {
				count = c.getInt(0);
				c.close();
			}
		} catch (Exception e) {
		}
		return count;
	}

	/**
	 * Same pattern as countWrong, but counts rows with mIsRight=-1.
	 */
	public static int countUnanswered(String code) {
		int count = 0;
		try {
			String sql = "select count(*) from TExamWater where mIsRight=-1 and mExamCode=" + quote(code);
			Cursor c = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			c.moveToNext();
			if (c != null) {
				count = c.getInt(0);
				c.close();
			}
		} catch (Exception e) {
		}
		return count;
	}

	public static int countRight(String code) {
		int count = 0;
		try {
			String sql = "select count(*) from TExamWater where mIsRight=1 and mExamCode=" + quote(code);
			Cursor c = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			c.moveToNext();
			if (c != null) {
				count = c.getInt(0);
				c.close();
			}
		} catch (Exception e) {
		}
		return count;
	}

	// Renders a value as an escaped SQL string literal
	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

}
