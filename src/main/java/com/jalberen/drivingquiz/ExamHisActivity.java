/*
 * Shows the exam history list for the current subject and wires the header controls around it.
 * onCreate inflates the layout, sets the header from the "name" extra, fills the list, then
 * attaches the gesture detector to the wrapper view. Each step looks up views in the inflated
 * layout, so setContentView must come first. Item clicks, the clear button and the back label are
 * handled by separate listener classes that receive this activity.
 */
package com.jalberen.drivingquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.adapter.ExamAdapter;
import com.jalberen.app.AppContext;
import com.jalberen.dao.ExamDao;
import com.jalberen.event.FontHelper;

public class ExamHisActivity extends BaseActivity {

	private ListView examListView = null;
	private ExamAdapter examAdapter = null;

	/**
	 * Sets the title from the intent extra. In mIsZang mode it then raises the back label's top
	 * padding from 3 to 12, applies the size 18 font and replaces both texts, with the title text
	 * chosen by configInfo.mKeMu.
	 */
	private void setupHeader(String title) {
		findViewById(R.id.tv_back).setOnClickListener(
				new BackClickListener(this));
		
		TextView titleText=(TextView)findViewById(R.id.tv_title);
		titleText.setText(title);
		TextView backText=(TextView)findViewById(R.id.tv_back);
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
		}
		
		findViewById(R.id.tv_clear)
				.setOnClickListener(new ExamHisClearClickListener(this));
	}

	/**
	 * Builds a fresh adapter each call from ExamDao.listExamsByType for the subject in
	 * configInfo.mKeMu, so calling it again reloads the list from the DAO.
	 */
	final void loadExamList() {
		examListView = (ListView) findViewById(R.id.lv_exams);

		examAdapter = new ExamAdapter(this, ExamDao
				.listExamsByType(AppContext.instance.configInfo.mKeMu), examListView);
      		   
		examListView.setAdapter(examAdapter);
		examListView.setOnItemClickListener(new ExamHisItemClickListener(this));
	}

	@Override
	protected void onCancelRequested() {
		// The base class's exit handling runs first, then the activity closes with the same fade
		// as a hardware back press.
		super.onExitRequested();
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Must follow super.onBackPressed so the fade applies to the finishing transition.
		this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_exam_his);

		Intent intent = getIntent();
		String name = intent.getStringExtra("name");
		setupHeader(name);
		loadExamList();

		View v = findViewById(R.id.wrapper_view);
		setupGestureDetector(this, v);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs the base refresh every time the screen returns to the foreground, not only on first
		// creation.
		onRefreshData();
	}
}
