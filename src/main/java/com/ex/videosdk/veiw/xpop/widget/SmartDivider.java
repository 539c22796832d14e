/*
 * A DividerItemDecoration that passes context and orientation straight through and adds no
 * behavior.
 */
package com.ex.videosdk.veiw.xpop.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表分割线
 */
public class SmartDivider extends DividerItemDecoration {
    public SmartDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
