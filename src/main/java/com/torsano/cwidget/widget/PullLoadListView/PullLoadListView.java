/*
 * A ListView that tells PullLoadLayout whether its first row is fully shown at the top, so a pull
 * starts a load only then.
 */
package com.torsano.cwidget.widget.PullLoadListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * PullLoadLayout中的列表: 滚到顶部时才允许下拉加载.
 */
public class PullLoadListView extends ListView {

    public PullLoadListView(Context context) {
        super(context);
    }

    public PullLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    boolean isAtTop() {
        // An empty list counts as top; otherwise row 0 must be first and not scrolled above the
        // padding, e.g. padding 10 with child top 10 is top, top 9 is not.
        return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
    }
}
