/*
 * Outer scroll view that tells a listener when its scroll position reaches the top or the bottom
 * of its single child. The check runs on each scroll change, and nothing debounces it, so each
 * change made at an edge calls the listener again.
 */
package com.torsano.oeshop.common.widgets.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 外层滚动视图：滚到顶部、底部时通知 OnOutLoadListener
 */
public class CustomOutScrollView extends ScrollView {

    public interface OnOutLoadListener {
        void onScrollTop();

        void onScrollBottom();
    }

    private OnOutLoadListener outLoadListener;

    public CustomOutScrollView(Context context) {
        super(context);
    }

    public CustomOutScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomOutScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOutLoadListener(OnOutLoadListener listener) {
        this.outLoadListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener there is no one to tell, and with no child there is no height to
        // compare against.
        if (outLoadListener == null || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        if (t <= 0) {
            outLoadListener.onScrollTop();
        } else if (t + getHeight() >= child.getMeasuredHeight()) {
            outLoadListener.onScrollBottom();
        }
    }
}
