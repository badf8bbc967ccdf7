/*
 * Shows a notification web page inside this activity, with a back button and a fixed title. The
 * page at UrlConfig.adUrl loads, with JavaScript on and AdWebViewClient handling navigation, only
 * when a network is detected. The swipe gesture detector is attached to the web view either way.
 */
package com.jalberen.drivingquiz;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalberen.app.UrlConfig;

public class AdActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ad_webview);

		initViews();

	}

	private void initViews() {
		try {
			findViewById(R.id.back_btn).setOnClickListener(
					new BackClickListener(this));

			// Hides the type control this shared layout carries, which has no use on this screen.
			findViewById(R.id.hk_type).setVisibility(View.GONE);
			((TextView) findViewById(R.id.main_title)).setText("消息通知");
			if (isNetworkAvailable()) {
				WebView webView = (WebView) findViewById(R.id.web_view);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setWebViewClient(new AdWebViewClient(this));
				webView.loadUrl(UrlConfig.adUrl);
			}
			// Runs after the network check, so swipes on the web view are detected even when no
			// page was loaded.
			setupGestureDetector(this, findViewById(R.id.web_view));
		} catch (Exception ex) {
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed so the slide-out animation applies to this activity's
		// closing.
		overridePendingTransition(R.anim.hold, R.anim.slide_out_right_drive);
	}

}
