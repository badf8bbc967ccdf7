/*
 * Shows a list of school notices, filled when message 702 delivers serialized data that MiscUtil
 * turns into a List. Each non-empty list gets a new SchoolTipAdapter bound to the ListView found
 * in initList. Leaving the screen stops and releases the adapter's media player.
 */
package com.jalberen.drivingquiz;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.adapter.SchoolTipAdapter;
import com.jalberen.app.AppContext;
import com.jalberen.event.FontHelper;
import com.jalberen.util.MiscUtil;

import java.util.List;

public class DSchoolTipActivity extends BaseActivity {
	private ListView listView;
	/**
	 * Stays null until a non-empty list has been shown.
	 */
	SchoolTipAdapter adapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.d_school_tip_layout);

		setupTitle("驾校公告");
		initList();
	}

	private void setupTitle(String title) {
		findViewById(R.id.back_btn).setOnClickListener(
				new BackClickListener(this));

		((TextView) findViewById(R.id.main_title)).setText(title);
		// With the mIsZang flag set, both header texts get a custom font, fixed Unicode strings
		// and, for the back button, extra padding.
		if (AppContext.instance.configInfo.mIsZang) {
			((TextView) findViewById(R.id.back_btn)).setPadding(30, 12, 0, 0);
			FontHelper.applyFont(((TextView) findViewById(R.id.back_btn)),
					this, 18.0f);
			((TextView) findViewById(R.id.back_btn))
					.setText("\u0f55\u0fb1\u0f72\u0f62\u0f0b\u0f63\u0f7c\u0f42");

			FontHelper.applyFont(((TextView) findViewById(R.id.main_title)),
					this, 18.0f);
			((TextView) findViewById(R.id.main_title))
					.setText("\u0f56\u0f62\u0fa1\u0f0b\u0f50\u0f7c\u0f0b");
		}
	}

	/**
	 * Expects the message text to be serialized data whose decoded form is a List; an empty or
	 * null list leaves the view unchanged.
	 */
	private void showList(String result) {
		try {
			List tips = (List) MiscUtil.deserialize(result);

			if (null != tips && tips.size() > 0) {
				// initList must have run first so listView is set before the adapter binds to it.
				adapter = new SchoolTipAdapter(this, tips, listView,
						R.layout.d_school_tip_item);
				listView.setAdapter(adapter);
			}
		} catch (Exception ex) {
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
		case 702:
			showList(msg.obj.toString());
			break;
		}
	}

	private void initList() {
		try {
			listView = (ListView) findViewById(R.id.school_list);
			setupGestureDetector(this, listView);
			isNetworkAvailable();
		} catch (Exception ex) {
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		try {
			// When no list was ever shown, adapter is null and the exception is ignored, so the
			// exit animation below still runs.
			if (null != adapter.mediaPlayer) {
				if (adapter.mediaPlayer.isPlaying()) {
					adapter.mediaPlayer.stop();
				}

				// Released whether or not it was playing, so the player's resources are freed
				// before the activity goes.
				adapter.mediaPlayer.release();
			}
		} catch (Exception ex) {
		}

		overridePendingTransition(R.anim.hold, R.anim.slide_out_right_drive);
	}

	@Override
	protected void onCancelRequested() {
		// Calls the base onExitRequested hook, not onCancelRequested, then closes the screen like
		// the back key.
		super.onExitRequested();
		onBackPressed();
	}
}
