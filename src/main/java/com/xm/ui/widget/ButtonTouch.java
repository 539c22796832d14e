/*
 * A vertical tab button with an image above a text, whose touches go to a ButtonTouchListener
 * bound to this view. The press start time, the state, the two-entry image, colour and background
 * arrays, and the tab listener with its position are kept in package-visible fields.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tab button with an image and a text that change while pressed; a short press is a tab click.
 */
public class ButtonTouch extends LinearLayout {
    public interface OnTabClickListener {
        void onTabClick(View view, int position);
    }

    long downTime;
    int state;
    int mPosition;
    int[] imageResIds = new int[2];
    int[] textColors = new int[2];
    int[] backgroundResIds = new int[2];
    ImageView imageView;
    TextView mText;
    View backgroundView;
    OnTabClickListener onTabClickListener;

    public ButtonTouch(Context context) {
        this(context, null);
    }

    public ButtonTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        mText = new TextView(context);
        addView(imageView);
        addView(mText);
        // backgroundView refers to the button itself, not to a separate child.
        backgroundView = this;
        setOnTouchListener(new ButtonTouchListener(this));
    }

    public void setOnTabClickListener(OnTabClickListener listener, int position) {
        // The listener and the position are always set together in one call.
        onTabClickListener = listener;
        mPosition = position;
    }
}
