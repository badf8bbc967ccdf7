/*
 * Lists the question types for one exam and passes taps on an item to TypeItemClickListener.
 * onCreate reads the code, name and kemucode extras from the Intent. It then sets the title bar,
 * builds the adapter from one of three titleCatalog lists, and adds gesture handling to the root
 * view. onResume calls onRefreshData each time the screen returns to the foreground.
 */
package com.jalberen.drivingquiz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.adapter.ExamTypeAdapter;
import com.jalberen.app.AppContext;
import com.jalberen.event.FontHelper;

public class QuestionTypeActivity extends BaseActivity {
	String examCode = "";
	String examName = "";
	String kemuCode = "";

	private ListView listView = null;
	private ExamTypeAdapter adapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.noticeitem);

		Intent intent = getIntent();
		// code must be present, and kemucode too unless code is "053", because setupList calls
		// equals on both.
		examCode = intent.getStringExtra("code");
		examName = intent.getStringExtra("name");
		kemuCode = intent.getStringExtra("kemucode");
		
		setupTitle(examName);
		setupList(examCode);
		setupGestureDetector(this, findViewById(R.id.root));
	}
	
	@Override
	protected void onCancelRequested() {
		// Runs the parent's exit hook, then leaves the same way as the back key, with its slide
		// animation.
		super.onExitRequested();
		onBackPressed();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		onRefreshData();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.out_to_right, R.anim.in_from_left);
	}

	private void setupTitle(String title) {
		findViewById(R.id.titlebar_left_button).setOnClickListener(new BackClickListener(this));
		((TextView) findViewById(R.id.appname)).setText(title);
		((TextView) findViewById(R.id.titlebar_left_button)).setPadding(30, 3, 0, 0);
		
		// When mIsZang is set, fixed strings replace the title and back-button text, with the font
		// at size 18 and a top padding of 12 instead of 3. This discards the exam name set just
		// above. mKeMu == 0 picks the first of the two titles.
		if ((AppContext.instance.configInfo.mIsZang)){
			((TextView) findViewById(R.id.titlebar_left_button)).setPadding(30, 12, 0, 0);
			FontHelper.applyFont(((TextView) findViewById(R.id.appname)), this, 18.0F);
			if (AppContext.instance.configInfo.mKeMu==0) {
				((TextView) findViewById(R.id.appname)).setText("\u0f3c\u0f42\u0f5e\u0f74\u0f44\u0f0b\u0f63\u0f74\u0f42\u0f66\u0f0b\u0f61\u0f72\u0f42\u0f0b\u0f62\u0f92\u0fb1\u0f74\u0f42\u0f66\u0f3d");
			}else {
				((TextView) findViewById(R.id.appname)).setText("\u0f58\u0f5a\u0f53\u0f0b\u0f54\u0f7c\u0f0b\u0f56\u0f5e\u0f72\u0f0b\u0f54\u0f0d\u0f61\u0f0b\u0f62\u0f56\u0f0b\u0f56\u0f51\u0f7a\u0f0b\u0f60\u0f47\u0f42");
			}
			FontHelper.applyFont(((TextView) findViewById(R.id.titlebar_left_button)), this, 18.0F);
			((TextView) findViewById(R.id.titlebar_left_button)).setText("\u0f55\u0fb1\u0f72\u0f62\u0f0b\u0f63\u0f7c\u0f42");
		}
	}

	private void setupList(String type) {
		listView = ((ListView) findViewById(R.id.listview_notice));
		
		// The code picks the list: code "053" uses getQuestionTypeFilterTitles. For any other
		// code, kemucode "002" uses getFilteredQuestionTypeTitles and every other kemucode uses
		// the full getQuestionTypeTitles. For example, code "001" with kemucode "002" gets the
		// filtered list.
		if (type.equals("053")){
			adapter = new ExamTypeAdapter(this, AppContext.instance.titleCatalog
					.getQuestionTypeFilterTitles(), listView, R.layout.listview_noticeitem);
		}else{
			if (kemuCode.equals("002")){
				adapter = new ExamTypeAdapter(this, AppContext.instance.titleCatalog.getFilteredQuestionTypeTitles(), listView,
						R.layout.listview_noticeitem);
			}else{
				adapter = new ExamTypeAdapter(this, AppContext.instance.titleCatalog.getQuestionTypeTitles(), listView,
						R.layout.listview_noticeitem);
			}
		}
		listView.setAdapter(adapter);

		// The listener gets the exam code, so what happens on a tap can depend on the exam.
		listView.setOnItemClickListener(new TypeItemClickListener(this,type));
	}
}
