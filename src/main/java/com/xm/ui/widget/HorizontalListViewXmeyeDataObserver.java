/*
 * Adapter observer for HorizontalListViewXmeye. Both callbacks invalidate and clear the cache
 * before redrawing and requesting layout; a change also sets dataChanged, while invalidation
 * resets the list instead.
 */
package com.xm.ui.widget;

import android.database.DataSetObserver;

class HorizontalListViewXmeyeDataObserver extends DataSetObserver {
    final HorizontalListViewXmeye listView;

    HorizontalListViewXmeyeDataObserver(HorizontalListViewXmeye listView) {
        this.listView = listView;
    }

    public void onChanged() {
        this.listView.dataChanged = true;
        // The cache is marked invalid and cleared before invalidate and requestLayout, so the
        // following draw and layout do not run with the old cache.
        this.listView.cacheValid = false;
        this.listView.clearCache();
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    public void onInvalidated() {
        this.listView.cacheValid = false;
        this.listView.clearCache();
        this.listView.reset();
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
