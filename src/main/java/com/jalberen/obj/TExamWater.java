package com.jalberen.obj;

/**
 * One row of TExamWater: the answer to one question of one exam.
 */
public class TExamWater {
	public int mID;
	public String mExamCode;
	/**
	 * -1 unanswered, 0 wrong, 1 right.
	 */
	public int mIsRight;
	public String mMyAnswer;
	public int mQuestionID;
	public String mRightAnswer;
}
