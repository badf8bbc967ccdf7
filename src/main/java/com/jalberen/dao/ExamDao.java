/*
 * Reads and writes TExam rows. Queries map results to TExam objects through CursorMapper, and
 * writes go through the shared DbHelper from AppContext. Every method swallows any exception, so
 * lookups return null on failure and writes fail silently. Values pass through quote, which wraps
 * String.valueOf in an escaped SQL literal, so a null field is stored as the text "null".
 */
package com.jalberen.dao;

import android.database.DatabaseUtils;

import com.jalberen.app.AppContext;
import com.jalberen.obj.MyInteger;
import com.jalberen.obj.TExam;
import com.jalberen.util.CursorMapper;

import java.util.List;

public class ExamDao {

	/**
	 * Orders by mID descending, so the newest rows for a code come first.
	 */
	public static TExam findExamByCode(String code) {
		TExam exam = null;
		try {
			String sql = "select * from TExam where mCode=" + quote(code) + " order by mID desc";
			exam = (TExam) CursorMapper.queryObject(AppContext.instance.getDbHelper().database, sql, TExam.class);
		} catch (Exception e) {
		}
		return exam;
	}

	public static List listExamsByType(int type) {
		List examList = null;
		try {
			String sql = "select * from TExam where mType='" + type + "' order by mID desc";
			examList = CursorMapper.queryList(AppContext.instance.getDbHelper().database, sql, TExam.class);
		} catch (Exception e) {
		}
		return examList;
	}

	public static void insertExam(TExam exam) {
		try {
			String sql = "insert into TExam(mCode,mScore,mStartTime,mEndTime,mType,mCarCode) values ("
					+ quote(exam.mCode) + "," + quote(exam.mScore) + "," + quote(exam.mStartTime) + ","
					+ quote(exam.mEndTime) + "," + quote(exam.mType) + "," + quote(exam.mCarCode) + ")";
			AppContext.instance.getDbHelper().execSql(sql);
		} catch (Exception e) {
		}
	}

	public static List queryIds(String sql) {
		List idList = null;
		try {
			idList = CursorMapper.queryList(AppContext.instance.getDbHelper().database, sql, MyInteger.class);
		} catch (Exception e) {
		}
		return idList;
	}

	/**
	 * Deletes the TExamWater answer rows of the matching exams first, because the subquery needs
	 * the TExam rows to still exist. In the reverse order, those answers would be left behind.
	 */
	public static void deleteExamsByType(int type) {
		try {
			String sql0 = "delete from TExamWater where mExamCode in (select mCode from TExam where mType='" + type
					+ "')";
			AppContext.instance.getDbHelper().execSql(sql0);
			String sql = "delete from TExam where mType='" + type + "'";
			AppContext.instance.getDbHelper().execSql(sql);
		} catch (Exception e) {
		}
	}

	/**
	 * Matches on mCode, so every row sharing the exam's code receives the same values, and mID is
	 * never changed.
	 */
	public static void updateExam(TExam exam) {
		try {
			String sql = "update TExam set mCode=" + quote(exam.mCode) + ",mScore=" + quote(exam.mScore)
					+ ",mStartTime=" + quote(exam.mStartTime) + ",mEndTime=" + quote(exam.mEndTime) + ",mType="
					+ quote(exam.mType) + ",mCarCode=" + quote(exam.mCarCode) + " where mCode=" + quote(exam.mCode);
			AppContext.instance.getDbHelper().execSql(sql);
		} catch (Exception e) {
		}
	}

	// Renders a value as an escaped SQL string literal
	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

}
