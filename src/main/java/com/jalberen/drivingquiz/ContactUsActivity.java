/*
 * Shows the school introduction page in a web view, with the app's version code added as a query
 * parameter. On creation it also compares the app's signing certificate with a stored hex string.
 * An exit request is routed to the back button behaviour.
 */
package com.jalberen.drivingquiz;

import android.os.Bundle;
import android.webkit.WebView;

import com.jalberen.app.AppContext;
import com.jalberen.app.UrlConfig;
import com.jalberen.event.SignatureHelper;

public class ContactUsActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.school_intro_web_view);

		// Loads the page before the signature check, so the check never delays the page load.
		loadContactPage();
		verifySignature();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Calls the base hook, which does nothing unless it is overridden.
		onRefreshData();
	}

	private void loadContactPage() {
		try {
			findViewById(R.id.web_back_btn).setOnClickListener(
					new BackClickListener(this));
			if (isNetworkAvailable()) {
				WebView webView = (WebView) findViewById(R.id.web_view);

				StringBuilder stringBuilder = new StringBuilder();
				// String.valueOf makes a null URL become the text "null" rather than throwing
				// here.
				stringBuilder.append(String.valueOf(UrlConfig.schoolIntroUrl));
				stringBuilder.append("?code=");
				// For example, version code 12 gives a URL ending in "?code=12".
				stringBuilder.append(AppContext.instance.versionCode);
				webView.loadUrl(stringBuilder.toString());
			}
			// Attached even when no page was loaded because the network was unavailable.
			setupGestureDetector(this, findViewById(R.id.web_view));
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onExitRequested() {
		super.onExitRequested();
		// An exit request closes the screen the same way the back key does, including its
		// animation.
		onBackPressed();
	}

	// Expected signing certificate of the app, hex encoded
	String certHex = "30820243308201aca003020102020453455afa300d06092a864886f70d01010505003065310b300906035504061302636831123010060355040813096775616e67646f6e673111300f060355040713087368656e7a68656e310e300c060355040a13056461736869310e300c060355040b13056461736869310f300d060355040313066c696e6169723020170d3134303430393134333634325a180f32313233313031353134333634325a3065310b300906035504061302636831123010060355040813096775616e67646f6e673111300f060355040713087368656e7a68656e310e300c060355040a13056461736869310e300c060355040b13056461736869310f300d060355040313066c696e61697230819f300d06092a864886f70d010101050003818d00308189028181008ffe464148eaa6bbb7b8582822d457f09db8553522138bb3784bc2750281220834dd140b50f89c466195b843a3c9df03f1f660d52ce7ac4457581a8794d2c354429567086a7feb1902dcaffcb1574811160bb00a7cc28af7e38ca62ae7ff62887e7ae9893de08fb6bc1e33454d7bb489ad76de5f7080a8a4ee8b3a57b11976450203010001300d06092a864886f70d0101050500038181004020618aea3b22e89fabd41ea495d0ad3ec863b99fd376ac5f7a45d44c00036f0507a2b24feed0da038fded0f71e8ff3a8f7fe665870ab32fbaadc1167c79350896d1873958d0b7aec24ca2942247b828f32e604be33f9e59589a359a7be263e57d4526976a858358198a1767d2ea23ecfa51689d8d3e6bf6bbdd7e75255c0cf";

	public void verifySignature() {
		// Compared as a whole hex string, so any difference in the certificate counts as a
		// mismatch.
		String certHexTmp = SignatureHelper.getSignature(this);
		if (!certHexTmp.equals(certHex)) {
			// The only action taken on a mismatch, and nothing happens when the strings match.
			TApplication.getInstance().emptyHook();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Uses a different animation pair from the other screens' back transitions.
		overridePendingTransition(R.anim.fade_hold, R.anim.slide_out_right_exit);
	}
}
