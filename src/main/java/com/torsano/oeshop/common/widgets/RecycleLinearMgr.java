/*
 * Linear layout manager that never scrolls vertically and measures itself automatically, so a
 * RecyclerView inside a scrolling parent grows to its full content height.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 嵌在滚动布局中的列表：不自己滚动，按内容展开
 */
public class RecycleLinearMgr extends LinearLayoutManager {
    public RecycleLinearMgr(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is left to the enclosing scroll container.
        return false;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
