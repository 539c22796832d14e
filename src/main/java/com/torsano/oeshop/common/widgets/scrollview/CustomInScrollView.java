/*
 * Keeps a drag inside this inner scroll view while it can still scroll in the drag direction, and
 * gives the drag back to the enclosing parent once it reaches its top or bottom. Each down and
 * move records the touch Y and sets the parent's disallow-intercept flag before ScrollView handles
 * the event.
 */
package com.torsano.oeshop.common.widgets.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 嵌在外层滚动视图中的内层滚动视图：自己还能滚动时不让外层拦截触摸
 */
public class CustomInScrollView extends ScrollView {
    private float lastY;

    public CustomInScrollView(Context context) {
        super(context);
    }

    public CustomInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Claim the gesture from the start so the parent cannot intercept before the first
                // move is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // A positive dy means the finger moves down, which scrolls content toward the top,
                // so upward scroll (-1) is checked; e.g. a finger going from y=100 to y=120 gives
                // dy=20, and at the top canScroll is false so the parent may take over.
                boolean canScroll = dy > 0 ? canScrollVertically(-1) : canScrollVertically(1);
                getParent().requestDisallowInterceptTouchEvent(canScroll);
                lastY = ev.getY();
                break;
            default:
                // Up, cancel and any other action release the parent, so the next gesture starts
                // unblocked.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
