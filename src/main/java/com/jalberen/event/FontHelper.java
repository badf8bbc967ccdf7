package com.jalberen.event;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Gives a TextView (or Button) the Tibetan typeface and a text size; the text itself is left to
 * the caller.
 */
public class FontHelper {

	public static void applyFont(TextView view, Context context, float textSize) {
		final Typeface font = Typeface.createFromAsset(context.getAssets(), "himalaya.ttf");
		view.setTypeface(font);
		view.setTextSize(textSize);
	}
}
