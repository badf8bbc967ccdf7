/*
 * Keeps link navigation inside the same WebView by loading each requested URL into the view
 * itself.
 */
package com.jalberen.drivingquiz;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 不打开新窗口，直接在当前WebView中加载地址
 */
class InPageWebViewClient extends WebViewClient {
    final ZhiFuBaoActivity activity;

    InPageWebViewClient(ZhiFuBaoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView that the app has handled the URL, so no other app is
        // asked to open it.
        return true;
    }
}
