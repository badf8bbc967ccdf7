/*
 * Reads JSON fields that may hold the text null. optString gives an empty string for a missing
 * key: optIntOrDefault turns that into the default, while optStringOrNull returns it as an empty
 * string.
 */
package com.jalberen.net;

import org.json.JSONObject;

public class JsonUtils {
	
	public static int optIntOrDefault(JSONObject o, String key, int defValue) {
		String v = o.optString(key);
		// Text that is not an integer, such as 3.5, makes parseInt throw NumberFormatException.
		if (v == null || "".equals(v) || "null".equals(v.toLowerCase())) return defValue;
		else return Integer.parseInt(v);
	}

	public static String optStringOrNull(JSONObject o, String key) {
		String v = o.optString(key);
		if (v == null || "null".equals(v.toLowerCase())) return null;
		else return v;
	}

}
