package com.jalberen.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's signing certificate as hex text, as WrongTitleActivity.getSignature reads it.
 */
public class SignatureHelper {
	private static String signatureCache = null;

	/**
	 * Cached after the first successful read; null when it cannot be read.
	 */
	public static String getSignature(Context context) {
		if (signatureCache == null) {
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.jalberen.zwjkbd2018",
						PackageManager.GET_SIGNATURES);
				// Only the first certificate is compared, even if the package has several.
				signatureCache = packageInfo.signatures[0].toCharsString();
			} catch (Exception e) {
			}
		}
		return signatureCache;
	}
}
