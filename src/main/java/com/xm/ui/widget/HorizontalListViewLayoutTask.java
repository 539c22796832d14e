/*
 * Runnable that requests a new layout of HorizontalListView while holding its mLock, so the
 * request does not interleave with the locked adapter and scroll updates.
 */
package com.xm.ui.widget;

class HorizontalListViewLayoutTask implements Runnable {
    final HorizontalListView listView;

    HorizontalListViewLayoutTask(HorizontalListView listView) {
        this.listView = listView;
    }

    public void run() {
        synchronized(this.listView.mLock) {
            this.listView.requestLayout();
        }
    }
}
