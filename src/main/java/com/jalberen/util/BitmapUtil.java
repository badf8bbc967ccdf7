/*
 * Decodes image bytes into Bitmaps, rescales them with a Matrix and wraps them as Drawables.
 * decodeScaledDrawable chains decodeBitmap, scaleBitmap and toDrawable, and a failure anywhere in
 * that chain gives null instead of an exception.
 */
package com.jalberen.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtil {
	
	public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
		// 获得图片的宽高
		int width = bm.getWidth();
		int height = bm.getHeight();
		// 计算缩放比例
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
	}

	public static Bitmap decodeBitmap(byte[] bytes) {
		Bitmap ret = null;
		try {
			if (bytes != null && bytes.length != 0) {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}			
		}
		catch (Exception ignored) {			
		}
		return ret;		
	}

	public static Drawable toDrawable(Bitmap bitmap) {
		Drawable ret = null;
		try {
			ret = new BitmapDrawable(bitmap);
		}
		catch (Exception ignored) {
			
		}
		return ret;		
	}

	// Scales to newHeight, keeping the aspect ratio; newWidth is not used.
	public static Drawable decodeScaledDrawable(byte[] bytes, int newWidth, int newHeight) {
		Drawable ret = null;		
		try {
			Bitmap bit = decodeBitmap(bytes);
			// The width comes from the source ratio: a 400x200 image with newHeight 100 becomes
			// 400/200*100 = 200 wide. If decoding failed, bit is null, the call throws, and null
			// is returned.
			bit = scaleBitmap(bit, (int)(bit.getWidth() * 1.00d / bit.getHeight() * newHeight), newHeight);
			ret = toDrawable(bit);
		}
		catch (Exception ignored) {			
		}
		return ret;
	}

	
}
