/*
 * Shows the purchase page in a WebView and flags a pending payment check on exit. onCreate sets
 * the layout, loadPayPage builds the page URL from the device id and the stored phone number, and
 * onBackPressed sets the static PayActivity.pendingPayCheck.
 */
package com.jalberen.drivingquiz;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalberen.app.AppContext;
import com.jalberen.net.ApiClient;
import com.jalberen.util.DeviceInfo;

public class ZhiFuBaoActivity extends BaseActivity {

	
	private void loadPayPage(){
		 try{
			findViewById(R.id.back2).setOnClickListener(new BackClickListener(this));
			
			  findViewById(R.id.zang_save).setVisibility(View.GONE);
			    ((TextView) findViewById(R.id.title)).setText("支付宝购买");
			  
			  // With no network the page is not loaded, but the gesture detector is still
			  // attached; any exception during setup is swallowed.
			  if(isNetworkAvailable()){
				 String url = ApiClient.baseUrl + "/zhifubao/defaultPage2.aspx?mac="+DeviceInfo.getDeviceId(this)+"&phone="+AppContext.instance.localConfig.mPhone;
			     
		         
				  WebView webView=(WebView) findViewById(R.id.webview);  
		         //设置WebView属性，能够执行Javascript脚本  
		         
		         webView.getSettings().setJavaScriptEnabled(true); 
		         // Links open in this WebView through InPageWebViewClient.
		         webView.setWebViewClient(new InPageWebViewClient(this));
		         // 加载需要显示的网页  
		         webView.loadUrl(url);
			  }
			 
				setupGestureDetector(this, findViewById(R.id.webview));
		 }
		 catch(Exception e){}
	}

	 
	@Override
	public void onBackPressed() {  
		super.onBackPressed();

	   // A static flag on PayActivity, set to 1 on every back press from this page.
	   PayActivity.pendingPayCheck = 1;

		  overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);  

	}  
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		loadPayPage();
	}

}
