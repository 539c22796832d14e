/*
 * A preset for vertical lists that passes vertical orientation, a thickness of 1 pixel and an
 * opaque light grey ARGB color to DividerItemDecoration.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 竖直列表的 1px 浅灰分割线
 */
public class DividerDecoration extends DividerItemDecoration {
    private static final int DIVIDER_COLOR = 0xffeeeeee;

    public DividerDecoration(Context context) {
        super(context, LinearLayoutManager.VERTICAL, 1, DIVIDER_COLOR);
    }
}
