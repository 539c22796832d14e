package com.renbezo.core;

import android.view.View;

import com.ex.videosdk.base.adapter.BaseQuickAdapter;

/**
 * A simple implementation of the BaseQuickAdapter.OnItemChildClickListener and BaseQuickAdapter.OnItemClickListener
 * that provides a throttled click event mechanism. This ensures that repeated
 * click events within a specified time interval are ignored to prevent accidental
 * multiple clicks.
 */

public abstract class ThrottledItemClickListener<T> implements BaseQuickAdapter.OnItemChildClickListener<T>, BaseQuickAdapter.OnItemClickListener<T> {

    public final long intervalMillis;  // 定义时间间隔，单位为毫秒
    public long lastClickTime;         // 记录上一次点击的时间

    // 构造函数，用于传入时间间隔
    public ThrottledItemClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * Item and child clicks share lastClickTime, so either kind suppresses the other within the
     * interval. Ignored clicks do not move the window. With interval 500, clicks at 1000, 1300 and
     * 1500 fire, drop and fire. An interval of 0 or less lets every click through.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter<T, ?> adapter, View view, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        long currentTime = System.currentTimeMillis();
        // 如果当前点击时间与上一次点击时间的差值不小于指定的时间间隔，或者系统时间被回拨
        if (currentTime - lastClickTime >= intervalMillis || currentTime - lastClickTime < 0) {
            lastClickTime = currentTime;  // 更新最后一次点击时间
            onThrottledClick(adapter, view, position);  // 调用抽象方法处理点击事件
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<T, ?> adapter, View view, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        long currentTime = System.currentTimeMillis();
        // 如果当前点击时间与上一次点击时间的差值不小于指定的时间间隔，或者系统时间被回拨
        if (currentTime - lastClickTime >= intervalMillis || currentTime - lastClickTime < 0) {
            lastClickTime = currentTime;  // 更新最后一次点击时间
            onThrottledClick(adapter, view, position);  // 调用抽象方法处理点击事件
        }
    }

    public abstract void onThrottledClick(BaseQuickAdapter<T, ?> adapter, View view, int position);
}
