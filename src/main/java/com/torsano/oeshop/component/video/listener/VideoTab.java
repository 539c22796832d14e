/*
 * Pairs a tab index with the fragment shown for it. Both values are set once in the constructor
 * and only read afterwards.
 */
package com.torsano.oeshop.component.video.listener;

import com.torsano.cbase.ui.BaseFragment;

/**
 * 标签序号及其对应的页面
 */

public class VideoTab {
    private int index;
    private BaseFragment fragment;

    /**
     * The viewId argument is stored as the index returned by getIndex.
     */
    public VideoTab(int viewId, BaseFragment fragment) {
        this.index = viewId;
        this.fragment = fragment;
    }

    public int getIndex() {
        return index;
    }

    public BaseFragment getFragment() {
        return fragment;
    }
}
