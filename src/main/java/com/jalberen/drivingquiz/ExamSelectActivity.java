/*
 * Lets the user pick a practice category for one subject and starts an exam for it. It also offers
 * entry points to history, wrong answers and statistics. onCreate reads the subject "code" and
 * "name" extras, builds the header and list, and adds a banner ad only when isShowAd is "1". A
 * list click is handled by ExamSelectItemClickListener; the exam starts only when message 501
 * reaches handleMessage, which closes the progress dialog and launches ExamActivity. The titleInfo
 * field is the shared state: it must hold the chosen category before that message arrives.
 */
package com.jalberen.drivingquiz;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.d_2;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.jalberen.adapter.ExamTypeAdapter;
import com.jalberen.app.AppContext;
import com.jalberen.event.FontHelper;
import com.jalberen.obj.TTitleInfo;
import com.jalberen.util.MiscUtil;

public class ExamSelectActivity extends BaseActivity {

	/**
	 * Subject code and name taken from the launching intent in onCreate and forwarded to
	 * ExamActivity by startExam.
	 */
	String examCode = "";
	String examName = "";

	private ListView examListView = null;
	private ExamTypeAdapter examAdapter = null;
	public ProgressDialog progressDialog;
	
	/**
	 * The title comes from the subject name. In mIsZang mode the back label's top padding rises
	 * from 3 to 12, and the title, back, history, wrong and statistics labels get the size 18 font
	 * with replaced texts.
	 */
	private void setupViews(final String name) {
		TextView viewTitle = (TextView) findViewById(R.id.tv_title);
		viewTitle.setText(name);
		final TextView backText=(TextView)findViewById(R.id.tv_back);
		backText.setPadding(30, 3, 0, 0);
		if(AppContext.instance.configInfo.mIsZang)
		{
			backText.setPadding(30, 12, 0, 0);
			FontHelper.applyFont((TextView)findViewById(R.id.tv_title),this, 18);
			if(AppContext.instance.configInfo.mKeMu==0)
			    ((TextView)findViewById(R.id.tv_title)).setText("");
			else
				((TextView)findViewById(R.id.tv_title)).setText("");

			FontHelper.applyFont((TextView)findViewById(R.id.tv_back),this, 18);
			((TextView)findViewById(R.id.tv_back)).setText("");
			
			FontHelper.applyFont((TextView)findViewById(R.id.tv_history),this, 18);
			((TextView)findViewById(R.id.tv_history)).setText("");
			
			FontHelper.applyFont((TextView)findViewById(R.id.tv_wrong),this, 18);
			((TextView)findViewById(R.id.tv_wrong)).setText("");
			
			FontHelper.applyFont((TextView)findViewById(R.id.tv_statics),this, 18);
			((TextView)findViewById(R.id.tv_statics)).setText("");
		}
		
		findViewById(R.id.tv_back).setOnClickListener(
				new BackClickListener(this));
		  
        findViewById(R.id.layout_history).setOnClickListener(
				new ExamSelectHistoryClickListener(this));
		 
		findViewById(R.id.layout_statics).setOnClickListener(
				new ExamSelectStaticsClickListener(this));
		 
		findViewById(R.id.layout_wrong).setOnClickListener(
				new ExamSelectWrongClickListener(this));
		
		// Created here and dismissed by startExam, so setupViews must run before any 501 message
		// is handled.
		progressDialog=new ProgressDialog(this);
		
	}

	/**
	 * Read by startExam for the category code and name; it is not set anywhere in this class, so
	 * it stays null until something outside assigns it.
	 */
	TTitleInfo titleInfo = null;

	/**
	 * Closes the progress dialog, then opens ExamActivity with push-left animations and four
	 * extras. The last string array lines up with the first by position.
	 */
	private void startExam(String data) {
		
		progressDialog.cancel();
		
		// The name extra joins the first three characters of the subject name with the category
		// name, e.g. "ABCDEF" and "Q1" give "ABCQ1". A subject name shorter than three characters
		// makes substring throw.
		MiscUtil.startActivityWithExtras(this, ExamActivity.class, R.anim.push_left_in, R.anim.push_left_out,

				new String[] { "kemucode", "code", "name", "data" },

				new String[] { examCode, titleInfo.mCode,
						examName.substring(0, 3) + titleInfo.mName, data });

	}

	/**
	 * Any exception while building or showing the dialog is swallowed, so the call quietly does
	 * nothing, for example if the activity window is gone.
	 */
	final void showMessageDialog(String message) {

		try {

			new AlertDialog.Builder(this).setTitle("").setMessage(message)

					.setPositiveButton("取消", new ExamSelectCancelListener(this))

					.setNegativeButton("开始考试", new ExamSelectStartListener(this)).create().show();

		} catch (Exception e) {

		}

	}



	/**
	 * Both branches add a banner to the same baiduAdLayout container; useGdtAd picks which SDK
	 * provides it.
	 */
	private void loadAd() {
		if (AppContext.instance.useGdtAd) {
			RelativeLayout bannerContainer = (RelativeLayout) this
					.findViewById(R.id.baiduAdLayout);

			ADSize adSize = ADSize.BANNER;
			String adPlaceId = "";

			BannerView banner = new BannerView(this, adSize, adPlaceId, "");

			// Sets the refresh interval to 30 and attaches the listener before loadAD, so the
			// listener is in place for the first load.
			banner.setRefresh(30);

			banner.setADListener(new ExamSelectBannerAdListener(this));

			bannerContainer.addView(banner);

			banner.loadAD();
		} else {
			RelativeLayout bannerContainer = (RelativeLayout) this
					.findViewById(R.id.baiduAdLayout);

			com.baidu.mobads.a_2.a(new String[] {});
			d_2 adView = new d_2(this, "");
			adView.a(new ExamSelectBaiduListener(this));

			bannerContainer.addView(adView);
		}
	}

	/**
	 * Categories come from titleCatalog.getPracticeModeTitles() and each row is drawn with the
	 * entry_exam_type layout.
	 */
	private void initList() {
		examListView = (ListView) findViewById(R.id.lv_exam_types);

		examAdapter = new ExamTypeAdapter(this, AppContext.instance.titleCatalog.getPracticeModeTitles(), examListView,
				R.layout.entry_exam_type);

		examListView.setAdapter(examAdapter);

		examListView.setOnItemClickListener(new ExamSelectItemClickListener(this));
	}

	protected void onCancelRequested() {
		super.onExitRequested();

		this.onBackPressed();

	}

	public void onBackPressed() {
		super.onBackPressed();

		this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);



	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_exam_select);

		Intent intent = getIntent();

		examCode = intent.getStringExtra("code");
		examName = intent.getStringExtra("name");

		setupViews(examName);
		initList();

		View v = findViewById(R.id.wrapper_view);
		setupGestureDetector(this, v);

		// Uses equals on isShowAd, so a null value would throw here instead of skipping the ad.
		if (AppContext.instance.isShowAd.equals("1")) {
			loadAd();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		onRefreshData();
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		// Message 501 carries the exam data in msg.obj; its toString() becomes the "data" extra.
		// Other codes are left to the base class, which has already seen the message through
		// super.handleMessage.
		case 501:

			startExam(msg.obj.toString());
			break;
		default:
			break;
		}
	}
}
