/*
 * Builds a horizontal row in code, centered vertically: a left icon, a text that takes all
 * leftover width, and a right icon. At inflation the text comes from the layout's android:text.
 * Afterwards the setters change the icons, the text and its color.
 */
package com.torsano.cwidget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 开门权限的一行: 左边图标和说明文字(取布局中的android:text), 右边状态图标.
 */
public class OpenDoorPermisionItem extends LinearLayout {
    private final ImageView leftIconView;
    private final TextView contentView;
    private final ImageView rightIconView;

    public OpenDoorPermisionItem(Context context) {
        // Passes null attrs, so no android:text is read and the text starts empty.
        this(context, null);
    }

    public OpenDoorPermisionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIconView = new ImageView(context);
        addView(leftIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 makes the text absorb all spare width, so the right icon always
        // sits at the row's end.
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightIconView = new ImageView(context);
        addView(rightIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            // Asks only for android:text, so index 0 is that attribute; if the layout omits it,
            // getText returns null and the text stays empty.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            contentView.setText(a.getText(0));
            // Returns the TypedArray to the framework, so it must not be read after this.
            a.recycle();
        }
    }

    public void setRightIcon(int resId) {
        rightIconView.setImageResource(resId);
    }

    public void setLeftIcon(int resId) {
        leftIconView.setImageResource(resId);
    }

    public void setItemContent(String content) {
        contentView.setText(content);
    }

    public void setContenTextColor(int color) {
        contentView.setTextColor(color);
    }
}
