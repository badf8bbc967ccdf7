/*
 * Holds the server address and runs every request in the background. Each public method starts a
 * new task thread, which calls fetchUrl on apiUrl with a method query parameter and then posts the
 * response text to the given Handler, with resultCode as the message's what. The calls return at
 * once, and the caller gets the result later through its Handler. The task classes in this package
 * share fetchUrl and encode.
 */
package com.jalberen.net;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.apache.http.HttpVersion;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 网络请求客户端类
 */
public class ApiClient {
	
	public static String baseUrl = "http://203.0.113.7:10123";
	/**
	 * This is built once, when the class initialises, so assigning baseUrl later does not change
	 * apiUrl.
	 */
	public static String apiUrl = baseUrl+"/api.aspx";
	
	/**
	 * Performs a blocking GET and returns the whole body. Lines are joined without line breaks,
	 * because readLine strips them and they are appended directly. The result is an empty string
	 * when any exception is thrown, including a connect or read that passes the 20-second
	 * timeouts. The task threads call it off the main thread.
	 */
	public static String fetchUrl(String url){
		String r = "";
		HttpURLConnection c = null;
		try {
			java.net.URL u = new java.net.URL(url);
			c = (HttpURLConnection) u.openConnection();
		    c.setRequestMethod("GET");	
		    c.setConnectTimeout(20000);
		    c.setReadTimeout(20000);
		    
		    BasicHttpParams httpParameters = new BasicHttpParams(); 
		    HttpConnectionParams.setConnectionTimeout(httpParameters, 20000); 
		    HttpConnectionParams.setSoTimeout(httpParameters, 20000); 
		    HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1); 
		    HttpProtocolParams.setContentCharset(httpParameters, "UTF-8"); 
			
		    // For an HTTP error status, getInputStream throws, and the method then returns the
		    // empty result. The body is decoded with the platform default charset.
		    InputStream is = c.getInputStream();
		    BufferedReader rd = new BufferedReader(new InputStreamReader(is));
		    String line;
		    StringBuffer resultBuffer = new StringBuffer();
		    while ((line = rd.readLine()) != null) {
		        resultBuffer.append(line);
		    }
		    r = resultBuffer.toString();
			rd.close();
			is.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally {
			if (c != null)
				c.disconnect();
		}
		return r;
	}

	/**
	 * A query value as UTF-8 URL text; null goes as "null", as it did unencoded.
	 */
	static String encode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
	
	/**
	 * 获取当前版本号
	 */
	public static void getVersion(int resultCode, Handler handler) {
		// Each call starts its own thread, so replies to concurrent calls that share a resultCode
		// can only be told apart by the order they arrive.
		new GetVersionTask(handler, resultCode).start();
	}
	
	/**
	 * 读取试卷总数
	 */
	public static void getExamCount(String imei, int resultCode, Handler handler) {
		new GetExamCountTask(imei, handler, resultCode).start();
	}
	
	/**
	 * 确认是否收费
	 */
	public static void checkIsCharge(String imei, String areaCode, int resultCode, Handler handler) {
		new CheckIsChargeTask(imei, areaCode, handler, resultCode).start();
	}

	/**
	 * 上传试卷
	 */
	public static void postExam(String imei, String phoneModel, String phone, String score,
			String beginTime, String endTime, String kemu, String carType, int resultCode, Handler handler) {
		new PostExamTask(imei, phoneModel, phone, score, beginTime, endTime, kemu, carType, handler, resultCode).start();
	}

	/**
	 * 上传安装信息
	 */
	public static void postInstall(String imei, String phoneModel, int resultCode, Handler handler) {
		new PostInstallTask(imei, phoneModel, handler, resultCode).start();
	}

	/**
	 * 是否显示广告
	 */
	public static void isShowAd(int resultCode, Handler handler) {
		new IsShowAdTask(handler, resultCode).start();
	}
	
	/**
	 * 获取安装应用列表
	 */
	public static void getInstallApp(int resultCode, Handler handler) {
		new GetInstallAppTask(handler, resultCode).start();
	}

	/**
	 * 获取消息
	 */
	public static void getMsg(int resultCode, Handler handler) {
		new GetMsgTask(handler, resultCode).start();
	}

	/**
	 * 查询是否显示Zang
	 */
	public static void isShowZang(int resultCode, Handler handler) {
		new IsShowZangTask(handler, resultCode).start();
	}

}
