/*
 * Registration screen that builds its form only when launched with a matching "code" extra, then
 * runs a signing-certificate comparison. Handler messages drive the flow: 100 shows a text, 301
 * starts a background import thread with a progress dialog, and 2 closes that dialog, stores the
 * current user's phone and mac in preferences, and returns to the previous screen. The progress
 * dialog is shared state between messages 301 and 2.
 */
package com.jalberen.drivingquiz;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.Toast;
import com.jalberen.app.AppContext;
import com.jalberen.event.SignatureHelper;
import com.jalberen.util.PreferenceUtil;

public class RegActivity extends BaseActivity {
	

    
	EditText nameInput;
	EditText phoneInput;
	EditText passwordInput;
	EditText confirmInput;
	EditText codeInput;
	
	private ProgressDialog progressDialog = null;	
	
	/**
	 * Expected signing certificate as a hex string. showNoNetworkDialog compares it by exact
	 * string equality, so case and whitespace must match what SignatureHelper returns.
	 */
	String certificateHex = "30820243308201aca003020102020453455afa300d06092a864886f70d01010505003065310b300906035504061302636831123010060355040813096775616e67646f6e673111300f060355040713087368656e7a68656e310e300c060355040a13056461736869310e300c060355040b13056461736869310f300d060355040313066c696e6169723020170d3134303430393134333634325a180f32313233313031353134333634325a3065310b300906035504061302636831123010060355040813096775616e67646f6e673111300f060355040713087368656e7a68656e310e300c060355040a13056461736869310e300c060355040b13056461736869310f300d060355040313066c696e61697230819f300d06092a864886f70d010101050003818d00308189028181008ffe464148eaa6bbb7b8582822d457f09db8553522138bb3784bc2750281220834dd140b50f89c466195b843a3c9df03f1f660d52ce7ac4457581a8794d2c354429567086a7feb1902dcaffcb1574811160bb00a7cc28af7e38ca62ae7ff62887e7ae9893de08fb6bc1e33454d7bb489ad76de5f7080a8a4ee8b3a57b11976450203010001300d06092a864886f70d0101050500038181004020618aea3b22e89fabd41ea495d0ad3ec863b99fd376ac5f7a45d44c00036f0507a2b24feed0da038fded0f71e8ff3a8f7fe665870ab32fbaadc1167c79350896d1873958d0b7aec24ca2942247b828f32e604be33f9e59589a359a7be263e57d4526976a858358198a1767d2ea23ecfa51689d8d3e6bf6bbdd7e75255c0cf";
	boolean ready = true;
	private void showMessage(Object msg){
		String m = msg.toString();
		// The text "001" is never shown; any other message object is shown through its toString.
		if(!m.equals("001"))
			Toast.makeText(this, m, 3000).show();
		
	}
	private void saveDeviceInfo(){
		PreferenceUtil.putString(this, AppContext.userPhoneExtra, AppContext.instance.getCurrentUser().mPhoneNum);
		PreferenceUtil.putString(this, AppContext.userMacExtra, AppContext.instance.getCurrentUser().mMac);
		// Tells the app context to open the main screen when the previous activity resumes;
		// onBackPressed below then leaves this screen.
		AppContext.instance.openMainOnResume = 1;
		onBackPressed();
	}
	
	private void startImport(){
		Thread t = new DatabaseInitThread(this);
		// As a daemon thread, the import will not keep the process alive on its own.
		t.setDaemon(true);
		t.start();
	}
	
	private void initViews() {
		
		setContentView(R.layout.activity_reg);
		nameInput = (EditText)findViewById(R.id.nameInput);
		phoneInput = (EditText)findViewById(R.id.phoneInput);
		passwordInput = (EditText)findViewById(R.id.pwdInput);
		confirmInput = (EditText)findViewById(R.id.repwd);
		codeInput = (EditText)findViewById(R.id.codeInput);
		
		findViewById(R.id.submitBtn).setOnClickListener(new RegSubmitListener(this));
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			switch (msg.what) {
					
			case 100:
				showMessage(msg.obj);
				break;
			// Relies on 301 having created the dialog first; if it is still null, dismiss throws,
			// the empty catch swallows it, and the device info is not saved.
			case 2:
				progressDialog.dismiss();
				saveDeviceInfo();
				break;
			case 301:
				startImport();
				progressDialog = ProgressDialog.show(this, "请稍等...", "题库导"
						+ "入中...", true);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			
		}
	
	}
	
	public void showNoNetworkDialog(){
		
		// Compares the app's signing certificate with the expected one
		String hex = SignatureHelper.getSignature(this);
		
		// Any mismatch, including a differently formatted hex string, calls the application's
		// emptyHook.
		if(!hex.equals(certificateHex))
			TApplication.getInstance().emptyHook();
		
	}
	
	

	@Override
	  public void onBackPressed() {
	    super.onBackPressed();
	    // Pairs the back navigation with a slide transition, also used after a successful
	    // registration.
	    overridePendingTransition(R.anim.right_in, R.anim.left_out);

	  }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent must carry a "code" extra: without it, getStringExtra returns null and equals
		// throws. Any value other than "071" leaves the form unbuilt.
		String code = getIntent().getStringExtra("code");
		if(code.equals("071")){
			initViews();
		}
		showNoNetworkDialog();

	}

	@Override
	protected void onPause() {
		super.onPause();

		

	}
}
