package com.jalberen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.drivingquiz.R;
import com.jalberen.obj.TExam;

import java.util.List;

/**
 * The exam history: a row an exam, showing its start time and score. The name view carries the
 * TExam as its tag, and its text becomes the title of the result screen. A null list shows no
 * rows.
 */
public class ExamAdapter extends BaseAdapter {
	private static final int rowLayout = R.layout.exam_history_item;
	private static final int nameViewId = R.id.exam_history_item_name;

	private Context context;
	private List exams;

	public ExamAdapter(Context context, List exams, ListView listView) {
		this.context = context;
		this.exams = exams;
	}

	@Override
	public int getCount() {
		if (exams == null) {
			return 0;
		}
		return exams.size();
	}

	@Override
	public Object getItem(int position) {
		return exams.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(context).inflate(rowLayout, parent, false);
		}
		TExam exam = (TExam) exams.get(position);

		TextView nameView = (TextView) row.findViewById(nameViewId);
		nameView.setTag(exam);
		nameView.setText(exam.mStartTime + "  " + exam.mScore + "分");
		return row;
	}
}
