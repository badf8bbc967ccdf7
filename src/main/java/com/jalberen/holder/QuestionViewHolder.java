/*
 * Caches the four child views of one question list row. Each view is looked up by id under the row
 * view the first time its getter is called and reused after that, so a recycled row is searched
 * only once per view.
 */
package com.jalberen.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberen.R;

public class QuestionViewHolder {
	
	private View rootView;
	private TextView titleText;
	private ImageView iconImage;
	private TextView subtitleText;
	private ImageView secondImage;
	
	public QuestionViewHolder(View v) {
		this.rootView = v;
	}

	public TextView getTitleText() {
		// The lookup runs only while the field is still null. If the id is absent, findViewById
		// yields null and the search repeats on every call; a view of another class makes the cast
		// throw ClassCastException.
		if (titleText == null) {
			titleText = (TextView) rootView.findViewById(R.id.q_listitem_question);
		}
		return titleText;
	}
	
	public ImageView getIconImage() {
		if (iconImage == null) {
			iconImage = (ImageView) rootView.findViewById(R.id.q_listitem_icon);
		}
		return iconImage;
	}
	
	public ImageView getSecondImage() {
		if (secondImage == null) {
			secondImage = (ImageView) rootView.findViewById(R.id.q_listitem_image);
		}

		return secondImage;
	}
	
	public TextView getSubtitleText() {
		if (subtitleText == null) {
			subtitleText = (TextView) rootView.findViewById(R.id.q_listitem_subquestion);
		}
		return subtitleText;
	}
}
