/*
 * Main screen of the driving quiz: it builds the exam-type list, the vehicle-type and language
 * popups and a title shown in Chinese or Tibetan script according to the shared mIsZang flag in
 * AppContext. onCreate sends a batch of server requests, each tagged with a message code.
 * handleMessage routes each reply by its code to a parser that unwraps a JSON envelope and then
 * updates AppContext, preferences, visible views or dialogs. Updates download on a helper thread
 * behind a blocking progress dialog, and APK files go to the system installer through an
 * ACTION_VIEW intent. Most parsing and dialog code swallows exceptions, so a malformed reply
 * leaves the screen as it was.
 */
package com.jalberen.drivingquiz;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.jalberen.adapter.ExamTypeAdapter;
import com.jalberen.adapter.OptionListAdapter;
import com.jalberen.app.AppContext;
import com.jalberen.net.ApiClient;
import com.jalberen.net.JsonUtils;
import com.jalberen.obj.TLocalConfig;
import com.jalberen.obj.TTitleInfo;
import com.jalberen.util.ContextPrefs;
import com.jalberen.util.DeviceInfo;
import com.jalberen.util.FontUtil;
import com.jalberen.util.MiscUtil;
import com.jalberen.util.PreferenceUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

public class JalbeRenActivity extends BaseActivity{

	/**
	 * Created by startUpdate; codes 100001 and 1000002 dismiss it only when it is non-null and
	 * showing, while installNetApk cancels it directly, so code 103 assumes startUpdate has
	 * already run.
	 */
	public ProgressDialog progressDialog;
	TextView languageText;
	TextView carTypeText;
	TextView titleText;
	private ListView mainList = null;
	private ExamTypeAdapter mainAdapter = null;
	PopupWindow carPopup;
	private ListView carList;
	PopupWindow languagePopup;
	private ListView languageList;

	/**
	 * Streams the file at url into JalbeRen_Free.apk at the external storage root, overwriting any
	 * earlier copy, and advances progress in kilobytes. Returns null without connecting when
	 * external storage is not mounted. Only a 5000 ms connect timeout is set, and an IOException
	 * from connecting, reading or writing propagates to the caller.
	 */
	File downloadApkWithProgress(String url, ProgressDialog progress) throws IOException{
		File apkFile = null;
		if (Environment.getExternalStorageState().equals(
		    Environment.MEDIA_MOUNTED)) {

			URL sourceUrl = new URL(url);
			
          HttpURLConnection conn = (HttpURLConnection) sourceUrl  
              .openConnection();  
          conn.setConnectTimeout(5 * 1000);  
          
		   // The maximum is Content-Length in kilobytes, e.g. 2,500,000 bytes gives 2441; progress
		   // uses the same unit, so the bar ends at this maximum.
		   progress.setMax((int)toKilobytes(conn.getContentLength()));
          InputStream inStream = conn.getInputStream();  
          
		    File fileDir = Environment.getExternalStorageDirectory();
		    
		    apkFile = new File(fileDir, "JalbeRen_Free.apk");
		    
		    FileOutputStream fos = new FileOutputStream(apkFile);
		    
		    BufferedInputStream bis = new BufferedInputStream(inStream);
		    
		    byte[] buffer = new byte[1024];
          int len = 0;  
          int alreadyRead = 0;
          // read returns -1 only at end of stream, so each partial chunk is written with its
          // actual length.
          while ((len = bis.read(buffer)) != -1) {  
              fos.write(buffer, 0, len);
              alreadyRead = alreadyRead + len;
              // Recomputed from the running byte total after each chunk, e.g. after three full
              // 1024-byte chunks progress is 3.
              progress.setProgress((int)toKilobytes(alreadyRead));
          }  
          
          fos.close();  
          bis.close();  
          inStream.close();
         
		}
		return apkFile;
	}
	
