/*
 * Reads the device model from Build and the telephony device identifier. The identifier falls back
 * to "0000000000" when the lookup throws, for example without the phone-state permission.
 */
package com.jalberen.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInfo {
	
	public static String getDeviceModel() {
		String result = null;
		try {
			result = Build.MODEL;
		} catch (Exception e) {
		}
		return result;
	}
	
	public static String getDeviceId(Activity activity) {
		String result = "0000000000";
		try {
			result = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
		}
		return result;
	}

}
