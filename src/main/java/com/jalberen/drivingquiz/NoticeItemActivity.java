/*
 * Lists the notice entries for one notice group. The group is chosen by the "code" extra and the
 * header by the "name" extra. onCreate styles the title, fills the list, then attaches the gesture
 * detector to the wrapper view. Item clicks go to NoticeItemClickListener, and back and cancel
 * both close the screen with a fade.
 */
package com.jalberen.drivingquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.adapter.ExamTypeAdapter;
import com.jalberen.app.AppContext;
import com.jalberen.event.FontHelper;
import com.jalberen.util.FontUtil;

public class NoticeItemActivity extends BaseActivity {

	private ListView noticeListView = null;
	private ExamTypeAdapter noticeAdapter = null;

	/**
	 * The back label keeps a top padding of 3 in every mode. In mIsZang mode it also gets the size
	 * 18 font and new text, while the title is styled through FontUtil at size 22.
	 */
	private void setupTitle(String title) {
		findViewById(R.id.tv_back).setOnClickListener(
				new BackClickListener(this));
		TextView tv=(TextView)findViewById(R.id.tv_back);
		tv.setPadding(30, 3, 0, 0);
		FontUtil.applyFont(this,findViewById(R.id.tv_title),title,"", AppContext.instance.configInfo.mIsZang,22);  
		if(AppContext.instance.configInfo.mIsZang)
		{
			FontHelper.applyFont((TextView)findViewById(R.id.tv_back),this, 18);
			((TextView)findViewById(R.id.tv_back)).setText("");
		}
	}

	/**
	 * Code "001" lists the registration titles, and every other code lists the license titles.
	 * Both use the entry_notice row layout. A null code throws at equals, since nothing here
	 * catches it.
	 */
	private void initList(String noticeCode) {
		noticeListView = (ListView) findViewById(R.id.lv_notice);

		if (noticeCode.equals("001")){
			noticeAdapter = new ExamTypeAdapter(this, AppContext.instance.titleCatalog.getRegistrationTitles(), noticeListView,
					R.layout.entry_notice);
		}
		else
		{
			noticeAdapter = new ExamTypeAdapter(this, AppContext.instance.titleCatalog.getLicenseTitles(), noticeListView,
					R.layout.entry_notice);
		}
		
		noticeListView.setAdapter(noticeAdapter);
		noticeListView.setOnItemClickListener(new NoticeItemClickListener(this));
	}

	@Override
	protected void onCancelRequested() {
		// Base exit handling runs first, then the activity finishes with a fade.
		super.onExitRequested();
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_notice_item);

		Intent intent = getIntent();

		String code = intent.getStringExtra("code");
		String name = intent.getStringExtra("name");

		setupTitle(name);
		initList(code);

		View v = findViewById(R.id.wrapper_view);
		setupGestureDetector(this, v);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The base refresh runs on each resume, not only after onCreate.
		onRefreshData();
	}
}
