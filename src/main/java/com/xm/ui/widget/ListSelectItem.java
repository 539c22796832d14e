/*
 * A vertical settings row built in code. It holds three text views, a switch image and, once set,
 * one extra view appended last and started hidden. Taps on the switch image go to a
 * ToggleClickListener bound to this row. The switch, spinner-item and enable state are kept in
 * package-visible fields, and toggleExtraView is what shows or hides the extra view.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ui.widget.listselectitem.extra.adapter.ExtraSpinnerAdapter;

import demo.xm.com.libxmfunsdk.R;

/**
 * A settings row: title, tip and right-hand text, an optional switch, and an extra view below it
 * (for example a spinner list) that the switch and picks open and close.
 */
public class ListSelectItem extends LinearLayout {
    public interface OnSwitchClickListener {
        void onClick(ListSelectItem item, View v);
    }

    boolean switchEnabled;
    int switchState;
    int[] switchImageResIds = new int[2];
    ImageView switchImageView;
    OnSwitchClickListener onSwitchClickListener;
    ExtraSpinnerAdapter.OnExtraSpinnerItemListener onExtraSpinnerItemListener;
    private final TextView titleView;
    private final TextView tipView;
    private final TextView rightView;
    private View extraView;

    public ListSelectItem(Context context) {
        this(context, null);
    }

    public ListSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        tipView = new TextView(context);
        rightView = new TextView(context);
        // Gives the right-hand text the tv_right id so it can be looked up with findViewById.
        rightView.setId(R.id.tv_right);
        switchImageView = new ImageView(context);
        addView(titleView);
        addView(tipView);
        addView(rightView);
        addView(switchImageView);
        switchImageView.setOnClickListener(new ToggleClickListener(this));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }

    public void setSwitchEnabled(boolean enabled) {
        switchEnabled = enabled;
    }

    public void setOnSwitchClickListener(OnSwitchClickListener listener) {
        onSwitchClickListener = listener;
    }

    public void setOnExtraSpinnerItemListener(ExtraSpinnerAdapter.OnExtraSpinnerItemListener listener) {
        onExtraSpinnerItemListener = listener;
    }

    public void setExtraView(View view) {
        // The old extra view is removed first, so replacing it never leaves two extra views as
        // children.
        if (extraView != null) {
            removeView(extraView);
        }
        extraView = view;
        if (view != null) {
            // A new extra view starts hidden until toggleExtraView(false) is called; passing null
            // just removes the current one.
            view.setVisibility(GONE);
            addView(view);
        }
    }

    /** hide true closes the extra view, false opens it. */
    public void toggleExtraView(boolean hide) {
        // Does nothing before an extra view has been set.
        if (extraView != null) {
            extraView.setVisibility(hide ? GONE : VISIBLE);
        }
    }
}
