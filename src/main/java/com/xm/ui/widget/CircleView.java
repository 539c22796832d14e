/*
 * Draws three dots spaced evenly across the width with one paint, each with the radius held in
 * dotStates, so changing an entry and redrawing resizes that dot.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three dots, one of them lit in turn by CircleViewHandler; each dot's state is its radius.
 */
public class CircleView extends View {
    /**
     * Radii in pixels, one per dot, indexed left to right.
     */
    int[] dotStates = {7, 7, 7};
    int currentIndex;
    int lastIndex;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF999999);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each dot sits at the centre of its third of the width; a width of 300 gives centres at x
        // 50, 150 and 250.
        float step = getWidth() / 3f;
        for (int i = 0; i < dotStates.length; i++) {
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, dotStates[i], paint);
        }
    }
}
