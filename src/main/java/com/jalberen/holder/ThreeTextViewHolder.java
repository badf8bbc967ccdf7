/*
 * Caches the three text views of one list row. Each is found by id under the row view on its first
 * request and kept in its field, so later calls skip the layout search.
 */
package com.jalberen.holder;

import android.view.View;
import android.widget.TextView;

import com.jalberen.R;

public class ThreeTextViewHolder {
	
	private View rootView;
	private TextView firstText;
	private TextView secondText;
	private TextView thirdText;
	
	public ThreeTextViewHolder(View v) {
		this.rootView = v;
	}

	/**
	 * Any getter may be called first; each caches only its own view.
	 */
	public TextView getFirstText() {
		if (firstText == null) {
			firstText = (TextView) rootView.findViewById(R.id.tt_listitem_firsttext);
		}
		return firstText;
	}
	
	public TextView getSecondText() {
		if (secondText == null) {
			secondText = (TextView) rootView.findViewById(R.id.tt_listitem_secondtext);
		}
		return secondText;
	}
	
	public TextView getThirdText() {
		if (thirdText == null) {
			thirdText = (TextView) rootView.findViewById(R.id.tt_listitem_thirdtext);
		}
		return thirdText;
	}
	
}
