/*
 * Watches vertical drags over its PullLoadListView child to request a load of older records. A
 * single refreshing flag gates loads: it is set when a load starts and cleared only by
 * refreshFinish. Meanwhile, further pulls are ignored. Callers must run init after the children
 * exist, then setOnRefreshListener, which starts the first load. The layout never intercepts, so
 * every touch still reaches the list.
 */
package com.torsano.cwidget.widget.PullLoadListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉加载更早记录的布局: 设置监听后先回调一次onRefresh加载首页, 内部列表在顶部时下拉超过一定距离即回调onRefresh, 加载完调用refreshFinish.
 */
public class PullLoadLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullLoadLayout layout);
    }

    private OnRefreshListener onRefreshListener;
    private PullLoadListView listView;
    /**
     * True from the start of a load until refreshFinish; while true no pull calls onRefresh.
     */
    private boolean refreshing = false;
    private float downY;
    private int pullDistance;

    public PullLoadLayout(Context context) {
        super(context);
    }

    public PullLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 找到内部的列表, 在布局加载完后调用.
     */
    public void init() {
        // past its touch slop the list takes the drag and forbids interception, so a pull must count from that slop
        pullDistance = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // If several children are PullLoadListView the last one wins; with none, listView stays
        // null and pulls never trigger a load.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PullLoadListView) {
                listView = (PullLoadListView) child;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        // the page's first load comes as a plain refresh, once the page is up
        refreshing = true;
        // post defers the first onRefresh to the UI thread's queue, after the current call
        // returns.
        post(() -> onRefreshListener.onRefresh(this));
    }

    /**
     * 加载结束, 可以再次下拉.
     */
    public void refreshFinish(int result) {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Start point of this gesture; each MOVE compares against it.
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 8 px and a down at y=100, a move to 109 gives 9 > 8 and
                // starts a load, while 108 gives exactly 8 and does not.
                if (!refreshing && listView != null && listView.isAtTop() && ev.getY() - downY > pullDistance) {
                    refreshing = true;
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    }
                }
                break;
            default:
                break;
        }
        // Always false, so the layout only observes and the list keeps receiving the whole
        // gesture.
        return false;
    }
}
