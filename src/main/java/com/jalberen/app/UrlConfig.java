/*
 * Builds the app's service URLs and holds fixed limits, folder names and font sizes as static
 * fields. Each URL field is computed once at class load by prefixing getBaseUrl(). Changing
 * baseUrlOverride afterwards does not change the URL fields.
 */
package com.jalberen.app;

public class UrlConfig {
	public static String encryptionKey = "G7EOqrqN05uSZ9qk4FPTZaD2Obq4tOaKJ0mCxF9rEAw=";
	public static String baseUrlOverride = null;
	public static String webServiceUrl = getBaseUrl() + "JKTong.asmx";
	public static String videoPlayerUrl = getBaseUrl() + "videoplayer.aspx?path=";
	public static String docUrl = getBaseUrl() + "Doc/";
	public static String adUrl = getBaseUrl() + "ad.aspx";
	public static String apkUrl = getBaseUrl() + "AppFile/JalbeRen.apk";
	public static String schoolIntroUrl = getBaseUrl() + "dschoolintro.aspx";
	public static int cacheSizeLimit = 24;
	public static int requestTimeout = 20;
	public static String appFolderName = "JalbeRen";
	/**
	 * Built from appFolderName at load, giving "JalbeRen/Voice/".
	 */
	public static String voiceFolder = appFolderName + "/Voice/";
	public static String tempVoiceFile = "temp.mp3";
	public static String videoFolder = appFolderName + "/Video/";
	public static String tempVideoFile = "temp.mp4";
	public static float questionFontSize = 22;
	public static float optionFontSize = 18;

	/**
	 * Fills baseUrlOverride with the default only while it is null. Once it is set, every call
	 * returns that same string.
	 */
	public static String getBaseUrl() {
		try {
			if (null == baseUrlOverride) {
				baseUrlOverride = "http://203.0.113.7:12333/";
			}
		} catch (Exception e) {
		}
		return baseUrlOverride;
	}

}
