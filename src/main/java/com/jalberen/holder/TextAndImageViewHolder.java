/*
 * Caches the text and icon views of one list row. Each is found by id under the row view on its
 * first getter call and reused on later calls.
 */
package com.jalberen.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberen.R;

public class TextAndImageViewHolder {

	private View rootView;
	private TextView titleText;
	private ImageView iconImage;
	
	public TextAndImageViewHolder(View v) {
		this.rootView = v;
	}

	public TextView getTitleText() {
		if (titleText == null) {
			titleText = (TextView) rootView.findViewById(R.id.ti_listitem_text);
		}
		return titleText;
	}
	
	public ImageView getIconImage() {
		if (iconImage == null) {
			iconImage = (ImageView) rootView.findViewById(R.id.ti_listitem_icon);
		}
		return iconImage;
	}

}
