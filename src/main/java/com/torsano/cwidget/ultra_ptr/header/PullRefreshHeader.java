/*
 * Builds a pull-to-refresh header in code, an icon above a caption, and drives it from the
 * PtrUIHandler callbacks of the ultra pull-to-refresh library. Reset, prepare, begin and complete
 * each set the caption, and begin, complete and reset start or stop the icon animation. Position
 * changes go first to the optional DragLayoutListener and then switch the caption between the pull
 * and release prompts while the finger is down.
 */
package com.torsano.cwidget.ultra_ptr.header;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.cwidget.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新头部: 帧动画图标加提示文字, 拖动时通知DragLayoutListener.
 */
public class PullRefreshHeader extends LinearLayout implements PtrUIHandler {

    /**
     * Receives every position change unfiltered, including changes outside the prepare state.
     */
    public interface DragLayoutListener {
        void onDragLayout(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
    }

    private final ImageView progressView;
    private final TextView titleView;
    private DragLayoutListener dragLayoutListener;

    public PullRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 10 dp to pixels for the top and bottom padding; the cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressView = new ImageView(context);
        progressView.setImageResource(R.drawable.header_refresh);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setTextColor(0xff999999);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView.setText("下拉刷新");
    }

    public void setOnScrollListener(DragLayoutListener listener) {
        this.dragLayoutListener = listener;
    }

    /**
     * Acts only when the icon drawable is an AnimationDrawable; any other drawable is left still,
     * so the header also works with a static image.
     */
    private void setAnimating(boolean running) {
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            if (running) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setAnimating(false);
        titleView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        titleView.setText("下拉刷新");
    }

    /**
     * The animation runs only between refresh begin and refresh complete or reset.
     */
    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setAnimating(true);
        titleView.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        setAnimating(false);
        titleView.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (dragLayoutListener != null) {
            dragLayoutListener.onDragLayout(frame, isUnderTouch, status, ptrIndicator);
        }
        // The caption changes only in the prepare state with the finger down: past the refresh
        // offset it reads "release to refresh", otherwise "pull to refresh".
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE && isUnderTouch) {
            titleView.setText(ptrIndicator.isOverOffsetToRefresh() ? "松开刷新" : "下拉刷新");
        }
    }
}
