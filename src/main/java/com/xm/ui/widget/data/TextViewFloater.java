/*
 * Supplies a centred white TextView on a grey background as the marker, sized to its text at the
 * top left, and gives BubbleIndicator two ways to set its text.
 */
package com.xm.ui.widget.data;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import demo.xm.com.libxmfunsdk.R;

public class TextViewFloater extends Floater<TextView>{
	public TextViewFloater(Context context, AttributeSet attrs,
			int defStyle, String theme) {
		super(context, attrs, defStyle, theme);
	}

	
	@Override
	protected void createMarker(Context context) {
		mMarker = new TextView(context);
		mMarker.setTextColor(Color.WHITE);
		mMarker.setGravity(Gravity.CENTER);
		mMarker.setBackgroundColor(getResources().getColor(R.color.cover_gray));
		this.addView(mMarker,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP|Gravity.LEFT));
	}
	
	public void setProgressText(int progress) {
		// For example, progress 45 shows "45%"; the value is not clamped, so 150 shows "150%".
		mMarker.setText(progress +"%");
	}
	
	public void setOtherContent(String time) {
		// Shows the string unchanged and replaces any percentage text.
		mMarker.setText(time);
	}
}
