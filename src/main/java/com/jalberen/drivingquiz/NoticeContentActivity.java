/*
 * Shows one notice, chosen by the "code" extra, either as inline text or as an HTML page from the
 * app assets. onCreate sets the title first, then loads the notice. The text view and the web view
 * share the screen, and whichever one is not used is hidden.
 */
package com.jalberen.drivingquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalberen.app.AppContext;
import com.jalberen.event.FontHelper;
import com.jalberen.util.FontUtil;

public class NoticeContentActivity extends BaseActivity {

	private void loadNotice(String noticeCode) {
		try
		{
		TextView wordsText=(TextView)findViewById(R.id.tv_words);
		
		if(AppContext.instance.configInfo.mIsZang)
		{
			// loaded when the code has no inline text
			String pageUrl = "file:///android_asset/doc/"+"zang/"+noticeCode+"";
		
			// Only a few codes are checked here; any other code keeps the initial text and so
			// takes the web view branch below.
			String text="";
			if(noticeCode.equals("020"))
			{
				text="";
			}
			else if(noticeCode.equals("022"))
			{
				text="\u0f42\u0f5f\u0f74\u0f42\u0f66\u0f0b\u0f54\u0f7c\u0f0b\u0f56\u0f62\u0f9f\u0f42\u0f0b\u0f51\u0f54\u0fb1\u0f51\u0f0d  \u0f62\u0fa3\u0f60\u0f72\u0f0b\u0f50\u0f7c\u0f66\u0f0b\u0f64\u0f74\u0f42\u0f66\u0f0b \u0f58\u0f72\u0f42\u0f0b\u0f42\u0f72\u0f0b\u0f58\u0f50\u0f7c\u0f44\u0f0b\u0f64\u0f74\u0f42\u0f66\u0f0d \u0f5a\u0f7c\u0f66\u0f0b\u0f60\u0f56\u0fb1\u0f7a\u0f51\u0f0b\u0f53\u0f74\u0f66\u0f0b\u0f54\u0f0d \u0f62\u0f90\u0f44\u0f0b\u0f54\u0f0d \u0f63\u0f42\u0f0b\u0f54\u0f0d \u0f63\u0f74\u0f66\u0f0d \u0f58\u0f47\u0f72\u0f44\u0f0b\u0f54\u0f0d \u0f58\u0f72\u0f0b\u0f42\u0f5e\u0f53\u0f0b\u0f42\u0fb1\u0f72\u0f0b\u0f5a\u0f56\u0f0b\u0f56\u0fb1\u0f0b\u0f58\u0f72\u0f0b\u0f62\u0f74\u0f44\u0f0b\u0f0d      606      \u0f51\u0f7c\u0f58   899  ";
			}
			else if(noticeCode.equals("023"))
			{
				text="\u0f5a\u0f53\u0f0b\u0f54\u0f0b\u0f51\u0f44\u0f0b\u0f54\u0f7c\u0f0b\u2192 \u0f62\u0fb3\u0f44\u0f66\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b\u0f41\u0f0b\u0f63\u0f7c\u0f0b\u0f56\u0f66\u0f92\u0fb1\u0f74\u0f62\u0f0b\u0f58\u0f5b\u0f7c\u0f51\u0f0b\u0f60\u0f47\u0f74\u0f42\u0f0b\u0f51\u0f44\u0f0b\u0f0d \u0f42\u0f5e\u0f7c\u0f42\u0f66\u0f0b\u0f55\u0fb1\u0f7c\u0f42\u0f66\u0f0b\u0f42\u0f53\u0f66\u0f0b\u0f42\u0f4f\u0f7c\u0f44\u0f0b\u0f58\u0f5a\u0f58\u0f66\u0f0b\u0f56\u0f5e\u0f42\u0f0b\u0f66\u0f9f\u0f7a\u0f0b\u0f42\u0f53\u0f66\u0f0b\u0f42\u0f4f\u0f53\u0f0b\u0f60\u0f41\u0f7a\u0f63\u0f0b\u0f42\u0fb1\u0f72\u0f0b\u0f62\u0fb3\u0f44\u0f66\u0f0b\u0f60\u0f41\u0f7c\u0f62\u0f0b\u0f60\u0f47\u0f7c\u0f42\u0f0b\u0f51\u0f44\u0f0b\u0f42\u0fb1\u0f7a\u0f53\u0f0b\u0f60\u0f42\u0f7c\u0f0b\u0f56\u0f62\u0fa9\u0f58\u0f66\u0f0b\u0f0d \u0f51\u0fb2\u0f44\u0f0b\u0f5f\u0f74\u0f62\u0f0b\u0f50\u0f7c\u0f63\u0f0b\u0f51\u0f40\u0fb1\u0f7c\u0f42\u0f0b, \u0f63\u0f58\u0f0b\u0f41\u0f0b\u2192 5 \u2192 S \u0f60\u0f41\u0fb1\u0f7c\u0f42\u0f0b5 \u0f60\u0f51\u0f7a\u0f58\u0f66\u0f0b\u0f58\u0f5a\u0f53\u0f0b\u0f58\u0f7c\u0f0b\u0f62\u0f92\u0fb1\u0f74\u0f42\u0f66\u0f0b\u2192 \u0f56\u0f5e\u0f72\u0f0b\u0f54\u0f0b\u0f0d \u0f53\u0f44\u0f0b\u0f5a\u0f53\u0f0b\u0f51\u0f74\u0f0b\u0f60\u0f47\u0f74\u0f42\u0f0b\u0f51\u0f42\u0f7c\u0f66\u0f0b\u0f0d";
			}
			else if(noticeCode.equals("025"))
			{
				text="";
			}
		

		    // With inline text, the size 28 font is applied and the web view is left unloaded.
		    // Without it, the text view is removed from layout and the page is loaded instead.
		    if(!text.equals(""))
		    {
		    	  FontHelper.applyFont(wordsText,this, 28);
		          wordsText.setText(text);
		    }
		    else
		    {
		    	  wordsText.setVisibility(View.GONE);
		    	  ((WebView) this.findViewById(R.id.wv_pay)).loadUrl(pageUrl);
		    }
		   
		}
		else
		{
			wordsText.setVisibility(View.GONE);                
		   	String pageUrl = "file:///android_asset/doc/"+noticeCode+"";
			WebView webView = (WebView) this.findViewById(R.id.wv_pay);
			webView.loadUrl(pageUrl);
		}
			
			// Here the gesture detector is attached to the web view rather than to a wrapper view,
			// as the list screens do.
			View v = findViewById(R.id.wv_pay);
			setupGestureDetector(this, v);
		} catch (Exception e) {

		}
	}

	/**
	 * The title goes through FontUtil with the mIsZang flag and size 22. Only in mIsZang mode is
	 * the back label restyled at size 18 and given new text.
	 */
	private void setupTitle(String title) {
		findViewById(R.id.tv_back).setOnClickListener(
				new BackClickListener(this));

		FontUtil.applyFont(this, findViewById(R.id.tv_title), title, "", AppContext.instance.configInfo.mIsZang, 22);

		if(AppContext.instance.configInfo.mIsZang)
		{
			FontHelper.applyFont((TextView)findViewById(R.id.tv_back),this, 18);
			((TextView)findViewById(R.id.tv_back)).setText("");
		}
	}

	@Override
	protected void onCancelRequested() {
		// Runs the base exit handling before closing with the fade animation.
		super.onExitRequested();
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called right after super.onBackPressed so the fade applies to this activity's exit.
		this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_notice_content);

		Intent intent = getIntent();
		String noticeCode = intent.getStringExtra("code");

		String name = intent.getStringExtra("name");
		setupTitle(name);

		loadNotice(noticeCode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-runs the base refresh on every return to the foreground.
		onRefreshData();
	}
}
