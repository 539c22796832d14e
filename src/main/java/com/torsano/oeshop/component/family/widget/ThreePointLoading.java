/*
 * Draws a white outlined circle with up to three dots across its middle, animated by a handler
 * loop. Each onDraw posts a message 200 ms later, and the handler advances the dot count and
 * requests a redraw, which posts the next message. The count runs 1, 2, 3, 0 and then 1 again.
 * Pending messages are cleared when the view leaves the window.
 */
package com.torsano.oeshop.component.family.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.torsano.cwidget.BaseWeakHandler;

public class ThreePointLoading extends View {

    private Paint paint;
    private LoadingHandler handler;

    /**
     * Number of dots drawn, from 0 to 3. It starts at 1, so the first frame shows one dot.
     */
    private int dotIndex = 1;

    public ThreePointLoading(Context context) {
        // Delegates to the two-argument constructor, so every path creates the paint and the
        // handler.
        this(context, null);
    }

    public ThreePointLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ThreePointLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        handler = new LoadingHandler(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // The smaller side is used so the view stays square: an exact 300 by 120 spec measures
            // 120 by 120.
            int exactSize = widthSize > heightSize?heightSize:widthSize;
            setMeasuredDimension(exactSize, exactSize);
        } else {
            // If either dimension is not exact, the view falls back to 200 by 200 pixels and
            // ignores the given sizes.
            setMeasuredDimension(200, 200);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画大圆.
        int strokeSize = dpToPx(getContext(), 1.5f);
        paint.setStrokeWidth(strokeSize);
        paint.setStyle(Paint.Style.STROKE);
        // The radius is half the width minus the stroke width, which keeps the stroke inside the
        // bounds. For a 120 px view with a 3 px stroke, the radius is 57.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, getMeasuredWidth() / 2 - strokeSize,
                paint);

        //画小圆点.
        for (int i=0; i<dotIndex; i++){
            paint.setStyle(Paint.Style.FILL);
            // Dots sit at quarter widths, so a 120 px view places them at x 30, 60 and 90. Each
            // dot's radius equals the stroke width.
            canvas.drawCircle(getMeasuredWidth() / 4 * (i+1), getMeasuredHeight() / 2, strokeSize, paint);
        }
        // Every draw schedules the next step, so the animation keeps going only while the view
        // keeps being drawn.
        handler.sendEmptyMessageDelayed(0, 200);
    }

    private static int dpToPx(Context context, float dp){
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        // The cast truncates: 1.5 dp at density 1.5 gives 2.25 and becomes 2 px.
        return (int)px;
    }

    private void advanceDot(){
        if (dotIndex >= 3)
            dotIndex = 0;
        else
            dotIndex ++;
        // postInvalidate requests a redraw from any thread. That redraw schedules the following
        // step.
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops all pending steps so the loop stops once the view is detached.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Declared static, so it holds no hidden reference to an outer instance. It reaches the view
     * only through the reference passed to BaseWeakHandler.
     */
    private static class LoadingHandler extends BaseWeakHandler<ThreePointLoading>{

        public LoadingHandler(ThreePointLoading threePointLoading) {
            super(threePointLoading);
        }

        @Override
        public void onHandleMessage(Message msg) {
            getReference().advanceDot();
        }
    }
}
