/*
 * A TextView that applies the himalaya asset font in each constructor. The one-argument
 * constructor, used when the view is created in code, loads font/himalaya.ttf. The constructors
 * taking an AttributeSet load himalaya.ttf from the asset root. Views built both ways therefore
 * need both assets present.
 */
package com.jalberen.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ZangTextView extends TextView {
	private String fontName = "himalaya";
	private Context context;
	
	public ZangTextView(Context context) {
		super(context);
		this.context = context;
		if(fontName !=null && !"".equals(fontName))
			setTypeface(Typeface.createFromAsset(context.getAssets(), "font/"+fontName+".ttf"));
	}

	public ZangTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		if(fontName !=null && !"".equals(fontName))
			setTypeface(Typeface.createFromAsset(context.getAssets(), fontName+".ttf"));
	}

	public ZangTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		if(fontName !=null && !"".equals(fontName))
			setTypeface(Typeface.createFromAsset(context.getAssets(), fontName+".ttf"));
	}

}
