/*
 * Holds process-wide state in one eagerly created instance: the database helper, ad counters and
 * flags, service client, config objects and the current user. The helper and the current user are
 * created on first access. Callers should therefore use getDbHelper and getCurrentUser rather than
 * the fields. The DAO classes reach the database through instance.getDbHelper().
 */
package com.jalberen.app;

import com.jalberen.dao.UserDao;
import com.jalberen.event.ServiceClient;
import com.jalberen.obj.TConfigInfo;
import com.jalberen.obj.TLocalConfig;
import com.jalberen.obj.TUser;
import com.jalberen.util.DbHelper;

public class AppContext {
	public static AppContext instance = new AppContext();
	public static String importDbExtra = "extra.import_db";
	public static String userPhoneExtra = "extra.user_phonenum";
	public static String userMacExtra = "extra.user_mac";

	public DbHelper dbHelper = null;
	public String isShowAd = "0";
	public String adCount = "0";
	public String baiduAdCount = "0";
	public String gdtAdCount = "0";
	public int baiduCurCount = 0;
	public int gdtCurCount = 0;
	public boolean useGdtAd = true;
	public ServiceClient serviceClient = new ServiceClient();
	private TUser currentUser = null;
	public TitleInfoCatalog titleCatalog = new TitleInfoCatalog();
	public int openMainOnResume = 0;
	public int leaveExamOnResume = 0;
	public TConfigInfo configInfo = new TConfigInfo();
	public String versionCode = "003";
	public String serviceQq = "客户QQ：123456789";
	public String extraText = "";
	public TLocalConfig localConfig = null;

	public DbHelper getDbHelper() {
		if (this.dbHelper == null) {
			this.dbHelper = new DbHelper();
		}
		return this.dbHelper;
	}

	/**
	 * Loads the newest TUser row once. If there is none, it caches a blank TUser, so this never
	 * returns null and never queries again after the first call.
	 */
	public TUser getCurrentUser() {
		if (this.currentUser == null) {
			this.currentUser = UserDao.findCurrentUser();
			if (this.currentUser == null) {
				this.currentUser = new TUser();
			}
		}
		return this.currentUser;
	}

}
