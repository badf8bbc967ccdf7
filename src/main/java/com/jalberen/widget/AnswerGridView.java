package com.jalberen.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalberen.dao.ExamWaterDao;
import com.jalberen.obj.TExamWater;

import java.util.List;

/**
 * The answer sheet of one exam: a cell a question, numbered from 1 in the order of its answer
 * rows, grey when unanswered, red when wrong and green when right. A tap sends 503 with the
 * question's number (1-based, as a String). The host puts it in a ScrollView.
 */
public class AnswerGridView extends LinearLayout {
	private static final int columns = 5;
	private Handler handler;

	public AnswerGridView(Context context, Handler handler, String examCode) {
		super(context);
		this.handler = handler;
		setOrientation(LinearLayout.VERTICAL);

		List waters = ExamWaterDao.listWaters(examCode);
		if (waters == null) {
			return;
		}
		LinearLayout row = null;
		for (int i = 0; i < waters.size(); i++) {
			TExamWater water = (TExamWater) waters.get(i);
			if (i % columns == 0) {
				row = new LinearLayout(context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setWeightSum(columns);
				addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			Button button = new Button(context);
			button.setText(String.valueOf(i + 1));
			if (water.mIsRight == 1) {
				button.setBackgroundColor(Color.GREEN);
			} else if (water.mIsRight == 0) {
				button.setBackgroundColor(Color.RED);
			} else {
				button.setBackgroundColor(Color.LTGRAY);
			}
			button.setOnClickListener(new CellClickListener(i + 1));
			LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			cell.setMargins(2, 2, 2, 2);
			row.addView(button, cell);
		}
	}

	private class CellClickListener implements View.OnClickListener {
		private final int number;

		CellClickListener(int number) {
			this.number = number;
		}

		@Override
		public void onClick(View v) {
			handler.sendMessage(handler.obtainMessage(503, String.valueOf(number)));
		}
	}
}
