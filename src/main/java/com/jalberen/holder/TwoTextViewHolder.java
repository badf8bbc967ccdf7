/*
 * Caches the two text views of one list row. Each is looked up by id under the row view on first
 * use and returned from the field afterwards.
 */
package com.jalberen.holder;

import android.view.View;
import android.widget.TextView;

import com.jalberen.R;

public class TwoTextViewHolder {

	private View rootView;
	private TextView firstText;
	private TextView secondText;
	
	public TwoTextViewHolder(View v) {
		this.rootView = v;
	}

	public TextView getFirstText() {
		if (firstText == null) {
			firstText = (TextView) rootView.findViewById(R.id.tf_listitem_firsttext);
		}
		return firstText;
	}
	
	public TextView getSecondText() {
		if (secondText == null) {
			secondText = (TextView) rootView.findViewById(R.id.tf_listitem_secondtext);
		}
		return secondText;
	}
	
}
