/*
 * Adapter observer for HorizontalListView. A data change sets dataChanged and requests layout,
 * while invalidation resets the list. Both run under the list's mLock, the same lock the gesture
 * and layout tasks take.
 */
package com.xm.ui.widget;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    HorizontalListViewDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    public void onChanged() {
        synchronized(this.listView.mLock) {
            this.listView.dataChanged = true;
            this.listView.requestLayout();
        }
    }

    public void onInvalidated() {
        synchronized(this.listView.mLock) {
            this.listView.reset();
        }
    }
}
