/*
 * Scroll listener that records the last visible position while scrolling. When scrolling stops
 * with that position at the final item and at least one child laid out, it calls onLoadMore, which
 * is empty until a subclass overrides it.
 */
package com.torsano.oeshop.common.widgets.recyloadmore;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滚到最后一项并停下时回调 onLoadMore 加载下一页
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Updated only in onScrolled, so it keeps its previous value if no scroll has happened.
     */
    private int lastVisibleItemPosition;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid is checked first even though GridLayoutManager extends LinearLayoutManager; any
        // other layout manager leaves the value unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // With 20 items, a last visible position of 19 fires when scrolling stops and 18 does not;
        // an empty list never fires because it has no children.
        if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItemPosition >= totalItemCount - 1) {
            onLoadMore(recyclerView);
        }
    }

    /**
     * 滚到底时调用，由使用者覆写
     */
    public void onLoadMore(View view) {
    }
}
