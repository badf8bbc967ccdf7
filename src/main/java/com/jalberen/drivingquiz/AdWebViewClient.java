/*
 * Keeps link clicks inside the ad WebView: each requested URL is loaded into the same view and
 * reported as handled.
 */
package com.jalberen.drivingquiz;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient{
	final AdActivity activity;

	AdWebViewClient(AdActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
