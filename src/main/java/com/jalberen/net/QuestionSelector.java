/*
 * Builds lists of question ids for the quiz modes by selecting mID values from TTestBank through
 * ExamDao.queryIds. The filters are question type, content type and, for most lists, the
 * configured car type matched as a substring of mRange. The mode builders draw fixed quotas per
 * type with pickRandom. The topic lists return every match shuffled. The wrong-question lists join
 * on TWrongTitle, skip the car-type filter and keep the query's order. The car type is read from
 * AppContext.instance.configInfo on each call.
 */
package com.jalberen.net;

import com.jalberen.app.AppContext;
import com.jalberen.dao.ExamDao;
import com.jalberen.obj.MyInteger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuestionSelector {
	
	/**
	 * Draws up to 50 ids with mType 0 and up to 50 with mType 1, all of content type 0, then
	 * shuffles them together. A full bank gives 100 mixed ids; a type with fewer matches adds all
	 * it has.
	 */
	public static List buildExamQuestions(){//组卷模式，50题+50题
		String sql = "";
		List result = new ArrayList();
		
		//取出50道单选题
		sql = "select mID from TTestBank where mType=0 and mContentType=0 and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result.addAll(pickRandom(ExamDao.queryIds(sql), 50));
		
		//取出50道多选题
		sql = "select mID from TTestBank where mType=1 and mContentType=0 and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result.addAll(pickRandom(ExamDao.queryIds(sql), 50));
		
		Collections.shuffle(result);
		return result;
	}
	
	/**
	 * Returns up to 200 ids of any type in the given content type, in the random order pickRandom
	 * produces, with no further shuffle.
	 */
	public static List buildContentQuestions(int contentType){//专项模式
		String sql = "";
		List result = new ArrayList();
		
		//随机取出200道题目
		sql = "select mID from TTestBank where mContentType="+contentType+" and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result.addAll(pickRandom(ExamDao.queryIds(sql), 200));
		
		return result;
	}
	
	/**
	 * Samples without replacement. It draws a random index and keeps the element only if the
	 * result does not already contain it, stopping at num elements or once the result is as long
	 * as list. For example, num 50 with 30 ids returns all 30 in random order, and num 0 or an
	 * empty list returns an empty result. Elements must be MyInteger, or the cast throws.
	 */
	public static List pickRandom(List list, int num){
		List result = new ArrayList();
		Random r = new Random();
		while(result.size()<num && result.size()<list.size()){
			int idx = r.nextInt(list.size());
			MyInteger mi = (MyInteger)list.get(idx);
			if(!result.contains(mi))
				result.add(mi);
		}
		
		return result;
	}
	
	/**
	 * Assembles up to 50 ids of content type 1: 15 with mType 0, 15 with mType 1, 12 with mType 2,
	 * then 8 with mType 3 or 4.
	 */
	public static List buildPracticeQuestions(){//练习模式
		String sql = "";
		List result = new ArrayList();
		
		//取出15道单选题
		sql = "select mID from TTestBank where mType=0 and mContentType=1 and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result.addAll(pickRandom(ExamDao.queryIds(sql), 15));
		
		//取出15道多选题
		sql = "select mID from TTestBank where mType=1 and mContentType=1 and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result.addAll(pickRandom(ExamDao.queryIds(sql), 15));
		
		//取出12道判断题
		sql = "select mID from TTestBank where mType=2 and mContentType=1 and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result.addAll(pickRandom(ExamDao.queryIds(sql), 12));
		
		// Only the first 42 ids (15 + 15 + 12 when the bank is full) are shuffled here. The
		// multimedia ids are added after this call and therefore stay as one block at the end.
		Collections.shuffle(result);
		
		//取出8道多媒体题
		sql = "select mID from TTestBank where (mType=3 or mType=4) and mContentType=1 and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";//mRange是精确到车型的，必须用like方式
		result.addAll(pickRandom(ExamDao.queryIds(sql), 8));//选择题与多媒体题（含音视频）顺序不能错乱，多媒体题放在最后
		
		return result;
	}

	/**
	 * mIsTest=0 selects questions not yet marked as tested; every match is returned, shuffled.
	 */
	public static List getUnusedQuestions(int contentType) {//没做过的新题
		List result = new ArrayList();
		String sql = "select mID from TTestBank where mIsTest=0 and mContentType="+contentType+" and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result = ExamDao.queryIds(sql);
		Collections.shuffle(result);
		return result;
	}

	/**
	 * A question counts as imageless when mImage is SQL NULL, the literal text null or an empty
	 * string. getImageQuestions uses the exact negation and also drops mType 3 and 4.
	 */
	public static List getNoImageQuestions(int contentType) {//无图题
		List result = new ArrayList();
		String sql = "select mID from TTestBank where (mImage is null or mImage='null' or length(mImage)=0) and mContentType="+contentType+" and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result = ExamDao.queryIds(sql);
		Collections.shuffle(result);
		return result;
	}

	public static List getImageQuestions(int contentType) {//有图题(不含多媒体题)
		List result = new ArrayList();
		String sql = "select mID from TTestBank where (mImage is not null and  mImage!='null' and length(mImage)!=0) and (mType!=3 and mType!=4) and mContentType="+contentType+" and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result = ExamDao.queryIds(sql);
		Collections.shuffle(result);
		return result;
	}
	
	public static List getSpecialTypeQuestions(int contentType) {//多媒体题（含音视频）
		List result = new ArrayList();
		String sql = "select mID from TTestBank where  (mType=3 or mType=4) and mContentType="+contentType+" and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result = ExamDao.queryIds(sql);
		Collections.shuffle(result);
		return result;
	}
	
	public static List getType1Questions(int contentType) {//多选题
		List result = new ArrayList();
		String sql = "select mID from TTestBank where  mType=1 and mContentType="+contentType+" and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result = ExamDao.queryIds(sql);
		Collections.shuffle(result);
		return result;
	}
	
	public static List getType2Questions(int contentType) {//判断题
		List result = new ArrayList();
		String sql = "select mID from TTestBank where  mType=2 and mContentType="+contentType+" and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result = ExamDao.queryIds(sql);
		Collections.shuffle(result);
		return result;
	}	
	
	public static List getType0Questions(int contentType) {//单选题
		List result = new ArrayList();
		String sql = "select mID from TTestBank where  mType=0 and mContentType="+contentType+" and mRange like '%"+AppContext.instance.configInfo.mCarType+"%'";
		result = ExamDao.queryIds(sql);
		Collections.shuffle(result);
		return result;
	}	

	/**
	 * Matches every id listed in TWrongTitle regardless of car type. Nothing is shuffled, so the
	 * order is whatever the database returns.
	 */
	public static List getWrongQuestions(int contentType) {//所有错题
		List result = new ArrayList();
		String sql = "select mID from TTestBank where mID in (select mQuestionID from TWrongTitle) and mContentType="+contentType;
		result = ExamDao.queryIds(sql);
		
		return result;
	}
	
	/**
	 * Narrows the wrong questions to those with a non-empty mImage that is not the text null,
	 * leaving out mType 3 and 4.
	 */
	public static List getWrongImageQuestions(int contentType) {//有图错题(不含多媒体题)
		List result = new ArrayList();
		String sql = "select mID from TTestBank where mID in (select mQuestionID from TWrongTitle) and (mImage is not null and  mImage!='null' and length(mImage)!=0) and (mType!=3 and mType!=4) and mContentType="+contentType;
		result = ExamDao.queryIds(sql);
		
		return result;
	}
	
	public static List getWrongSpecialQuestions(int contentType) {//多媒体错题（含音视频）
		List result = new ArrayList();
		String sql = "select mID from TTestBank where  mID in (select mQuestionID from TWrongTitle) and (mType=3 or mType=4) and mContentType="+contentType;
		result = ExamDao.queryIds(sql);
		
		return result;
	}	
	
	public static List getWrongType1Questions(int contentType) {//多选错题
		List result = new ArrayList();
		String sql = "select mID from TTestBank where mID in (select mQuestionID from TWrongTitle) and mType=1 and mContentType="+contentType;
		result = ExamDao.queryIds(sql);
		
		return result;
	}
	
	public static List getWrongType2Questions(int contentType) {//判断错题
		List result = new ArrayList();
		String sql = "select mID from TTestBank where  mID in (select mQuestionID from TWrongTitle) and mType=2 and mContentType="+contentType;
		result = ExamDao.queryIds(sql);
		
		return result;
	}	
	
	public static List getWrongType0Questions(int contentType) {//单选错题
		List result = new ArrayList();
		String sql = "select mID from TTestBank where mID in (select mQuestionID from TWrongTitle) and mType=0 and mContentType="+contentType;
		result = ExamDao.queryIds(sql);
		
		return result;
	}	
}
