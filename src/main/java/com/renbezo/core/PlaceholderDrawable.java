/*
 * Abstract Drawable base with a filled, anti-aliased Paint that starts at color 0xFFAAAAAA.
 * setColor, setAlpha and setColorFilter all change that one Paint, which subclasses can use.
 */
package com.renbezo.core;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PlaceholderDrawable extends Drawable {
	public Paint paint;
	
	public PlaceholderDrawable()
	{
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(0xFFAAAAAA);
	}
	
	public void setColor(int color)
	{
		paint.setColor(color);
	}
	
	@Override
	public void setAlpha(int alpha){
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf){
		paint.setColorFilter(cf);
	}

	@Override
	@Deprecated
	public int getOpacity(){
		// Always reports TRANSLUCENT, whatever the paint alpha is, so the drawable is never
		// treated as opaque.
		return PixelFormat.TRANSLUCENT;
	}
}
