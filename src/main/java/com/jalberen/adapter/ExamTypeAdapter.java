package com.jalberen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.app.AppContext;
import com.jalberen.drivingquiz.R;
import com.jalberen.holder.TextAndImageViewHolder;
import com.jalberen.obj.TTitleInfo;
import com.jalberen.util.FontUtil;

import java.util.List;

/**
 * Rows of TTitleInfo in the caller's row layout: the label, Tibetan when the UI is Tibetan and the
 * entry has a Tibetan label, and the icon. The label view carries the TTitleInfo as its tag. It is
 * whichever of textView, question_title_name and type_item_name the row layout has, since each
 * list's click listener reads its own. The icon goes to ti_listitem_icon when the row has one. The
 * label is chosen when a row is shown, so notifyDataSetChanged follows a language switch.
 */
public class ExamTypeAdapter extends BaseAdapter {
	private static final int[] nameViewIds = { R.id.textView, R.id.question_title_name, R.id.type_item_name };

	private Context context;
	private List items;
	private int rowLayout;

	public ExamTypeAdapter(Context context, List items, ListView listView, int rowLayout) {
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
		TTitleInfo info = (TTitleInfo) items.get(position);
		boolean zang = AppContext.instance.configInfo.mIsZang && info.mNameZang != null
				&& info.mNameZang.length() > 0;

		for (int id : nameViewIds) {
			TextView nameView = (TextView) row.findViewById(id);
			if (nameView != null) {
				nameView.setTag(info);
				FontUtil.applyFont(context, nameView, info.mName, info.mNameZang, zang, 18.0f);
			}
		}

		ImageView iconView = new TextAndImageViewHolder(row).getIconImage();
		if (iconView != null && info.mIcon != 0) {
			iconView.setImageResource(info.mIcon);
		}
		return row;
	}
}
