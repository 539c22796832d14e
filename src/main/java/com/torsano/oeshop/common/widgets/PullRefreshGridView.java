/*
 * Exposes the library's pull-refresh grid under this package and forwards the two XML inflation
 * constructors unchanged.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可下拉刷新、加载更多的网格
 */
public class PullRefreshGridView extends com.torsano.cbase.ui.pullrefresh.PullRefreshGridView {

    public PullRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullRefreshGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
