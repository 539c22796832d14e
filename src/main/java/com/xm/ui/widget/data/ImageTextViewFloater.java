/*
 * Supplies an ImageTextView as the marker, in a fixed 60 by 60 sp box at the top left with white
 * text, and lets BubbleIndicator change that text through setText.
 */
package com.xm.ui.widget.data;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.utils.XUtils;
import com.xm.ui.widget.ImageTextView;

class ImageTextViewFloater extends Floater<ImageTextView> {

	public ImageTextViewFloater(Context context,
								AttributeSet attrs, int defStyleAttr, String theme) {
		super(context, attrs, defStyleAttr, theme);
	}

	public void setText(CharSequence text) {
		mMarker.setText(text);
	}

	@Override
	protected void createMarker(Context context) {
		this.mMarker = new ImageTextView(context);
		mMarker.setTextColor(Color.WHITE);
		mMarker.setTextSize(XUtils.dp2px(getContext(), 12));
		// A bottom padding of 10 sp keeps the text off the lower edge of the box.
		mMarker.getTextView().setPadding(0, 0, 0, XUtils.sp2px(getContext(), 10.0F));
		this.addView(mMarker, new FrameLayout.LayoutParams(XUtils.sp2px(getContext(), 60.0F),
				XUtils.sp2px(getContext(), 60.0F), Gravity.TOP | Gravity.LEFT));
	}


}
