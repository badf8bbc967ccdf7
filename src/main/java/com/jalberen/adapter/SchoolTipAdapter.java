package com.jalberen.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.holder.QuestionViewHolder;

import java.util.List;

/**
 * The driving-school tips, a row each in the caller's row layout, showing the tip's text.
 * mediaPlayer is the tip voice player the screen stops when it closes; null while nothing plays.
 */
public class SchoolTipAdapter extends BaseAdapter {
	public MediaPlayer mediaPlayer = null;

	private Context context;
	private List items;
	private int rowLayout;

	public SchoolTipAdapter(Context context, List items, ListView listView, int rowLayout) {
		this.context = context;
		this.items = items;
		this.rowLayout = rowLayout;
	}

	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		}
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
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
		TextView textView = new QuestionViewHolder(row).getTitleText();
		if (textView != null) {
			textView.setText(String.valueOf(items.get(position)));
		}
		return row;
	}
}
