/*
 * Static helpers that register item and child click listeners on a BaseQuickAdapter, wrapping the
 * caller's listener in a ThrottledItemClickListener built with the given interval. The $default
 * variants fill in a 500 ms interval when their mask bit is set and then delegate to the full
 * method.
 */
package com.renbezo.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ex.videosdk.base.adapter.BaseQuickAdapter;

public final class DebounceClickKt {

    /** 默认间隔 500ms */
    public static BaseQuickAdapter setOnDebouncedItemClick$default(BaseQuickAdapter adapter, long interval,
            BaseQuickAdapter.OnItemClickListener block, int mask, Object marker) {
        // Bit 1 of mask marks interval as omitted; e.g. mask 1 with interval 0 registers the
        // listener with 500.
        return setOnDebouncedItemClick(adapter, (mask & 1) != 0 ? 500L : interval, block);
    }

    public static final <T, VH extends RecyclerView.ViewHolder> BaseQuickAdapter<T, VH> setOnDebouncedItemClick(
            BaseQuickAdapter<T, VH> adapter, final long interval, final BaseQuickAdapter.OnItemClickListener<T> block) {

        // Each onThrottledClick is forwarded unchanged to block; the value returned is whatever
        // setOnItemClickListener returns.
        return adapter.setOnItemClickListener(new ThrottledItemClickListener<T>(interval) {
            @Override
            public void onThrottledClick(BaseQuickAdapter<T, ?> adapter, View view, int position) {
                block.onItemClick(adapter, view, position);
            }
        });
    }

    /** 默认间隔 500ms */
    public static BaseQuickAdapter addOnDebouncedChildClick$default(BaseQuickAdapter adapter, int id, long interval,
            BaseQuickAdapter.OnItemChildClickListener block, int mask, Object marker) {
        // Here interval is the third parameter, so bit 2 of mask (value 2) selects the 500 ms
        // default.
        return addOnDebouncedChildClick(adapter, id, (mask & 2) != 0 ? 500L : interval, block);
    }

    public static final <T, VH extends RecyclerView.ViewHolder> BaseQuickAdapter<T, VH> addOnDebouncedChildClick(
            BaseQuickAdapter<T, VH> adapter, final int id, final long interval, final BaseQuickAdapter.OnItemChildClickListener<T> block) {

        // Registers only for the child view with this id; throttled callbacks go to
        // block.onItemChildClick.
        return adapter.addOnItemChildClickListener(id, new ThrottledItemClickListener<T>(interval) {
            @Override
            public void onThrottledClick(BaseQuickAdapter<T, ?> adapter, View view, int position) {
                block.onItemChildClick(adapter, view, position);
            }
        });
    }
}
