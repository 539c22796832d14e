/*
 * Draws four rising bars inside the padded area and colors as many of them from the left as the
 * current signal value.
 */
package com.torsano.visitor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 信号强度：4 格竖条，信号值 0~4 点亮对应格数
 */
public class SignalView extends View {
    private static final int BARS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int signal;

    public SignalView(Context context) {
        super(context);
    }

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSignal(int signal) {
        // The value is clamped to 0 through 4, so -1 lights no bars and 7 lights all four.
        this.signal = Math.max(0, Math.min(BARS, signal));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Four bars and three equal gaps share the width, so each bar is w/7 wide. For example, w
        // 70 gives 10px bars starting at 0, 20, 40 and 60.
        float barW = w / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            paint.setColor(i < signal ? Color.parseColor("#2DA8F8") : Color.parseColor("#DDDDDD"));
            float left = getPaddingLeft() + i * barW * 2;
            // Bar i is (i+1)/4 of the height and is bottom-aligned. With h 40, bar 0 starts at y
            // 30 and bar 3 at y 0, measured below the top padding.
            float top = getPaddingTop() + h - h * (i + 1f) / BARS;
            canvas.drawRect(left, top, left + barW, getPaddingTop() + h, paint);
        }
    }
}
