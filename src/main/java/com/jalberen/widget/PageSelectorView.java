/*
 * Builds a popup body of numbered buttons, five to a row, inside a ScrollView so long lists
 * scroll, and each button reports its number through the handler passed in. The constructor marks
 * the button at the 0-based index current, while messages carry the 1-based number, so current 6
 * colours the button labelled 7.
 */
package com.jalberen.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scrolling grid of the question numbers 1 to total; the current one is shown in red. A pick
 * sends 503 with the picked number (1-based, as a String), then 504 to close the popup.
 */
public class PageSelectorView extends ScrollView {
	private static final int columns = 5;
	private Handler handler;

	public PageSelectorView(Context context, Handler handler, int current, int total) {
		super(context);
		this.handler = handler;

		LinearLayout table = new LinearLayout(context);
		table.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		// With weightSum 5 and weight 1 per cell, each button takes a fifth of its row. A short
		// last row keeps its cells as wide as the others: total 12 gives rows of 5, 5 and 2. A
		// total of 0 or less leaves the table empty.
		for (int i = 0; i < total; i++) {
			if (i % columns == 0) {
				row = new LinearLayout(context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setWeightSum(columns);
				table.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			Button button = new Button(context);
			button.setText(String.valueOf(i + 1));
			if (i == current) {
				button.setTextColor(Color.RED);
			}
			button.setOnClickListener(new PageClickListener(i + 1));
			LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			cell.setMargins(2, 2, 2, 2);
			row.addView(button, cell);
		}
		addView(table, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	private class PageClickListener implements View.OnClickListener {
		private final int number;

		PageClickListener(int number) {
			this.number = number;
		}

		@Override
		public void onClick(View v) {
			handler.sendMessage(handler.obtainMessage(503, String.valueOf(number)));
			handler.sendEmptyMessage(504);
		}
	}
}
