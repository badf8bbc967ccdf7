package com.jalberen.obj;

/**
 * One row of TWrongTitle: a question answered wrongly, and how often.
 */
public class TWrongTitle {
	public int mID;
	public int mQuestionID;
	public int mTimes;
	/**
	 * The subject, as TConfigInfo.mKeMu.
	 */
	public int mType;
	public String mMyAnswer;
}
