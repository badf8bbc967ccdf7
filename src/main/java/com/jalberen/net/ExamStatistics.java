package com.jalberen.net;

import android.database.Cursor;

import com.jalberen.app.AppContext;

public class ExamStatistics {

	public static int countQuestions(int mContentType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select count(*) from TTestBank where mContentType='"+mContentType+"'";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	public static int countAnsweredQuestions(int mContentType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select count(*) from TTestBank where mID in (select distinct mQuestionID from TExamWater where mIsRight=0 or mIsRight=1) and mContentType='"+mContentType+"'";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	public static int countCorrectQuestions(int mContentType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select count(*) from TTestBank where mID in (select distinct mQuestionID from TExamWater where mIsRight=1) and mContentType='"+mContentType+"'";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}

	public static int countWrongQuestions(int mContentType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select count(*) from TTestBank where mID in (select distinct mQuestionID from TExamWater where mIsRight=0) and mContentType='"+mContentType+"'";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		} 
		
		return result;
	}
	
	public static int countExams(int mType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select count (*) from TExam where mType='"+mType+"' and mScore!=0";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	public static int maxScore(int mType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select max(mScore) from TExam where mType='"+mType+"' and mScore!=0";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	public static int minScore(int mType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select min(mScore) from TExam where mType='"+mType+"' and mScore!=0";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null)
				result = cursor.getInt(0);
			cursor.close();
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	public static int averageScore(int mType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select sum(mScore) from TExam where mType='"+mType+"' and mScore!=0";
			cursor = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			cursor.moveToNext();
			if (cursor != null) {
				result = cursor.getInt(0);
				cursor.close();
				result = result/countExams(mType);
			}
		} catch(Exception e) {
			
		}
		
		return result;
	}
	
	public static int recentAverageScore(int mType) {
		int result = 0;
		Cursor cursor = null;
		try {
			String sql = "select avg(mScore) from (select mScore from TExam where mType='"+mType+"' and mScore!=0 order by mID desc limit 0,3)";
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
