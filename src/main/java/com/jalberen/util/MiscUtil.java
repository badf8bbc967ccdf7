/*
 * Collects helpers for XStream XML serialization, random identifiers, the telephony device id,
 * starting activities with custom transition animations, and formatting the current time. Failures
 * in the serialization, id and time helpers are swallowed and replaced by null, "" or a
 * placeholder.
 */
package com.jalberen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.Window;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class MiscUtil {
	
	public static Object deserialize(String xmlString) {
		Object ret = null;
		try {
			XStream xstream = new XStream(new DomDriver());
			// Any exception while parsing gives null.
			ret = xstream.fromXML(FileUtil.toInputStream(xmlString));
		}
		catch (Exception ignored) {
		}
		return ret;
	}
	
	public static String randomUuid() {
		// Removing the dashes leaves 32 hexadecimal characters.
		return UUID.randomUUID().toString().replace("-", "");
	}
	
	public static String getDeviceId(Activity activity) {
		String result = "0000000000";
		try {
			result = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
		catch (Exception ignored) {			
		}
		return result;
	}
	
	public static String serialize(Object obj) {
		String ret = "";
		try {
			XStream xstream = new XStream(new DomDriver());
			ret = xstream.toXML(obj).toString();
		}
		catch (Exception ignored) {						
		}
		return ret;
	}

	public static void startActivityWithTransition(Context current, Class dest, int resIn, int resOut) {
		Intent intent = new Intent();
		intent.setClass(current, dest);
		// current must be an Activity, and the transition call has to follow startActivity
		// directly. A non-Activity context throws ClassCastException after the new activity has
		// already started.
		current.startActivity(intent);
		((Activity) current).overridePendingTransition(resIn, resOut);
	}
	
	public static void startActivityWithExtras(Context current, Class dest, int resIn, int resOut, String[] keys, String[] values) {
		Intent intent = new Intent();
		// keys and values are paired by index, so values needs at least keys.length entries; every
		// extra is a String.
		for (int i = 0; i < keys.length; i++) {
			intent.putExtra(keys[i], values[i]);
		}
		intent.setClass(current, dest);
		current.startActivity(intent);
		((Activity) current).overridePendingTransition(resIn, resOut);
	}
	
	public static String currentTimeString() {
		String ret = "";
		
		try {
			Date date = new Date();
	 	    SimpleDateFormat ft = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	 	    ret = ft.format(date);
		}
		catch (Exception e) {
		}
		return ret;
	}

	public static void requestNoTitle(Activity activity) {
		// Must run before the activity sets its content view, or requestWindowFeature throws.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
