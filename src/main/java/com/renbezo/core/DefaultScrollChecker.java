/*
 * Reports whether a view sits at its top or bottom edge, deferring to callback whenever one is
 * set.
 */
package com.renbezo.core;

import android.graphics.PointF;
import android.view.View;

/**
 * 默认的边界判断: 设了 callback 时交给它; 否则看视图还能否向上/向下滚动.
 * touchPoint 为按下时落在可滚动子视图上的位置(相对内容视图), 没有时为 null.
 */
public class DefaultScrollChecker implements ScrollChecker {
    public PointF touchPoint;
    public ScrollChecker callback;
    // 内容不满一屏时也允许拖动
    public boolean draggable = true;

    @Override
    public boolean isAtTop(View targetView) {
        if (callback != null) {
            return callback.isAtTop(targetView);
        }
        return !targetView.canScrollVertically(-1);
    }

    @Override
    public boolean isAtBottom(View targetView) {
        if (callback != null) {
            return callback.isAtBottom(targetView);
        }
        // At the bottom, a view that cannot scroll either way counts only when draggable is true;
        // one that can still scroll up always counts.
        if (!targetView.canScrollVertically(1)) {
            return draggable || targetView.canScrollVertically(-1);
        }
        return false;
    }
}
