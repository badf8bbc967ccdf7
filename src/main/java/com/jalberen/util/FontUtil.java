/*
 * Switches a Button or TextView between a Tibetan label and a Chinese label, choosing by
 * isTibetan. The Tibetan label uses the himalaya.ttf asset font at the given size; the Chinese
 * label uses the default typeface.
 */
package com.jalberen.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

public class FontUtil {
	public static void applyFont(Context context, View view, String chineseText, String tibetanText, boolean isTibetan, float textSize) {
		// The typeface is loaded from assets on every call, and createFromAsset throws if the
		// asset is missing.
		final Typeface font = Typeface.createFromAsset(context.getAssets(), "himalaya.ttf");
		if (view instanceof Button) {
			Button button = (Button) view;
			if (isTibetan) {
				button.setTypeface(font);
				button.setTextSize(textSize);
				button.setText(tibetanText);
			}
			else {
				// The Chinese branch ignores textSize, so a size set by an earlier Tibetan call
				// stays in effect.
				button.setTypeface(Typeface.DEFAULT);
				button.setText(chineseText);
			}
		}	
		else if (view instanceof TextView) {
			TextView textview = (TextView) view;
			if (isTibetan) {
				textview.setTypeface(font);
				textview.setTextSize(textSize);
				textview.setText(tibetanText);
			}
			else {
				textview.setTypeface(Typeface.DEFAULT);
				textview.setText(chineseText);
			}
		}		
		else if (view instanceof RadioButton) {
			RadioButton radiobutton = (RadioButton) view;
			if (isTibetan) {
				radiobutton.setTypeface(font);
				radiobutton.setTextSize(textSize);
				radiobutton.setText(tibetanText);
			}
			else {
				radiobutton.setTypeface(Typeface.DEFAULT);
				radiobutton.setText(chineseText);
			}
		}
	}
}