	/**
	 * Same download into JalbeRen_Free.apk as downloadApkWithProgress, without progress reporting;
	 * null when storage is not mounted.
	 */
	File downloadApk(String url) throws IOException{
		File apkFile = null;
		if (Environment.getExternalStorageState().equals(
		    Environment.MEDIA_MOUNTED)) {

			URL sourceUrl = new URL(url);
			
          HttpURLConnection conn = (HttpURLConnection) sourceUrl  
              .openConnection();  
          conn.setConnectTimeout(5 * 1000);  
          
          InputStream inStream = conn.getInputStream();  
          
		    File fileDir = Environment.getExternalStorageDirectory();
		    
		    apkFile = new File(fileDir, "JalbeRen_Free.apk");
		    
		    FileOutputStream fos = new FileOutputStream(apkFile);
		    
		    BufferedInputStream bis = new BufferedInputStream(inStream);
		    
		    byte[] buffer = new byte[1024];
          int len = 0;  
          int alreadyRead = 0;
          while ((len = bis.read(buffer)) != -1) {  
              fos.write(buffer, 0, len);
              alreadyRead = alreadyRead + len;
          }  
          
          fos.close();  
          bis.close();  
          inStream.close();
         
		}
		return apkFile;
	}
	
	/**
	 * Opens the file with whatever app handles the package-archive MIME type; if no app handles
	 * it, the exception is printed and ignored.
	 */
	void installApk(File file){
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		try{
			startActivity(intent);
		}
		catch(ActivityNotFoundException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Prompts only when the server versionCode is higher than the installed one, e.g. 12 over 11
	 * shows the dialog and 11 over 11 does not; a missing version defaults to -1 and never
	 * prompts. Any exception, including a failed package lookup, quietly skips the dialog.
	 */
	private void showUpdateDialog(ItemInfo updateInfo){
		try{
			int installedVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			if(updateInfo.versionCode > installedVersionCode){
				new AlertDialog.Builder(this)
				.setTitle("版本更新啦")
				.setMessage(updateInfo.message)
				.setPositiveButton("现在更新", new UpdateNowListener(this, updateInfo))
				.setNegativeButton("以后更新", new UpdateLaterListener(this, updateInfo))
				.show();
			}
		}
		catch(Exception e){
		}
	}
	
	/**
	 * Two-button notice dialog; only the positive button's listener receives url, and a failure
	 * while building it is swallowed.
	 */
	private void showAdDialog(String title, String message, String url){
		try{
			new AlertDialog.Builder(this)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton("去看看", new OpenNoticeUrlListener(this, url))
			.setNegativeButton("忽略", new NoOpDialogListener(this))
			.show();
		}
		catch(Exception e){
		}
	}
	
	/**
	 * Every reply parser here shares one envelope: the outer "status" is read and discarded, and
	 * "value" is itself a JSON string that has to be parsed a second time. A notice shows only
	 * when is_show is exactly 1; a missing is_show defaults to -1 and shows nothing.
	 */
	private void parseNotice(String str){
		try{
			JSONObject obj = new JSONObject(str);
			JsonUtils.optIntOrDefault(obj, "status", -1);
			String value =  JsonUtils.optStringOrNull(obj, "value"); 
			JSONObject valObj = new JSONObject(value);
			String message = JsonUtils.optStringOrNull(valObj, "msg");
			int isShow = JsonUtils.optIntOrDefault(valObj, "is_show", -1);
			String url = JsonUtils.optStringOrNull(valObj, "url");
			String title = JsonUtils.optStringOrNull(valObj, "title");
			if(isShow == 1){
				showAdDialog(title,message,url);
			}
		}
		catch(Exception e){
			
		}
	}
	
	/**
	 * Acts only on an inner status of 0, and then starts a LoadResourceThread for url only when
	 * the named package is not already installed.
	 */
	private void parseInstallApp(String str){
		try{
			JSONObject obj = new JSONObject(str);
			JsonUtils.optIntOrDefault(obj, "status", -1);
			String value =  JsonUtils.optStringOrNull(obj, "value"); 
			JSONObject valObj = new JSONObject(value);
			int status = JsonUtils.optIntOrDefault(valObj, "status", -1);
			if(status == 0){
				String packageName = JsonUtils.optStringOrNull(valObj, "package");
				JsonUtils.optStringOrNull(valObj, "msg");
				String url = JsonUtils.optStringOrNull(valObj, "url");
				if(!isPackageInstalled(this,packageName))
					new LoadResourceThread(this,url).start();
			}
		}
		catch(Exception e){
			
		}
	}
	
	/**
	 * Daemon, so this thread alone never keeps the process alive.
	 */
	private void startDatabaseInit(){
		Thread t = new MainDatabaseInitThread(this);
		t.setDaemon(true);
		t.start();
	}
	
	/**
	 * Copies four ad settings as strings into AppContext and saves each one under a preference key
	 * of the same name.
	 */
	private void parseAdConfig(String str){
		try{
			JSONObject obj = new JSONObject(str);
			JsonUtils.optIntOrDefault(obj, "status", -1);
			String value =  JsonUtils.optStringOrNull(obj, "value"); 
			JSONObject valObj = new JSONObject(value);
			
			AppContext.instance.isShowAd = JsonUtils.optStringOrNull(valObj, "resCode"); 
			AppContext.instance.adCount  = JsonUtils.optStringOrNull(valObj, "ad_count"); 
			AppContext.instance.baiduAdCount  = JsonUtils.optStringOrNull(valObj, "baidu_ad_count"); 
			AppContext.instance.gdtAdCount  = JsonUtils.optStringOrNull(valObj, "gdt_ad_count"); 
			
			PreferenceUtil.putString(this, "is_show_ad", AppContext.instance.isShowAd);
			PreferenceUtil.putString(this, "ad_count", AppContext.instance.adCount);
			PreferenceUtil.putString(this, "baidu_ad_count", AppContext.instance.baiduAdCount);
			PreferenceUtil.putString(this, "gdt_ad_count", AppContext.instance.gdtAdCount);
		}
		catch(Exception e){

			
		}
	}
	
	/**
	 * Reached on message 103: closes the progress dialog and opens JalbeRen_Net.apk from the
	 * external storage root in the package installer.
	 */
	private void installNetApk(){
		progressDialog.cancel();
		Intent intent = new Intent(Intent.ACTION_VIEW);  
        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"JalbeRen_Net.apk")), "application/vnd.android.package-archive");  
        startActivity(intent);
	}
	
	private void parseUpdateInfo(String str){
		try{
			JSONObject obj = new JSONObject(str);
			JsonUtils.optIntOrDefault(obj, "status", -1);
			String value =  JsonUtils.optStringOrNull(obj, "value"); 
			JSONObject valObj = new JSONObject(value);
			ItemInfo updateInfo = new ItemInfo(this);
			updateInfo.message = JsonUtils.optStringOrNull(valObj, "msg");
			updateInfo.mustUpdate = JsonUtils.optIntOrDefault(valObj, "must_update", -1);
			// The reply's url is relative and gets ApiClient.baseUrl prepended before the version
			// check in showUpdateDialog.
			updateInfo.url = ApiClient.baseUrl + JsonUtils.optStringOrNull(valObj, "url");
			updateInfo.versionCode = JsonUtils.optIntOrDefault(valObj, "version", -1);
			updateInfo.versionName = JsonUtils.optStringOrNull(valObj, "version_name");
			showUpdateDialog(updateInfo);
		}
		catch(Exception e){
			
		}
	}
	
	/**
	 * Switches Tibetan mode only on a real change: "1" turns it on when it is off, "0" turns it
	 * off when it is on, and any other value or an already matching state does nothing. A change
	 * is saved in localConfig, toggles the zang_language view and redraws the texts through
	 * refreshLanguage.
	 */
	private void applyZangState(String str){
		try{
			JSONObject obj = new JSONObject(str);
			JsonUtils.optIntOrDefault(obj, "status", -1);
			String value =  JsonUtils.optStringOrNull(obj, "value"); 
			JSONObject valObj = new JSONObject(value);
			String showZang = JsonUtils.optStringOrNull(valObj, "resCode");
			
			// A missing resCode throws here, and the catch swallows it.
			if(showZang.equals("1")&&!AppContext.instance.configInfo.mIsZang){
				
				AppContext.instance.localConfig.setIsZang(1);
				AppContext.instance.configInfo.mIsZang = true;
				findViewById(R.id.zang_language).setVisibility(View.VISIBLE);
				refreshLanguage();
			}
			else if(showZang.equals("0")&&AppContext.instance.configInfo.mIsZang){
				AppContext.instance.localConfig.setIsZang(0);
				AppContext.instance.configInfo.mIsZang = false;
				findViewById(R.id.zang_language).setVisibility(View.INVISIBLE);
				refreshLanguage();
			}
		}
		catch(Exception e){
			
		}
	}
	
	/**
	 * Resets the stored test count to 0 when the server count in resCode exceeds 10, e.g. "11"
	 * resets and "10" does not; a non-numeric or missing value throws inside the try and changes
	 * nothing.
	 */
	private void applyTestCount(String str){
		try{
			JSONObject obj = new JSONObject(str);
			JsonUtils.optIntOrDefault(obj, "status", -1);
			String value =  JsonUtils.optStringOrNull(obj, "value"); 
			JSONObject valObj = new JSONObject(value);
			String versionValue = JsonUtils.optStringOrNull(valObj, "resCode");
			int iCount = Integer.parseInt(versionValue);
			if(iCount > 10){
				AppContext.instance.localConfig.setTestCount(0); 
			}
		}
		catch(Exception e){

			
		}
	}
	
	// Replies from the server requests and download events arrive here
	@Override
	protected void handleMessage(Message msg) {
		// Codes 13001 to 13010 match the tags of the requests in onCreate; 13004 and 13005 have no
		// case and fall through to default.
		super.handleMessage(msg);
		switch (msg.what) {
		case 103:{
			installNetApk();
		}break;
		case 13001:{
			parseUpdateInfo(msg.obj.toString());
		}break;
		case 13002:{
			applyZangState(msg.obj.toString());
		}break;
		case 13003:{
			applyTestCount(msg.obj.toString());
		}break;
		case 13008:{
			parseNotice(msg.obj.toString());
		}break;
		case 13009:{
			parseInstallApp(msg.obj.toString());
		}break;
		case 13010:{
			parseAdConfig(msg.obj.toString());
		}break;
		// Reveals the zang_pay button when resCode is "1"; initViews hides it at start, and
		// nothing here hides it again.
		case 23002:{
			try{
				JSONObject obj = new JSONObject(msg.obj.toString());
				JsonUtils.optIntOrDefault(obj, "status", -1);
				String value =  JsonUtils.optStringOrNull(obj, "value"); 
				String versionValue = JsonUtils.optStringOrNull(new JSONObject(value), "resCode");
				
				if(versionValue.equals("1")){
					
					findViewById(R.id.zang_pay).setVisibility(View.VISIBLE);
				}
			}
			catch(Exception e){

				
			}
		}break;
		// Both codes only close the update progress dialog, and only when it is on screen.
		case 100001:{
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}break;
		case 1000002:{
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}break;
		default:
			break;
		}
	}

	/**
	 * Shows a horizontal progress dialog that neither the back key nor an outside touch can close,
	 * then starts the download thread; the dialog stays until handleMessage receives 100001,
	 * 1000002 or 103.
	 */
	protected void startUpdate(final String fileUrl) {
		
			
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setMessage("版本更新中");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
			new DownloadFileThread(JalbeRenActivity.this,fileUrl).start();
				
		
	}
	
	  /**
	   * Integer division truncates: 1023 bytes give 0 and 2047 give 1.
	   */
	  public long toKilobytes(long v) {
	       return v / 1024;     
	   }
	
	/**
	 * Fills the zang_ad container with one banner: a BannerView that refreshes every 30 seconds
	 * when useGdtAd is set, otherwise an AdView, with keywords set through AdSettings first.
	 */
	private void loadAd(){
		if (AppContext.instance.useGdtAd) {
		      RelativeLayout container = (RelativeLayout)this.findViewById(R.id.zang_ad);
		      BannerView banner = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID", "YOUR_GDT_BANNER_ID");
		      banner.setRefresh(30);
		      banner.setADListener(new MainBannerAdListener(JalbeRenActivity.this));
		      container.addView(banner);
		      banner.loadAD();
		}
		else{
		      RelativeLayout container = (RelativeLayout)this.findViewById(R.id.zang_ad);  
			AdSettings.setKey(new String[] { "西藏", "驾考" });

		      AdView adView = new AdView(this, "YOUR_BAIDU_AD_PLACE_ID");
		      adView.setListener(new AdCallbackListener(this));
		      container.addView(adView);
		}
	}
	

	@Override
	protected void onCancelRequested() {
		super.onCancelRequested();
		
		// A cancel request from the base class opens ContactUsActivity with a slide-from-right
		// transition.
		MiscUtil.startActivityWithTransition(this, ContactUsActivity.class, R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void onBackPressed() {
		// System.exit(0) after finish ends the whole process, so no other activity of this app
		// stays alive after the back press.
		super.onBackPressed();
		finish();
		System.exit(0);
	}
	/**
	 * Chooses a footer string from purchase state and remaining test count, but the final line
	 * always sets tudian to an empty string, so the view ends blank whichever branch ran.
	 */
	private void updateFooterText(){
		if(AppContext.instance.localConfig.mIsBuy == 1)
	  {
		  ((TextView) findViewById(R.id.tudian)).setText("[示例软件工作室]和[样例创新中心]共同研制");
	  }
	  else if(AppContext.instance.localConfig.mIsBuy == 0&&AppContext.instance.localConfig.mTestCount <= 0){
		  ((TextView) findViewById(R.id.tudian)).setText("[示例软件工作室]和[样例创新中心]共同研制");
	  }
	  else{
		  ((TextView) findViewById(R.id.tudian)).setText("[示例软件工作室]和[样例创新中心]共同研制");
	  }
	  ((TextView) findViewById(R.id.tudian)).setText("");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		
		
		// titleText has to be bound before setupMainList, whose refreshLanguage call writes into
		// it and also needs mainAdapter.
		titleText = (TextView) findViewById(R.id.title);
		setupMainList();
		initViews();
		// Runs before the requests and checks below, because they read fields of localConfig.
		initConfig();
		// Requests go out only when the network is up; without it the stored configuration stays
		// as it is.
		if(isNetworkAvailable()){
			ApiClient.getVersion(13001, handler);
			ApiClient.isShowZang(13002, handler);
			ApiClient.getMsg(13008, handler);
			ApiClient.getInstallApp(13009, handler);
			ApiClient.isShowAd(13010, handler);
			ApiClient.getExamCount(DeviceInfo.getDeviceId(this), 13003, handler);
			ApiClient.checkIsCharge( DeviceInfo.getDeviceId(JalbeRenActivity.this), AppContext.instance.localConfig.mPhone, 13004, handler);
			// The install report is sent once: isFirst is set to "1" right after posting, whatever
			// the request's outcome.
			String isFirst = ContextPrefs.getStringPref(this, "isFirst");
			if(isFirst==null||isFirst.length()==0){
				ApiClient.postInstall( DeviceInfo.getDeviceId(JalbeRenActivity.this), DeviceInfo.getDeviceModel(), 13005, handler);
				ContextPrefs.putStringPref(this, "isFirst", "1");
			}
		}
		// The stored localConfig flag decides the final Tibetan mode, overriding the mIsZang value
		// that initViews took from the saved language preference.
		if(AppContext.instance.localConfig.mZang == 1){
			AppContext.instance.configInfo.mIsZang = true;
			findViewById(R.id.zang_language).setVisibility(View.VISIBLE);
			refreshLanguage();
		}
		else{
			AppContext.instance.configInfo.mIsZang = false; 
			findViewById(R.id.zang_language).setVisibility(View.INVISIBLE);
			refreshLanguage();
		}
		startDatabaseInit();
		// Ties local config to this device id: the id is stored on first run, and a different
		// stored id resets purchase state and test count to 0.
		if(AppContext.instance.localConfig.mMac == null||AppContext.instance.localConfig.mMac.length() == 0){
			AppContext.instance.localConfig.setMac(DeviceInfo.getDeviceId(this));
		}
		else if(!AppContext.instance.localConfig.mMac.equals(DeviceInfo.getDeviceId(this))){
			AppContext.instance.localConfig.setIsBuy(0);
			AppContext.instance.localConfig.setTestCount(0);
			updateFooterText();
		}
		// Ads load only if isShowAd already equals "1" at this point; the value from reply 13010
		// is applied later, when handleMessage processes it.
		if(AppContext.instance.isShowAd.equals("1")){
			loadAd();
		}
		showLowStorageDialog();
	}
	
	/**
	 * Offers to uninstall when the package com.jalberen.zwjkbd is present; a failure while
	 * building the dialog is swallowed.
	 */
	private void showLowStorageDialog(){
		if(isPackageInstalled(this,"com.jalberen.zwjkbd")){
			try{
				new AlertDialog.Builder(this)
				.setTitle("内存不足")
				.setMessage("发现您的手机上旧版本藏文语音驾考占用空间300M,是否卸载清理内存?")
				.setPositiveButton("马上卸载", new UninstallNowListener(this))
				.setNegativeButton("忽略", new CancelDialogListener(this))
				.show();
			}
			catch(Exception e){
			}	
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
	  // Refreshes data and the footer on every return to this screen, not only at creation.
	  onRefreshData();
	 
	  updateFooterText();
	}
	
	
	/**
	 * Scans all installed packages with a case-insensitive name match and stops at the first hit;
	 * a null name never matches, so the result is then false.
	 */
	private boolean isPackageInstalled(Context context, String packageName) {  
	    PackageManager pm = context.getPackageManager();  
	    boolean installed = false;  
	    List<PackageInfo> packList= pm.getInstalledPackages(0);  
        for(int i=0;i<packList.size();i++){  
            PackageInfo packInfo = packList.get(i);  
            if(packInfo.packageName.equalsIgnoreCase(packageName)){  
            	installed = true;
                break;
            }  
        }  
        
	    return installed;  
	}  
	
	/**
	 * Restores the saved vehicle type and language from preferences, then wires the header
	 * buttons, the popups and the gesture detector; both saved values must be non-null because
	 * length() is called on them directly.
	 */
	private void initViews(){
		String savedCarCode = ContextPrefs.getStringPref(this,
        		"carcode");
		
		String savedLanguage = ContextPrefs.getStringPref(this,
        		"lau");
		
		languageText = (TextView) findViewById(R.id.language);
		carTypeText = (TextView) findViewById(R.id.car_type);
		// With no saved code, the first vehicle type is shown and becomes mCarType; a saved code
		// that matches no entry leaves both the label and mCarType unchanged.
		if(savedCarCode.length() == 0){
        		FontUtil.applyFont(this, carTypeText, 
				((TTitleInfo)AppContext.instance.titleCatalog.getVehicleTypeTitles().get(0)).mName, 
				((TTitleInfo)AppContext.instance.titleCatalog.getVehicleTypeTitles().get(0)).mNameZang, 
				AppContext.instance.configInfo.mIsZang,22.0f);
				AppContext.instance.configInfo.mCarType = ((TTitleInfo)AppContext.instance.titleCatalog.getVehicleTypeTitles().get(0)).mCode;
		}
		else{
			for(TTitleInfo item : (List<TTitleInfo>)AppContext.instance.titleCatalog.getVehicleTypeTitles()){
				if(item.mCode.equals(savedCarCode)){
					FontUtil.applyFont(this, carTypeText, 
					item.mName, 
					item.mNameZang, 
					AppContext.instance.configInfo.mIsZang,22.0f);
					AppContext.instance.configInfo.mCarType = item.mCode;
				}
			}
		}
		
		// An empty language preference defaults to Tibetan mode with a Chinese-script label, "0"
		// selects Chinese, and any other value selects Tibetan with the label drawn in Tibetan
		// script.
		if(savedLanguage.length() == 0){
			languageText.setText("藏语");
			AppContext.instance.configInfo.mIsZang = true;
		}
		else if(savedLanguage.equals("0")){
			languageText.setText("汉语");
			AppContext.instance.configInfo.mIsZang = false;
		}
		else{
			AppContext.instance.configInfo.mIsZang = true;
			FontUtil.applyFont(this, languageText, 
					"", 
					"\u0f56\u0f7c\u0f51\u0f0b\u0f66\u0f90\u0f51\u0f0b", 
					AppContext.instance.configInfo.mIsZang,22.0f);
		}
		findViewById(R.id.zang_language).setOnClickListener(new ShowLanguagePopupListener(this));
		findViewById(R.id.zang_car_type).setOnClickListener(new ShowCarTypePopupListener(this));
		findViewById(R.id.zang_dakai_wenjian).setOnClickListener(new ShareAppListener(this));
		findViewById(R.id.back2).setOnClickListener(new OpenContactUsListener(this));
		
		
		
		// Popups are built after mCarType and mIsZang are set above, because their adapters take
		// the current selection.
		setupCarPopup();
		setupLangPopup();
		setupGestureDetector(this, findViewById(R.id.zang_main));
		findViewById(R.id.zang_pay).setOnClickListener(new OpenPayListener(this));
		
		// The pay button starts hidden; reply 23002 with resCode "1" reveals it.
		findViewById(R.id.zang_pay).setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Creates and loads the local config only when AppContext has none; an existing instance is
	 * reused.
	 */
	private void initConfig(){
		if(AppContext.instance.localConfig == null){
			AppContext.instance.localConfig = new TLocalConfig();
			AppContext.instance.localConfig.getObj();
		}
	}
	
	/**
	 * Redraws the title in the language that mIsZang selects and notifies mainAdapter so the list
	 * rows redraw too; titleText and mainAdapter must already be set.
	 */
	final void refreshLanguage(){
		FontUtil.applyFont(this, titleText, 
				"藏文语音驾考", 
				"\u0f41\u0f0b\u0f63\u0f7c\u0f0b\u0f61\u0f72\u0f42\u0f0b\u0f62\u0f92\u0fb1\u0f74\u0f42\u0f66\u0f0b\u0f40\u0fb1\u0f72\u0f0b", 
				AppContext.instance.configInfo.mIsZang,22.0f);
		 mainAdapter.notifyDataSetChanged();
		
	}
	
	

	private void setupCarPopup(){
		// internal linear layout container
	   View popupContainerView = getLayoutInflater().inflate(R.layout.activity_set, null);
	   // create the popup window
	   carPopup = new PopupWindow(this);
	   
	   Display display = getWindowManager().getDefaultDisplay();
	   // Half the screen width plus 50 pixels, e.g. 590 px on a 1080-px display; the height is 490
	   // dp converted through dpToPx.
	   carPopup.setWidth(display.getWidth() / 2 + 50);
	   carPopup.setHeight(this.dpToPx(490));
	   // Dismiss the popup window when touched
	   carPopup.setOutsideTouchable(true);
	   carPopup.setFocusable(true);
	   carPopup.setContentView(popupContainerView);
	   carList = (ListView) popupContainerView.findViewById(R.id.lv_setting);
		
	    // The current mCarType is passed so the adapter knows the selected vehicle type.
	    OptionListAdapter adapter = new OptionListAdapter(this, AppContext.instance.titleCatalog.getVehicleTypeTitles(), carList,AppContext.instance.configInfo.mCarType);
		
		
		carList.setAdapter(adapter);
		carList.setOnItemClickListener(new CarTypeItemClickListener(this,adapter));
	}
	
	private void setupLangPopup(){
		// internal linear layout container
	   View popupContainerView = getLayoutInflater().inflate(R.layout.activity_set, null);
	   // create the popup window
	   languagePopup = new PopupWindow(this);
	   
	   Display display = getWindowManager().getDefaultDisplay();
	   // Half the screen width and 120 dp high, e.g. 540 by 180 pixels at 1080 px width and
	   // density 1.5.
	   languagePopup.setWidth(display.getWidth() / 2);
	   languagePopup.setHeight(this.dpToPx(120));
	   // Dismiss the popup window when touched
	   languagePopup.setOutsideTouchable(true);
	   languagePopup.setFocusable(true);
	   languagePopup.setContentView(popupContainerView);
	   languageList = (ListView) popupContainerView.findViewById(R.id.lv_setting);
		
	    // The selected language code is "1" in Tibetan mode and "0" otherwise.
	    OptionListAdapter adapter = new OptionListAdapter(this, AppContext.instance.titleCatalog.getLanguageTitles(), languageList,AppContext.instance.configInfo.mIsZang? "1" : "0");
		
		
		languageList.setAdapter(adapter);
		languageList.setOnItemClickListener(new LanguageItemClickListener(this,adapter));
	}

	/**
	 * Binds the exam-type list to the catalog's notice titles and ends with the first
	 * refreshLanguage call in onCreate.
	 */
	private void setupMainList(){
		mainList = (ListView) findViewById(R.id.lv_main);
		mainAdapter = new ExamTypeAdapter(this, AppContext.instance.titleCatalog.getNoticeTitles(), mainList, R.layout.cell_about_item);
		
		
		mainList.setAdapter(mainAdapter);
		mainList.setOnItemClickListener(new SubjectItemClickListener(this));
		
		refreshLanguage();
	}
	
	/**
	 * Multiplies by display density and adds 0.5 before truncating, which rounds to the nearest
	 * pixel: 120 dp at density 1.5 gives 180.5, truncated to 180.
	 */
	@Override
	public int dpToPx(float dp)
	   {
	       final float scale = getResources().getDisplayMetrics().density;
	       return (int) (dp * scale + 0.5f);
	   }
	
	
}
