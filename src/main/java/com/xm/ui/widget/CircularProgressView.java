/*
 * Draws one stroked arc inside the view, with its start angle taken from animatedValue and its
 * sweep taken from complementValue. addListener only appends to the listener list.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.xm.ui.widget.listener.CircularProgressViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A circular progress arc; the Progress* listeners feed it the animated values.
 */
public class CircularProgressView extends View {
    float animatedValue;
    float complementValue;
    float fadeValue;
    float redrawValue;
    final List<CircularProgressViewListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF2196F3);
    }

    public void addListener(CircularProgressViewListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An inset of 4 px keeps the 4 px stroke, which is centred on the arc, inside the view.
        bounds.set(4, 4, getWidth() - 4, getHeight() - 4);
        // The sweep never drops below 1 degree, so a zero complement still draws a tiny arc.
        // Angles are in degrees, with 0 at three o'clock and increasing clockwise, as in
        // Canvas.drawArc.
        canvas.drawArc(bounds, animatedValue, Math.max(complementValue, 1), false, paint);
    }
}
