/*
 * Draws a solid rounded rectangle filling the whole view. It uses the public color and radius
 * fields, read at each draw, so new values show on the next redraw.
 */
package com.ex.videosdk.veiw.xpop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 大图预览时原图位置的占位：纯色圆角块
 */
public class BlankView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int radius = 0;
    public int color = Color.WHITE;

    public BlankView(Context context) {
        this(context, null);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        // The radius is in pixels on both axes. A radius of 0 gives square corners.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, paint);
    }
}
