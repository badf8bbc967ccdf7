/*
 * Reads and writes strings and ints in the app's default SharedPreferences, committing each write
 * synchronously. It also copies a bundled asset into a directory.
 */
package com.jalberen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PreferenceUtil {

	public static String getString(Context context, String key) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		// A missing key reads as null here.
		return pref.getString(key, null);
	}
	
	public static void putInt(Context context, String key, int val) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(key, val);
		edit.commit();
	}

		
	public static int getInt(Context context, String key) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		// A missing key reads as -1, which cannot be told apart from a stored -1.
		return pref.getInt(key, -1);
	}

	public static void putString(Context context, String key, String val) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, val);
		edit.commit();
	}
	
	public static boolean copyAssetToFile(Context context, String assetName, String targetDir) {
		try {
			InputStream is = context.getAssets().open(assetName);
			// The asset's name becomes the file name, overwriting any existing file. If targetDir
			// does not exist, opening fails and false is returned.
			FileOutputStream fos = new FileOutputStream(targetDir + File.separator + assetName);
			int leng;
			byte[] buffer = new byte[10240];
			// Copies in 10240-byte chunks until read returns -1 at end of stream. Any IOException
			// is printed and gives false.
			while((leng = is.read(buffer)) > 0) {
				fos.write(buffer, 0, leng);
			}
			fos.close();
			is.close();
			return true;
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
}
