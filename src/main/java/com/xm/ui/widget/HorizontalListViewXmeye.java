/*
 * A frame holding horizontal list items, scrolled by moving mNextX. shiftBy adds a pixel delta and
 * scrolls there, reset returns to 0, and clearCache removes every child. Touches go to a
 * HorizontalListViewXmeyeTouchListener bound to this view; the scroll listener, flags and step are
 * package-visible fields.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A horizontal list that moves one step per short fling; its adapter observer, layout task and
 * touch listener live beside it.
 */
public class HorizontalListViewXmeye extends FrameLayout {
    public interface OnScrollListener {
        void OnFingerGoScreen();

        void OnFingerMove();

        void OnFling(boolean direction);
    }

    boolean dataChanged;
    boolean cacheValid;
    boolean direction;
    int mNextX;
    float scrollStep;
    OnScrollListener mScrollListener;
    GestureDetector mGestureDetector;

    public HorizontalListViewXmeye(Context context) {
        this(context, null);
    }

    public HorizontalListViewXmeye(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        setOnTouchListener(new HorizontalListViewXmeyeTouchListener(this));
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    void clearCache() {
        removeAllViews();
    }

    void reset() {
        // Both the stored offset and the actual scroll are zeroed, so later shifts start from 0.
        mNextX = 0;
        scrollTo(0, 0);
    }

    void shiftBy(int dx) {
        // Offsets accumulate: calling shiftBy(50) twice from 0 leaves the view scrolled to x 100,
        // so the content appears moved 100 px left.
        mNextX += dx;
        scrollTo(mNextX, 0);
    }
}
