/*
 * A frame for one video window that forwards each size change to a single optional listener and
 * hands out one gesture listener instance kept for the view's lifetime.
 */
package com.xm.ui.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.FrameLayout;

/**
 * One video window: tells of its size changes and gives the gesture listener its players share.
 */
public class MultiWinView extends FrameLayout {
    public interface OnLayoutChangeListener {
        void onLayoutChange(int width, int height);
    }

    private OnLayoutChangeListener layoutChangeListener;
    /**
     * Created once per view, so every caller of getWndGestureDetector gets the same object.
     */
    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener();

    public MultiWinView(Context context) {
        this(context, null);
    }

    public MultiWinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
        layoutChangeListener = listener;
    }

    public GestureDetector.SimpleOnGestureListener getWndGestureDetector() {
        return gestureListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The framework calls onSizeChanged when a layout changes the size, including the first
        // layout from 0x0; with no listener set, the change is dropped.
        if (layoutChangeListener != null) {
            layoutChangeListener.onLayoutChange(w, h);
        }
    }
}
