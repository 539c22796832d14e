package com.renbezo.core;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/** @noinspection unused*/
public interface ItemSwipeCallback {
    /**
     * 当item滑动完成后被移除时
     *
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction);

    /**
     * 当item在滑动时
     *
     */
    void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    /**
     * 当item在滑动时被选中
     *
     */
    void onItemMovedOver(RecyclerView.ViewHolder source, int fromPosition, int toPosition);

    /**
     * 滑动结束后，清除item时
     *
     */
    void onItemCleared(RecyclerView.ViewHolder viewHolder, int position);
}
