package com.jalberen.obj;

/**
 * One row of TExam: an exam or practice run.
 */
public class TExam {
	public int mID;
	public String mCode;
	public int mScore;
	public String mStartTime;
	public String mEndTime;
	/**
	 * The subject, as TConfigInfo.mKeMu.
	 */
	public int mType;
	public String mCarCode;
}
