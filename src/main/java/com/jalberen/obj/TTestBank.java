package com.jalberen.obj;

/**
 * One row of TTestBank: a question. The picture or video bytes (mImageContent) are not a field;
 * TestBankDao.loadImage reads them on their own.
 */
public class TTestBank {
	public int mID;
	/**
	 * 0 true/false, 1 single choice, 2 multiple choice, 3 and 4 media.
	 */
	public int mType;
	/**
	 * The subject, as TConfigInfo.mKeMu.
	 */
	public int mContentType;
	/**
	 * The car codes the question is for.
	 */
	public String mRange;
	public int mIsTest;
	public String mImage;
	public String mQName;
	public String mQNameZang;
	public String mAnswerName;
	public String mC1Name;
	public String mC2Name;
	public String mC3Name;
	public String mC4Name;
	public String mC1NameZang;
	public String mC2NameZang;
	public String mC3NameZang;
	public String mC4NameZang;
	public String mVoice;
}
