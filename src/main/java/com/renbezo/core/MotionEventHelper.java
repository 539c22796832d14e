/*
 * Extracts the pointer index packed into a touch action.
 */
package com.renbezo.core;

import android.view.MotionEvent;

/**
 * 触摸事件的小工具
 */
public final class MotionEventHelper {
    private MotionEventHelper() {
    }

    /** ACTION_POINTER_DOWN / ACTION_POINTER_UP 的 action 中带的触点下标. */
    public static int getPointerIndex(int action) {
        // The mask keeps bits 8 to 15; shifting by 8 turns 0x0105 into 1.
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
