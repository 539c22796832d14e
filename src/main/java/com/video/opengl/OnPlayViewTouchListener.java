package com.video.opengl;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch callbacks from a play view: scaling, dragging, and reaching the right or bottom edge.
 */
public interface OnPlayViewTouchListener {
    /***
     * 缩放
     *
     * @param scale
     */
    public void onScale(float scale,View view,MotionEvent t);

    /***
     * 拖动
     *
     * @param x
     * @param y
     */
    public void onTrans(float x, float y);

    /***
     * 图片是否滑出边界
     *
     * @param right  是否到右边界  是为true,否为false
     * @param bottom 是否移动到下边界  是为true,否为false
     */
    public void onBoundary(boolean right, boolean bottom);
}
