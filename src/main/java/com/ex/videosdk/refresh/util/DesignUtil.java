/*
 * Links a CoordinatorLayout content view to a refresh host. Each AppBarLayout direct child gets an
 * offset listener that reports to the host whether the bar is fully expanded and whether it is
 * fully collapsed.
 */
package com.ex.videosdk.refresh.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.renbezo.core.AnimationBuilder;
import com.renbezo.core.DragHost;
import com.renbezo.core.RefreshLayoutDelegate;

/**
 * 内容里有 CoordinatorLayout 时，按 AppBarLayout 是否完全展开/收起决定能否下拉、上拉
 */
public class DesignUtil {

    /**
     * Does nothing unless content is a CoordinatorLayout. Each call adds a new listener to every
     * AppBarLayout child.
     */
    public static void checkCoordinatorLayout(View content, AnimationBuilder kernel, final DragHost host) {
        if (!(content instanceof CoordinatorLayout)) {
            return;
        }
        ViewGroup layout = (ViewGroup) content;
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            View child = layout.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The first flag is verticalOffset >= 0. The second is whether the total
                        // range plus the offset is at most 0. With range 300, offset 0 gives
                        // true/false, offset -300 gives false/true and offset -120 gives
                        // false/false. Hosts that aren't a RefreshLayoutDelegate get nothing.
                        if (host instanceof RefreshLayoutDelegate) {
                            ((RefreshLayoutDelegate) host).onStateChanged(verticalOffset >= 0,
                                    appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                        }
                    }
                });
            }
        }
    }
}
