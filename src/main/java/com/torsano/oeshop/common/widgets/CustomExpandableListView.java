/*
 * An ExpandableListView whose height grows to fit all shown groups and children, so the
 * surrounding scrolling container does the scrolling.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 按内容全部展开的 ExpandableListView，用于嵌在另一个列表中
 */
public class CustomExpandableListView extends ExpandableListView {

    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the height spec with AT_MOST and the largest size a spec can carry,
        // Integer.MAX_VALUE >> 2, because the two high bits encode the mode. The list then
        // measures to its content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
