/*
 * Describes one piece of guide content as a layout id plus an optional click listener.
 * GuideBuilder calls createView on each show to inflate it against the overlay without attaching
 * it, and the overlay then adds it with its own layout params.
 */
package com.torsano.visitor.ui.view.guideview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 引导层上的说明内容：一个布局，显示在高亮区域下方，可设点击事件
 */
public class GuideComponent {
    private int layoutId;
    private View.OnClickListener onClickListener;

    public GuideComponent setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public GuideComponent setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (onClickListener != null) {
            view.setOnClickListener(onClickListener);
        }
        return view;
    }
}
