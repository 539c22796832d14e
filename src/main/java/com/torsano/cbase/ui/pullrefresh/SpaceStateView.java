/*
 * Placeholder state for MultiStateView that builds a bare View instead of inflating a layout. Its
 * height comes from a dimension resource, else from a pixel value, else it fills the parent. There
 * is nothing to initialise afterwards.
 */
package com.torsano.cbase.ui.pullrefresh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torsano.cwidget.widget.MultiStateView;

/**
 * 空白占位状态(首次加载时显示), 可留出指定高度.
 */
public class SpaceStateView extends MultiStateView.StateView {
    private int spaceRes;
    private int spacePx;

    public SpaceStateView() {
    }

    public SpaceStateView(int dimenRes) {
        this.spaceRes = dimenRes;
    }

    public SpaceStateView(Context context, int spacePx) {
        this.spacePx = spacePx;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = new View(parent.getContext());
        // A non-zero resource wins over the pixel value. For example, spaceRes 0 and spacePx 120
        // gives a height of 120.
        int height = spaceRes != 0 ? parent.getResources().getDimensionPixelSize(spaceRes) : spacePx;
        // A height of zero or below falls back to MATCH_PARENT, which is what the no-argument
        // constructor produces.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void initView(View view) {
    }
}
