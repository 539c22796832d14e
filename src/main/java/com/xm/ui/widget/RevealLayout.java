/*
 * LinearLayout that draws a growing circle, clipped to the clickable descendant under the finger,
 * and delays click delivery. On DOWN, dispatchTouchEvent finds the child containing the raw touch
 * point and startReveal records the touch and sizes; each dispatchDraw then enlarges the radius
 * and posts another redraw after 50 ms until the radius passes revealMaxRadius with the finger up.
 * UP is consumed here, and ClickTask calls the child's performClick 40 ms later if the release
 * point lies inside it; the layout's own performClick is deferred 400 ms through run().
 */
package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import demo.xm.com.libxmfunsdk.R;

import java.util.List;

public class RevealLayout extends LinearLayout implements Runnable {

    /**
     * One task is reused for every release; each UP replaces its event with a copy from
     * MotionEvent.obtain.
     */
    private ClickTask   clickTask = new ClickTask();
    private int         revealWidth;
    private int         revealHeight;
    private int         revealMinSide;
    private int         revealMaxSide;
    private Paint       mPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int         revealRadius = 0;
    private float touchX;     // 按钮组件内手指的坐标位置
    private float touchY;
    private int        revealStep;
    private int        revealMaxRadius;  // 手指触摸组件的距离组件内(x/y)方边的最大距离
    /**
     * Refreshed in onLayout and in each dispatchDraw; subtracted from child screen positions to
     * get layout coordinates.
     */
    private int[]      screenLocation    = new int[2];

    private boolean    revealing         = false;
    private boolean    touchActive       = false;  // 手指是否按下
    private View       touchedView;
    private int        redrawDelay       = 50;        // 刷新的延迟时间 ms
    private class ClickTask implements Runnable {
        public MotionEvent event;    // 手指离开屏幕的MotionEvent
        @Override
        public void run() {
            // 手指离开屏幕后，判断是否在按钮范围内松开
            if (touchedView != null && touchedView.isEnabled()
                    && isPointInView(touchedView, (int) this.event.getRawX(), (int) this.event.getRawY())) {
                touchedView.performClick();    // 触发按钮点击事件
            }
        }
    }

    public RevealLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RevealLayout(Context context) {
        super(context);
        init();
    }

    /*
     * 手指按下后，启动水波纹效果
     */
    private void startReveal(MotionEvent event, View view) {
        touchX = event.getX();
        touchY = event.getY();
        revealWidth = view.getMeasuredWidth();
        revealHeight = view.getMeasuredHeight();
        revealMinSide = Math.min(revealWidth, revealHeight);
        revealMaxSide = Math.max(revealWidth, revealHeight);
        revealRadius = 0;
        revealing = true;
        touchActive = true;
        // A 200 by 80 child gives a step of 10.
        revealStep = revealMinSide / 8;    // 实际半径每次增加step的刷新距离

        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0] - screenLocation[0];
        int localX = (int) touchX - left;    // 手指所在点在按钮组件内距离左边界的距离
        // Only horizontal distances count: a child 200 wide at left 20 touched at x 70 has localX
        // 50 and a maximum radius of max(50, 150) = 150.
        revealMaxRadius = Math.max(localX, revealWidth - localX);    // 实际半径的最大值
    }

    private void init() {
        setWillNotDraw(false);
        mPaint.setColor(getResources().getColor(R.color.reveal_color));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 按钮组件宽不大于0或没有触摸到的按钮组件时不绘制
        if (!revealing || revealWidth <= 0 || touchedView == null) {
            return;
        }

        /*
         * 实现控件的顶部水波纹效果
         */
        if (revealRadius > revealMinSide / 2) {
            // Past half the shorter side the radius grows by four steps per draw, otherwise by
            // one, and it grows on every draw pass, so extra invalidates also advance it. With
            // step 10 and shorter side 80 it runs 10, 20, 30, 40, 50, 90, 130, 170, since the test
            // comes before each increase.
            revealRadius += revealStep * 4;
        } else {
            revealRadius += revealStep;
        }

        getLocationOnScreen(screenLocation);
        int buttonLocation[] = new int[2];
        touchedView.getLocationOnScreen(buttonLocation) ;
        // 按钮区域的坐标
        int buttonLeft = buttonLocation[0] - screenLocation[0];
        int buttonTop = buttonLocation[1] - screenLocation[1];
        int buttonRight = buttonLeft + touchedView.getMeasuredWidth();
        int buttonBottom = buttonTop + touchedView.getMeasuredHeight();

        canvas.save();
        canvas.clipRect(buttonLeft, buttonTop, buttonRight, buttonBottom);
        canvas.drawCircle(touchX, touchY, revealRadius, mPaint);
        canvas.restore();

        // While the radius is within revealMaxRadius, a redraw of only the child's area is posted.
        // Past it, a held finger gets no more redraws; after release, revealing is cleared and one
        // last redraw returns early, leaving the circle undrawn.
        if (revealRadius <= revealMaxRadius) {
            postInvalidateDelayed(redrawDelay, buttonLeft, buttonTop, buttonRight, buttonBottom);
        } else if (!touchActive) {
            // 手指离开屏幕后，退出ripple效果
            revealing = false;
            postInvalidateDelayed(redrawDelay, buttonLeft, buttonTop, buttonRight, buttonBottom);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();    // 获取触屏的实际坐标点
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下触发，获取碰撞到的控件
                View touchedView = findTouchedView(this, x, y);
                // Only a clickable, enabled child starts a ripple; otherwise touchedView keeps its
                // previous value.
                if (touchedView != null && touchedView.isClickable() && touchedView.isEnabled()) {
                    this.touchedView = touchedView;
                    startReveal(ev,touchedView);
                    // 刷新布局
                    postInvalidateDelayed(redrawDelay);
                }
                break;
            case MotionEvent.ACTION_UP:
                touchActive = false;
                postInvalidateDelayed(redrawDelay);    // 刷新layout来实现水波纹效果
                // 延迟后手动触发按下的子控件的点击
                clickTask.event = MotionEvent.obtain(ev);
                postDelayed(clickTask, 40);
                // Returning true without calling super keeps the UP from the children, so their
                // click comes only from clickTask.
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchActive = false;
                postInvalidateDelayed(redrawDelay);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 获取该布局(this)在屏幕上的坐标位置screenLocation
        getLocationOnScreen(screenLocation);
    }

    /**
     * Returns true at once and runs this layout's click handling 400 ms later through run().
     */
    @Override
    public boolean performClick() {
        // 延迟一小段时间再发送正常点击事件
        this.postDelayed(this, 400);
        return true;
    }

    @Override
    public void run() {
        super.performClick();
    }

    /**
     * Returns the first view in root.getTouchables() whose screen rectangle holds the raw point,
     * or null.
     */
    private View findTouchedView(View root, int x, int y) {
        List<View> touchables = root.getTouchables();
        for (View view : touchables) {
            if (isPointInView(view, x, y)) {
                return view;
            }
        }
        return null;
    }

    private boolean isPointInView(View view, int x, int y) {
        // 该组件在屏幕上的X\Y坐标
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();

        // Bounds are inclusive on all four sides and use measured sizes; a view that is not
        // clickable never matches.
        return view.isClickable() && y >= top && y <= bottom && x >= left && x <= right;
    }

}
