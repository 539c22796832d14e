/*
 * Consumes every touch event, so touches never reach the views beneath it. It never positions
 * children and draws only the default background.
 */
package com.torsano.oeshop.component.family.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class ElevatorUsageFirstStartView extends ViewGroup {
    public ElevatorUsageFirstStartView(Context context) {
        super(context);
        init(null,0);
    }

    public ElevatorUsageFirstStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ElevatorUsageFirstStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        // Clears the ViewGroup default of skipping drawing, so onDraw is called for this view.
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    //拦截所有点击 不传递到下层
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event sends each gesture to onTouchEvent below instead of to any
        // child view.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming from the first down event keeps the whole gesture in this view, so it never
        // falls through to views behind it.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }
}
