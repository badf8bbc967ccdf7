package com.jalberen.obj;

/**
 * One row of TUser; the newest row is the current user.
 */
public class TUser {
	public int mID;
	public String mPhoneNum;
	public String mName;
	public int mDownloadCount;
	public int mIsFinishDownload;
	public int mIsCheck;
	public int mStatus;
	public String mMac;
}
