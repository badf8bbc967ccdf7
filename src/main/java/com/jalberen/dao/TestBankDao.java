/*
 * Reads question-bank rows from TTestBank, optionally decrypting their text. Also updates the
 * tested flag and loads the stored image blob. All queries go through AppContext's shared
 * DbHelper. Any exception is swallowed, so callers get null instead.
 */
package com.jalberen.dao;

import android.database.Cursor;
import android.os.Handler;

import com.jalberen.app.AppContext;
import com.jalberen.obj.TTestBank;
import com.jalberen.util.CursorMapper;
import com.jalberen.util.DesUtil;

import java.util.Hashtable;

public class TestBankDao {
	public static Hashtable bankCache = new Hashtable();
	public static Hashtable bankCacheAlt = new Hashtable();

	public static TTestBank findBank(Integer bankId) {
		TTestBank bank = null;
		try {
			String sql = "select * from TTestBank where mID=" + bankId;
			bank = (TTestBank) CursorMapper.queryObject(AppContext.instance.getDbHelper().database, sql,
					TTestBank.class);
		} catch (Exception e) {
		}
		return bank;
	}

	/**
	 * Decrypts mQNameZang and then mQName in place with DesUtil.desDecrypt and a fixed key. A
	 * missing row makes the null bank throw, which is caught, and null is returned. If the first
	 * decryption fails, the bank is still returned with both fields undecrypted.
	 */
	public static TTestBank findBankDecoded(Integer bankId, Handler uiHandler, int flag) {
		TTestBank bank = null;
		try {
			String sql = "select * from TTestBank where mID=" + bankId;
			bank = (TTestBank) CursorMapper.queryObject(AppContext.instance.getDbHelper().database, sql,
					TTestBank.class);
			bank.mQNameZang = DesUtil.desDecrypt(bank.mQNameZang, "jiakaodb");
			bank.mQName = DesUtil.desDecrypt(bank.mQName, "jiakaodb");
		} catch (Exception e) {
		}
		return bank;
	}

	public static void markTested(TTestBank bank) {
		try {
			String sql = "update TTestBank set mIsTest='" + bank.mIsTest + "' where mID='" + bank.mID + "'";
			AppContext.instance.getDbHelper().execSql(sql);
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the first row's blob. Any failure, such as no matching row, leaves the result null,
	 * and the finally block closes the cursor either way.
	 */
	public static byte[] loadImage(int bankId) {
		byte[] imgBytes = null;
		try {
			String sql = "select mImageContent from TTestBank where mID=" + bankId;
			Cursor c = AppContext.instance.getDbHelper().database.rawQuery(sql, null);
			try {
				c.moveToNext();
				imgBytes = c.getBlob(c.getColumnIndex("mImageContent"));
			} finally {
				c.close();
			}
		} catch (Exception e) {
		}
		return imgBytes;
	}

}
