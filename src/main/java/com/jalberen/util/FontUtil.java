package com.jalberen.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

public class FontUtil {
	public static void applyFont(Context context, View view, String valueNor, String valueSec, boolean isSe, float textsize) {
		final Typeface font = Typeface.createFromAsset(context.getAssets(), "himalaya.ttf");
		if (view instanceof Button) {
			Button button = (Button) view;
			if (isSe) {
				button.setTypeface(font);
				button.setTextSize(textsize);
				button.setText(valueSec);
			}
			else {
				button.setTypeface(Typeface.DEFAULT);
				button.setText(valueNor);
			}
		}	
		else if (view instanceof TextView) {
			TextView textview = (TextView) view;
			if (isSe) {
				textview.setTypeface(font);
				textview.setTextSize(textsize);
				textview.setText(valueSec);
			}
			else {
				textview.setTypeface(Typeface.DEFAULT);
				textview.setText(valueNor);
			}
		}		
		else if (view instanceof RadioButton) {
			RadioButton radiobutton = (RadioButton) view;
			if (isSe) {
				radiobutton.setTypeface(font);
				radiobutton.setTextSize(textsize);
				radiobutton.setText(valueSec);
			}
			else {
				radiobutton.setTypeface(Typeface.DEFAULT);
				radiobutton.setText(valueNor);
			}
		}
	}
}
