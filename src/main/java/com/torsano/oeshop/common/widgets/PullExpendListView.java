/*
 * Exposes the library's pull-refresh expandable list under this package, keeping only the XML
 * inflation constructor.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可下拉刷新、加载更多的分组列表
 */
public class PullExpendListView extends com.torsano.cbase.ui.pullrefresh.PullExpendListView {

    public PullExpendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
