/*
 * Computes practice and exam statistics with count and aggregate queries on the app's local
 * database. Question counts per content type come from TTestBank, split by the answer records in
 * TExamWater. Score figures per exam type come from TExam, with zero scores left out. Each method
 * opens its own cursor and returns 0 if its query throws, because every catch block is empty.
 */
package com.jalberen.net;

import android.database.Cursor;

import com.jalberen.app.AppContext;

public class ExamStatistics {

	public static int countQuestions(int contentType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select count(*) from TTestBank where mContentType='"+contentType+"'";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	public static int countAnsweredQuestions(int contentType) {
		int result = 0;
		Cursor cursor = null;
		try {
			// A question counts as answered when it has any record with mIsRight 0 or 1; distinct
			// collapses repeated attempts into one.
			String sql = "select count(*) from TTestBank where mID in (select distinct mQuestionID from TExamWater where mIsRight=0 or mIsRight=1) and mContentType='"+contentType+"'";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	/**
	 * A question answered wrong once and right later is counted here and also by
	 * countWrongQuestions. So correct plus wrong can exceed answered: one such question gives
	 * answered 1, correct 1, wrong 1.
	 */
	public static int countCorrectQuestions(int contentType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select count(*) from TTestBank where mID in (select distinct mQuestionID from TExamWater where mIsRight=1) and mContentType='"+contentType+"'";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}

	public static int countWrongQuestions(int contentType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select count(*) from TTestBank where mID in (select distinct mQuestionID from TExamWater where mIsRight=0) and mContentType='"+contentType+"'";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		} 
		
		return result;
	}
	
	public static int countExams(int type) {
		int result = 0;
		Cursor cursor = null;
		try {
			// Exams scored 0 are excluded here and in every score query below, so they never lower
			// the minimum or the averages.
			String sql = "select count (*) from TExam where mType='"+type+"' and mScore!=0";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	public static int maxScore(int type) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select max(mScore) from TExam where mType='"+type+"' and mScore!=0";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	public static int minScore(int type) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select min(mScore) from TExam where mType='"+type+"' and mScore!=0";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	/**
	 * Divides the score sum by countExams with integer division; for example, a sum of 275 over 3
	 * exams gives 91. If countExams returns 0, the division throws and the catch swallows it, so
	 * the method returns the value already read from the sum query.
	 */
	public static int averageScore(int type) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select sum(mScore) from TExam where mType='"+type+"' and mScore!=0";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null) {
				result = cursor.getInt(0);
				cursor.close();
				result = result/countExams(type);
			}
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	public static int recentAverageScore(int type) {
		int result = 0;
		Cursor cursor = null;
		try {
			// Selects the three exams with the highest mID (limit 0,3 after a descending sort) and
			// averages their scores. Fewer than three exams are averaged as they are; for example,
			// scores 90, 80 and 70 give 80.
			String sql = "select avg(mScore) from (select mScore from TExam where mType='"+type+"' and mScore!=0 order by mID desc limit 0,3)";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null) {
				result = cursor.getInt(0);
				cursor.close();
			}
		} catch(Exception e) {
			
		}
		
		return result;
	}
}
