/*
 * A SurfaceView that measures itself as a square and clips what is drawn through dispatchDraw to
 * the circle inscribed in its bounds.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 圆形显示区域的相机预览
 */
public class CircleSurfaceView extends SurfaceView {
    private final Path clipPath = new Path();

    public CircleSurfaceView(Context context) {
        super(context);
    }

    public CircleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the smaller of the two spec sizes to make a square, ignoring the spec modes. If one
        // size is 0, the larger is used instead, so 0 and 300 give 300x300.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (size == 0) {
            size = Math.max(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clipPath.reset();
        // Centered with a radius of half the shorter side. The path is rebuilt on each draw so it
        // follows size changes.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CCW);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
    }
}
