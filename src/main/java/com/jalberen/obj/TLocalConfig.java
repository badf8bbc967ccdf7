package com.jalberen.obj;

import com.jalberen.app.UrlConfig;
import com.jalberen.util.FileUtil;
import com.jalberen.util.MiscUtil;

/**
 * Purchase, trial and language state that outlives the app, kept as XML in a file under
 * FileUtil.sdcardRoot. getObj() loads it; every setter and useTestCount() writes it back. When the
 * file cannot be read or written the values in memory are used as they are.
 */
public class TLocalConfig {
	private static String configFile = UrlConfig.appFolderName + "/config.xml";

	/**
	 * 1 paid, 0 not.
	 */
	public int mIsBuy = 0;
	/**
	 * Trial uses left; 0 means the trial is used up. Starts at the number of exams the server
	 * allows before it ends the trial (JalbeRenActivity.applyTestCount).
	 */
	public int mTestCount = 10;
	public String mMac = "";
	public String mPhone = "";
	/**
	 * 1 shows the Tibetan texts.
	 */
	public int mZang = 0;

	/**
	 * Loads the stored values into this object; a missing or unreadable file leaves it as it is.
	 */
	public TLocalConfig getObj() {
		try {
			String xml = FileUtil.readTextFile(configFile);
			if (xml.length() == 0) {
				return this;
			}
			TLocalConfig saved = (TLocalConfig) MiscUtil.deserialize(xml);
			if (saved != null) {
				this.mIsBuy = saved.mIsBuy;
				this.mTestCount = saved.mTestCount;
				this.mMac = saved.mMac;
				this.mPhone = saved.mPhone;
				this.mZang = saved.mZang;
			}
		} catch (Exception e) {
		}
		return this;
	}

	public void setIsBuy(int isBuy) {
		this.mIsBuy = isBuy;
		save();
	}

	public void setTestCount(int testCount) {
		this.mTestCount = testCount;
		save();
	}

	public void setMac(String mac) {
		this.mMac = mac;
		save();
	}

	public void setIsZang(int isZang) {
		this.mZang = isZang;
		save();
	}

	/**
	 * Consumes one trial use; the count stops at 0.
	 */
	public void useTestCount() {
		if (this.mTestCount > 0) {
			this.mTestCount--;
		}
		save();
	}

	private void save() {
		FileUtil.writeTextFile(configFile, MiscUtil.serialize(this));
	}
}
