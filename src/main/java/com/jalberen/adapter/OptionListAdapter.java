package com.jalberen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberen.app.AppContext;
import com.jalberen.drivingquiz.R;
import com.jalberen.obj.TTitleInfo;
import com.jalberen.util.FontUtil;

import java.util.List;

/**
 * A pick-one list of TTitleInfo (car types, languages). Each row has a mark, imgEnable, which
 * carries the row's TTitleInfo as its tag and shows whether the row's code is the selected code,
 * and the label, Tibetan when the UI is Tibetan and the entry has a Tibetan label.
 */
public class OptionListAdapter extends BaseAdapter {
	private static final int rowLayout = R.layout.option_item;
	private static final int markViewId = R.id.imgEnable;
	private static final int nameViewId = R.id.option_item_name;

	private Context context;
	private List items;
	private String selectedCode;

	public OptionListAdapter(Context context, List items, ListView listView, String selectedCode) {
		this.context = context;
		this.items = items;
		this.selectedCode = selectedCode;
	}

	/**
	 * Takes effect on the next notifyDataSetChanged.
	 */
	public void setSelectedCode(String code) {
		this.selectedCode = code;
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

		View markView = row.findViewById(markViewId);
		markView.setTag(info);
		if (info.mCode.equals(selectedCode)) {
			markView.setBackgroundResource(R.drawable.img_opt_sel);
		} else {
			markView.setBackgroundResource(R.drawable.img_opt_nor);
		}

		TextView nameView = (TextView) row.findViewById(nameViewId);
		if (nameView != null) {
			boolean zang = AppContext.instance.configInfo.mIsZang && info.mNameZang != null
					&& info.mNameZang.length() > 0;
			FontUtil.applyFont(context, nameView, info.mName, info.mNameZang, zang, 18.0f);
		}
		return row;
	}
}
