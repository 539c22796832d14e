/*
 * Callback for requesting the next page of a list, given the triggering view.
 */
package com.torsano.oeshop.common.widgets.recyloadmore;

import android.view.View;

/**
 * 底部上拉加载监听
 *
 */
public interface OnListLoadNextPageListener {
    public void onLoadNextPage(View view);
}
