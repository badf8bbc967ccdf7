/*
 * Shows practice and exam statistics for the subject held in AppContext.instance.configInfo.mKeMu,
 * with the screen title taken from the "name" intent extra. onCreate fills each label once through
 * ExamStatistics and registers a gesture detector on the root layout, and onResume calls
 * onRefreshData. Back presses and onCancelRequested both leave with a slide transition.
 */
package com.jalberen.drivingquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalberen.app.AppContext;
import com.jalberen.net.ExamStatistics;
import com.jalberen.util.FontUtil;

public class StaticsActivity extends BaseActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_static);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        showSummary(name);
        setupGestureDetector(this, findViewById(R.id.static_layout));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
        onRefreshData();
	}

    /**
     * Runs the base exit handling and then the same back path, so this hook also leaves with the
     * slide animation.
     */
    @Override
    protected void onCancelRequested()
    {
        super.onExitRequested();
        this.onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Set right after super.onBackPressed finishes the activity, so the animation override
        // applies to this exit.
        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
    }

    private void showSummary(String title)
	{
        View backView = findViewById(R.id.backView);
        // FontUtil receives two label variants and the mIsZang flag and picks which one to show.
        // The title below passes an empty second variant.
        FontUtil.applyFont(this, backView, "返回", "\u0f55\u0fb1\u0f72\u0f62\u0f0b\u0f63\u0f7c\u0f42", AppContext.instance.configInfo.mIsZang, 22.0F);
        backView.setOnClickListener(new BackClickListener(this));
        View headView = findViewById(R.id.headName);
        FontUtil.applyFont(this, headView, title, "", AppContext.instance.configInfo.mIsZang, 22.0F);
		TextView question_num = (TextView) findViewById(R.id.question_num);
        int num = ExamStatistics.countAnsweredQuestions(AppContext.instance.configInfo.mKeMu);
        // Shows the answered count, then the total; for example, 120 and 1000 give
        // "120道题,总共有1000道题".
        question_num.setText(num + "道题," + "总共有" + ExamStatistics.countQuestions(AppContext.instance.configInfo.mKeMu) + "道题");

        TextView right_num = (TextView) findViewById(R.id.right_num);
        right_num.setText(ExamStatistics.countCorrectQuestions(AppContext.instance.configInfo.mKeMu) + "道题");

        TextView wrong_num = (TextView) findViewById(R.id.wrong_num);
        wrong_num.setText(ExamStatistics.countWrongQuestions(AppContext.instance.configInfo.mKeMu) + "道题");

        TextView total_practice_num = (TextView) findViewById(R.id.total_practice_num);
        total_practice_num.setText(ExamStatistics.countExams(AppContext.instance.configInfo.mKeMu) + "次");

        TextView max_score = (TextView) findViewById(R.id.max_score);
        max_score.setText(ExamStatistics.maxScore(AppContext.instance.configInfo.mKeMu) + "分");

        TextView min_score = (TextView) findViewById(R.id.min_score);
        min_score.setText(ExamStatistics.minScore(AppContext.instance.configInfo.mKeMu) + "分");

        TextView average_score = (TextView) findViewById(R.id.average_score);
        average_score.setText(ExamStatistics.averageScore(AppContext.instance.configInfo.mKeMu) + "分");

        TextView recent_score = (TextView) findViewById(R.id.recent_score);
        recent_score.setText(ExamStatistics.recentAverageScore(AppContext.instance.configInfo.mKeMu) + "分");
	}
}
