/*
 * Stores and reads string values in a private SharedPreferences file named after the runtime class
 * of the given Context. A value written through one Activity class can therefore only be read
 * through a Context of that same class.
 */
package com.jalberen.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ContextPrefs {

	public static String getStringPref(Context context, String key) {
		String ret = null;
		try {
			String prefName = context.getClass().getName();
			SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
			// A missing key reads as "", but null comes back if anything above throws.
			ret = prefs.getString(key, "");
		}
		catch (Exception ignored) {			
		}
		return ret;
	}

	public static void putStringPref(Context context, String key, String value) {
		try {
			String prefName = context.getClass().getName();
			SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putString(key, value);
			edit.commit();
		}
		catch (Exception ignored) {			
		}
	}

}
