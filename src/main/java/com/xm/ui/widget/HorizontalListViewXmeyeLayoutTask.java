/*
 * Runnable whose only work is to request a new layout of HorizontalListViewXmeye, without the
 * locking done by the HorizontalListView task.
 */
package com.xm.ui.widget;

class HorizontalListViewXmeyeLayoutTask implements Runnable {
    final HorizontalListViewXmeye listView;

    HorizontalListViewXmeyeLayoutTask(HorizontalListViewXmeye listView) {
        this.listView = listView;
    }

    public void run() {
        this.listView.requestLayout();
    }
}
